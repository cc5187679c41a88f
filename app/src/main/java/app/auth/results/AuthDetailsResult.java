package app.auth.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.B_2;

import creators.ParcelableCreator;

import parcel.ParcelableBase;

import parcelio.ParcelWriter;

/**
 * Parcelable holding a version and a B_2; unlike the other results it does not implement Result.
 */
public final class AuthDetailsResult extends ParcelableBase {
    public static final Parcelable.Creator<AuthDetailsResult> CREATOR = new ParcelableCreator(7);
    public final B_2 details;
    public final int version;

    public AuthDetailsResult(int i, B_2 details) {
        this.version = i;
        this.details = details;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObject(20293, parcel);
        // The int header declares 4 bytes for the version; details use field id 2.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.details, i, false);
        ParcelWriter.finishObject(headerStart, parcel);
    }
}
