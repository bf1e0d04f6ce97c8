/*
 * Serves as a navigation callback and as a future resolver. In invoke, kind 1 calls onStopped, and
 * any other kind sends key and value to onStateEvent. attachCompleter ignores kind and always
 * passes key, value and the completer to InternalImageProcessor.b.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.u;

import app.navigation.NavigationListener;

import app.compat.CallbackSet;

public final class e_2 implements CallbackToFutureAdapter.Resolver, CallbackSet.NavCallback
{
    public final int kind;
    public final Object key;
    public final Object value;

    @Override
    public final void invoke(Object obj)
    {
        switch (this.kind)
        {
            default:
                NavigationListener.Event key = (NavigationListener.Event) this.key;
                u value = (u) this.value;
                ((NavigationListener) obj).onStateEvent(key, value);
                return;
            // This branch never casts key or value, so they may hold anything, including null.
            case 1:
                ((NavigationListener) obj).onStopped();
                return;
        }
    }

    public e_2(Object obj, Object obj2, int i9)
    {
        this.kind = i9;
        this.key = obj;
        this.value = obj2;
    }

    /**
     * This cast of key and value conflicts with the one in invoke's default branch, so one
     * instance suits only one of the two methods.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        //noinspection ConstantConditions

        return InternalImageProcessor.b(((InternalImageProcessor) this.key), (ImageProcessor.Request) this.value, completer);
    }
}
