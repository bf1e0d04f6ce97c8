/*
 * Forwards a long press to adapter.e's onItemLongClick with the view, the holder and
 * adapterPosition minus adapter.g().
 */
package ui.adapter

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class ItemLongClickListener(
    val adapter: MultiItemTypeAdapter,
    val viewHolder: ViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if ( adapter.e!=null ) {
            val position: Int = viewHolder.adapterPosition - adapter.g()
            adapter.e!!.onItemLongClick( v, viewHolder, position )
        }
        // Returning false leaves the long press unconsumed.
        return false
    }
}
