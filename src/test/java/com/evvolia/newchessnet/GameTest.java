package com.evvolia.newchessnet;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game's part: starts the activity, calls its static methods and reads what the game received (the MyGame log). */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	@Before
	public void signedOut() {
		GoogleSignIn.getClient(null, null).signOut();
		FirebaseAuth.getInstance().signOut();
	}

	static void setCountry(String iso) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(iso);
	}

	static void install(String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Main";
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, info);
	}

	static ActivityController<NewChessActivity> start() {
		return Robolectric.buildActivity(NewChessActivity.class).setup();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the game was told, in order. */
	static List<String> game() {
		return log("MyGame");
	}

	static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	/** Presses the dialog's positive button, as the player would. */
	static void agree(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** The next screen the activity opened. */
	static Intent opened(Activity activity) {
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Answers the sign-in screen as the player would: with the player's account, or cancelled when player is null. */
	static void answerSignIn(NewChessActivity activity, Intent signIn, String player) {
		Intent data = player == null ? null : new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, player);
		shadowOf(activity).receiveResult(signIn, player == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
	}

	static NewChessActivity signedIn(String player) {
		NewChessActivity activity = start().get();
		NewChessActivity.doMultiLogin();
		answerSignIn(activity, opened(activity), player);
		return activity;
	}
}
