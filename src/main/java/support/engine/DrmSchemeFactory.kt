/*
 * Supplies ExoPlayer with media DRM objects, falling back to a DummyExoMediaDrm whenever
 * FrameworkMediaDrm cannot be created. A shared instance sits in the companion, along with the
 * loader that builds the app's bundled exception handler services.
 */
package support.engine

import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.util.Log
import exceptions.ExceptionHandlerService
import platform.PlatformExceptionHandler
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.UUID

class DrmSchemeFactory : ExoMediaDrm.Provider {
    /**
     * Never throws for an unsupported or failing scheme; it logs and returns a DummyExoMediaDrm.
     */
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        try {
            return FrameworkMediaDrm.newInstance(uuid)
        } catch (e: UnsupportedDrmException) {
            // An unsupported scheme was requested.
        } catch (e: Exception) {
            // Creating the framework DRM failed for another reason.
        }
        // Both failure kinds reach this point and are logged the same way, without the exception.
        // The caller still gets a usable object.
        Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
        return DummyExoMediaDrm()
    }

    companion object {
        @JvmField
        val instance = DrmSchemeFactory()

        /**
         * Returns an iterator over a list holding only one PlatformExceptionHandler. Any Throwable
         * raised while building it is rethrown as ServiceConfigurationError, the error type
         * ServiceLoader uses for provider failures.
         */
        @JvmStatic
        fun loadExceptionHandlers(): Iterator<ExceptionHandlerService> {
            try {
                return Arrays.asList<ExceptionHandlerService>(PlatformExceptionHandler()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }
    }
}
