/*
 * Adds the device OAID, as a JSON object under "oaid", when OAID collection is enabled. It starts
 * the loader and, if the shared Oaid.apiMap is still unset, waits at most 100 ms on the loader's
 * lock before reading it. It returns true when collection is disabled or a map was found, and
 * false when the device is unsupported or no map arrived in time.
 */
package app.deviceinfo;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

public final class OaidParams extends ParamsItem {
    public final Context context;
    public final DeviceConfig config;

    public OaidParams(Context context, DeviceConfig config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    public final String getName() {
        return "Oaid";
    }

    @Override
    public final boolean addParams(JSONObject jSONObject) throws JSONException {
        if (!this.config.isOaidEnabled()) {
            return true;
        }

        long start = SystemClock.elapsedRealtime();
        Oaid oaid = (Oaid) OaidFactory.INSTANCE.get(this.context);
        HashMap apiMap;
        // An unsupported device skips loading and waiting entirely and ends with false.
        if (!oaid.supported) {
            apiMap = null;
        } else {
            oaid.startLoad();
            Logger2.getLogger().debug(1, "Oaid#getOaid timeoutMills=100");
            if (Oaid.apiMap == null) {
                // Wait up to 100 ms for the loader to publish the OAID
                long lockStart = SystemClock.elapsedRealtime();
                boolean locked = false;
                try {
                    locked = oaid.lock.tryLock(100L, TimeUnit.MILLISECONDS);
                    long took = SystemClock.elapsedRealtime() - lockStart;
                    Logger2.getLogger().debug(1, "Oaid#getOaid locked=" + locked + ", took " + took + " ms");
                } catch (Throwable e) {
                    Logger2.getLogger().warn(1, "Get oaid failed", e);
                } finally {
                    // Unlocking only after a successful tryLock avoids an
                    // IllegalMonitorStateException on a lock this thread does not hold.
                    if (locked) {
                        oaid.lock.unlock();
                    }
                }
            }
            Logger2.getLogger().debug(1, "Oaid#getOaid return apiMap={}", Oaid.apiMap);
            // The map is read after the wait, so one published during it is picked up even if the
            // lock attempt timed out.
            apiMap = Oaid.apiMap;
        }
        Logger2.getLogger().debug(1, "getOaid takes " + (SystemClock.elapsedRealtime() - start) + " ms");
        if (apiMap != null) {
            jSONObject.put("oaid", new JSONObject(apiMap));
            return true;
        }
        return false;
    }
}
