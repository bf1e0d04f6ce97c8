package loading;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a danmaku file; {@link #getDataSource()} holds the text of the latest load, or null. */
public class DanmakuLoader {
    public static DanmakuLoader instance;

    private String dataSource;

    public void load(String path) {
        dataSource = null;
        if (path == null) return;
        File file = new File(path);
        if (!file.isFile()) return;
        try {
            dataSource = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            dataSource = null;
        }
    }

    public String getDataSource() {
        return dataSource;
    }
}
