// Stand-in for Google Mobile Ads' RewardedAd: any ad unit loads a placeholder, shown as an orange full-screen dialog;
// closing it, as if watched to the end, earns a reward of 1.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
		callback.onAdLoaded(new RewardedAd());
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		showPlaceholder(activity, Color.rgb(255, 152, 0), () -> listener.onUserEarnedReward(new RewardItem(1)));
	}
}
