package vodcontrol

/** What the player's controls report to the screen that shows them; each defaults to nothing. */
interface ControlEventListener {
    fun onDoubleTap() {}

    fun onProgressChanged(duration: Int, position: Int) {}

    fun onChangeSource() {}

    fun onDanmakuInput() {}

    fun onDanmakuSwitch(open: Boolean) {}

    fun onPauseClick() {}

    fun onSelectWorks() {}

    fun onFullNext() {}

    fun onPlayNext() {}

    fun onRetry() {}

    // Further screen actions the player screens handle; the title bar reports openTp and onPip.
    fun onLookAd() {}
    fun openTp() {}
    fun onRefresh() {}
    fun onPip() {}
    fun onBackClick() {}
    fun onFullScreenChange(isFullScreen: Boolean) {}
    fun onSpeedClick() {}
    fun onScaleClick() {}
    fun onShareClick() {}
    fun onDownloadClick() {}
    fun onLockClick() {}
}
