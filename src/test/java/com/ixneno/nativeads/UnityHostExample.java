/*
 * Plays Unity's part in one Robolectric test: it calls Initialize, FetchAds, the Greystripe ad's
 * dismiss and PlayInterstitial in that order. With no fill property set, both stub networks serve
 * ads.
 */
package com.ixneno.nativeads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does Unity's part: hosts the plug-in in an activity and calls it as a Unity script would.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		MainActivity ads = MainActivity.instance();
		ads.Initialize();
		step("Initialize()");
		ads.FetchAds();
		step("FetchAds()");
		ads.myFullscreenAd.dismiss();
		step("dismiss() of the Greystripe ad on screen, if any");
		ads.PlayInterstitial();
		step("PlayInterstitial()");
	}

	/**
	 * Runs the main looper first, so the printed count includes ads from answers posted by the
	 * last call.
	 */
	private void step(String call) {
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(call + ": " + MainActivity.instance().m_interstitialCount + " ads shown");
	}
}
