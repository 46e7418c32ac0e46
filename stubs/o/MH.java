// Stand-in for Firebase Auth's GoogleAuthCredential: the Google id token (and access token) to
// sign in with.
package o;

public class MH {
    public final String idToken;
    public final String accessToken;

    public MH(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
