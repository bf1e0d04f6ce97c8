/*
 * Configures the inherited buffer settings so request and response bodies use direct buffers while
 * headers use indirect ones.
 */
package net.dravelix;

import org.eclipse.jetty.io.Buffers;

import buffer.BufferConfig;

import server.ConnectorBase;

public abstract class AbstractBufferConnector extends ConnectorBase implements DirectBufferAware {
    public AbstractBufferConnector() {
        BufferConfig config = bufferConfig;
        Buffers.Type direct = Buffers.Type.DIRECT;
        config.requestBufferType = direct;
        Buffers.Type indirect = Buffers.Type.INDIRECT;
        config.requestHeaderType = indirect;
        config.responseBufferType = direct;
        config.responseHeaderType = indirect;
    }

    @Override
    public final boolean isDirect() {
        // Reports direct allocation from the request buffer setting alone; the response settings
        // are not consulted.
        return bufferConfig.requestBufferType == Buffers.Type.DIRECT;
    }
}
