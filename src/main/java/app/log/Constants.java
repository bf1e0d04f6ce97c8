/*
 * Holds DEFAULT_VALUE, assigned 0 in the static initializer.
 */
package app.log;

import java.util.logging.Logger;

public final class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.getLogger(Constants.class.getName());
    }
}
