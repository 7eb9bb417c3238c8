// Stand-in for Firebase Auth's AuthCredential: a Play Games server auth code.
package com.google.firebase.auth;

public class AuthCredential {
	final String mServerAuthCode;

	AuthCredential(String serverAuthCode) {
		mServerAuthCode = serverAuthCode;
	}
}
