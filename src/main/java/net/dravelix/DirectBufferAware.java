package net.dravelix;

/**
 * This interface may be implemented by Connectors that are aware of their buffer type allocation.
 **/
public interface DirectBufferAware {
    /**
     * True when this connector allocates direct buffers.
     */
    public boolean isDirect();
}
