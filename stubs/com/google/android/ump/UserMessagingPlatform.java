// Stand-in for the User Messaging Platform: its consent and privacy options forms are one placeholder dialog,
// which ends with consent given.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class UserMessagingPlatform {
	public static ConsentInformation getConsentInformation(Context context) {
		return new ConsentInformation(context);
	}

	public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		if (getConsentInformation(activity).getStatus() == ConsentInformation.REQUIRED) showForm(activity, listener);
		else listener.onConsentFormDismissed(null);
	}

	public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		showForm(activity, listener);
	}

	/**
	 * The only button grants consent, so the listener never gets a FormError as the library's can.
	 */
	private static void showForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		new AlertDialog.Builder(activity).setMessage("Consent to the use of your data for ads and analytics?").setCancelable(false)
				.setPositiveButton("Consent", (dialog, which) -> {
					getConsentInformation(activity).setStatus(ConsentInformation.OBTAINED);
					listener.onConsentFormDismissed(null);
				}).show();
	}
}
