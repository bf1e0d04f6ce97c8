package controller

/** What a control layer may ask of the player it is attached to. */
interface PlayerControl {
    fun isPlaying(): Boolean
}
