/*
 * Runs one of three fixed actions picked by kind, using the target and payload objects given at
 * construction. Kind 0 reports an ImageCaptureException to a TakePictureRequest. Kind 1 installs a
 * new SurfaceTexture on a SphericalGLSurfaceView and tells its listeners. Any other kind calls
 * PreRenderController.a with a TTVideoEngine. The fields are final, so an instance runs the same
 * action every time it is run.
 */
package androidx.camera.core.imagecapture;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.ImageCaptureException;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.preRender.PreRenderController;

import java.util.Iterator;

public final class m_2 implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object payload;

    public final void run()
    {
        switch (this.kind)
        {
            // Catches every kind except 0 and 1, such as 2 or -1; if target or payload is not of
            // the type cast to here, a ClassCastException is thrown.
            default:
                //noinspection ConstantConditions

                PreRenderController.a((PreRenderController) this.target, (TTVideoEngine) this.payload);
                return;
            case 1:
                final SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // The old g and h values are saved before they are overwritten so they can still
                // be released at the end.
                SurfaceTexture surfaceTexture2 = sphericalGLSurfaceView.g;
                Surface surface2 = sphericalGLSurfaceView.h;
                Surface surface = new Surface(surfaceTexture);
                sphericalGLSurfaceView.g = surfaceTexture;
                sphericalGLSurfaceView.h = surface;
                // Each listener in a gets the new Surface through s before anything old is freed.
                Iterator<SphericalGLSurfaceView.b> iterator = sphericalGLSurfaceView.a.iterator();
                while (iterator.hasNext()) {
                    ((SphericalGLSurfaceView.b) iterator.next()).s(surface);
                }

                // The null checks cover the first install, when g and h hold nothing yet.
                if(surfaceTexture2 != null) surfaceTexture2.release();
                if(surface2 != null) surface2.release();
                return;
            case 0:
                TakePictureRequest.a((TakePictureRequest) this.target, (ImageCaptureException) this.payload);
                return;
        }
    }

    /**
     * The constructor takes kind last, after target and payload, though it stores kind first.
     */
    public m_2(Object obj, Object obj2, int i9)
    {
        this.kind = i9;
        this.target = obj;
        this.payload = obj2;
    }
}
