package app.player;

/** Player-wide options. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    /** Players log their internals when set. */
    public boolean logEnabled = false;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
