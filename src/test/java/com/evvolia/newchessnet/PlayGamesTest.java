/*
 * Tests Play Games sign-in and the cloud record through the activity's static calls, answering the
 * sign-in screen as the player would. A signed-in account persists, so a later start signs in
 * silently. The leaderboard and achievement screens expose their contents as intent extras. Each
 * result call carries a 20-byte array of the game's flags, and each new unlock reaches the game as
 * setAchievement(n), read here as the last MyGame message.
 */
package com.evvolia.newchessnet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PlayGamesAuthProvider;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlayGamesTest extends GameTest {
	@Test
	public void signInConnectsAndResumeSignsInSilently() {
		NewChessActivity activity = start().get();
		NewChessActivity.doMultiLogin();
		Intent signIn = opened(activity);
		assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
		answerSignIn(activity, signIn, "ann");
		assertTrue(activity.mbGooLogin);
		assertEquals("setGooPlayMessage()", last());

		// A new activity finds the stored account and signs in without showing a screen.
		assertTrue(start().get().mbGooLogin);
	}

	@Test
	public void cancelledSignInShowsTheError() {
		NewChessActivity activity = start().get();
		NewChessActivity.doMultiLogin();
		answerSignIn(activity, opened(activity), null);
		assertFalse(activity.mbGooLogin);
		assertEquals("12501: Sign-in cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signOut() {
		NewChessActivity activity = signedIn("bob");
		NewChessActivity.doMultiLogout();
		idle();
		assertFalse(activity.mbGooLogin);
		assertEquals(null, GoogleSignIn.getLastSignedInAccount(activity));
	}

	@Test
	public void leaderboardsWhenSignedOutSignInFirst() {
		NewChessActivity activity = start().get();
		NewChessActivity.doLeaderboards();
		// While signed out, leaderboards open the sign-in screen first, and the leaderboards open
		// after it succeeds.
		answerSignIn(activity, opened(activity), "cid");
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", opened(activity).getAction());
	}

	@Test
	public void firstPlayAchievementsShowOnTheAchievementsScreen() {
		NewChessActivity activity = signedIn("dan");
		NewChessActivity.dofirstAi();
		NewChessActivity.dofirstMulti();
		NewChessActivity.dofirstGibo();
		// The three first-play calls report achievements 0, 1 and 2 in call order.
		assertEquals(Arrays.asList("setAchievement(0)", "setAchievement(1)", "setAchievement(2)"), game().subList(game().size() - 3, game().size()));

		NewChessActivity.doAchievement();
		Intent achievements = opened(activity);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", achievements.getAction());
		// The unlocked extra lists names in alphabetical order, which differs from the call order.
		assertArrayEquals(new String[] { "achievement_first_ai", "achievement_first_gibo", "achievement_first_multi" },
				achievements.getStringArrayExtra("unlocked"));
	}

	@Test
	public void aiResultSubmitsTheScoreAndUnlocksALevelNotYetUnlocked() {
		NewChessActivity activity = signedIn("eve");
		byte[] data = new byte[20];
		NewChessActivity.doAiSavedData(2, 1, 0, 0, 1500, 3, data);
		assertEquals("setAchievement(5)", last());
		// Setting data[13] marks the level as already unlocked, so the next result reports no new
		// unlock.
		data[10 + 3] = 1;
		NewChessActivity.doAiSavedData(3, 2, 0, 0, 1400, 3, data);
		NewChessActivity.doAiSavedData(4, 3, 0, 0, 1600, 3, null);
		// Neither a null array nor a 19-byte one adds a report, so the last message is still
		// achievement 5.
		NewChessActivity.doAiSavedData(4, 3, 0, 0, 1600, 3, new byte[19]);
		assertEquals("setAchievement(5)", last());

		NewChessActivity.doLeaderboards();
		// The leaderboard stays at 1500 after the later 1400 result and the two ignored 1600
		// results.
		assertEquals(1500, opened(activity).getLongExtra("leaderboard_ai", 0));
	}

	@Test
	public void winsSubmitTheWinsAndUnlockTheNextWinsAchievement() {
		NewChessActivity activity = signedIn("fay");
		byte[] data = new byte[20];
		data[15] = 1;
		NewChessActivity.doWinSavedData(50, 20, 1, 1000, 3, data);
		// With 50 wins and data[15] set, the wins achievement reported is 9.
		assertEquals("setAchievement(9)", last());

		NewChessActivity.doLeaderboards();
		assertEquals(50, opened(activity).getLongExtra("leaderboard_multi", 0));
	}

	@Test
	public void aSavedRecordIsRestoredOnANewDevice() {
		NewChessActivity activity = signedIn("gus");
		SharedPreferences cloud = activity.getSharedPreferences("cloud", 0);
		assertFalse("nothing stored: saving is allowed", cloud.getBoolean("first", true));
		byte[] data = new byte[20];
		data[10] = 1;
		NewChessActivity.doLoseSavedData(3, 4, 5, 1200, 2, data);

		// Clearing the local cloud preferences makes the next start behave as on a new device. It
		// reads the record back, passes it to the game with the bytes joined by spaces, and sets
		// write.
		cloud.edit().clear().commit();
		start();
		assertTrue(game().contains("setSavedData(3,4,5,1200,2,0 0 0 0 0 0 0 0 0 0 1 0 0 0 0 0 0 0 0 0)"));
		assertTrue(cloud.getBoolean("write", false));
	}

	@Test
	public void aResultBeforeTheCloudSignInCompletesStillCountsAndLaterOnesSave() {
		NewChessActivity activity = signedIn("hal");
		FirebaseAuth.getInstance().signOut();
		// Firebase is signed out here, yet the result still reports achievement 3 to the game.
		NewChessActivity.doAiSavedData(0, 2, 1, 0, 1500, 3, new byte[20]);
		assertEquals("setAchievement(3)", last());

		FirebaseAuth.getInstance().signInWithCredential(PlayGamesAuthProvider.getCredential(GoogleSignIn.getLastSignedInAccount(activity).getServerAuthCode()));
		NewChessActivity.doLoseSavedData(3, 4, 5, 1200, 2, new byte[20]);
		activity.getSharedPreferences("cloud", 0).edit().clear().commit();
		start();
		// The restored record is the later save made after the cloud sign-in, with every flag byte
		// zero.
		assertTrue(game().contains("setSavedData(3,4,5,1200,2,0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0)"));
	}

	private static String last() {
		return game().get(game().size() - 1);
	}
}
