// Stand-in for Play services' ConnectionResult: why a connection failed. Connecting never fails
// here, so nothing makes one.
package o;

public class getKeyset {
}
