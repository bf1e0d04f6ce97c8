// Stand-in for com.drake.brv.BindingAdapter (BRV library, not served): a RecyclerView adapter whose item layouts
// are chosen by model type (addType) and bound through data binding (the model goes to BRV.modelId), with click,
// checked and toggle modes. Short names the app calls: j = type pool, k = interface pool, b = bind listeners,
// t/u(list) = models, j(position) = getModel, p = onClick, s = onLongClick, t(position, checked) = setChecked,
// u = toggleMode, w() = toggle(), c() = checkedAll(), b(checked) = checkedAll(checked), g() = checkedCount,
// h() = getCheckedModels(); on the holder d() = getModel(), c() = modelPosition.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null
        private set

    /** Layouts by model class. */
    @JvmField val j = LinkedHashMap<KType, Any.(Int) -> Int>()

    /** Layouts by model interface. */
    @JvmField val k = LinkedHashMap<KType, Any.(Int) -> Int>()

    /** Called after each item is bound. */
    @JvmField val b = ArrayList<OnBindViewHolderListener>()

    fun interface OnBindViewHolderListener {
        fun onBindViewHolder(rv: RecyclerView?, adapter: BindingAdapter, holder: BindingViewHolder, position: Int)
    }

    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = HashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null

    // region types

    inline fun <reified M> addType(@LayoutRes layout: Int) = addType<M> { layout }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        (if (M::class.java.isInterface) k else j)[typeOf<M>()] = block as Any.(Int) -> Int
    }

    private fun KType.javaClass() = (classifier as? KClass<*>)?.java

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val block = j.entries.firstOrNull { it.key.javaClass() == model.javaClass }?.value
            ?: j.entries.firstOrNull { it.key.javaClass()?.isInstance(model) == true }?.value
            ?: k.entries.firstOrNull { it.key.javaClass()?.isInstance(model) == true }?.value
            ?: throw NoSuchElementException("No layout for ${model.javaClass.name}: call addType<${model.javaClass.simpleName}>(layout)")
        return model.block(position)
    }

    // endregion

    // region models

    private var _data: MutableList<Any?>? = null

    /** The items; an ArrayList is kept as given, other lists are copied. */
    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList -> value
                else -> value.toMutableList()
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    val t: List<Any?>? get() = models

    fun u(models: List<Any?>?) {
        this.models = models
    }

    val mutable: MutableList<Any?> get() = _data ?: ArrayList<Any?>().also { _data = it }

    val modelCount: Int get() = _data?.size ?: 0

    @JvmOverloads
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val data = mutable
        val at = if (index in 0..data.size) index else data.size
        data.addAll(at, models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _data!![position] as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? = _data?.getOrNull(position) as? M

    fun <M> j(position: Int): M = getModel(position)

    override fun getItemCount() = modelCount

    // endregion

    // region listeners

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Click on the views [id] of an item (the item itself when it has that id); repeated clicks are throttled. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to true
    }

    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block to true
    }

    fun p(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(*id, block = block)

    fun p(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(id, block)

    @JvmName("onClickOf")
    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(this, block)

    /** As [onClick], without the throttle. */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to false
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
    }

    fun s(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = onLongClick(*id, block = block)

    @JvmName("onLongClickOf")
    fun Int.onLongClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onLongClick(this, block = block)

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    /** Same as [onChecked], set as a property. */
    var g: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)?
        get() = onChecked
        set(value) { onChecked = value }

    /** Same as [onToggle], set as a property. */
    var h: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)?
        get() = onToggle
        set(value) { onToggle = value }

    // endregion

    // region checked and toggle modes

    private val checkedPosition = ArrayList<Int>()

    /** Only one item checked at a time. */
    var singleMode = false

    val checkedCount: Int get() = checkedPosition.size

    fun g() = checkedCount

    fun isCheckedAll() = modelCount > 0 && checkedCount == modelCount

    fun setChecked(position: Int, checked: Boolean) {
        if (position !in 0 until modelCount || checkedPosition.contains(position) == checked) return
        if (checked) {
            if (singleMode) checkedPosition.toList().forEach { setChecked(it, false) }
            checkedPosition.add(position)
        } else {
            checkedPosition.remove(position)
        }
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun t(position: Int, checked: Boolean) = setChecked(position, checked)

    fun checkedSwitch(position: Int) = setChecked(position, !checkedPosition.contains(position))

    @JvmOverloads
    fun checkedAll(checked: Boolean = true) {
        if (checked && singleMode) return
        for (position in 0 until modelCount) setChecked(position, checked)
    }

    fun c() = checkedAll()

    fun b(checked: Boolean) = checkedAll(checked)

    fun <M> getCheckedModels(): List<M> = checkedPosition.map { getModel<M>(it) }

    fun <M> h(): List<M> = getCheckedModels()

    var toggleMode = false
        private set

    val u: Boolean get() = toggleMode

    /** Switches the toggle mode; onToggle runs for every item, end set on the last. */
    fun toggle(toggleMode: Boolean = !this.toggleMode) {
        if (toggleMode == this.toggleMode) return
        this.toggleMode = toggleMode
        val count = itemCount
        for (position in 0 until count) onToggle?.invoke(position, toggleMode, position == count - 1)
    }

    fun w() = toggle()

    // endregion

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, listener) in clickListeners) {
            val view = if (itemView.id == id) itemView else itemView.findViewById(id) ?: continue
            var last = 0L
            view.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (listener.second && now - last < BRV.clickThrottle) return@setOnClickListener
                last = now
                listener.first.invoke(holder, id)
            }
        }
        for ((id, block) in longClickListeners) {
            val view = if (itemView.id == id) itemView else itemView.findViewById(id) ?: continue
            view.setOnLongClickListener {
                block.invoke(holder, id)
                true
            }
        }
        // RecyclerView gives the holder its type only after this returns; onCreate reads it.
        itemViewTypeField.setInt(holder, viewType)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
        b.toList().forEach { it.onBindViewHolder(rv, this, holder, position) }
    }

    open inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        var _data: Any? = null
            private set

        private val viewDataBinding: ViewDataBinding? =
            if (itemView.tag is String) runCatching { DataBindingUtil.bind<ViewDataBinding>(itemView) }.getOrNull() else null

        val modelPosition: Int get() = layoutPosition

        internal fun bind(model: Any?) {
            _data = model
            viewDataBinding?.let {
                it.setVariable(BRV.modelId, model)
                it.executePendingBindings()
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        fun <M> d(): M = getModel()

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M

        fun c(): Int = modelPosition

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B =
            viewDataBinding as? B ?: throw NullPointerException("The item layout has no data binding")

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBindingOrNull(): B? = viewDataBinding as? B

        fun <V : View> findView(@IdRes id: Int): V =
            itemView.findViewById<V>(id) ?: throw NoSuchElementException("No view with id $id in the item")
    }

    private companion object {
        val itemViewTypeField = RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType").apply { isAccessible = true }
    }
}
