package com.core.video.upnp.service.manager

/** Given to [ClingManager] once the UPnP service is bound; the renderers themselves are in the registry. */
class DeviceManager
