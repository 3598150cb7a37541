/*
 * Stand-in for Google Play services' ConnectionResult, which can't be had here (Play services is
 * absent under Robolectric). The stand-in GoogleApiClient never fails to connect, so nothing
 * creates one; it exists for OnConnectionFailedListener's signature.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
