package app.ads

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/** Ad listener of the short-drama feed that ShortVideoFragment hands to the drama SDK; it reacts to no ad event. */
class AdListener : IDJXAdListener()
