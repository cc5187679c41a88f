package app.auth.results;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class AuthServiceStub extends zab {
    @Override  // com.google.android.gms.internal.base.zab
    public final boolean zaa(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            // Cases 3, 4, 6, 7 and 9 read their arguments to use up the parcel but take no further
            // action.
            case 3:
                ConnectionResult connectionOutcome = (ConnectionResult) zac.zaa(parcel, ConnectionResult.CREATOR);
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
                // Case 8 is the only code that passes its decoded result on, to the sign-in callback
                // that the subclass implements.
                onSignInComplete(accountResolutionResult);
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

    public abstract void onSignInComplete(AccountResolutionResult response);
}
