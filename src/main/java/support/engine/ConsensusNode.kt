/*
 * Reaches one decision per node. The first propose result stored by compare-and-set in _consensus
 * wins and later callers adopt it. complete then runs for every caller with its own proposal and
 * the winning result.
 */
package support.engine

import app.util4.AppUtils
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ConsensusNode<T> : AtomicOperation() {

    companion object {
        @JvmField
        val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ConsensusNode::class.java,
            Any::class.java,
            "_consensus"
        )
    }

    @Volatile
    private var _consensus: Any = AppUtils.noDecision

    override fun decide(proposal: Any?): Any? {
        var result = consensusUpdater.get(this)
        if (result === AppUtils.noDecision) {
            val update = propose(proposal as T)
            // propose may take a while, so the field is read again to skip the CAS if another
            // thread decided meanwhile. A lost CAS also falls back to the stored value, so every
            // caller returns the same result.
            result = consensusUpdater.get(this)
            if (result === AppUtils.noDecision) {
                result = if (consensusUpdater.compareAndSet(this, AppUtils.noDecision, update))
                    update else consensusUpdater.get(this)
            }
        }
        complete(proposal as T, result)
        return result
    }

    abstract fun complete(proposal: T, result: Any?)

    abstract fun propose(proposal: T): Any?
}
