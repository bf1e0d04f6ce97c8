package support.engine

import android.media.UnsupportedSchemeException
import com.google.android.exoplayer2.drm.d_2
import com.google.android.exoplayer2.drm.f_2
import com.google.android.exoplayer2.drm.g_2
import com.google.android.exoplayer2.util.Log
import exceptions.ExceptionHandlerService
import platform.PlatformExceptionHandler
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.UUID

class DrmSchemeFactory : f_2.c_2 {
    /**
     * Never throws for an unsupported or failing scheme; it logs and returns a d_2.
     */
    override fun a(uuid: UUID): f_2 {
        try {
            return g_2(uuid)
        } catch (e: UnsupportedSchemeException) {
            // An unsupported scheme was requested.
        } catch (e: Exception) {
            // Creating the framework DRM failed for another reason.
        }
        Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
        return d_2()
    }

    companion object {
        @JvmField
        val instance = DrmSchemeFactory()

        @JvmStatic
        fun loadExceptionHandlers(): Iterator<ExceptionHandlerService> {
            // The list always holds one handler. Any failure while building it is rethrown as
            // ServiceConfigurationError, the error ServiceLoader lookups raise.
            try {
                return Arrays.asList<ExceptionHandlerService>(PlatformExceptionHandler()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }
    }
}
