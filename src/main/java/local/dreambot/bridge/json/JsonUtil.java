/*
 * Writes and reads flat JSON with plain string work: quote escapes a value for output, and
 * readString finds a string field by regex and undoes its escapes.
 */
package local.dreambot.bridge.json;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Hand-written helpers for flat JSON objects. */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String quote(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static String readString(String json, String field) {
        Matcher m = Pattern.compile("\"" + field + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        // For example, reading type from {"type":"a\"b"} gives a"b; a missing or non-string field
        // gives null.
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
    }
}
