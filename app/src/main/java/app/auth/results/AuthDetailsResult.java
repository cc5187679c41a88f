package app.auth.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;

import creators.ParcelableCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable holding a version and a zat; unlike the other results it does not implement Result.
 */
public final class AuthDetailsResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthDetailsResult> CREATOR = new ParcelableCreator(7);
    public final zat details;
    public final int version;

    public AuthDetailsResult(int i, zat details) {
        this.version = i;
        this.details = details;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The int header declares 4 bytes for the version; details use field id 2.
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.details, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
