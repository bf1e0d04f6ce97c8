package dlna

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.core.video.upnp.service.HttpServerService
import java.util.WeakHashMap

/**
 * Keeps the casting service (device search and the local file server) bound while a player
 * screen is started; each screen binds once and unbinds what it bound.
 */
object CastServiceManager {
    private val connections = WeakHashMap<Context, ServiceConnection>()

    fun bind(context: Context) {
        if (connections.containsKey(context)) return
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        if (context.bindService(Intent(context, HttpServerService::class.java), connection, Context.BIND_AUTO_CREATE)) {
            connections[context] = connection
        }
    }

    fun unbind(context: Context) {
        connections.remove(context)?.let { context.unbindService(it) }
    }
}
