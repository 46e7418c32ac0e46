// Stand-in for Play services' Api: an API a client can add, whose builder (clientBuilder)
// tells the scopes its options imply.
package com.google.android.gms.common.api;

import java.util.List;

public class Api {
    public final ClientBuilder clientBuilder;

    public Api(ClientBuilder builder) {
        clientBuilder = builder;
    }

    public interface ClientBuilder {
        /** The scopes the options imply. */
        List<String> getImpliedScopes(Object options);
    }
}
