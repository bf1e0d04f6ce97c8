// Stand-in for io.objectbox.internal.IdGetter (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
