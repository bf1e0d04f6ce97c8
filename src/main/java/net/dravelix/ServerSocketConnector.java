/*
 * Accepts TCP connections on a blocking server channel, switches each accepted socket to
 * non-blocking and passes it round-robin to a select loop of the nested selector manager. The
 * manager's overrides build SocketEndpoint and HttpChannelConnection objects and run tasks on the
 * connector's thread pool or, when that is null, the server's. open() must succeed before accept()
 * does anything, and close() makes later accept() calls return at once. The channel and localPort
 * are read and written under the connector's monitor.
 */
package net.dravelix;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

import selector.AsyncIoConnection;
import selector.SelectorGroup;
import selector.SocketEndpoint;

import server.HttpChannelConnection;
import server.HttpConnectionBase;
import server.IncomingRequest;

import threadpool.TaskPool;

import transport.AsyncIoEndpoint;
import transport.BoundEndpoint;
import transport.IoConnection;
import transport.IoEndpoint;

public final class ServerSocketConnector extends AbstractBufferConnector {

    public ServerSocketChannel serverChannel;
    public final ConnectorSelectorManager selectorManager = new ConnectorSelectorManager();
    public int localPort = -1;

    public ServerSocketConnector() {
        selectorManager.maxIdleTime = (int) (long) maxIdleTime;
        addBean(selectorManager, true);

        // one acceptor per four processors, at least one
        int cores = Runtime.getRuntime().availableProcessors();
        // Example: 8 cores give (8+3)/4 = 2 acceptors, and 1 to 4 cores give 1.
        int accs = Math.max(1, (cores + 3) / 4);
        if (accs > cores * 2)
            LOG.warn("Acceptors should be <=2*availableProcessors: " + this);
        acceptors = accs;
    }

    @Override
    public final void doStart() throws Exception {
        SelectorGroup manager = selectorManager;
        int acceptorCount = this.acceptors;
        long totalLowResourcesConnections = manager.lowResourcesConnections * manager.selectSetCount;
        // Each acceptor gets its own select set, so selectSetCount equals acceptors. acceptors
        // must be nonzero, or the divisions below throw ArithmeticException.
        manager.selectSetCount = acceptorCount;
        long setCount = acceptorCount;
        manager.lowResourcesConnections = totalLowResourcesConnections / setCount;
        manager.maxIdleTime = (int) (long) this.maxIdleTime;
        long lowResources = 0;
        // With lowResources fixed at 0, this is (setCount-1)/setCount, which is 0 for any positive
        // setCount. Low-resource connections and idle time therefore both end at 0, matching
        // getLowResourcesMaxIdleTime.
        manager.lowResourcesConnections = (lowResources + setCount - 1L) / setCount;
        manager.lowResourcesMaxIdleTime = (int) lowResources;
        super.doStart();
    }

    @Override
    public final void open() throws IOException {
        synchronized (this) {
            if (serverChannel == null) {
                // Create a new server socket
                serverChannel = ServerSocketChannel.open();
                serverChannel.configureBlocking(true);
                // Set to blocking mode
                serverChannel.socket().setReuseAddress(reuseAddress);

                // Bind the server socket to the local host and port
                InetSocketAddress addr = (host == null) ? (new InetSocketAddress(port)) : (new InetSocketAddress(host, port));
                // A backlog of 0 lets the platform pick its default queue length. With port 0 the
                // system picks a free port, which localPort then records.
                serverChannel.socket().bind(addr, 0);

                localPort = serverChannel.socket().getLocalPort();
                if (localPort <= 0)
                    throw new IOException("Server channel not bound");

                addBean(serverChannel);
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this) {
            if (serverChannel != null) {
                removeBean(serverChannel);
                if (serverChannel.isOpen())
                    serverChannel.close();
            }
            // Runs even if no channel was open, so localPort reads -2 after close and -1 before
            // any open.
            serverChannel = null;
            localPort = -2;
        }
    }

    @Override
    public final int getLowResourcesMaxIdleTime() {
        return 0;
    }

    @Override
    public final int getLocalPort2() {
        synchronized (this) {
            return localPort;
        }
    }

    @Override
    public final void accept() throws IOException {
        ServerSocketChannel server;
        synchronized (this) {
            // Only the reference is read under the lock. The blocking accept below runs outside
            // it, so open, close and getLocalPort2 are not held up while waiting for a client.
            server = serverChannel;
        }
        if (server == null)
            return;

        if (!server.isOpen() || !selectorManager.isStarted())
            return;

        SocketChannel channel = server.accept();
        channel.configureBlocking(false);
        configure(channel.socket());

        // hand the channel to the next select set in round-robin order
        SelectorGroup manager = selectorManager;
        int set = manager.nextSet;
        manager.nextSet = set + 1;
        // Example with two select sets: successive counters 0, 1, 2, 3 map to loops 0, 1, 0, 1.
        int index = (set < 0 ? -set : set) % manager.selectSetCount;
        SelectorGroup.SelectLoop[] sets = manager.selectSets;
        if (sets != null) {
            SelectorGroup.SelectLoop selectSet = sets[index];
            // The channel is queued on the chosen loop, which is then woken to handle the change.
            selectSet.addChange(channel);
            selectSet.wakeup();
        }
    }

    @Override
    public final void handle(IoEndpoint endPoint, IncomingRequest httpEndpoint)
            throws IOException {
        httpEndpoint.timeStamp = System.currentTimeMillis();
        // Each handled request stamps its start time and restores the endpoint's idle timeout to
        // the connector's maxIdleTime.
        endPoint.setMaxIdleTime(maxIdleTime);
    }

    /**
     * Only AsyncIoEndpoint instances are accepted; any other endpoint throws ClassCastException.
     */
    @Override
    public final void customize(IoEndpoint endPoint) throws IOException {
        ((AsyncIoEndpoint) endPoint).setCheckForIdle(true);
    }

    public final void setThreadPool(TaskPool threadPool) {
        removeBean(this.threadPool);
        // A null pool is allowed, because dispatch then falls back to the server's thread pool.
        this.threadPool = threadPool;
        addBean(this.threadPool);
        removeBean(selectorManager);
        addBean(selectorManager, true);
    }

    @Override
    public final Object getConnection() {
        synchronized (this) {
            return serverChannel;
        }
    }

    public final class ConnectorSelectorManager extends SelectorGroup {

        @Override
        public final void endPointOpened(SocketEndpoint endpoint) {
            ServerSocketConnector.this.connectionOpened(endpoint.connection);
        }

        @Override
        public final void endPointClosed(SocketEndpoint endpoint) {
            AsyncIoConnection connection = endpoint.connection;
            ServerSocketConnector.this.connectionClosed();
        }

        @Override
        public final void recordBytes(BoundEndpoint selectChannelEndPoint, IoConnection buffer) {
            selectChannelEndPoint.getConnection();
            // Records the finished connection's request count, or 0 when it is not an
            // HttpConnectionBase.
            ServerSocketConnector.this.requestStats.set(buffer instanceof HttpConnectionBase ? ((HttpConnectionBase) buffer).requests : 0L);
        }

        @Override
        public final AsyncIoConnection newConnection(AsyncIoEndpoint endpoint) {
            return new HttpChannelConnection(ServerSocketConnector.this, endpoint, ServerSocketConnector.this.server);
        }

        @Override
        public final SocketEndpoint newEndPoint(SocketChannel channel, SelectorGroup.SelectLoop selectSet, SelectionKey key)
                throws IOException {
            SocketEndpoint endpoint = new SocketEndpoint(channel, selectSet, key, ServerSocketConnector.this.maxIdleTime);
            SelectorGroup group = selectSet.getGroup();
            key.attachment();
            // The connection comes from the loop's group; when that group is this manager, the
            // newConnection override above creates an HttpChannelConnection.
            endpoint.setConnection(group.newConnection(endpoint));
            return endpoint;
        }

        @Override
        public final boolean dispatch(Runnable task) {
            TaskPool pool = ServerSocketConnector.this.threadPool;
            if (pool == null)
                pool = ServerSocketConnector.this.server.threadPool;
            // Returns the pool's dispatch result unchanged.
            return pool.dispatch(task);
        }

    }
}
