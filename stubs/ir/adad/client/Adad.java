/*
 * Stand-in for the Adad ad SDK, which is not served: it has only the three members that the app
 * calls, shows no ad and only lets the app's code run.
 */
package ir.adad.client;

import android.app.Activity;
import android.content.Context;

public class Adad {

	public static void initialize(Context context) {
	}

	public static void prepareInterstitialAd() {
	}

	public static void showInterstitialAd(Activity activity) {
	}
}
