/*
 * Callback that hands one GoogleSignInAccount to its implementer through result.
 */
package com.zallavia.seaonlie.google;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface ThridGoogleCallback {
    public void result(GoogleSignInAccount account);
}
