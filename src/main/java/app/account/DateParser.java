/*
 * Turns a string into a Date using the format held lazily in DateFormats.dateSeconds.
 */
package app.account;

import app.calligraphy.DateFormats;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateParser {
    
    // Falls back to the current date when the value cannot be parsed
    public static Date parseDate(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Lazy lookup = DateFormats.dateSeconds;
        Date date = null;
        try {
            // getValue builds the shared format on first use; any exception from parsing is
            // swallowed and leaves date null.
            date = ((SimpleDateFormat) DateFormats.dateSeconds.getValue()).parse(value);
        }
        catch (Exception e) {
        }
        return date == null ? new Date() : date;
    }
}
