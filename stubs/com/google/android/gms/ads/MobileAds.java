// Stand-in for Google Mobile Ads' MobileAds: initialization ends at once, with the placeholder adapter ready.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		AdapterStatus placeholder = new AdapterStatus("Placeholder ads, ready", 0);
		listener.onInitializationComplete(() -> Collections.singletonMap(MobileAds.class.getName(), placeholder));
	}
}
