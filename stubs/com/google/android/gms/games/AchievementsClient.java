// Stand-in for Play Games' AchievementsClient: each player's unlocked achievements, kept for the run; its screen's intent carries them.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AchievementsClient {
	private static final Map<String, Set<String>> sUnlocked = new HashMap<>();
	private final Set<String> mUnlocked;

	AchievementsClient(String player) {
		mUnlocked = sUnlocked.computeIfAbsent(player, p -> new TreeSet<>());
	}

	public Task<Void> unlockImmediate(String id) {
		mUnlocked.add(id);
		return new Task<>(null, null);
	}

	public Task<Intent> getAchievementsIntent() {
		Intent intent = new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		return new Task<>(intent.putExtra("unlocked", mUnlocked.toArray(new String[0])), null);
	}
}
