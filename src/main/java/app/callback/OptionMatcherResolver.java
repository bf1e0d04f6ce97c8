/*
 * Serves as either a CameraX option matcher or a future resolver, reading its two fields
 * differently for each role and forwarding to a static method.
 */
package app.callback;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Config;

import java.util.concurrent.atomic.AtomicReference;

public final class OptionMatcherResolver implements androidx.camera.core.impl.Config.OptionMatcher, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {
    public final Object key;
    public final Object reference;

    /**
     * The first argument goes to reference and the second to key. A matcher needs a
     * CaptureRequestOptions.Builder and a Config, and a resolver needs an AtomicReference and a
     * String; otherwise the casts fail.
     */
    public OptionMatcherResolver(Object obj, Object obj2) {
        this.reference = obj;
        this.key = obj2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        return SurfaceRequest.g((AtomicReference) this.reference, (String) this.key, completer);
    }

    @Override // androidx.camera.core.impl.Config.OptionMatcher
    public final boolean onOptionMatched(androidx.camera.core.impl.Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.reference, (Config) this.key, option);
    }
}
