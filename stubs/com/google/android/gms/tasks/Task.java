// Stand-in for Play services' Task: a task that is complete when it is handed out, with a result or an exception; a listener added to it runs at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
	private final T mResult;
	private final Exception mException;

	public Task(T result, Exception exception) {
		mResult = result;
		mException = exception;
	}

	public boolean isSuccessful() {
		return mException == null;
	}

	public Exception getException() {
		return mException;
	}

	public T getResult() {
		if (mException != null) throw new IllegalStateException(mException);
		return mResult;
	}

	public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
		if (exceptionType.isInstance(mException)) throw exceptionType.cast(mException);
		return getResult();
	}

	public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
		listener.onComplete(this);
		return this;
	}

	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
		return addOnCompleteListener(listener);
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		if (isSuccessful()) listener.onSuccess(mResult);
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener) {
		if (!isSuccessful()) listener.onFailure(mException);
		return this;
	}
}
