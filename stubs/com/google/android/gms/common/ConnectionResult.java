// Stand-in for Google Play Services' result codes, which can't be had here: only SUCCESS is used.
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
