package model

/** Generation counters; a danmaku remeasured or refiltered when its flags lag behind these. */
class GlobalFlagValues {
    var measureFlag = 0
        private set
    var visibleFlag = 0
        private set
    var filterFlag = 0
        private set

    fun updateMeasureFlag() {
        measureFlag++
    }

    fun updateVisibleFlag() {
        visibleFlag++
    }

    fun updateFilterFlag() {
        filterFlag++
    }
}
