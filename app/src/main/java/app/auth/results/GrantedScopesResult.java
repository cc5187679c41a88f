package app.auth.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import creators.ParcelableCreator;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GrantedScopesResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable implements Result {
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
        // reports Status.RESULT_SUCCESS.
        return this.accountId != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Scopes use field id 1 and accountId id 2; these ids must match what the creator reads
        // back.
        SafeParcelWriter.writeStringList(parcel, 1, this.scopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.accountId, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
