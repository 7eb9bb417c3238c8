/*
 * Tests what a start does. The first game message carries the country, locale and version name,
 * and the window keeps the screen on. The terms dialog and the EU notice each appear only until
 * they are agreed. shownMessages() returns the text of every dialog shown so far in the test, so
 * its counts and indexes span several starts.
 */
package com.evvolia.newchessnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends GameTest {
	@Test
	public void startSendsCountryLocaleAndVersionToTheGame() {
		setCountry("us");
		ActivityController<NewChessActivity> controller = start();
		NewChessActivity activity = controller.get();
		controller.pause();

		assertEquals("setCountryLangVername(us,en_US,1.0)", game().get(0));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void termsAreAskedUntilAgreed() {
		start();
		assertTrue(shownMessages().contains("To play, please agree to the Terms of Service and the Privacy Policy."));
		start();
		agree((AlertDialog) ShadowDialog.getLatestDialog());
		start();
		// The first two starts each showed the terms dialog; after agreeing, the third start
		// showed none.
		assertEquals(2, shownMessages().size());
	}

	@Test
	public void theEuNoticeIsShownOnceInTheEuOnly() {
		String notice = "This game and its partners use your device's identifiers and data on how you play to show ads and to measure the game."
				+ " You can change your choice in the privacy options.";
		setCountry("kr");
		start();
		assertFalse(shownMessages().contains(notice));

		setCountry("fr");
		start();
		int shown = shownMessages().indexOf(notice);
		// The notice is picked by index because the terms dialog is shown on the same start.
		agree((AlertDialog) ShadowDialog.getShownDialogs().get(shown));
		start();
		// The last index equals the first, so the start after agreeing showed no second notice.
		assertEquals(shown, shownMessages().lastIndexOf(notice));
	}

	private static List<String> shownMessages() {
		List<String> messages = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			messages.add(String.valueOf(((ShadowAlertDialog) Shadow.extract(dialog)).getMessage()));
		}
		return messages;
	}
}
