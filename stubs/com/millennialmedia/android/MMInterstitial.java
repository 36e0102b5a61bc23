// Stand-in for the Millennial Media SDK's interstitial: the system property millennialmedia.fill=false means no ad to serve.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MMInterstitial implements MMAd {
	private String apid;
	private RequestListener listener;

	public MMInterstitial(Context context) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	// The server answers later, on the main looper, to the listener held then.
	public void fetch() {
		final boolean fill = !"false".equals(System.getProperty("millennialmedia.fill"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (fill) {
					listener.requestCompleted(MMInterstitial.this);
				} else {
					listener.requestFailed(MMInterstitial.this, new MMException("No ad to serve for " + apid));
				}
			}
		});
	}

	public void display() {
		System.out.println("Millennial Media ad shown for " + apid);
	}
}
