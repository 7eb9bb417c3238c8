// Stand-in for Play Games' LeaderboardsClient: each player's best score per leaderboard, kept for the run; its screen's intent carries them.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
	private static final Map<String, Map<String, Long>> sBest = new HashMap<>();
	private final Map<String, Long> mBest;

	LeaderboardsClient(String player) {
		mBest = sBest.computeIfAbsent(player, p -> new HashMap<>());
	}

	public void submitScore(String leaderboardId, long score) {
		mBest.merge(leaderboardId, score, Math::max);
	}

	public Task<Intent> getAllLeaderboardsIntent() {
		Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		for (Map.Entry<String, Long> best : mBest.entrySet()) intent.putExtra(best.getKey(), (long) best.getValue());
		return new Task<>(intent, null);
	}
}
