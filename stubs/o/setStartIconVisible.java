// SKELETON: to be completed by issue 8
package o;

import android.content.Intent;

public final class setStartIconVisible {
    public static final withPath IconCompatParcelizer = new withPath();
    public static final SignInApi read = new SignInApi();

    public static class SignInApi {
        public Intent write(keysetFromJson client) {
            return new Intent();
        }

        public newEncryptingChannel RemoteActionCompatParcelizer(Intent data) {
            return new newEncryptingChannel();
        }

        public void RemoteActionCompatParcelizer(keysetFromJson client) {
        }
    }
}
