// Stand-in for the APM SDK's com.apm.insight.ICommonParams (crash reporting, not served): the
// parameters an app supplies to reports.
package com.apm.insight;

import java.util.List;
import java.util.Map;

public interface ICommonParams {
    Map getCommonParams();

    String getDeviceId();

    List getPatchInfo();

    Map getPluginInfo();

    String getSessionId();

    long getUserId();
}
