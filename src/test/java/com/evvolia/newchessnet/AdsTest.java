/*
 * Robolectric tests of the ad and analytics paths as the game drives them through
 * NewChessActivity's static calls. withAds sets the network country to the US before starting, so
 * the consent flow ends at once; in Germany the flow instead waits for the dialog. ads() collects
 * the AdView children of the content frame. assertShown treats the first of them as the banner and
 * the second as the middle view. Analytics events are read back from the FirebaseAnalytics log
 * tag.
 */
package com.evvolia.newchessnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends GameTest {
	@Test
	public void outsideTheEuConsentEndsAtOnceAndAdsStart() {
		NewChessActivity activity = withAds();
		assertTrue(NewChessActivity.ump_getConsentProcessEnd());
		assertFalse(NewChessActivity.ump_getConsentOn());
		assertTrue(activity.bAdmobLoadOn);
	}

	@Test
	public void inTheEuAdsWaitForConsentAndPrivacyOptionsAreOffered() {
		setCountry("de");
		NewChessActivity activity = start().get();
		NewChessActivity.ump_consentRequest();
		assertFalse(NewChessActivity.ump_getConsentProcessEnd());
		assertFalse(activity.bAdmobLoadOn);

		agree((AlertDialog) ShadowDialog.getLatestDialog());
		assertTrue(NewChessActivity.ump_getConsentProcessEnd());
		assertTrue(NewChessActivity.ump_getConsentOn());
		assertTrue(activity.bAdmobLoadOn);

		NewChessActivity.ump_showPrivacyOptions();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	@Config(qualifiers = "h640dp")
	public void adsShowAsTheGameAsksAndEndWithTheGame() {
		NewChessActivity activity = withAds();
		List<AdView> ads = ads(activity);
		assertEquals(2, ads.size());
		NewChessActivity.doBannerAdOn();
		assertShown(ads, View.VISIBLE, View.GONE);
		// The impression was logged when the banner became visible.
		assertTrue(log("FirebaseAnalytics").contains("ad_impression Bundle[{format=banner, network=admob}]"));
		NewChessActivity.doMiddleAdOn();
		assertShown(ads, View.GONE, View.VISIBLE);
		NewChessActivity.doMiddleAdOff();
		assertShown(ads, View.VISIBLE, View.GONE);
		NewChessActivity.doAllAdOff();
		assertShown(ads, View.GONE, View.GONE);

		NewChessActivity.doFullAdOn();
		Dialog full = ShadowDialog.getLatestDialog();
		full.dismiss();
		idle();
		// The dismissal triggered a reload, so this second call shows a new dialog rather than
		// nothing.
		NewChessActivity.doFullAdOn();
		assertTrue("loaded again", ShadowDialog.getLatestDialog() != full);

		assertTrue(game().contains("setRewardAdLoaded()"));
		NewChessActivity.doRewardAdOn();
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		// The reward of 1 reaches the game only after the rewarded placeholder is dismissed.
		assertTrue(game().contains("setRewardAdUndo(1)"));

		NewChessActivity.doExit();
		idle();
		assertNull(activity.mAdmob);
		// Exiting drops the activity's Admob, and destroying the views removes them from the
		// content frame.
		assertEquals(0, ads(activity).size());
	}

	@Test
	public void noBannerWhereTheScreenIsTooShortForItsLimit() {
		assertEquals(1, ads(withAds()).size());
	}

	@Test
	public void analyticsLogsEventsOfThreeParts() {
		start();
		// Only a three-part string logs an event: the first part is its name and the second the
		// key for the third. The two-part call logs nothing.
		NewChessActivity.doFirebaseAnalytics("stage_clear,level,3");
		NewChessActivity.doFirebaseAnalytics("stage_clear,level");
		idle();
		assertEquals(List.of("stage_clear Bundle[{level=3}]"), log("FirebaseAnalytics"));
	}

	private static NewChessActivity withAds() {
		setCountry("us");
		NewChessActivity activity = start().get();
		NewChessActivity.ump_consentRequest();
		return activity;
	}

	private static List<AdView> ads(NewChessActivity activity) {
		List<AdView> ads = new ArrayList<>();
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof AdView) ads.add((AdView) content.getChildAt(i));
		}
		return ads;
	}

	private static void assertShown(List<AdView> ads, int banner, int middle) {
		assertEquals(banner, ads.get(0).getVisibility());
		assertEquals(middle, ads.get(1).getVisibility());
	}
}
