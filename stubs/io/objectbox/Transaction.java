// Stand-in for io.objectbox.Transaction (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox;

/** A write or read of a BoxStore; the store runs one at a time. */
public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
