/*
 * ActionRunnable is a Runnable whose kind, fixed at construction, picks one of eight branches in
 * run(). Each branch casts target and arg to the types it needs, so a kind paired with the wrong
 * objects fails with ClassCastException only when run() executes. Four branches hand both values
 * to a static helper on the target's class. Kinds 3, 4 and 5 do their work inline, and kind 2
 * throws.
 */
package app.callback

import android.os.Looper
import android.util.Pair
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.ImageCapture
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.extractor.SeekTable
import app.source.PlayableSource
import app.source.ProgressivePeriod
import app.source.ProgressiveSource
import com.drake.serialize.serialize.delegate.SerializeLiveDataDelegate
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.m_2
import com.google.android.exoplayer2.s_2
import com.ss.ttvideoengine.TTVideoEngineImpl
import io.objectbox.tree.Tree
import java.util.Objects

/**
 * target and arg are untyped and unchecked until run() casts them, and the same pair can be reused
 * for any kind.
 */
class ActionRunnable(
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Camera2CameraControl.c(
                target as Camera2CameraControl?,
                arg as CallbackToFutureAdapter.Completer<Void?>?
            )
            1 -> TakePictureRequest.b(target as TakePictureRequest?, arg as ImageCapture.OutputFileResults?)
            2 -> {
                // The cast runs before the throw, so a target of the wrong type surfaces as
                // ClassCastException instead.
                target as SerializeLiveDataDelegate<*>
                // The delegate's lateinit thisRef is read here while still unset.
                throw UninitializedPropertyAccessException("lateinit property thisRef has not been initialized")
            }
            3 -> {
                val owner = target as s_2.a_2
                // arg must be a Pair holding an Int and a SegmentId; either may be null and is
                // passed through unchanged.
                val pair = arg as Pair<*, *>
                owner.`this$0`.h.C(pair.first as Int?, pair.second as PlayableSource.SegmentId?)
            }
            4 -> {
                val reference = target as DefaultDrmSessionManager.d_2
                val format = arg as m_2?
                val manager = reference.`this$0`
                // Nothing happens unless manager.p is nonzero and reference.d is false.
                if (manager.p != 0 && !reference.d) {
                    val looper = manager.t
                    // A null looper throws NullPointerException here, before e is called or n is
                    // modified.
                    Objects.requireNonNull(looper)
                    reference.c = manager.e(looper, reference.b, format, false)
                    // reference.c is assigned before the reference is added to n, so anything
                    // reading n sees c already set.
                    reference.`this$0`.n.add(reference)
                }
            }
            5 -> {
                val period = target as ProgressivePeriod
                val seekTable = arg as SeekTable
                // The incoming table is kept only when headers are null; otherwise a non-seekable
                // table built from -9223372036854775807 replaces it.
                period.seekTable = if (period.headers == null) {
                    seekTable
                } else {
                    SeekTable.NonSeekable(-9223372036854775807L)
                }
                // Duration is read from the incoming table, not from the table just stored.
                period.durationUs = seekTable.durationUs()
                // For example, lengthKnown false with duration -9223372036854775807 gives live
                // true and dataType 7, while lengthKnown true gives live false and dataType 1.
                val live = !period.lengthKnown && seekTable.durationUs() == -9223372036854775807L
                period.live = live
                period.dataType = if (live) 7 else 1
                (period.listener as ProgressiveSource).onInfoRefreshed(
                    period.durationUs,
                    seekTable.isSeekable(),
                    period.live
                )
                // finishPrepareIfReady is called only while the period is not yet prepared.
                if (!period.prepared) {
                    period.finishPrepareIfReady()
                }
            }
            6 -> TTVideoEngineImpl.e(target as TTVideoEngineImpl?, arg as Looper?)
            else -> Tree.b(target as Tree?, arg as Runnable?)
        }
    }
}
