// SKELETON: to be completed by issue 8
package com.google.firebase.auth;

import o.Jn;
import o.Jo;
import o.MH;
import o.ModuleDescriptor;

public class FirebaseAuth {
    public FirebaseUser read;

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    public void IconCompatParcelizer() {
    }

    public Jo<ModuleDescriptor> MediaBrowserCompat$CustomActionResultReceiver(MH credential) {
        return new Jn<ModuleDescriptor>().RemoteActionCompatParcelizer;
    }
}
