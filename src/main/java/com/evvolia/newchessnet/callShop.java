package com.evvolia.newchessnet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

//store pages: a game's page, and the maker's page through the store app when it is installed, else on the web
public class callShop {
	private static final String STORE_PACKAGE = "com.android.vending";

	public static Intent shopProductGoogle(String path) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + path));
	}

	public static Intent shopHomepageGoogle(Activity activity) {
		if (activity.getPackageManager().getLaunchIntentForPackage(STORE_PACKAGE) != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=examplegames"));
			intent.setPackage(STORE_PACKAGE);
			return intent;
		}
		return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=examplegames"));
	}
}
