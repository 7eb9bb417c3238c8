/*
 * Shows a one-time notice dialog when the device's country is in the EU list. Once its OK button
 * is pressed, init stores "ok" in the "gdpr" preferences and returns at once after that. The
 * country comes from the mobile network, or from the default locale when the network reports none.
 */
package com.evvolia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.evvolia.newchessnet.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

//message for Europe: a device in the EU gets the notice on its data once
public class GdprManager {
	/**
	 * Holds 27 upper-case two-letter codes. getCountry upper-cases its result, so a network value
	 * such as "fr" matches "FR".
	 */
	private static final List<String> EU_COUNTRIES = Arrays.asList("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR", "HU",
			"IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK");

	public void init(Activity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences("gdpr", Activity.MODE_PRIVATE);
		if (prefs.getBoolean("ok", false) || !EU_COUNTRIES.contains(getCountry(activity))) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle(R.string.gdpr_title).setMessage(R.string.gdpr_message).setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("ok", true).commit();
					}
				}).show();
	}

	private String getCountry(Activity activity) {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE);
		String country = tm.getNetworkCountryIso();
		if (country == null || country.isEmpty()) {
			// When the locale has no country either, the result is an empty string, which is not
			// in the list, so no notice is shown.
			country = Locale.getDefault().getCountry();
		}
		return country.toUpperCase(Locale.ROOT);
	}
}
