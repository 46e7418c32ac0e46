// Stand-in for Play services' ConnectionResult: why a connection failed. Connecting never fails
// here, so nothing makes one.
package com.google.android.gms.common;

public class ConnectionResult {
}
