package util;

/**
 * String joins used by the generated withdrawal bindings: a fixed label followed by a value, as a
 * data-binding expression {@code "label" + value} would join them.
 */
public final class BracketedValueAppender {
    private BracketedValueAppender() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String append(String prefix, Object value) {
        return prefix + value;
    }
}
