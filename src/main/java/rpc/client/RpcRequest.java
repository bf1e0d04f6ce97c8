/*
 * Describes one outgoing call: it takes a new request id, the cleaned argument array and an
 * optional callback. It then works out the type the response should be decoded into. That type
 * comes from the callback's type argument when the method takes a callback, or from the method's
 * return type otherwise.
 */
package rpc.client;

import com.bytedance.rpc.callback.RpcCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Rpc的一次请求的相关信息填充
 */
public final class RpcRequest {
    public RequestSetup requestSetup;
    public MethodMetadata methodMetadata;
    public Object[] arguments;
    public Type responseType;
    public Type returnType;
    public int requestId;
    public RpcServiceInfo serviceInfo;
    public RpcCallback callback;
    public static com.bytedance.sdk.djx.proguard3.c.c_2 idGenerator = new com.bytedance.sdk.djx.proguard3.c.c_2(1, 999999999);

    public RpcRequest(RequestSetup requestSetup, MethodMetadata methodMetadata,
                      Object[] arguments, RpcCallback callback, Type callbackType) {
        this.requestSetup = requestSetup;
        this.methodMetadata = methodMetadata;
        this.arguments = arguments;
        this.callback = callback;
        this.requestId = idGenerator.a();
        Type returnType = com.bytedance.sdk.djx.proguard3.c.f_2.b(methodMetadata.method.getGenericReturnType());
        this.returnType = returnType;
        Type genericType;
        // For RpcCallback<User> the first type argument, User, is used; a raw callback type leaves
        // responseType null.
        if (this.hasCallback()) {
            genericType = null;
            if (callbackType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) callbackType;
                Type[] typeArguments = parameterizedType.getActualTypeArguments();
                if (typeArguments != null && typeArguments.length != 0) {
                    genericType = typeArguments[0];
                }
            }

            // A wildcard such as ? extends User is replaced by the first type argument of the
            // callback object's first generic interface, so an anonymous RpcCallback<User> yields
            // User. When that interface is not parameterized, the wildcard stays.
            if (genericType instanceof WildcardType) {
                Type[] genericInterfaces = callback == null ? null : callback.getClass().getGenericInterfaces();
                if (genericInterfaces != null && genericInterfaces.length > 0 && genericInterfaces[0] instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) genericInterfaces[0];
                    genericType = parameterizedType.getActualTypeArguments()[0];
                }
            }

            this.responseType = genericType;
        } else {
            Type returnType2 = returnType;
            // A method declared to return Object can name its result class in an argument, and the
            // last Class argument wins: (User.class, 5) gives User. This reads arguments.length,
            // so the array must not be null.
            if (returnType == Object.class && arguments.length > 0) {
                for (Object obj : arguments) {
                    if (obj instanceof Class) {
                        returnType2 = (Type)obj;
                    }
                }
            }

            this.responseType = (Type)(returnType2 != null ? returnType2 : returnType);
        }
    }

    public final String getOperation() {
        MethodMetadata metadata = this.methodMetadata;
        // operation is filled only by the lazy annotation parse, so that parse is triggered first.
        if (metadata.methodAnnotations == null) {
            metadata.getMethodAnnotations();
        }
        return metadata.operation == null ? "" : metadata.operation;
    }

    public final boolean hasCallback() {
        return this.methodMetadata.callbackIndex >= 0;
    }

}
