// Stand-in for Play Games' GamesClientStatusCodes: names the status codes that the stand-ins give.
package com.google.android.gms.games;

public final class GamesClientStatusCodes {
	public static String getStatusCodeString(int statusCode) {
		switch (statusCode) {
			case 4: return "SIGN_IN_REQUIRED";
			case 12501: return "SIGN_IN_CANCELLED";
			default: return "unknown status code: " + statusCode;
		}
	}
}
