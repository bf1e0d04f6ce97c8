/*
 * Records one RPC call's progress: the request, the transport object, every RpcException raised,
 * and the timing marks the invocation path stamps as it moves through serialization, transport and
 * deserialization. ProxyInvocationHandler checks isDone between stages and calls reset during
 * cleanup, which drops the per-call references and cancels any pending cancelable.
 */
package rpc.client;

import com.bytedance.rpc.RpcException;

import java.util.ArrayList;

/**
 * 调用状态的记录者以及一些请求的中间状态缓存
 */
public final class CallState {
    public RpcRequest request;
    public com.bytedance.sdk.djx.proguard3.d.f_2 transport;
    public RpcException lastException;
    public ArrayList exceptions;
    public com.bytedance.sdk.djx.proguard3.c.e_2 cancelable;
    public long finishTime;
    public long startTime;
    public long deserializeStartTime;
    public long serializedTime;

    public CallState(RpcRequest request) {
        this.request = request;
    }

    /**
     * 添加异常，记录最近一次的异常和全部的异常
     */
    public final void addException(RpcException exception) {
        // The newest exception is kept separately so callers can rethrow it directly. The list is
        // created lazily under a double-checked lock on this object.
        this.lastException = exception;
        if (this.exceptions == null) {
            synchronized(this) {
                if (this.exceptions == null) {
                    this.exceptions = new ArrayList();
                }
            }
        }

        this.exceptions.add(exception);
    }

    public final void cancel() {
        com.bytedance.sdk.djx.proguard3.c.e_2 cancelable = this.cancelable;
        if (cancelable != null) {
            cancelable.b();
        }

    }

    /**
     * 对request本次请求相关的记录和过程中间体的重置
     */
    public final void reset() {
        this.request = null;
        ArrayList exceptions = this.exceptions;
        if (exceptions != null) {
            exceptions.clear();
            this.exceptions = null;
        }

        if (this.transport != null) {
            this.transport = null;
        }

        com.bytedance.sdk.djx.proguard3.c.e_2 cancelable = this.cancelable;
        if (cancelable != null) {
            cancelable.b();
            this.cancelable = null;
        }

    }

    public final boolean isDone() {
        // A call counts as finished only after a start time was recorded and the cancelable has
        // been cleared. With startTime 0 it is never done, whatever cancelable holds.
        return this.cancelable == null && this.startTime > 0L;
    }
}
