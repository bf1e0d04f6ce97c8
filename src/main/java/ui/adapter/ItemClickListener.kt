/*
 * Forwards a click to adapter.e's onItemClick when it is set, passing adapterPosition minus
 * adapter.g(), so 5 minus 1 gives 4.
 */
package ui.adapter

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class ItemClickListener(
    val adapter: MultiItemTypeAdapter,
    val viewHolder: ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.e != null) {
            val position: Int = viewHolder.adapterPosition - adapter!!.g()
            adapter.e!!.onItemClick( position )
        }
    }

}
