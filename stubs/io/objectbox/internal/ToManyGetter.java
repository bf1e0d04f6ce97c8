// Stand-in for io.objectbox.internal.ToManyGetter (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.internal;

import java.util.List;

public interface ToManyGetter<SOURCE, TARGET> {
    List<TARGET> getToMany(SOURCE object);
}
