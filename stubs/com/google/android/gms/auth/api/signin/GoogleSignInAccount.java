// Stand-in for Play services' GoogleSignInAccount: a player, by account name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	private final String mEmail;

	GoogleSignInAccount(String email) {
		mEmail = email;
	}

	public String getEmail() {
		return mEmail;
	}

	public String getServerAuthCode() {
		return "auth-code:" + mEmail;
	}
}
