// Stand-in for Firebase Storage's StorageReference: bytes per bucket and path, kept in memory for the run.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class StorageReference {
	private static final Map<String, byte[]> sObjects = new HashMap<>();
	private final String mLocation;

	StorageReference(String location) {
		mLocation = location;
	}

	public StorageReference child(String path) {
		return new StorageReference(mLocation + "/" + path);
	}

	public UploadTask putBytes(byte[] bytes) {
		sObjects.put(mLocation, bytes.clone());
		return new UploadTask(new UploadTask.TaskSnapshot(), null);
	}

	/**
	 * Ignores the size limit; the library fails when the object is larger.
	 */
	public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
		byte[] bytes = sObjects.get(mLocation);
		if (bytes == null) return new Task<>(null, new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND));
		return new Task<>(bytes.clone(), null);
	}
}
