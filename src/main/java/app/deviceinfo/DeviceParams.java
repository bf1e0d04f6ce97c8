/*
 * Fills a JSON object with device identity fields: carrier name and MCC+MNC when operator info is
 * enabled and not blocked, then a client UDID and an open UDID. Each id is first read from a
 * static field on IdStore. On a miss it comes from shared preferences, or for the open UDID from
 * the Android ID, or is freshly generated and persisted. The IdStore suffix is then appended and
 * the result cached in that static field, so later calls in the process skip the lookup. The
 * method returns true whenever it completes without throwing.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

public final class DeviceParams extends ParamsItem {
    public final Context context;
    public final JsonFiller jsonFiller;
    public final DeviceConfig config;

    public DeviceParams(Context context, DeviceConfig deviceConfig,  JsonFiller jsonFiller) {
        super(false, false);
        this.context = context;
        this.jsonFiller = jsonFiller;
        this.config = deviceConfig;
    }

    @Override
    public final String getName() {
        return "DeviceParams";
    }

    @Override
    public final boolean addParams(JSONObject jSONObject) throws JSONException {
        if (this.config.initConfig.isOperatorInfoEnabled() && !this.config.isParamBlocked("carrier")) {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager yields null, and null or blank names are left out of the
            // JSON rather than written empty.
            String carrier = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
            if (CommonUtils.StringUtils.isNotBlank(carrier)) {
                JsonFiller.put(jSONObject, "carrier", carrier);
            }
            TelephonyManager telephonyManager2 = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkOperator returns the MCC followed by the MNC as one string, for example
            // "310260".
            String mccMnc = telephonyManager2 != null ? telephonyManager2.getNetworkOperator() : null;
            if (CommonUtils.StringUtils.isNotBlank(mccMnc)) {
                JsonFiller.put(jSONObject, "mcc_mnc", mccMnc);
            }
        }

        IdStore idStore = this.jsonFiller.idStore;
        String clientUdid;
        // A non-empty static value wins, so preferences are only consulted until the first
        // successful call in this process.
        if (!TextUtils.isEmpty(IdStore.clientUdid)) {
            clientUdid = IdStore.clientUdid;
        } else {
            try {
                SharedPreferences preferences = PreferenceStore.getSharedPreferences(idStore.context, "snssdk_openudid");
                clientUdid = preferences.getString("clientudid", null);
                // A missing or invalid stored id is replaced by a random UUID; apply writes it
                // asynchronously, so the value is used before it is guaranteed to be on disk.
                if (!CommonUtils.StringUtils.isValidId(clientUdid)) {
                    clientUdid = UUID.randomUUID().toString();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("clientudid", clientUdid);
                    editor.apply();
                } else {
                    IdCache idCache = idStore.idCache;
                    idCache.sync(clientUdid, null, new CacheSyncCallback(idCache));
                }
                if (!TextUtils.isEmpty(clientUdid)) {
                    // The suffix goes only onto the in-memory copy: a stored "abc" with suffix
                    // "_x" becomes "abc_x" here but stays "abc" in preferences.
                    clientUdid = clientUdid + idStore.idSuffix;
                }
                IdStore.clientUdid = clientUdid;
            } catch (Throwable e) {
                idStore.engine.logger.error(idStore.logTags, "getClientUDID failed", e);
                // On failure the static field stays unset, so the next call retries, while this
                // payload gets an empty clientudid.
                clientUdid = "";
            }
        }
        JsonFiller.put(jSONObject, "clientudid", clientUdid);

        idStore = this.jsonFiller.idStore;
        String openUdid;
        if (!TextUtils.isEmpty(IdStore.openUdid)) {
            openUdid = IdStore.openUdid;
        } else {
            DeviceConfig storeConfig = idStore.config;
            // When Android ID use is disabled or blocked, the id starts empty and goes through the
            // validity check below like any other value.
            if (!(storeConfig.initConfig.isAndroidIdEnabled() && !storeConfig.isParamBlocked("openudid"))) {
                openUdid = "";
            } else {
                Context storeContext = idStore.context;
                try {
                    PreferenceStore store = PreferenceStore.getInstance(storeContext);
                    // Locking the store makes the check, fetch and save one atomic step, so
                    // concurrent callers do not both query Settings.Secure and later calls reuse
                    // the saved copy.
                    synchronized (store) {
                        if (store.getPreferences("Secure.getString_android_id").contains("Secure.getString_android_id")) {
                            openUdid = store.getPreferences("Secure.getString_android_id").getString("Secure.getString_android_id", null);
                        } else {
                            Logger2.getLogger()
                                    .info(Collections.singletonList("HardwareUtils"),
                                    "[DeviceMeta] Try to get android id by secure.getString");
                            openUdid = Settings.Secure.getString(storeContext.getContentResolver(), "android_id");
                            store.save("Secure.getString_android_id", openUdid);
                        }
                    }
                } catch (Throwable e) {
                    Logger2.getLogger().error(Collections.singletonList("HardwareUtils"), "Get androidId failed", e);
                    openUdid = null;
                }
            }
            try {
                // Only a valid Android ID other than one fixed excluded value is used, after
                // passing through cacheHelper.resolve; anything else falls back to a persisted
                // random id.
                if (CommonUtils.StringUtils.isValidId(openUdid) && !"9774d56d682e549c".equals(openUdid)) {
                    openUdid = idStore.cacheHelper.resolve(null, openUdid);
                } else {
                    SharedPreferences preferences = PreferenceStore.getSharedPreferences(idStore.context, "snssdk_openudid");
                    String stored = preferences.getString("openudid", null);
                    if (!CommonUtils.StringUtils.isValidId(stored)) {
                        // Random hex id, left-padded with 'F' to at least 13 characters
                        SecureRandom random = new SecureRandom();
                        String generated = new BigInteger(80, random).toString(16);
                        if (generated.charAt(0) == '-') {
                            generated = generated.substring(1);
                        }
                        // For example, a 6-character hex string gets 7 leading 'F's, so "1a2b3c"
                        // becomes "FFFFFFF1a2b3c"; strings of 13 or more characters are kept as
                        // they are.
                        int padding = 13 - generated.length();
                        if (padding > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (; padding > 0; padding--) {
                                builder.append('F');
                            }
                            generated = builder.append(generated).toString();
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("openudid", generated);
                        editor.apply();
                        openUdid = generated;
                    } else {
                        // An already stored random id is handed to idCache and reused unchanged,
                        // so the fallback id stays stable across launches.
                        idStore.idCache.resolve(stored, null);
                        openUdid = stored;
                    }
                }
            } catch (Throwable e) {
                // On failure openUdid keeps whatever value it held before the error.
                idStore.engine.logger.error(idStore.logTags, "getOpenUdid failed", e);
            }
            if (!TextUtils.isEmpty(openUdid)) {
                openUdid = openUdid + idStore.idSuffix;
            }
            // Only a non-empty result is cached, so an empty id is recomputed on the next call.
            if (!TextUtils.isEmpty(openUdid)) {
                IdStore.openUdid = openUdid;
            }
        }
        JsonFiller.put(jSONObject, "openudid", openUdid);
        return true;
    }
}
