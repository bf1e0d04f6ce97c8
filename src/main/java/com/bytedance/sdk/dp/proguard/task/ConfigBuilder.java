/*
 * A task object that carries a single RequestOptions. Callers get one from create(), fill it with
 * withConfig, which can be chained, and read it back with getConfig.
 */
package com.bytedance.sdk.dp.proguard.task;

import com.bytedance.sdk.dp.proguard.base.BaseTask;
import com.bytedance.sdk.dp.proguard.request.RequestOptions;

/**
 * 配置 builder
 */
public final class ConfigBuilder extends BaseTask {

    private RequestOptions config;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder withConfig(RequestOptions config) {
        this.config = config;
        return this;
    }

    /**
     * Private, so create() is the only way to make one.
     */
    private ConfigBuilder() {

    }

    public RequestOptions getConfig() {
        return config;
    }
}
