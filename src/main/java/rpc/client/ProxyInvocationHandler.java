/*
 * Handles every call made on a dynamic proxy of a service interface. It looks up or builds cached
 * MethodMetadata, pulls out any callback argument and builds an RpcRequest. It then either returns
 * a result supplied by an invoke interceptor or runs the call itself. Calls with a callback are
 * handed off by posting a message and return null at once. Calls without one run serialization, a
 * retrying transport loop and deserialization on the calling thread, tracking the current stage in
 * source to label errors, and sharing one CallState that is reset in the finally block unless the
 * client has taken over the failure.
 */
package rpc.client;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.callback.RpcInvokeInterceptor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

/**
 * 这个类的主要功能和名称一致，作为代理接口调用的直接Handler，创建RpcRequest，由RpcClient分发给Transport
 */
public final class ProxyInvocationHandler implements InvocationHandler {
    public Class<?> serviceClass;
    public com.bytedance.rpc.b client;
    public RequestSetup requestSetup;
    /**
     * Keyed by Method and guarded by synchronizing on the map itself, so concurrent first calls
     * build a single MethodMetadata per method.
     */
    public final LinkedHashMap methodInfoCache = new LinkedHashMap();

    public ProxyInvocationHandler(Class<?> serviceClass, com.bytedance.rpc.b client,
                                  RequestSetup requestSetup) {
        this.serviceClass = serviceClass;
        this.client = client;
        this.requestSetup = requestSetup;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] originArgs) {
        try {
            MethodMetadata methodMetadata;
            synchronized (this.methodInfoCache) {
                methodMetadata = (MethodMetadata) this.methodInfoCache.get(method);
                if (methodMetadata == null) {
                    methodMetadata = new MethodMetadata(this.serviceClass, method);
                    this.methodInfoCache.put(method, methodMetadata);
                }
            }

            RpcCallback callback = null;
            Object[] arguments = originArgs;
            // The callback is removed only when the argument array holds at least the declared
            // parameter count. The remaining arguments shift left, so a callback at index 1 of
            // three arguments leaves the first and third.
            if (methodMetadata.callbackIndex >= 0 && originArgs != null && originArgs.length >= methodMetadata.paramCount) {
                callback = (RpcCallback) originArgs[methodMetadata.callbackIndex];
                arguments = new Object[originArgs.length - 1];
                methodMetadata.removeCallbackArg(originArgs, arguments, methodMetadata.callbackIndex);
            }
            // The proxy passes null for methods without parameters. null is replaced before
            // RpcRequest is built, since its constructor reads arguments.length on the no-callback
            // path.
            if (arguments == null) {
                arguments = com.bytedance.sdk.djx.proguard3.c.d_2.b;
            }

            RpcRequest rpcRequest = new RpcRequest(this.requestSetup, methodMetadata, arguments, callback, methodMetadata.callbackType);

            com.bytedance.rpc.b clientInstance = client;
            // Proceeds only when the client's check passes; otherwise control falls through to the
            // exception about a missing serialize factory.
            if (!com.bytedance.sdk.djx.proguard3.c.d_2.c(clientInstance.e.c())) {
                RpcInvokeInterceptor[] invokeInterceptors = null;
                // Copies the context's invoke interceptors into an array, so the loop works on a
                // snapshot rather than the live list.
                int interceptorCount = rpcRequest.requestSetup.context.invokeInterceptors == null ? 0 : rpcRequest.requestSetup.context.invokeInterceptors.size();
                invokeInterceptors = new RpcInvokeInterceptor[interceptorCount];
                if (interceptorCount > 0) {
                    rpcRequest.requestSetup.context.invokeInterceptors.toArray(invokeInterceptors);
                }
                InvokeResult interceptResponse = null;
                if (interceptorCount > 0) {
                    int index = 0;

                    for (int size = interceptorCount; index < size; ++index) {
                        RpcInvokeInterceptor interceptor = invokeInterceptors[index];

                        try {
                            // Every interceptor is called, and the last one to return a non-null
                            // result wins. An interceptor that throws is skipped without stopping
                            // the rest.
                            InvokeResult intercepted = interceptor.invoke(rpcRequest.methodMetadata.serviceClass, rpcRequest);
                            if (intercepted != null) {
                                interceptResponse = intercepted;
                            }
                        } catch (Throwable ignored) {
                            // 单个拦截器的异常被忽略
                        }
                    }
                }

                if (interceptResponse == null) {
                    // The CallState returned here is the record shared by the stages below and
                    // passed to the client's retry check.
                    CallState state = clientInstance.k(rpcRequest);
                    if (rpcRequest.hasCallback()) {
                        // Calls with a callback are not run here. A message with what 2 and the
                        // request id as arg1 is sent to the client's handler, and the method
                        // returns null, so the result must arrive through the callback.
                        clientInstance.c.obtainMessage(2, rpcRequest.requestId, 0).sendToTarget();
                        return null;
                    }
                    boolean cleanup = true;
                    Object response = null;
                    String source = null;

                    try {
                        try {
                            // Synchronous calls block on the transport, so they are rejected on
                            // the main thread. source is still null at this point, so the
                            // resulting exception carries no stage.
                            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                                throw new RuntimeException("should not call client method in the UI thread!");
                            }
                            source = "serialize";
                            state.transport = clientInstance.j(rpcRequest);
                            state.serializedTime = System.currentTimeMillis();
                            // A finished state between stages means the call was ended elsewhere,
                            // so the stored exception is rethrown instead of continuing.
                            if (state.isDone()) {
                                throw state.lastException;
                            }
                            source = "transport";
                            com.bytedance.sdk.djx.proguard3.d.h_2 transportResponse;
                            // Repeats the transport until a response arrives. Each failure is
                            // wrapped as an RpcException tagged "transport" with the request id
                            // and appended to the state. If clientInstance.h then returns false,
                            // the last exception is thrown; otherwise the loop tries again.
                            while (true) {
                                try {
                                    transportResponse = clientInstance.d.b(state).a(clientInstance.i(state));
                                    response = transportResponse;
                                    break;
                                } catch (Throwable t) {
                                    if (state.isDone()) {
                                        throw state.lastException;
                                    }

                                    int requestId = rpcRequest.requestId;
                                    RpcException.b transportBuilder = RpcException.from(t);
                                    transportBuilder.g = "transport";
                                    transportBuilder.d = requestId;
                                    state.addException(transportBuilder.b());
                                    boolean allow = clientInstance.h(state, requestId, false);
                                    if (!allow) {
                                        throw state.lastException;
                                    }
                                }
                            }
                            if (state.isDone()) {
                                throw state.lastException;
                            }
                            source = "deserialize";
                            // Stamped before deserialization starts, so the state records when
                            // that stage began.
                            state.deserializeStartTime = System.currentTimeMillis();
                            response = clientInstance.a(rpcRequest, transportResponse);
                            return response;
                        } catch (Exception e) {
                            RpcException.b builder = RpcException.from(e);
                            builder.d = rpcRequest.requestId;
                            // A transport response received before the failure is attached to the
                            // exception.
                            if (response != null) {
                                builder.a(response);
                            }
                            RpcException exception;
                            if (e instanceof RpcException) {
                                exception = (RpcException) e;
                                // An existing RpcException keeps any resource it already had;
                                // otherwise it gets the current stage. The builder's code, request
                                // id, tags and source are then copied back onto that same
                                // instance, so the caller sees the original object.
                                if (TextUtils.isEmpty(exception.getResource())) {
                                    builder.g = source;
                                }
                                exception.mCode = builder.b;
                                exception.mRequestId = builder.d;
                                exception.mTags = builder.h;
                                exception.mSource = builder.g;
                            } else {
                                builder.g = source;
                                exception = builder.b();
                            }
                            // While the state is still open, the exception goes to
                            // clientInstance.d and cleanup is skipped, leaving the id and state to
                            // be released on that path. The exception is still thrown to the
                            // caller.
                            if (!state.isDone()) {
                                // 请求未结束时异常交给client处理，此处不释放
                                cleanup = false;
                                clientInstance.d(exception, true, false);
                            }
                            throw exception;
                        }
                    } finally {
                        // Removes the request id from the client's map a and resets the state.
                        // This runs after a normal return and after failures on an already
                        // finished state.
                        if (cleanup) {
                            clientInstance.a.remove(Integer.valueOf(rpcRequest.requestId));
                            state.reset();
                        }
                    }
                }
                // An interceptor result short-circuits the transport. The request is still passed
                // to clientInstance.k before the intercepted value is returned.
                clientInstance.k(rpcRequest);
                return interceptResponse.getResult();
            }
            throw new RuntimeException(String.format("did you add any rpc-adapter in your dependence ,no serialize factory found"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to an inferred unchecked type lets a checked Throwable leave invoke unchanged
     * without a throws clause. It never returns; the RuntimeException return type only lets
     * callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
