// Stand-in for androidx.databinding.library.baseAdapters.BR, the BR class that the data-binding
// compiler writes for the adapters library: it has no variables of its own.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
