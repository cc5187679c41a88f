package app.auth.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

import creators.ParcelableCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable holding a version, a ConnectionResult and a zav, decoded by the binder stub for
 * transaction 8.
 */
public final class AccountResolutionResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountResolutionResult> CREATOR = new ParcelableCreator(8);
    public final ConnectionResult connectionResult;
    public final zav resolveAccountResponse;
    public final int version;

    public AccountResolutionResult(int i, ConnectionResult connectionResult, zav resolveAccountResponse) {
        this.version = i;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The version uses field id 1, connectionResult id 2 and resolveAccountResponse id 3; any reordering must
        // be mirrored by the creator.
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolveAccountResponse, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
