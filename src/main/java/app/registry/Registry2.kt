/*
 * Holds one process-wide, insertion-ordered map exposed as a Java field.
 */
package app.registry

import java.util.LinkedHashMap

object Registry2 {

    @JvmField
    val entries = LinkedHashMap<Any, Any>()
}
