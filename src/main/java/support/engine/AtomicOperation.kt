package support.engine

/** An operation several threads may try to complete; [decide] settles its one outcome. */
abstract class AtomicOperation {
    abstract fun decide(proposal: Any?): Any?
}
