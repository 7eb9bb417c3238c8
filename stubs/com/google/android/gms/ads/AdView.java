// Stand-in for Google Mobile Ads' AdView: any ad unit serves a placeholder, a solid view of the ad's size
// (indigo for a banner, teal for a larger size); showing it is an impression, a tap on it a click.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
	private AdSize mAdSize;
	private AdListener mAdListener;

	public AdView(Context context) {
		super(context);
		setOnClickListener(v -> mAdListener.onAdClicked());
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
		setBackgroundColor(adSize == AdSize.BANNER ? Color.rgb(63, 81, 181) : Color.rgb(0, 150, 136));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		mAdListener.onAdLoaded();
	}

	@Override
	public void setVisibility(int visibility) {
		boolean shown = visibility == VISIBLE && getVisibility() != VISIBLE;
		super.setVisibility(visibility);
		if (shown && mAdListener != null) mAdListener.onAdImpression();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mAdSize.getWidthInPixels(getContext()), mAdSize.getHeightInPixels(getContext()));
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
	}
}
