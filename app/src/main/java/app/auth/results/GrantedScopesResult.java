package app.auth.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import creators.ParcelableCreator;

import java.util.ArrayList;

import parcel.ParcelableBase;

import parcelio.ParcelWriter;

public final class GrantedScopesResult extends ParcelableBase implements Result {
    public static final Parcelable.Creator<GrantedScopesResult> CREATOR = new ParcelableCreator(6);
    public final String accountId;
    public final ArrayList scopes;

    public GrantedScopesResult(String str, ArrayList arrayList) {
        this.scopes = arrayList;
        this.accountId = str;
    }

    @Override  // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        // Success depends only on accountId being non-null, so an empty or null scope list still
        // reports Status.e.
        return this.accountId != null ? Status.e : Status.m;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObject(20293, parcel);
        // Scopes use field id 1 and accountId id 2; these ids must match what the creator reads
        // back.
        ParcelWriter.writeList(parcel, 1, this.scopes);
        ParcelWriter.writeString(parcel, 2, this.accountId, false);
        ParcelWriter.finishObject(headerStart, parcel);
    }
}
