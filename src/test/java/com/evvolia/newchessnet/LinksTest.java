/*
 * Checks the address that each of the game's link calls opens, reading the next started activity
 * once the main looper has run. With no store or YouTube app installed the links go to web pages.
 * install() registers a launcher for a package, so the same calls then target that app.
 */
package com.evvolia.newchessnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LinksTest extends GameTest {
	@Test
	public void linksOpenTheirAddresses() {
		NewChessActivity activity = start().get();
		NewChessActivity.doGameCall("com.example.othergame");
		assertEquals("https://play.google.com/store/apps/details?id=com.example.othergame", opened(activity).getDataString());
		NewChessActivity.doHomepageCall();
		assertEquals("https://play.google.com/store/apps/dev?id=examplegames", opened(activity).getDataString());
		NewChessActivity.doFacebookEvvolia();
		assertEquals("https://www.facebook.com/examplegames", opened(activity).getDataString());
		NewChessActivity.doHelp();
		assertEquals("https://help.example/lang/game/?game_idx=195", opened(activity).getDataString());
		// The page is chosen by the game's language index: 6 gives the Portuguese article and 16
		// the English rules section.
		NewChessActivity.doWikipedia(6);
		assertEquals("https://pt.wikipedia.org/wiki/Leis_do_xadrez", opened(activity).getDataString());
		NewChessActivity.doWikipedia(16);
		assertEquals("https://en.wikipedia.org/wiki/Chess#Rules", opened(activity).getDataString());

		NewChessActivity.doEtcLink();
		// The share is wrapped in a chooser, so the text to share is inside the EXTRA_INTENT
		// extra.
		Intent share = opened(activity).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("New Chess", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("\n\nhttps://play.google.com/store/apps/details?id=com.evvolia.newchessnet\n", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void storeAndYoutubeAppsOpenTheirPagesWhenInstalled() {
		NewChessActivity activity = start().get();
		NewChessActivity.doYoutubeEvvolia();
		// With no app installed, the intent names no package.
		assertNull(opened(activity).getPackage());

		install("com.google.android.youtube");
		install("com.android.vending");
		NewChessActivity.doYoutubeEvvolia();
		Intent youtube = opened(activity);
		assertEquals("com.google.android.youtube", youtube.getPackage());
		assertEquals("https://www.youtube.com/user/examplegames", youtube.getDataString());
		NewChessActivity.doHomepageCall();
		// With the store app installed, shopHomepageGoogle switches to the market: address.
		assertEquals("market://dev?id=examplegames", opened(activity).getDataString());
	}

	@Test
	public void toastShowsTheGamesText() {
		start();
		NewChessActivity.doToastMessage("Check!");
		assertEquals("Check!", ShadowToast.getTextOfLatestToast());
	}
}
