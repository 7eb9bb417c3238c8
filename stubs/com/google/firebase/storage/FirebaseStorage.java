// Stand-in for Firebase Storage: a bucket, whose bytes are kept in memory for the run (see StorageReference).
package com.google.firebase.storage;

public class FirebaseStorage {
	private final String mBucket;

	private FirebaseStorage(String bucket) {
		mBucket = bucket;
	}

	public static FirebaseStorage getInstance(String url) {
		return new FirebaseStorage(url);
	}

	public StorageReference getReference() {
		return new StorageReference(mBucket);
	}
}
