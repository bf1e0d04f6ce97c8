/*
 * Adapts one stored object to five callback interfaces. Each method casts target to the type it
 * needs and forwards the call to a static or instance method of that type. An instance therefore
 * serves only the interface that matches its target's runtime type, and invoking any other method
 * throws ClassCastException at the cast.
 */
package app.callback;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.interop.Camera2CameraControl;

import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.v_2;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.ss.ttvideoengine.strategy.preload.PreloadListener;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload;
import com.video.cotton.utils.EmailBindingExtKt;

import dialog.ConfirmCallback;

import util.Listeners;

public final class CallbackAdapter implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, Listeners.NavCallback, androidx.core.view.accessibility.AccessibilityViewCommand, PreloadListener, ConfirmCallback {
    /**
     * Declared as Object so a single class can carry the receiver for any of the five callbacks;
     * it is set once in the constructor.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // Returns whatever Camera2CameraControl.h yields as the resolver's result.
        return Camera2CameraControl.h((Camera2CameraControl) this.target, completer);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // util.Listeners.NavCallback
    public final void invoke(Object obj) {
        // Here target is the payload and the argument is the listener, so every listener passed in
        // receives the same stored payload through P.
        q_2 payload = (q_2) this.target;
        v_2.b listener = (v_2.b) obj;
        int ignored = j_2.c0;
        listener.P(payload);
    }

    @Override // com.ss.ttvideoengine.strategy.preload.PreloadListener
    public final void onResult(int code, String message) {
        StrategyPreload.a((StrategyPreload) this.target, code, message);
    }

    @Override // dialog.ConfirmCallback
    public final void onConfirm() {
        EmailBindingExtKt.showEmailBindingPopup((AppCompatActivity) this.target);
    }
}
