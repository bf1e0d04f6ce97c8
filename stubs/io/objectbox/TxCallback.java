// Stand-in for io.objectbox.TxCallback (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox;

/** Told the outcome of a transaction run by BoxStore.runInTxAsync: error is null on success. */
public interface TxCallback<T> {
    void txFinished(T result, Throwable error);
}
