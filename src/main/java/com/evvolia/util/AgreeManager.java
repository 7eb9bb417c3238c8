/*
 * Shows a terms dialog that cannot be cancelled on every init until its button is pressed. It then
 * stores "agreed" in the "agree" preferences, and later calls return at once.
 */
package com.evvolia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.evvolia.newchessnet.R;

//terms agreement: asked on the first start, and not again once agreed
public class AgreeManager {
	public void init(Activity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences("agree", Activity.MODE_PRIVATE);
		if (prefs.getBoolean("agreed", false)) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle(R.string.agree_title).setMessage(R.string.agree_message).setCancelable(false)
				.setPositiveButton(R.string.agree_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// commit writes synchronously, so the flag is saved before the next start
						// reads it.
						prefs.edit().putBoolean("agreed", true).commit();
					}
				}).show();
	}
}
