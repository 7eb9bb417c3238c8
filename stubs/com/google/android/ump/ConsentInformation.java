// Stand-in for the User Messaging Platform's ConsentInformation: consent is required, and then privacy options, only on a device
// in the EU by its country (network country, else the locale's); the state is kept in the app's preferences "ump".
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Locale;

public class ConsentInformation {
	static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
	private static final String EU = "AT BE BG CY CZ DE DK EE ES FI FR GR HR HU IE IT LT LU LV MT NL PL PT RO SE SI SK";
	private final SharedPreferences mPrefs;

	public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError formError);
	}

	ConsentInformation(Context context) {
		mPrefs = context.getSharedPreferences("ump", Context.MODE_PRIVATE);
	}

	/**
	 * Decides by the network country or locale and ignores the parameters, never calling
	 * onFailure; the library asks Google's servers and can fail.
	 */
	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
			OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
		String country = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
		if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
		boolean inEu = Arrays.asList(EU.split(" ")).contains(country.toUpperCase(Locale.ROOT));
		setStatus(!inEu ? NOT_REQUIRED : getStatus() == OBTAINED ? OBTAINED : REQUIRED);
		onSuccess.onConsentInfoUpdateSuccess();
	}

	public boolean canRequestAds() {
		return getStatus() == NOT_REQUIRED || getStatus() == OBTAINED;
	}

	/**
	 * REQUIRED for every EU device once known; the library gets this from its servers.
	 */
	public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
		int status = getStatus();
		return status == UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN
				: status == NOT_REQUIRED ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.REQUIRED;
	}

	int getStatus() {
		return mPrefs.getInt("status", UNKNOWN);
	}

	void setStatus(int status) {
		mPrefs.edit().putInt("status", status).apply();
	}
}
