/*
 * Runnable that tags a crash JSON with upload_scene=direct and gives its text with the
 * crash-collect URL to wc_2.b, ignoring the result; json must be non-null and is modified in
 * place.
 */
package app.crash;

import android.content.Context;

import com.bytedance.sdk.component.utils.k_2;
import com.bytedance.zw.wc.dw.wc_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashUploadTask implements Runnable {

    public final JSONObject json;

    public CrashUploadTask(JSONObject json) {
        this.json = json;
    }

    @Override
    public final void run() {
        z3.b.c.a();
        Context context = z3.b.a;
        ae.c_2 params = z3.b.d;
        try {
            json.put("upload_scene", "direct");
        } catch (JSONException e) {
            k_2.zw(e);
        }
        wc_2.b(
                "https://apmplus.volces.com/apm/collect/crash",
                json.toString(), true);
    }
}
