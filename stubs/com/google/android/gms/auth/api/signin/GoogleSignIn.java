// Stand-in for Play services' GoogleSignIn: the sign-in screen is answered by the run or test as a player would,
// with the account name (AccountManager.KEY_ACCOUNT_NAME) in the result, or cancelled; the last account is kept for the run.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
	static GoogleSignInAccount sLastAccount;

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient();
	}

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		return sLastAccount;
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		if (name == null) return new Task<>(null, new ApiException(12501, "Sign-in cancelled"));
		sLastAccount = new GoogleSignInAccount(name);
		return new Task<>(sLastAccount, null);
	}
}
