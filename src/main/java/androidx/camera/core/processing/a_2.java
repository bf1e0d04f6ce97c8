/*
 * Serves as a future resolver and as a navigation callback, with fixed target and payload objects.
 * In attachCompleter, kind 0 goes to DefaultSurfaceProcessor.b with a ShaderProvider. Any other
 * kind goes to ProcessCameraProvider.c with a CameraX. invoke ignores kind and sends a named event
 * to a NavigationListener.
 */
package androidx.camera.core.processing;

import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.navigation.NavigationListener;

import app.compat.CallbackSet;

public final class a_2 implements CallbackToFutureAdapter.Resolver, CallbackSet.NavCallback
{
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        switch (this.kind)
        {
            // Every kind except 0 lands here and passes the completer to ProcessCameraProvider.c,
            // returning its result.
            default:
                //noinspection ConstantConditions

                return ProcessCameraProvider.c((ProcessCameraProvider) this.target, (CameraX) this.payload, completer);
            case 0:
                //noinspection ConstantConditions

                return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) this.target, (ShaderProvider) this.payload, completer);
        }
    }

    /**
     * The same target and payload are cast differently here, to an Event and a String, so an
     * instance built for attachCompleter fails here with a ClassCastException.
     */
    public final void invoke(Object obj)
    {
        NavigationListener.Event key = (NavigationListener.Event) this.target;
        String value = (String) this.payload;
        ((NavigationListener) obj).onNamedEvent(key, value);
    }

    public a_2(Object obj, Object obj2, int i9)
    {
        this.kind = i9;
        this.target = obj;
        this.payload = obj2;
    }
}
