package support.engine

/** A node of a segment list: segments are numbered by [id] in the order they are linked. */
abstract class Segment<S : Segment<S>>(@JvmField val id: Long, prev: S?) : LockFreeNode<S>(prev)
