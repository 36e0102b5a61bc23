/*
 * Exercises the plug-in's MainActivity under Robolectric, with the stub ad networks told through
 * the greystripe.fill and millennialmedia.fill system properties whether to serve an ad. Each test
 * sets the fill and calls the plug-in. It then runs the main looper so the posted fetch answers
 * arrive, and checks the rise in m_interstitialCount and the captured standard output. tearDown
 * puts back stdout and both properties, so one test's fill never reaches the next.
 */
package com.ixneno.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.unity3d.player.UnityPlayer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The exact line the UnityPlayer stub prints when the plug-in reports a failed interstitial to
	 * NativeAdsAndroidManager with an empty message.
	 */
	private static final String UNITY_HEARS_FAILURE = "UnitySendMessage(NativeAdsAndroidManager, onInterstitialFailed, \"\")";

	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/**
	 * Both values are saved so restore can put back whatever was set when the run began; null
	 * means unset.
	 */
	private final String greystripeFill = System.getProperty("greystripe.fill");
	private final String millennialMediaFill = System.getProperty("millennialmedia.fill");
	private MainActivity ads;
	private int countBefore;

	@Before
	public void setUp() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		ads = MainActivity.instance();
		// Both ads are nulled first, so the first test's non-null checks can pass only if
		// Initialize itself created them.
		ads.myFullscreenAd = null;
		ads.mMediaInterstitial = null;
		ads.Initialize();
		// instance() hands back the same object to every test, so the count carries over; shown()
		// measures from this baseline.
		countBefore = ads.m_interstitialCount;
		// Output is captured only after Initialize, so nothing it prints can match the checks on
		// printed.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
		restore("greystripe.fill", greystripeFill);
		restore("millennialmedia.fill", millennialMediaFill);
	}

	private static void restore(String key, String value) {
		// System.setProperty throws on a null value, so a property that was unset is cleared
		// instead.
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}

	private static void fill(boolean greystripe, boolean millennialMedia) {
		System.setProperty("greystripe.fill", String.valueOf(greystripe));
		System.setProperty("millennialmedia.fill", String.valueOf(millennialMedia));
	}

	private int shown() {
		// The stubs deliver fetch results through the main looper, so the count is read only after
		// its posted tasks have run.
		shadowOf(Looper.getMainLooper()).idle();
		return ads.m_interstitialCount - countBefore;
	}

	@Test
	public void initializeCreatesBothNetworksAdsOnTheOneInstance() {
		assertSame(ads, MainActivity.instance());
		assertNotNull(ads.myFullscreenAd);
		assertNotNull(ads.mMediaInterstitial);
	}

	@Test
	public void fetchedGreystripeAdIsShownAtOnceAndCounted() {
		fill(true, true);
		ads.FetchAds();
		assertEquals(1, shown());
		ads.PlayInterstitial();
		assertEquals(2, shown());
		assertFalse(printed.toString().contains("Millennial Media"));
	}

	@Test
	public void millennialMediaAdIsShownWhenGreystripeHasNone() {
		fill(false, true);
		ads.PlayInterstitial();
		assertEquals(1, shown());
		assertTrue(printed.toString().contains("Millennial Media ad shown"));
		assertFalse(printed.toString().contains("Greystripe ad"));
		assertFalse(printed.toString().contains(UNITY_HEARS_FAILURE));
	}

	@Test
	public void unityHearsWhenNeitherNetworkHasAnAd() {
		fill(false, false);
		ads.FetchAds();
		assertEquals(0, shown());
		assertTrue(printed.toString().contains(UNITY_HEARS_FAILURE));
	}

	@Test
	public void closingGreystripeAdFetchesAndShowsTheNext() {
		fill(true, true);
		ads.FetchAds();
		assertEquals(1, shown());
		// The stub's dismiss tells the listeners of the ad's dismissal, so a count of 2 means the
		// plug-in fetched and showed another.
		ads.myFullscreenAd.dismiss();
		assertEquals(2, shown());
	}
}
