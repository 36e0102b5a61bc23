// Stand-in for the Millennial Media SDK's request listener.
package com.millennialmedia.android;

public interface RequestListener {
	void MMAdOverlayLaunched(MMAd mmAd);

	void MMAdRequestIsCaching(MMAd mmAd);

	void requestCompleted(MMAd mmAd);

	void requestFailed(MMAd mmAd, MMException exception);

	class RequestListenerImpl implements RequestListener {
		public void MMAdOverlayLaunched(MMAd mmAd) {
		}

		public void MMAdRequestIsCaching(MMAd mmAd) {
		}

		public void requestCompleted(MMAd mmAd) {
		}

		public void requestFailed(MMAd mmAd, MMException exception) {
		}
	}
}
