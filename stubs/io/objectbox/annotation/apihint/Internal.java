// Stand-in for io.objectbox.annotation.apihint.Internal (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks members meant for generated code only. */
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
