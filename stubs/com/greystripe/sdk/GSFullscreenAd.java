// Stand-in for the Greystripe SDK's full-screen ad: the system property greystripe.fill=false means no ad to serve.
package com.greystripe.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class GSFullscreenAd implements GSAd {
	private final List<GSAdListener> listeners = new ArrayList<GSAdListener>();
	private final String appId;
	private int id;
	private boolean ready;
	private boolean onScreen;

	public GSFullscreenAd(Context context, String appId) {
		this.appId = appId;
	}

	public void addListener(GSAdListener listener) {
		listeners.add(listener);
	}

	public boolean isAdReady() {
		return ready;
	}

	// The server answers later, on the main looper.
	public void fetch() {
		final boolean fill = !"false".equals(System.getProperty("greystripe.fill"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				++id;
				ready = fill;
				for (GSAdListener listener : listeners) {
					if (fill) {
						listener.onFetchedAd(GSFullscreenAd.this);
					} else {
						listener.onFailedToFetchAd(GSFullscreenAd.this, GSAdErrorCode.NO_AD);
					}
				}
			}
		});
	}

	public void display() {
		ready = false;
		onScreen = true;
		System.out.println("Greystripe ad " + id + " shown for " + appId);
	}

	// The user closes the ad on screen, if there is one.
	public void dismiss() {
		if (onScreen) {
			onScreen = false;
			for (GSAdListener listener : listeners) {
				listener.onAdDismissal(this);
			}
		}
	}
}
