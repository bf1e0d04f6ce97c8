/*
 * A task that carries a priority, a tag, a result and a one-shot callback. result and callback are
 * volatile so that a value set on one thread is seen on another.
 */
package com.bytedance.sdk.dp.proguard.task;

import com.bytedance.sdk.dp.proguard.base.BaseTask;

/**
 * 定义了一个 Task 并且提供设置其 priority 的方式
 */

public class PendingTask extends BaseTask {

    private int priority;

    private String tag;

    private volatile Object result;

    private volatile Runnable callback;

    public Object getResult() {
        return result;
    }

    /**
     * Clears the callback after it runs, so repeated calls run it at most once per setCallback. If
     * run throws, the field is not cleared.
     */
    public void runCallback() {
        if (callback != null) {
            callback.run();
            callback = null;
        }
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Setting a callback again arms runCallback again.
     */
    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
