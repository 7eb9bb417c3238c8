// Part of the Google Mobile Ads stand-in (no such class in the real library): shows a full-screen ad's placeholder,
// a solid dialog over the game; showing it is an impression, a tap a click, closing it the dismissal.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public abstract class FullScreenAd {
	private FullScreenContentCallback mCallback;

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		mCallback = callback;
	}

	protected void showPlaceholder(Activity activity, int color, Runnable onClosed) {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View view = new View(activity);
		view.setBackgroundColor(color);
		view.setOnClickListener(v -> mCallback.onAdClicked());
		dialog.setContentView(view);
		dialog.setOnDismissListener(d -> {
			onClosed.run();
			mCallback.onAdDismissedFullScreenContent();
		});
		dialog.show();
		mCallback.onAdImpression();
	}
}
