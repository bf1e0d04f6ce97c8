package app.ads

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/** Listener of the short-drama feed that ShortVideoFragment hands to the drama SDK; it reacts to no feed event. */
class DrawListener : IDJXDrawListener()
