/*
 * Per-type binding contract: gives a layout id, binds items to holders, and optionally handles
 * payload updates, which do nothing by default.
 */
package ui.adapter

import com.lxj.easyadapter.ViewHolder

interface ItemDelegate<T>  {

    /**
     * 根据布局将数据绑定
     */
    fun convert( holder : ViewHolder, item : T, position : Int )

    fun convertPayload(holder: ViewHolder, item: T, position: Int, payloads: List<Any>){}

    /**
     * 布局id
     */
    fun getLayoutId(): Int

    /**
     * 重置
     */
    fun reset()
}
