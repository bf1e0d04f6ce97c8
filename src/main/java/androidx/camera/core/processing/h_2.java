/*
 * Has no kind field, so both methods always use key and size. attachCompleter passes them and the
 * completer to SettableSurface.f. invoke casts them to an Event and EventData and calls
 * onInfoEvent. Because the casts conflict, each instance suits only one of the two methods.
 */
package androidx.camera.core.processing;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.events.EventData;

import app.navigation.NavigationListener;

import app.compat.CallbackSet;

public final class h_2 implements CallbackToFutureAdapter.Resolver, CallbackSet.NavCallback
{
    public final Object key;
    public final Object size;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        //noinspection ConstantConditions

        return SettableSurface.f((SettableSurface) this.key, (Size) this.size, completer);
    }

    @Override
    public final void invoke(Object obj)
    {
        //noinspection ConstantConditions

        NavigationListener.Event event = (NavigationListener.Event) this.key;
        //noinspection ConstantConditions

        EventData data = (EventData) this.size;
        ((NavigationListener) obj).onInfoEvent(event, data);
    }

    public h_2(Object obj, Object obj2)
    {
        this.key = obj;
        this.size = obj2;
    }
}
