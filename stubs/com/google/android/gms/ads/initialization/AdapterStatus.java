// Stand-in for Google Mobile Ads' AdapterStatus.
package com.google.android.gms.ads.initialization;

/**
 * Unlike the SDK's interface, lacks getInitializationState.
 */
public class AdapterStatus {
	private final String mDescription;
	private final int mLatency;

	public AdapterStatus(String description, int latency) {
		mDescription = description;
		mLatency = latency;
	}

	public String getDescription() {
		return mDescription;
	}

	public int getLatency() {
		return mLatency;
	}
}
