// Stand-in for Play Games' GamesClient: the view that its popups would show over.
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {
	private View mViewForPopups;

	public void setViewForPopups(View view) {
		mViewForPopups = view;
	}
}
