package com.evvolia.util;

import android.app.Activity;

//more games: keeps the game's package name, the server's address, the kind of list and the country
public class MoreManager {
	private Activity mActivity;
	private String mPackageName;
	private String mServerUrl;
	private int mKind;
	private String mCountry;

	public void init(Activity activity, String packageName, String serverUrl, int kind, String country) {
		mActivity = activity;
		mPackageName = packageName;
		mServerUrl = serverUrl;
		mKind = kind;
		mCountry = country;
	}
}
