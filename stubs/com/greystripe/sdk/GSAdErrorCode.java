// Stand-in for the Greystripe SDK's fetch error codes.
package com.greystripe.sdk;

public enum GSAdErrorCode {
	NO_AD
}
