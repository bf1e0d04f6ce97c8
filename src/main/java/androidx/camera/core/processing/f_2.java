/*
 * Runnable that passes three fixed objects to one of two static calls picked by kind. Kind 0 calls
 * InternalImageProcessor.a with a completer and a request. Any other kind calls BoxStore.a with a
 * Runnable and a TxCallback.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.objectbox.BoxStore;
import io.objectbox.TxCallback;

public final class f_2 implements Runnable
{
    public final int kind;
    public final Object processor;
    public final Object completer;
    public final Object request;

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            // In this branch the fields are used against their names: completer holds a Runnable
            // and request holds a TxCallback.
            default:
                io.objectbox.BoxStore.a((BoxStore) this.processor, (Runnable) this.completer, (TxCallback) this.request);
                return;
            case 0:
                InternalImageProcessor.a((InternalImageProcessor) this.processor, (CallbackToFutureAdapter.Completer) this.completer, (ImageProcessor.Request) this.request);
                return;
        }
    }

    public f_2(Object obj, Object obj2, Object obj3, int i9)
    {
        this.kind = i9;
        this.processor = obj;
        this.completer = obj2;
        this.request = obj3;
    }
}
