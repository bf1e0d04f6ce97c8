/*
 * Runnable that does one action on a single target, picked by kind. Kind 0 lowers a
 * SettableSurface's use count. Kind 1 calls ActivityCompat.a. Kind 2 calls ComputableLiveData.b.
 * Any other kind calls b(null) on a DefaultDrmSession.
 */
package androidx.camera.core.processing;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ComputableLiveData;

import com.google.android.exoplayer2.drm.DefaultDrmSession;

public final class j_2 implements Runnable
{
    public final int kind;
    public final Object target;

    public final void run()
    {
        switch (this.kind)
        {
            // Covers every kind outside 0 to 2.
            default:
                ((DefaultDrmSession) this.target).b(null);
                return;
            case 2:
                ComputableLiveData.b((ComputableLiveData) this.target);
                return;
            case 1:
                ActivityCompat.a((Activity) this.target);
                return;
            case 0:
                ((SettableSurface) this.target).decrementUseCount();
                return;
        }
    }

    public j_2(Object obj, int i9)
    {
        this.kind = i9;
        this.target = obj;
    }
}
