package path;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.filter.Filter;
import com.galterel.shufa.data.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Static JSON helpers built on fastjson2 types, along with more PathBuilder helpers that change
 * the builder passed in.
 */
public abstract class JsonParser {

    public static void appendVerticalLineHorizontal(PathBuilder builder, float x1, float y1, float x2, float y3) {
        builder.verticalLineToRelative(x1);
        builder.lineToRelative(y1, x2);
        builder.horizontalLineToRelative(y3);
    }

    public static void appendHorizontalMoveHorizontal(PathBuilder builder, float x1, float y1, float x2, float y3) {
        builder.horizontalLineTo(x1);
        builder.moveTo(y1, x2);
        builder.horizontalLineTo(y3);
    }
    /**
     * Empty text returns null before any parser is created. Null text throws NullPointerException
     * from isEmpty(), whereas parseObjectOfType accepts null.
     */
    public static JSONObject parseObject(String text) {
        if (text.isEmpty()) {
            return null;
        }
        // Trailing input after the value throws JSONException("input not end").
        return JSON.parseObject(text);
    }

    /**
     * Empty text returns null; a JSON null gives null.
     */
    public static  ArrayList parseArray(Class type, String text) {
        if (text.isEmpty()) {
            return null;
        }
        return (ArrayList) JSON.parseArray(text, type);
    }

    public static Object parse(Class type, String text) {
        return parseObjectOfType(type, text);
    }

    public static Object parseObject(Class type, String text) {
        return parseObjectOfType(type, text);
    }

    public static ArrayList parseList(Class type, String text) {
        return parseArray(type, text);
    }

    public static JSONArray parseArray(String text) {
        return JSON.parseArray(text);
    }

    public static String toJson(Object object) {
        return toJsonString(object);
    }

    /**
     * Both null and empty text return null.
     */
    public static Object parseObjectOfType(Class type, String text) {
        if ((text == null || text.isEmpty()))
        {
            return null;
        }
        return JSON.parseObject(text, type);
    }

    /**
     * Null input gives a one-byte array instead of null or an empty array, so a normal return is
     * never null.
     */
    public static byte[] stringToUtf8Bytes(String text) {
        if (text == null) {
            return new byte[]{(byte) 0xAF};
        }
        return JSON.toJSONBytes(text);
    }

    /**
     * A null object is written as null.
     */
    public static String serializeSearchHistory(SearchHistory object, JSONWriter.Feature contextFeatures, Filter... filters) {
        return JSON.toJSONString(object, filters, contextFeatures);
    }

    /**
     * A null object gives "null". NullPointerException and NumberFormatException while writing are
     * wrapped in JSONException.
     */
    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Unlike toJsonString, this method has no null branch.
     */
    public static String toJsonStringWithFilters(Object object, Filter... filters) {
        // Unlike toJsonString, a null object throws NullPointerException.
        object.getClass();
        return JSON.toJSONString(object, filters);
    }


    // Describes a binary type byte as "<TYPE NAME> <byte>" for diagnostics.
    public static String typeCodeName(byte b) {
        String text;

        // The switch runs first, so its exact values take priority over the ranges below. For
        // example, 72 is named here and never reaches the 64–71 or 73–121 checks.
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

        // For example, b = -100 gives "ARRAY -100".
        if (b >= -108 && b <= -92) {
            return appendIntToString(b, new StringBuilder("ARRAY "));
        }

        if (b >= 73 &&
                b <= 121
        ) {
            return appendIntToString(b, new StringBuilder("STR_ASCII "));
        }

        // The three INT32 ranges together cover -16 through 71, so b = 10 gives "INT32 10".
        if (b >= -16 && b <= 47) {
            return appendIntToString(b, new StringBuilder("INT32 "));
        }
        if (b >= 48 && b <= 63) {
            return appendIntToString(b, new StringBuilder("INT32 "));
        }
        if (b >= 64 && b <= 71) {
            return appendIntToString(b, new StringBuilder("INT32 "));
        }

        // The three INT64 ranges together cover -64 through -17.
        if (b >= -40 && b <= -17) {
            return appendIntToString(b, new StringBuilder("INT64 "));
        }

        if (b >= -56 && b <= -41) {
            return appendIntToString(b, new StringBuilder("INT64 "));
        }

        if (b >= -64 && b <= -57) {
            return appendIntToString(b, new StringBuilder("INT64 "));
        }
        // Bytes matched nowhere, such as 126 or -128, come back as the bare number with no name.
        text = Integer.toString(b);
        return text;
    }

    public static PathBuilder createLineRelativeVerticalPath(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.lineToRelative(x2, y2);
        builder.verticalLineToRelative(x3);
        return builder;
    }

    /**
     * Appends the decimal value to the builder, changing it, and returns the builder's whole
     * content. A byte argument widens to int with its sign kept, so -81 prints as "-81".
     */
    public static String appendIntToString(int value, StringBuilder builder) {
        builder.append(Integer.toString(value));
        return builder.toString();
    }

    public static List closeVerticalHorizontalRelativeNodes(PathBuilder builder, float x1, float y1) {
        builder.verticalLineToRelative(x1);
        builder.horizontalLineToRelative(y1);
        builder.close();
        return builder.getNodes();
    }

    /**
     * x1 is a vertical offset, y1 an absolute x and x2 an absolute y.
     */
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

    public static void appendVerticalCloseMoveVertical(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineToRelative(x1);
        builder.close();
        // After close, y1 is the target x and x2 the target y of the new subpath.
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
     * close runs first and ends the subpath the builder already holds; the move then starts a new
     * one at (x1, y1).
     */
    public static void appendCloseMoveHorizontalVertical(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.close();
        builder.moveTo(x1, y1);
        builder.horizontalLineTo(x2);
        builder.verticalLineTo(y2);
    }

}
