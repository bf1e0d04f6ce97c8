/*
 * Caches per-method configuration for a proxied service interface. The constructor finds the first
 * callback parameter. The first call to getMethodAnnotations runs parseAnnotations, which fills
 * headers, the async flag, the serialize type, operation and path, and then keeps the remaining
 * annotations. Those fields stay unset until that lazy call runs, which is why
 * RpcRequest.getOperation triggers it. ProxyInvocationHandler uses callbackIndex and
 * removeCallbackArg to split the callback from the other call arguments.
 */
package rpc.client;

import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import rpc.annotation.RpcAsync;
import rpc.annotation.RpcHeaders;
import rpc.annotation.RpcOperation;
import rpc.annotation.RpcSerializeConfig;
import rpc.annotation.RpcSerializeType;

/**
 * 方法的相关配置信息
 */
public final class MethodMetadata {
    public Class serviceClass;
    public Method method;
    public String[] headers;
    public String operation;
    public Annotation[] methodAnnotations;
    public Annotation[][] paramAnnotations;
    public SerializeType serializeType;
    public boolean async;
    public Type callbackType;
    public int paramCount;
    public String path;
    /**
     * -1 means the method takes no callback; RpcRequest.hasCallback tests for a non-negative
     * value.
     */
    public int callbackIndex = -1;

    public MethodMetadata(Class serviceClass, Method method) {
        this.method = method;
        this.serviceClass = serviceClass;
        Type[] paramTypes = method.getGenericParameterTypes();
        // A null parameter-type array is treated as zero parameters, so the scan is skipped and
        // callbackIndex stays -1.
        this.paramCount = paramTypes == null ? 0 : paramTypes.length;
        if (this.paramCount > 0) {
            for(int i = 0; i < this.paramCount; ++i) {
                // Matches a plain class parameter assignable to RpcCallback. The scan stops at the
                // first match, so only the earliest callback parameter is recorded.
                if (paramTypes[i] instanceof Class && RpcCallback.class.isAssignableFrom((Class) paramTypes[i])) {
                    this.callbackIndex = i;
                    this.callbackType = paramTypes[i];
                    return;
                }
                // Generic parameters such as RpcCallback<User> are checked by their raw type.
                // callbackType keeps the full parameterized type so that RpcRequest can read User
                // from it.
                if (paramTypes[i] instanceof ParameterizedType) {
                    ParameterizedType pt = (ParameterizedType) paramTypes[i];
                    Type rawType = pt.getRawType();
                    if (rawType instanceof Class && RpcCallback.class.isAssignableFrom((Class) rawType)) {
                        this.callbackIndex = i;
                        this.callbackType = paramTypes[i];
                        return;
                    }
                }
            }
        }

    }

    /**
     * 主要是解析RpcOperation，另外也支持RpcSerializeType、RpcSerializeConfig、RpcAsync、RpcHeaders
     */
    public final void parseAnnotations(Method method) {
        RpcOperation annotation = (RpcOperation) method.getAnnotation(RpcOperation.class);
        RpcSerializeType serializeTypeAnnotation = (RpcSerializeType) method.getAnnotation(RpcSerializeType.class);
        RpcAsync asyncAnnotation = (RpcAsync) method.getAnnotation(RpcAsync.class);
        RpcSerializeConfig serializeConfigAnnotation = (RpcSerializeConfig) method.getAnnotation(RpcSerializeConfig.class);
        RpcHeaders headersAnnotation = (RpcHeaders) method.getAnnotation(RpcHeaders.class);
        // Each individual annotation overrides the matching RpcSerializeConfig value. That value
        // in turn overrides the defaults of async true and JSON.
        boolean asyncConfig = serializeConfigAnnotation == null ? true : serializeConfigAnnotation.async();
        SerializeType serializeTypeConfig = serializeConfigAnnotation == null ? SerializeType.JSON : serializeConfigAnnotation.serializeType();
        String [] serializeHeadersConfig = serializeConfigAnnotation == null ? com.bytedance.sdk.djx.proguard3.c.d_2.a : serializeConfigAnnotation.headers();
        this.headers = headersAnnotation != null ? headersAnnotation.value() : serializeHeadersConfig;
        this.async = asyncAnnotation != null ? asyncAnnotation.value() : asyncConfig;
        this.serializeType = serializeTypeAnnotation != null ? serializeTypeAnnotation.value() : serializeTypeConfig;
        this.operation = annotation == null ? "" : annotation.value();
        // Throws with the service and method names when the operation string fails the helper
        // check, so every proxied method must carry a usable RpcOperation.
        if (com.bytedance.sdk.djx.proguard3.c.d_2.c(this.operation)) {
            throw new RuntimeException(String.format("%s#%s should use annotation with RpcOperation", this.serviceClass.getSimpleName(), method.getName()));
        } else {
            // If character code 36 is absent, indexOf gives -1 and start becomes 0, so start is
            // never negative. The token up to the next character code 32 is extracted, and
            // everything after that space becomes path. When no such space follows, end is -1 and
            // path stays unset.
            int start = this.operation.indexOf(36) + 1;
            int end = this.operation.indexOf(32, start);
            if (start >= 0 && end > start) {
                String method_ = this.operation.substring(start, end).trim();
                boolean isPost = "POST".equalsIgnoreCase(method_);
                this.path = this.operation.substring(end + 1).trim();
            }

        }
    }

    /**
     * 移除CallBack的参数的索引
     */
    public final void removeCallbackArg(Object[] src, Object[] target, int index) {
        // target is expected to be one slot shorter than src; len is the number of arguments kept.
        int len = target.length;
        if (len > 0) {
            // Example: src [a, cb] with index 1 and len 1 takes the index == len branch and copies
            // only a. src [cb, a] with index 0 copies starting from src[1].
            if (index == 0 || index == len) {
                if (index > 0) {
                    System.arraycopy(src, 0, target, 0, len);
                } else {
                    System.arraycopy(src, 1, target, 0, len);
                }
            } else {
                // Middle position, e.g. src [a, cb, b] with index 1: copies a, then b into
                // target[1]. Here len - index is the count of elements after the callback.
                System.arraycopy(src, 0, target, 0, index);
                System.arraycopy(src, index + 1, target, index, len - index);
            }

        }
    }

    public final Annotation[] getMethodAnnotations() {
        if (this.methodAnnotations == null) {
            // Double-checked lazy initialisation, so parseAnnotations runs once even under
            // concurrent first calls.
            synchronized (this) {
                if (this.methodAnnotations == null) {
                    this.parseAnnotations(this.method);
                    Annotation[] annotationsObjs = this.method.getAnnotations();
                    if (annotationsObjs != null && annotationsObjs.length > 0) {
                        ArrayList annotations = new ArrayList(annotationsObjs.length);

                        for (Annotation annotation : annotationsObjs) {
                            Class aClass = annotation.annotationType();
                            // Leaves out the four annotation types that parseAnnotations has
                            // already turned into fields. Every other annotation, RpcSerializeType
                            // included, is kept in the returned array.
                            if (aClass != RpcOperation.class && aClass != RpcSerializeConfig.class && aClass != RpcAsync.class && aClass != RpcHeaders.class) {
                                annotations.add(annotation);
                            }
                        }

                        if (annotations.size() > 0) {
                            this.methodAnnotations = (Annotation[]) annotations.toArray(new Annotation[annotations.size()]);
                        }
                    }

                    // An empty array marks the method as parsed, so later calls skip both the lock
                    // and parseAnnotations.
                    if (this.methodAnnotations == null) {
                        this.methodAnnotations = new Annotation[0];
                    }
                }
            }
        }

        return this.methodAnnotations;
    }
}
