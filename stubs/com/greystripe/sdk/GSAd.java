// Stand-in for the Greystripe SDK's ad type.
package com.greystripe.sdk;

public interface GSAd {
}
