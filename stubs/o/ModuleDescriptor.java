// Stand-in for Firebase Auth's AuthResult: the user a sign-in gave.
package o;

import com.google.firebase.auth.FirebaseUser;

public class ModuleDescriptor {
    public final FirebaseUser user;

    public ModuleDescriptor(FirebaseUser user) {
        this.user = user;
    }
}
