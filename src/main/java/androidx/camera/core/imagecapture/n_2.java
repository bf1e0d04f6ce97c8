/*
 * Runs one of three fixed actions picked by kind. Kind 0 passes an ImageProxy to
 * TakePictureRequest.c. Kind 1 hands a Runnable to DispatchQueue.a. Any other kind calls x on the
 * payload.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;
import androidx.lifecycle.DispatchQueue;

import com.google.android.exoplayer2.drm.b;

public final class n_2 implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object payload;

    public final void run()
    {
        switch (this.kind)
        {
            // Here the roles swap: target is the b.a_2 whose a and b fields are read, and payload
            // is the b whose x receives them.
            default:
                //noinspection ConstantConditions

                b.a_2 sender = (b.a_2) this.target;
                //noinspection ConstantConditions

                ((b) this.payload).x(sender.a, sender.b);
                return;
            case 1:
                //noinspection ConstantConditions

                DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.payload);
                return;
            case 0:
                //noinspection ConstantConditions

                TakePictureRequest.c((TakePictureRequest) this.target, (ImageProxy) this.payload);
                return;
        }
    }

    /**
     * The constructor takes target, payload and kind in that order.
     */
    public n_2(Object obj, Object obj2, int i9)
    {
        this.kind = i9;
        this.target = obj;
        this.payload = obj2;
    }
}
