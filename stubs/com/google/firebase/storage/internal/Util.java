// Stand-in for Firebase Storage's time parser: RFC 3339 time text (as storage writes it, UTC with
// milliseconds) to and from milliseconds.
package com.google.firebase.storage.internal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class Util {
    private Util() {
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** The time's milliseconds. */
    public static long parseDateTime(String time) {
        try {
            return format().parse(time.replaceAll("Z$", "+0000")).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not an RFC 3339 time: " + time, e);
        }
    }

    /** The time as RFC 3339 text in UTC. */
    public static String format(long millis) {
        return format().format(new Date(millis)).replaceAll("\\+0000$", "Z");
    }
}
