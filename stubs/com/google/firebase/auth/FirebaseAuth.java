// Stand-in for Firebase Auth: signing in with a Play Games credential gives a user whose uid follows from that player.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseAuth {
	private static final FirebaseAuth sInstance = new FirebaseAuth();
	private FirebaseUser mCurrentUser;

	public static FirebaseAuth getInstance() {
		return sInstance;
	}

	public Task<AuthResult> signInWithCredential(AuthCredential credential) {
		mCurrentUser = new FirebaseUser(UUID.nameUUIDFromBytes(credential.mServerAuthCode.getBytes()).toString());
		return new Task<>(new AuthResult(), null);
	}

	public FirebaseUser getCurrentUser() {
		return mCurrentUser;
	}

	public void signOut() {
		mCurrentUser = null;
	}
}
