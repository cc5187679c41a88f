package app.auth.results;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import creators.ParcelableCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInIntentResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable implements Result {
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
        // Only statusCode 0 maps to Status.RESULT_SUCCESS; any other code, negative or positive, maps to
        // Status.RESULT_CANCELED.
        return this.statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written with ids 1 to 3, and each int header declares 4 bytes, the size of
        // the value that follows it.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        SafeParcelWriter.writeParcelable(parcel, 3, this.data, i, false);
        // This must close the object opened at headerStart, after every field has been written.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
