package app.auth.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.C_2;

import connection.ConnectionOutcome;

import creators.ParcelableCreator;

import parcel.ParcelableBase;

import parcelio.ParcelWriter;

/**
 * Parcelable holding a version, a ConnectionOutcome and a C_2, decoded by the binder stub for
 * transaction 8.
 */
public final class AccountResolutionResult extends ParcelableBase {
    public static final Parcelable.Creator<AccountResolutionResult> CREATOR = new ParcelableCreator(8);
    public final ConnectionOutcome account;
    public final C_2 connectionResult;
    public final int version;

    public AccountResolutionResult(int i, ConnectionOutcome account, C_2 connectionResult) {
        this.version = i;
        this.account = account;
        this.connectionResult = connectionResult;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObject(20293, parcel);
        // The version uses field id 1, account id 2 and connectionResult id 3; any reordering must
        // be mirrored by the creator.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, i, false);
        ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, i, false);
        ParcelWriter.finishObject(headerStart, parcel);
    }
}
