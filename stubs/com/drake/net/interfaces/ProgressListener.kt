// Stand-in for com.drake.net.interfaces.ProgressListener (Net library, not served). A request's
// a(listener) adds it; the download converter calls a(progress) whenever the written percent
// rises, and once at the end. a is the name the app overrides.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    abstract fun a(p: Progress)
}
