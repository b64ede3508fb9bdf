// Stand-in for the ad service's request (Google Mobile Ads), which can't be had here:
// a request holds nothing and is built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
