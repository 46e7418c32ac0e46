// Stand-in for Firebase Storage's FileDownloadTask: copies the object to the destination file,
// making its folders; fails when there is no such object.
package o;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Sl extends Su<Sl.read> {
    private final Sv reference;
    private final Uri destination;

    public Sl(Sv reference, Uri destination) {
        this.reference = reference;
        this.destination = destination;
    }

    @Override
    protected read run() throws IOException {
        File object = reference.objectFile();
        if (!object.isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + object.getName());
        }
        try (InputStream in = new FileInputStream(object)) {
            Sv.copy(in, new File(destination.getPath()));
        }
        return new read();
    }

    /** A finished download. */
    public static class read {
    }
}
