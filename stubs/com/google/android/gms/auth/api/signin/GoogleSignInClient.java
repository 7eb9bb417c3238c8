// Stand-in for Play services' GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
	}

	public Task<GoogleSignInAccount> silentSignIn() {
		if (GoogleSignIn.sLastAccount == null) return new Task<>(null, new ApiException(4, "Sign-in required"));
		return new Task<>(GoogleSignIn.sLastAccount, null);
	}

	public Task<Void> signOut() {
		GoogleSignIn.sLastAccount = null;
		// Already complete, unlike the library's asynchronous task.
		return new Task<>(null, null);
	}
}
