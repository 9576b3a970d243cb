/*
 * Parses JSON text into a JSONObject, typed objects or ArrayLists, and writes objects back to JSON
 * text or UTF-8 bytes through fastjson2's default reader and writer providers. It also names
 * binary type bytes and holds helpers that add fixed command sequences to a Compose PathBuilder.
 * parseObject(String), parseArray(Class, String) and parseObjectOfType each open a JSONReader on a
 * fresh context and read one value. Unless parseObject saw a JSON null, they then run
 * handleResolveTasks and throw JSONException on leftover input, except when bit 0x100000 of the
 * context features is set. parse, parseObject(Class, String), parseList and toJson only forward to
 * these, and the writing methods set the root object before an ObjectWriter writes and read the
 * text out inside the writer's try.
 */
package path;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.filter.Filter;
import com.alibaba.fastjson2.reader.ObjectReader;
import com.alibaba.fastjson2.reader.ObjectReaderProvider;
import com.alibaba.fastjson2.writer.ObjectWriterProvider;
import com.galterel.shufa.data.SearchHistory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class JsonParser {

    /**
     * Adds three relative segments from the current point: x1 is the vertical offset, (y1, x2) the
     * offset of the straight line and y3 the horizontal offset. Starting at (0, 0) with 2, 3, 4,
     * 5, the pen goes to (0, 2), then (3, 6), then (8, 6).
     */
    public static void appendVerticalLineHorizontal(PathBuilder builder, float x1, float y1, float x2, float y3) {
        builder.verticalLineToRelative(x1);
        builder.lineToRelative(y1, x2);
        builder.horizontalLineToRelative(y3);
    }

    /**
     * Draws to absolute x = x1, moves without drawing to (y1, x2), then draws to absolute x = y3.
     * The moveTo opens a new subpath, so a later close returns to (y1, x2).
     */
    public static void appendHorizontalMoveHorizontal(PathBuilder builder, float x1, float y1, float x2, float y3) {
        builder.horizontalLineTo(x1);
        builder.moveTo(y1, x2);
        builder.horizontalLineTo(y3);
    }
    /**
     * Empty text returns null before any reader is opened. Null text is not checked, so isEmpty
     * throws NullPointerException for it, unlike parseObjectOfType.
     */
    public static JSONObject parseObject(String text) {
        if (text.isEmpty()) {
            return null;
        }

        ObjectReaderProvider provider = JSONFactory.getDefaultObjectReaderProvider();

        JSONReader.Context context = new JSONReader.Context(provider);
        try (JSONReader parser = JSONReader.of(text, context)) {
            JSONObject value;
            // When nextIfNull() reports true, the result is null and the trailing-input check is skipped.
            if (parser.nextIfNull()) {
                value = null;
            } else {
                value = new JSONObject();
                // read fills the supplied JSONObject in place; 0L adds no features beyond the
                // context's.
                parser.read(value, 0L);

                // handleResolveTasks runs only after the whole value has been read, and only when resolveTasks is set.
                parser.handleResolveTasks(value);

                // trailing input is an error unless that feature bit is set
                if (!parser.isEnd()
                        && (context.getFeatures() & 0x100000L) == 0
                ) {
                    // The value is thrown away here even though handleResolveTasks may already have run on it.
                    throw new JSONException(parser.info("input not end"));
                }
            }

            // Reached only after a JSON null, after all input was consumed, or when that feature
            // bit allows trailing input.
            return value;
        }
    }

    /**
     * Same flow as parseObject, but without the nextIfNull shortcut. If readArray returns a non-null List that is
     * not an ArrayList, the cast throws ClassCastException.
     */
    public static <T> ArrayList<T> parseArray(Class<T> type, String text) {
        if (text.isEmpty()) {
            return null;
        }

        ObjectReaderProvider provider = JSONFactory.getDefaultObjectReaderProvider();

        JSONReader.Context context = new JSONReader.Context(provider);
        try (JSONReader parser = JSONReader.of(text, context)) {
            // The raw List from readArray is the same reference that handleResolveTasks, the end
            // check and the final cast all work on.
            List list = parser.readArray(type);

            parser.handleResolveTasks(list);

            if (!parser.isEnd()
                    && (context.getFeatures() & 0x100000L) == 0
            ) {
                throw new JSONException(parser.info("input not end"));
            }

            // Through erasure the cast checks only the ArrayList class at run time; element types
            // are not checked here.
            return (ArrayList<T>) list;
        }
    }

    /**
     * Both parse and this parseObject overload forward to parseObjectOfType, so null or empty text
     * yields null.
     */
    public static Object parse(Class type, String text) {
        return parseObjectOfType(type, text);
    }

    public static Object parseObject(Class type, String text) {
        return parseObjectOfType(type, text);
    }

    /**
     * Forwards to parseArray(Class, String), so empty text yields null and the result has to be an
     * ArrayList.
     */
    public static <T> ArrayList<T> parseList(Class<T> type, String text) {
        return parseArray(type, text);
    }

    /**
     * Uses fastjson2's own JSON.parseArray rather than the reader setup of parseArray(Class,
     * String).
     */
    public static JSONArray parseArray(String text) {
        return JSON.parseArray(text);
    }

    public static String toJson(Object object) {
        return toJsonString(object);
    }

    /**
     * Both null and empty text return null. The reader comes from provider.getObjectReader for the exact Class
     * given, and the same Class is passed on to readObject.
     */
    public static Object parseObjectOfType(Class type, String text) {
        if ((text == null || text.isEmpty()))
        {
            return null;
        }

        ObjectReaderProvider provider = JSONFactory.getDefaultObjectReaderProvider();
        JSONReader.Context context = new JSONReader.Context(provider);
        // fieldBased is false, so the reader comes from the provider's lookup that is not
        // field-based.
        ObjectReader objectReader = provider.getObjectReader(type,false);
        try (JSONReader parser = JSONReader.of(text, context)) {
            // The null field name and 0L features give readObject no context beyond the parser and
            // the target type.
            Object object = objectReader.readObject(parser, type,null,0L);

            parser.handleResolveTasks(object);

            if (!parser.isEnd()
                    && (context.getFeatures() & 0x100000L) == 0
            ) {
                throw new JSONException(parser.info("input not end"));
            }

            return object;
        }
    }

    /**
     * Encodes text as a quoted, escaped JSON string in UTF-8, so "ab" gives the four bytes of "ab"
     * with its quotes included. Null text returns a one-element array holding the byte 0xAF
     * without opening a writer.
     */
    public static byte[] stringToUtf8Bytes(String text) {
        if (text == null) {
            return new byte[]{(byte) 0xAF};
        }

        try (JSONWriter writer = JSONWriter.ofUTF8(new JSONWriter.Context(JSONFactory.getDefaultObjectWriterProvider()))) {
            writer.writeString(text);
            // The buffer bytes can be longer than the data written. copyOf trims it to the off bytes
            // actually used, so a 1024-slot buffer with off = 7 yields a 7-element array.
            return writer.getBytes();
        }
    }

    /**
     * provider.getObjectWriter receives jsonb, which is taken from bit 0 of context.features. A null object is written
     * through writeNull() instead of a type writer. The text is read inside the try, before the writer is
     * closed.
     */
    public static String serializeSearchHistory(SearchHistory object, JSONWriter.Feature contextFeatures, Filter... filters) throws IOException {
        ObjectWriterProvider provider = JSONFactory.getDefaultObjectWriterProvider();
        JSONWriter.Context context = new JSONWriter.Context(provider, contextFeatures);
        // The filters are set on the context before JSONWriter.of reads it, so the write below
        // applies them.
        context.configFilter(filters);

        final boolean jsonb = (context.getFeatures() & 1L) != 0L;

        try (JSONWriter jsonWriter = JSONWriter.of(context)) {
            if (object == null) {
                jsonWriter.writeNull();
            } else {
                // Both fields are set before write(...) runs; assigning them afterwards would leave
                // them unset while writing.
                jsonWriter.setRootObject(object);
                // The writer is looked up for SearchHistory.class itself, not for the runtime
                // class of object.
                provider.getObjectWriter(SearchHistory.class, SearchHistory.class, jsonb).write(jsonWriter, object, null, null, 0L);
            }

            // For a null object the text is the literal null written by writeNull.
            return jsonWriter.toString();
        }
    }

    /**
     * A null object goes through writeNull(). Only NullPointerException and NumberFormatException are
     * wrapped in JSONException; every other exception passes through unchanged.
     */
    public static String toJsonString(Object object) {
        ObjectWriterProvider provider = JSONFactory.getDefaultObjectWriterProvider();
        JSONWriter.Context context = new JSONWriter.Context(provider);
        try (JSONWriter jsonWriter = JSONWriter.of(context)) {
            if (object == null) {
                jsonWriter.writeNull();
            } else {
                jsonWriter.setRootObject(object);
                // The runtime class picks the writer, so a value held as Object still gets the
                // writer for its concrete type.
                Class<?> valueClass = object.getClass();
                // The shortcut compares classes with ==, so only exactly JSONObject qualifies and
                // subclasses use the general writer. The shortcut is also skipped when any bit of
                // context.features is set.
                if (valueClass == JSONObject.class
                        && context.getFeatures() == 0) {
                    jsonWriter.write((JSONObject) object);
                } else {
                    boolean jsonb = (context.getFeatures() & 1L) != 0L;
                    // The runtime class is passed as both the object class and the declared type,
                    // with no field name and no extra features.
                    provider.getObjectWriter(valueClass, valueClass, jsonb).write(jsonWriter, object, null, null, 0L);
                }
            }
            return jsonWriter.toString();
        } catch (NullPointerException | NumberFormatException e) {
            // Building the message calls the object's toString, and the caught exception is kept
            // as the cause.
            throw new JSONException(
                    "JSON#toJSONString cannot serialize '" + object + "'", e);
        }
    }

    /**
     * Uses the same writer lookup as toJsonString, but puts filters on the context and has no null
     * branch or JSONObject shortcut. A null object makes getClass throw NullPointerException, and
     * the catch passes that and any other Throwable, checked ones included, through sneakyThrow
     * unchanged.
     */
    public static String toJsonStringWithFilters(Object object, Filter... filters) {
        try {
            ObjectWriterProvider provider = JSONFactory.getDefaultObjectWriterProvider();
            JSONWriter.Context context = new JSONWriter.Context(provider);
            context.configFilter(filters);

            final boolean jsonb = (context.getFeatures() & 1L) != 0L;

            try (JSONWriter jsonWriter = JSONWriter.of(context)) {
                jsonWriter.setRootObject(object);
                Class<?> valueClass = object.getClass();
                provider.getObjectWriter(valueClass, valueClass, jsonb).write(jsonWriter, object, null, null, 0L);
                return jsonWriter.toString();
            }
        } catch (Throwable e) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; the thrown
            // object is e itself.
            throw sneakyThrow(e);
        }
    }


    // Describes a binary type byte as "<TYPE NAME> <byte>" for diagnostics.
    public static String typeCodeName(byte b) {
        String text;

        // Single and paired codes are matched first, and anything the switch does not name falls
        // through to the range checks below.
        switch (b) {
            case 72:
                return appendIntToString(b, new StringBuilder("INT32 "));
            case 127:
                return appendIntToString(b, new StringBuilder("SYMBOL "));
            case -111:
                return appendIntToString(b, new StringBuilder("BINARY "));
            case -110:
                return appendIntToString(b, new StringBuilder("TYPED_ANY "));
            case -109:
                return appendIntToString(b, new StringBuilder("REFERENCE "));
            case -91:
                return appendIntToString(b, new StringBuilder("OBJECT_END "));
            case -90:
                return appendIntToString(b, new StringBuilder("OBJECT "));
            case -89:
                return appendIntToString(b, new StringBuilder("LOCAL_TIME "));
            case -88:
                return appendIntToString(b, new StringBuilder("LOCAL_DATETIME "));
            case -87:
                return appendIntToString(b, new StringBuilder("LOCAL_DATE "));
            case -86:
                return appendIntToString(b, new StringBuilder("TIMESTAMP_WITH_TIMEZONE "));
            case -85:
                return appendIntToString(b, new StringBuilder("TIMESTAMP_MILLIS "));
            case -84:
                return appendIntToString(b, new StringBuilder("TIMESTAMP_SECONDS "));
            case -83:
                return appendIntToString(b, new StringBuilder("TIMESTAMP_MINUTES "));
            case -82:
                return appendIntToString(b, new StringBuilder("TIMESTAMP "));
            case -81:
                return appendIntToString(b, new StringBuilder("NULL "));
            case -80:
                return appendIntToString(b, new StringBuilder("FALSE "));
            case -79:
                return appendIntToString(b, new StringBuilder("TRUE "));
            case -78:
            case -77:
            case -76:
            case -75:
                return appendIntToString(b, new StringBuilder("DOUBLE "));
            case -74:
            case -73:
                return appendIntToString(b, new StringBuilder("FLOAT "));
            case -72:
            case -71:
                return appendIntToString(b, new StringBuilder("DECIMAL "));
            case -70:
            case -69:
                return appendIntToString(b, new StringBuilder("BIGINT "));
            case -68:
                return appendIntToString(b, new StringBuilder("INT16 "));
            case -67:
                return appendIntToString(b, new StringBuilder("INT8 "));
            case -66:
            case -65:
                return appendIntToString(b, new StringBuilder("INT64 "));
            case 122:
                return appendIntToString(b, new StringBuilder("STR_UTF8 "));
            case 123:
                return appendIntToString(b, new StringBuilder("STR_UTF16 "));
            case 124:
                return appendIntToString(b, new StringBuilder("STR_UTF16LE "));
            case 125:
                return appendIntToString(b, new StringBuilder("STR_UTF16BE "));
            default:
                break;
        }

        // The ranges are tried in order after the switch. For example, b = 50 misses the switch,
        // the ARRAY range and the STR_ASCII range, then lands in 48..63 and gives "INT32 50".
        if (b >= -108 && b <= -92) {
            return appendIntToString(b, new StringBuilder("ARRAY "));
        }

        if (b >= 73 &&
                b <= 121
        ) {
            return appendIntToString(b, new StringBuilder("STR_ASCII "));
        }

        // The three INT32 ranges together cover -16..71, and the switch handles 72, so every b
        // from -16 through 72 is named INT32.
        if (b >= -16 && b <= 47) {
            return appendIntToString(b, new StringBuilder("INT32 "));
        }
        if (b >= 48 && b <= 63) {
            return appendIntToString(b, new StringBuilder("INT32 "));
        }
        if (b >= 64 && b <= 71) {
            return appendIntToString(b, new StringBuilder("INT32 "));
        }

        // These three INT64 ranges cover -64..-17 together; the switch adds -66 and -65, while -68
        // and -67 are named INT16 and INT8.
        if (b >= -40 && b <= -17) {
            return appendIntToString(b, new StringBuilder("INT64 "));
        }

        if (b >= -56 && b <= -41) {
            return appendIntToString(b, new StringBuilder("INT64 "));
        }

        if (b >= -64 && b <= -57) {
            return appendIntToString(b, new StringBuilder("INT64 "));
        }
        // Bytes that nothing matches, such as 126 or -128, come back as the bare number with no
        // name.
        text = Integer.toString(b);
        return text;
    }

    /**
     * Starts a new builder at (x1, y1), adds a relative line by (x2, y2) and a relative vertical
     * of x3, and returns the builder open for more segments. With 1, 1, 2, 3, 4 the pen ends at
     * (3, 8).
     */
    public static PathBuilder createLineRelativeVerticalPath(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.lineToRelative(x2, y2);
        builder.verticalLineToRelative(x3);
        return builder;
    }

    /**
     * Appends the decimal value to the builder and returns all of its text, so typeCodeName(-81)
     * yields "NULL -81".
     */
    public static String appendIntToString(int value, StringBuilder builder) {
        builder.append(Integer.toString(value));
        return builder.toString();
    }

    /**
     * getNodes is read after close, so the list holds every node added to this builder so far, not
     * only the three from this call.
     */
    public static List closeVerticalHorizontalRelativeNodes(PathBuilder builder, float x1, float y1) {
        builder.verticalLineToRelative(x1);
        builder.horizontalLineToRelative(y1);
        builder.close();
        return builder.getNodes();
    }

    public static List closeVerticalHorizontalVerticalNodes(PathBuilder builder, float x1, float y1, float x2) {
        builder.verticalLineToRelative(x1);
        builder.horizontalLineTo(y1);
        builder.verticalLineTo(x2);
        builder.close();
        return builder.getNodes();
    }

    public static List closeHorizontalVerticalLineNodes(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.lineTo(x2, y2);
        builder.close();
        return builder.getNodes();
    }

    public static void appendHorizontalVerticalHorizontal(PathBuilder builder, float x1, float y1, float x2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.horizontalLineToRelative(x2);
    }

    public static void appendHorizontalLineVertical(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.lineToRelative(y1, x2);
        builder.verticalLineTo(y2);
    }

    /**
     * Like createLineRelativeVerticalPath, except that y2 is an absolute x and x3 an absolute y.
     */
    public static PathBuilder createVerticalHorizontalVerticalPath(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.verticalLineToRelative(x2);
        builder.horizontalLineTo(y2);
        builder.verticalLineTo(x3);
        return builder;
    }

    public static List closeLineHorizontalRelativeNodes(PathBuilder builder, float x1, float y1, float x2) {
        builder.lineTo(x1, y1);
        builder.horizontalLineToRelative(x2);
        builder.close();
        return builder.getNodes();
    }

    public static List closeVerticalLineHorizontalNodes(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineTo(x1);
        builder.lineTo(y1, x2);
        builder.horizontalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    public static void appendVerticalHorizontalVertical(PathBuilder builder, float x1, float y1, float x2) {
        builder.verticalLineToRelative(x1);
        builder.horizontalLineToRelative(y1);
        builder.verticalLineToRelative(x2);
    }

    public static void appendMoveVerticalHorizontalRelative(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.moveTo(x1, y1);
        builder.verticalLineTo(x2);
        builder.horizontalLineToRelative(y2);
    }

    public static void appendVerticalHorizontalVerticalHorizontal(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineToRelative(x1);
        builder.horizontalLineToRelative(y1);
        builder.verticalLineToRelative(x2);
        builder.horizontalLineTo(y2);
    }

    /**
     * Ends with close and returns nothing, so callers read the nodes from the builder themselves.
     */
    public static void appendClosedHorizontalVerticalSteps(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.horizontalLineToRelative(x2);
        builder.verticalLineTo(y2);
        builder.close();
    }

    public static void appendHorizontalVerticalLine(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.lineToRelative(x2, y2);
    }

    public static void appendClosedHorizontalVerticalHorizontal(PathBuilder builder, float x1, float y1, float x2) {
        builder.horizontalLineTo(x1);
        builder.verticalLineTo(y1);
        builder.horizontalLineTo(x2);
        builder.close();
    }

    public static void appendClosedLineVerticalHorizontal(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineTo(x1, y1);
        builder.verticalLineToRelative(x2);
        builder.horizontalLineToRelative(y2);
        builder.close();
    }

    public static void appendClosedVerticalHorizontalVertical(PathBuilder builder, float x1, float y1, float x2) {
        builder.verticalLineTo(x1);
        builder.horizontalLineToRelative(y1);
        builder.verticalLineTo(x2);
        builder.close();
    }

    /**
     * Closes the first subpath and starts a new one at (y1, x2), so the final vertical offset y2
     * is measured from that new point.
     */
    public static void appendVerticalCloseMoveVertical(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineToRelative(x1);
        builder.close();
        builder.moveTo(y1, x2);
        builder.verticalLineToRelative(y2);
    }

    public static void appendClosedLineHorizontal(PathBuilder builder, float x1, float y1, float x2) {
        builder.lineTo(x1, y1);
        builder.horizontalLineToRelative(x2);
        builder.close();
    }

    public static void appendHorizontalCloseMoveHorizontal(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.close();
        builder.moveTo(y1, x2);
        builder.horizontalLineToRelative(y2);
    }

    public static void appendClosedLineRelativeVertical(PathBuilder builder, float x1, float y1, float x2) {
        builder.lineToRelative(x1, y1);
        builder.verticalLineToRelative(x2);
        builder.close();
    }

    public static void appendMoveVerticalHorizontal(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.moveTo(x1, y1);
        builder.verticalLineTo(x2);
        builder.horizontalLineTo(y2);
    }

    public static void appendVerticalCloseMove(PathBuilder builder, float x1, float y1, float x2) {
        builder.verticalLineTo(x1);
        builder.close();
        builder.moveTo(y1, x2);
    }

    public static void appendHorizontalCloseMoveVertical(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineTo(x1);
        builder.close();
        builder.moveTo(y1, x2);
        builder.verticalLineToRelative(y2);
    }

    /**
     * close comes first, so it ends whatever subpath was open before the move to (x1, y1); both
     * lines after it are absolute.
     */
    public static void appendCloseMoveHorizontalVertical(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.close();
        builder.moveTo(x1, y1);
        builder.horizontalLineTo(x2);
        builder.verticalLineTo(y2);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
