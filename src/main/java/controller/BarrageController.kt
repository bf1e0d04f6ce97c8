package controller

/** A controller whose danmaku settings the danmaku popup applies. */
interface BarrageController
