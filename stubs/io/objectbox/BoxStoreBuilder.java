// Stand-in for io.objectbox.BoxStoreBuilder (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link BoxStore}. The store lives in "directory", else in "baseDirectory/name", else in
 * "files/objectbox/name" of the Android context; name defaults to "objectbox".
 */
public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private Context context;
    private File directory;
    private File baseDirectory;
    private String name;

    /** The model is not needed here: entities are described by their generated Entity_ classes. */
    public BoxStoreBuilder(byte[] model) {
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (!(context instanceof Context)) throw new IllegalArgumentException("Given object is no Android context");
        Context app = ((Context) context).getApplicationContext();
        this.context = app != null ? app : (Context) context;
        return this;
    }

    public BoxStoreBuilder name(String name) {
        if (name.contains("/") || name.contains("\\")) throw new IllegalArgumentException("Name may not contain slashes");
        this.name = name;
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStoreBuilder baseDirectory(File baseDirectory) {
        this.baseDirectory = baseDirectory;
        return this;
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
        return this;
    }

    public BoxStore build() {
        String dbName = name != null ? name : DEFAULT_NAME;
        File dir = directory;
        if (dir == null && baseDirectory != null) dir = new File(baseDirectory, dbName);
        if (dir == null && context != null) dir = new File(new File(context.getFilesDir(), "objectbox"), dbName);
        if (dir == null) dir = new File(dbName);
        return new BoxStore(dir, entities);
    }
}
