/*
 * Handles one ANR JSON record: uploadAnr passes it to e_2.c with a nanoTime-based name, tags it
 * with upload_scene, then gives its text and the crash-collect URL to wc_2.b. It deletes the path
 * e_2.c returned only when the resulting StatusCode has code 0. getInstance lazily builds one
 * shared instance from z3.b.a.
 */
package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import b4.e_2;

import com.bytedance.zw.wc.dw.wc_2;

import java.io.File;

import org.json.JSONObject;

public final class AnrReporter {
    @SuppressLint("StaticFieldLeak")
    public static volatile AnrReporter instance;
    public volatile Context context;

    public AnrReporter(@NonNull Context context) {
        this.context = context;
    }

    public static AnrReporter getInstance() {
        if (instance == null) {
            instance  = new AnrReporter(z3.b.a);
        }
        return instance;
    }

    public final void uploadAnr(JSONObject json) {
        // A null or key-less object returns at once, so nothing below runs.
        if (json == null || json.length() <= 0) {
            return;
        }
        // Any Throwable below is caught and dropped, so uploadAnr never throws.
        try {
            z3.b.c.a();
            Context context = z3.b.a;
            ae.c_2 params = z3.b.d;
            String filePath = e_2.c(
                    b4.c_2.b(this.context),
                    String.format("anr_%s.npth", String.valueOf(System.nanoTime())),
                    json);
            json.put("upload_scene", "direct");
            final StatusCode rstCrashUrl = wc_2.b(
                    "https://apmplus.volces.com/apm/collect/crash",
                    json.toString(), true
            );
            // StatusCode(Throwable) carries 207, so such results count as failure and the path is
            // kept.
            boolean success = rstCrashUrl.code == 0;

            // The locally saved copy is only removed once the upload succeeded
            if (success && !TextUtils.isEmpty(filePath)) {
                final File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }

            }
        } catch (Throwable t) {

        }
    }
}
