/*
 * Shows banner and middle AdViews over the activity's content, keeps at most one interstitial and
 * one rewarded ad loaded, and reports impressions and clicks to an analytics listener when one is
 * set. Each full-screen ad is taken out of its field before it is shown, so it is shown once, and
 * it is reloaded only when it is dismissed. The consent step runs first: consentRequest leads to
 * consentEnd, and only when the consent information allows ad requests does consentEnd call the
 * activity's init_admob. The game may call the show methods from any thread, because each one
 * posts its work to the UI thread.
 */
package com.evvolia.newchessnet;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

//Admob: banner and middle ads over the game, full-screen and rewarded ads, and the consent step before them
public class Admob {

	/**
	 * onRewarded receives the amount from the RewardItem. onRewardedAdLoaded is called after every
	 * rewarded load, including each reload that follows a dismissal.
	 */
	public interface adRewardListenerCallback {
		void onRewarded(int rewardAmount);
		void onRewardedAdLoaded();
	}

	/**
	 * Receives "ad_impression" or "ad_click" as the action, the ad format as the content type, and
	 * "admob" as the item id.
	 */
	public interface adfirebaseCallback {
		void onAnalyticsLogEvent(String action, String contentType, String itemId);
	}

	private final NewChessActivity mActivity;
	private final ConsentInformation mConsentInformation;
	/**
	 * Set to true when the consent flow ends, whether it succeeded or failed, and never reset.
	 */
	private boolean mConsentProcessEnd = false;

	private AdView mBannerView = null;
	private AdView mMiddleView = null;
	/**
	 * Null when no interstitial is loaded, and also from the moment a loaded one is taken for
	 * showing until the reload completes.
	 */
	private InterstitialAd mFullAd = null;
	private String mFullAdId;
	private RewardedAd mRewardAd = null;
	private String mRewardAdId;
	/**
	 * Called without a null check from load and reward callbacks, so createRewardAd must set it
	 * before any of those callbacks run.
	 */
	private adRewardListenerCallback mRewardListener;
	private adfirebaseCallback mFirebaseListener = null;

	public Admob(NewChessActivity activity) {
		mActivity = activity;
		mConsentInformation = UserMessagingPlatform.getConsentInformation(activity);
	}

	//the banner goes over the top limit of the game's baseHeight, so it is left out where it is taller than that
	public void createBannerAd(AdSize adSize, int gravity, String adUnitId, int limit, int baseHeight) {
		int screenHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
		// The banner is kept only when its share of the screen, h/screenHeight, is at most
		// limit/baseHeight; cross-multiplying avoids division. Example: a 100 px banner with limit
		// 100 and baseHeight 1280 gives 128000 on the left; on a 1000 px screen the right side is
		// 100000, so the banner is skipped.
		if (adSize.getHeightInPixels(mActivity) * baseHeight > limit * screenHeight) {
			return;
		}
		mBannerView = createAdView(adSize, gravity, adUnitId, "banner");
	}

	public void createMiddleAd(AdSize adSize, int gravity, String adUnitId, Object option) {
		mMiddleView = createAdView(adSize, gravity, adUnitId, "middle");
	}

	/**
	 * The format string tags this view's analytics events. The view is added over the content with
	 * wrap-content size and the given gravity, and it starts loading at once.
	 */
	private AdView createAdView(AdSize adSize, int gravity, String adUnitId, final String format) {
		AdView adView = new AdView(mActivity);
		adView.setAdSize(adSize);
		adView.setAdUnitId(adUnitId);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdImpression() {
				logEvent("ad_impression", format);
			}

			@Override
			public void onAdClicked() {
				logEvent("ad_click", format);
			}
		});
		// The view starts hidden and appears only when admobsView asks for it.
		adView.setVisibility(View.GONE);
		mActivity.addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
		adView.loadAd(new AdRequest.Builder().build());
		return adView;
	}

	public void createFullAd(String adUnitId) {
		mFullAdId = adUnitId;
		loadFullAd();
	}

	/**
	 * Uses the id stored by createFullAd. No load failure is handled here, so after a failed load
	 * mFullAd stays null and fullOnlyView does nothing.
	 */
	private void loadFullAd() {
		InterstitialAd.load(mActivity, mFullAdId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The callback is attached before the ad is stored, so any ad that fullOnlyView
				// can reach already reloads when it is dismissed.
				interstitialAd.setFullScreenContentCallback(fullScreenCallback("interstitial", new Runnable() {
					public void run() {
						loadFullAd();
					}
				}));
				mFullAd = interstitialAd;
			}
		});
	}

	public void createRewardAd(String adUnitId, adRewardListenerCallback listener) {
		mRewardAdId = adUnitId;
		mRewardListener = listener;
		loadRewardAd();
	}

	private void loadRewardAd() {
		RewardedAd.load(mActivity, mRewardAdId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(RewardedAd rewardedAd) {
				rewardedAd.setFullScreenContentCallback(fullScreenCallback("rewarded", new Runnable() {
					public void run() {
						loadRewardAd();
					}
				}));
				mRewardAd = rewardedAd;
				// Tells the game a rewarded ad is ready. This follows a reload after dismissal as
				// well as the first load.
				mRewardListener.onRewardedAdLoaded();
			}
		});
	}

	//a full-screen ad is loaded again once it is closed
	private FullScreenContentCallback fullScreenCallback(final String format, final Runnable reload) {
		return new FullScreenContentCallback() {
			@Override
			public void onAdImpression() {
				logEvent("ad_impression", format);
			}

			@Override
			public void onAdClicked() {
				logEvent("ad_click", format);
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				// Only dismissal triggers the next load, so a new ad is requested just after the
				// previous one closes.
				reload.run();
			}
		};
	}

	public void createfirebaselistener(adfirebaseCallback listener) {
		mFirebaseListener = listener;
	}

	/**
	 * When no listener is set, events are dropped.
	 */
	private void logEvent(String action, String format) {
		if (mFirebaseListener != null) {
			mFirebaseListener.onAnalyticsLogEvent(action, format, "admob");
		}
	}

	//the game calls from its own thread
	public void admobsView(final boolean banner, final boolean middle, final boolean full) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// A view can be null because createBannerAd skipped it for height or because it
				// was never created; those views are ignored.
				if (mBannerView != null) {
					mBannerView.setVisibility(banner ? View.VISIBLE : View.GONE);
				}
				if (mMiddleView != null) {
					mMiddleView.setVisibility(middle ? View.VISIBLE : View.GONE);
				}
				if (full) {
					// This code already runs on the UI thread, so fullOnlyView's runOnUiThread
					// runs it immediately, after the visibility changes.
					fullOnlyView();
				}
			}
		});
	}

	public void fullOnlyView() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (mFullAd != null) {
					InterstitialAd ad = mFullAd;
					// Clearing the field before show means a second call during the ad finds null
					// and shows nothing until the reload stores a new ad.
					mFullAd = null;
					ad.show(mActivity);
				}
			}
		});
	}

	public void showRewardAd() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (mRewardAd != null) {
					RewardedAd ad = mRewardAd;
					// Taken and cleared in the same way as the interstitial. The next rewarded ad
					// comes only from the reload on dismissal.
					mRewardAd = null;
					ad.show(mActivity, new OnUserEarnedRewardListener() {
						@Override
						public void onUserEarnedReward(RewardItem rewardItem) {
							mRewardListener.onRewarded(rewardItem.getAmount());
						}
					});
				}
			}
		});
	}

	public void pause() {
		// Both inline views are in one array, and null entries are skipped.
		for (AdView adView : new AdView[] { mBannerView, mMiddleView }) {
			if (adView != null) {
				adView.pause();
			}
		}
	}

	public void resume() {
		for (AdView adView : new AdView[] { mBannerView, mMiddleView }) {
			if (adView != null) {
				adView.resume();
			}
		}
	}

	public void destroy() {
		for (AdView adView : new AdView[] { mBannerView, mMiddleView }) {
			if (adView != null) {
				adView.destroy();
			}
		}
		// After the references are cleared, the show and visibility methods find null and do
		// nothing.
		mBannerView = null;
		mMiddleView = null;
		mFullAd = null;
		mRewardAd = null;
	}

	//consent: the consent information, then the form where it is required; ads start once they may be requested
	public void consentRequest() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// The consent information is updated first, and the form is shown only when it is
				// required. Both a dismissed form, with or without an error, and a failed update
				// lead to consentEnd, so the flow always ends.
				mConsentInformation.requestConsentInfoUpdate(mActivity, new ConsentRequestParameters.Builder().build(),
						new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
							@Override
							public void onConsentInfoUpdateSuccess() {
								UserMessagingPlatform.loadAndShowConsentFormIfRequired(mActivity, new ConsentForm.OnConsentFormDismissedListener() {
									@Override
									public void onConsentFormDismissed(FormError formError) {
										consentEnd();
									}
								});
							}
						},
						new ConsentInformation.OnConsentInfoUpdateFailureListener() {
							@Override
							public void onConsentInfoUpdateFailure(FormError formError) {
								consentEnd();
							}
						});
			}
		});
	}

	private void consentEnd() {
		mConsentProcessEnd = true;
		// This check can pass even after a failed update, for example when consent was given in an
		// earlier session.
		if (mConsentInformation.canRequestAds()) {
			mActivity.init_admob();
		}
	}

	public boolean getConsentProcessEnd() {
		return mConsentProcessEnd;
	}

	public boolean getConsentOn() {
		// True when the game must offer an entry to the privacy options.
		return mConsentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
	}

	public void showPrivacyOptions() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// The dismissal is ignored, and consent is not re-checked after the form closes.
				UserMessagingPlatform.showPrivacyOptionsForm(mActivity, new ConsentForm.OnConsentFormDismissedListener() {
					@Override
					public void onConsentFormDismissed(FormError formError) {
					}
				});
			}
		});
	}
}
