package creators;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.results.AccountResolutionResult;
import app.auth.results.AuthDetailsResult;
import app.auth.results.GrantedScopesResult;
import app.auth.results.SignInIntentResult;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;

import java.util.ArrayList;

/**
 * The safe-parcel creators of the sign-in results, one class for all (kind 5 SignInIntentResult,
 * 6 GrantedScopesResult, 7 AuthDetailsResult, 8 AccountResolutionResult). Each reads back the
 * field ids that the result's writeToParcel writes and skips unknown ones.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int statusCode = 0;
        Parcelable second = null;
        Parcelable third = null;
        ArrayList<String> scopes = null;
        String accountId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (kind == 6 && field == 1) {
                scopes = SafeParcelReader.createStringList(parcel, header);
            } else if (kind == 6 && field == 2) {
                accountId = SafeParcelReader.createString(parcel, header);
            } else if (kind != 6 && field == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (kind == 5 && field == 2) {
                statusCode = SafeParcelReader.readInt(parcel, header);
            } else if (kind == 5 && field == 3) {
                third = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            } else if (kind == 7 && field == 2) {
                second = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
            } else if (kind == 8 && field == 2) {
                second = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            } else if (kind == 8 && field == 3) {
                third = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 5:
                return new SignInIntentResult(version, statusCode, (Intent) third);
            case 6:
                return new GrantedScopesResult(accountId, scopes);
            case 7:
                return new AuthDetailsResult(version, (zat) second);
            default:
                return new AccountResolutionResult(version, (ConnectionResult) second, (zav) third);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new SignInIntentResult[size];
            case 6:
                return new GrantedScopesResult[size];
            case 7:
                return new AuthDetailsResult[size];
            default:
                return new AccountResolutionResult[size];
        }
    }
}
