/*
 * Serves as a transformation-info listener and a navigation callback. onTransformationInfoUpdate
 * sends the fixed SurfaceOutput, the two SettableSurface objects and the new info to
 * SurfaceProcessorNode.a. invoke ignores all three fields.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import app.navigation.NavigationListener;

import app.compat.CallbackSet;

public final class n_2 implements SurfaceRequest.TransformationInfoListener, CallbackSet.NavCallback
{
    public final Object owner;
    public final Object source;
    public final Object sink;

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo)
    {
        //noinspection ConstantConditions

        SurfaceProcessorNode.a((SurfaceOutput) this.owner, (SettableSurface) this.source, (SettableSurface) this.sink, transformationInfo);
    }

    /**
     * Because no field is read, an instance built with null fields still works here.
     */
    @Override
    public final void invoke(Object obj)
    {
        //noinspection CastToConcreteClass,ConstantConditions

        ((NavigationListener) obj).onCleared();
    }

    /**
     * The constructor order matters: owner, then source, then sink, as SurfaceProcessorNode.a
     * expects them.
     */
    public n_2(Object obj, Object obj2, Object obj3)
    {
        this.owner = obj;
        this.source = obj2;
        this.sink = obj3;
    }
}
