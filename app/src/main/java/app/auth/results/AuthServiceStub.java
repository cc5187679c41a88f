package app.auth.results;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.V;
import com.google.android.gms.common.api.internal.f0_2;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

import connection.ConnectionOutcome;

public abstract class AuthServiceStub extends zab {
    @Override  // com.google.android.gms.internal.base.zab
    public final boolean zaa(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            // Cases 3, 4, 6, 7 and 9 read their arguments to use up the parcel but take no further
            // action.
            case 3:
                ConnectionOutcome connectionOutcome = (ConnectionOutcome) zac.zaa(parcel, ConnectionOutcome.CREATOR);
                SignInIntentResult signInIntentResult = (SignInIntentResult) zac.zaa(parcel, SignInIntentResult.CREATOR);
                zac.zab(parcel);
                break;
            case 4:
                zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 6:
                zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 7:
                zac.zaa(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                zac.zab(parcel);
                break;
            case 8:
                AccountResolutionResult accountResolutionResult = (AccountResolutionResult) zac.zaa(parcel, AccountResolutionResult.CREATOR);
                zac.zab(parcel);
                // Case 8 is the only code that passes its decoded result on, through post, and the
                // cast requires this object to be a V.
                V v = (V) this;
                v.b.post(new f0_2(3, v, accountResolutionResult));
                break;
            case 9:
                GrantedScopesResult grantedScopesResult = (GrantedScopesResult) zac.zaa(parcel, GrantedScopesResult.CREATOR);
                zac.zab(parcel);
                break;
            default:
                return false;
        }
        // The no-exception reply is written only for recognised codes.
        parcel2.writeNoException();
        return true;
    }

    public AuthServiceStub(String s) {
        super(s);
    }
}
