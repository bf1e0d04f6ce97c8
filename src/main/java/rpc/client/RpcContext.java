/*
 * Holds state shared by every request of one client: the application, the config, the interceptor
 * and filter lists, and the per-key header cache with its parsed header and query maps.
 */
package rpc.client;

import android.app.Application;

import com.bytedance.rpc.RpcConfig;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 各种跟Request相关的配置缓存或中转
 */
public final class RpcContext {
    public final Application application;
    public RpcConfig config;

    public final ArrayList interceptors = new ArrayList(4);
    public final ArrayList requestFilters = new ArrayList(2);
    public final ArrayList responseFilters = new ArrayList(2);
    public final ArrayList invokeInterceptors = new ArrayList(2);
    /**
     * Raw per-key entries that RequestSetup consumes, parsing each into headerMap and queryMap
     * under this map's lock.
     */
    public final HashMap headerCache = new HashMap(4);
    public final HashMap headerMap = new HashMap(2);
    public final HashMap queryMap = new HashMap(2);

    public RpcContext(Application context, RpcConfig config) {
        this.application = context;
        this.config = config;
    }

}
