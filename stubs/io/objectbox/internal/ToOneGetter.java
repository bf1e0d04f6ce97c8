// Stand-in for io.objectbox.internal.ToOneGetter (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

public interface ToOneGetter<SOURCE, TARGET> {
    ToOne<TARGET> getToOne(SOURCE object);
}
