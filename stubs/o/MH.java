// Stand-in for Firebase Auth's GoogleAuthCredential: the Google id token to sign in with.
package o;

public class MH {
    public final String idToken;

    public MH(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
