// Stand-in for the APM SDK's com.apm.applog.AppLog (analytics, not served): no instance is ever
// set up, so getInstance answers null for every app id.
package com.apm.applog;

public final class AppLog {
    private final String did;

    private AppLog(String did) {
        this.did = did;
    }

    public static AppLog getInstance(String appId) {
        return null;
    }

    public String getDid() {
        return did;
    }
}
