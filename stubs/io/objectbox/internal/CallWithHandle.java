// Stand-in for io.objectbox.internal.CallWithHandle (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.internal;

/** A read done with a cursor handle. */
public interface CallWithHandle<RESULT> {
    RESULT call(long handle);
}
