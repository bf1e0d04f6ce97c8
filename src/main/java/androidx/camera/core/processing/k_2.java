/*
 * Runnable that does one action on a single target, picked by kind. Kind 0 calls
 * SettableSurface.c. Kind 1 tears down a SphericalGLSurfaceView's surface. Any other kind calls
 * PreRenderController.c.
 */
package androidx.camera.core.processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.ss.ttvideoengine.preRender.PreRenderController;

public final class k_2 implements Runnable
{
    public final int kind;
    public final Object target;

    public k_2(Object obj, int i9)
    {
        this.kind = i9;
        this.target = obj;
    }

    public final void run()
    {
        switch (this.kind)
        {
            default:
                PreRenderController.c((PreRenderController) this.target);
                return;
            case 1:
                final SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                Surface surface = sphericalGLSurfaceView.h;
                // Listeners get A only when a Surface was installed, and they get it before the
                // Surface is released.
                if (surface != null)
                {
                    for (SphericalGLSurfaceView.b listener : sphericalGLSurfaceView.a)
                    {
                        listener.A();
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.g;
                if (surfaceTexture != null)
                {
                    // Releasing g and h here balances the install branch of the imagecapture m_2,
                    // which creates them.
                    surfaceTexture.release();
                }
                if (surface != null)
                {
                    surface.release();
                }
                // Clearing both fields after release means a later install in m_2 finds null and
                // does not release them a second time.
                sphericalGLSurfaceView.g = null;
                sphericalGLSurfaceView.h = null;
                return;
            case 0:
                SettableSurface.c((SettableSurface) this.target);
                return;
        }
    }
}
