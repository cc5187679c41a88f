package app.auth.results;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import creators.ParcelableCreator;

import parcel.ParcelableBase;

import parcelio.ParcelWriter;

public final class SignInIntentResult extends ParcelableBase implements Result {
    public static final Parcelable.Creator<SignInIntentResult> CREATOR = new ParcelableCreator(5);
    public final Intent data;
    public final int statusCode;
    public final int version;

    public SignInIntentResult(int i, int i2, Intent intent) {
        this.version = i;
        this.statusCode = i2;
        this.data = intent;
    }

    @Override  // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        // Only statusCode 0 maps to Status.e; any other code, negative or positive, maps to
        // Status.m.
        return this.statusCode == 0 ? Status.e : Status.m;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written with ids 1 to 3, and each int header declares 4 bytes, the size of
        // the value that follows it.
        int headerStart = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeParcelable(parcel, 3, this.data, i, false);
        // This must close the object opened at headerStart, after every field has been written.
        ParcelWriter.finishObject(headerStart, parcel);
    }
}
