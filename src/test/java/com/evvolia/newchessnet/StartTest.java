package com.evvolia.newchessnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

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
}
