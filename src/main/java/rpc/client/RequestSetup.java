/*
 * Combines the shared RpcContext with request-level additions: an RpcRequestModifier built from
 * the context, extra interceptors appended after the context's own, and per-key header and query
 * maps merged over the global ones from RpcConfig.
 */
package rpc.client;

import com.bytedance.rpc.RpcConfig;
import com.bytedance.rpc.RpcRequestModifier;
import com.bytedance.rpc.callback.RpcInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rpc.header.HeaderParser;

/**
 * 对于Rpc-Client具体的Request的各种配置信息汇总
 */
public final class RequestSetup {
    public RpcRequestModifier requestModifier;
    public RpcContext context;
    public final ArrayList extraInterceptors = new ArrayList(4);

    public RequestSetup(RpcContext context) {
        this.context = context;
        this.requestModifier = new RpcRequestModifier(context);
    }

    /**
     * 全局Headers、Query参数设置
     * 单个Header、Query参数设置
     * @return 对应headerKey的Header、Query参数不可用时返回false
     */
    public final boolean fillHeadersAndQueries(String headerKey, Map<String, String> headers, Map<String, String> queries) {
        RpcConfig config = this.context.config;
        Map commonHeader = config.getHeaders();
        // Global values are copied first, so per-key values put later replace them for the same
        // name.
        headers.putAll(commonHeader);
        queries.putAll(config.getQueries());
        if (headerKey != null) {
            // All three per-key maps are read and written while holding headerCache's monitor,
            // which keeps the parse-and-store step atomic.
            synchronized (this.context.headerCache) {
                Map methodHeaders = (Map) this.context.headerMap.get(headerKey);
                Map methodQueries = (Map) this.context.queryMap.get(headerKey);
                if (methodHeaders == null || methodQueries == null) {
                    // The raw entry is removed as it is parsed, so each key is parsed at most once
                    // and later calls read the stored maps. With no cached entry and no stored
                    // maps, the method returns false, and the caller keeps only the global values
                    // already copied.
                    Object cached = this.context.headerCache.remove(headerKey);
                    if (cached != null) {
                        HashMap<String, String> parsedHeaders = new HashMap<>(8);
                        HashMap<String, String> parsedQueries = new HashMap<>(8);
                        HeaderParser.parse(cached, parsedHeaders, parsedQueries, null, null);
                        this.context.headerMap.put(headerKey, parsedHeaders);
                        this.context.queryMap.put(headerKey, parsedQueries);
                        methodHeaders = (Map) this.context.headerMap.get(headerKey);
                        methodQueries = (Map) this.context.queryMap.get(headerKey);
                    }
                }
                if (methodHeaders == null || methodQueries == null) {
                    return false;
                }
                headers.putAll(methodHeaders);
                queries.putAll(methodQueries);
                return true;
            }
        } else {
            // A null key needs no per-key lookup, so only the global values apply.
            return true;
        }
    }

    /**
     * 获取全局的和额外的请求拦截器
     */
    public final RpcInterceptor[] getInterceptors() {
        ArrayList contextInterceptors = this.context.interceptors;
        ArrayList extraInterceptors = this.extraInterceptors;
        int cSize = contextInterceptors == null ? 0 : contextInterceptors.size();
        int eSize = extraInterceptors == null ? 0 : extraInterceptors.size();
        RpcInterceptor[] interceptors = new RpcInterceptor[cSize + eSize];
        if (cSize > 0) {
            contextInterceptors.toArray(interceptors);
        }

        if (eSize > 0) {
            // toArray fills from index 0, so it is used for the extras only when no context
            // entries occupy the array. Otherwise extras are written from index cSize, e.g. 2
            // context and 1 extra fill slots 0-1 and 2.
            if (cSize == 0) {
                extraInterceptors.toArray(interceptors);
            } else {
                for(int i = 0; i < eSize; ++i) {
                    interceptors[cSize + i] = (RpcInterceptor)extraInterceptors.get(i);
                }
            }

        }

        return interceptors;
    }
}
