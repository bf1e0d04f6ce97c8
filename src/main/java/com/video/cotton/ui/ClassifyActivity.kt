/*
 * Shows a paged three-column grid of film library entries, with filter rows above it and ad rows
 * inside it. The refresh handler in initData requests the library endpoint with the five current
 * filter ids and the page index. The first response also supplies the options for five horizontal
 * filter rows, which are added to contentLayout. Tapping an unchecked option stores its id and
 * label in the matching fields, updates the bound summary text and starts a new refresh. The grid
 * adapter that addData fills is set up in initView, and onDestroy releases every ad controller
 * created along the way.
 */
package com.video.cotton.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ClassifyOffsetListener
import click.throttleClick
import app.util.AppUtils
import com.drake.serialize.intent.openActivity
import com.core.engine.base.EngineActivity
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.drake.net.utils.scope
import app.ads.AdLoader as QuateRexController
import com.video.cotton.bean.ClassifyData
import com.video.cotton.bean.ClassifyType
import com.video.cotton.bean.Library
import com.video.cotton.databinding.ActivityClassifyBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import titlebar.TitleBarListener

class ClassifyActivity : EngineActivity<ActivityClassifyBinding>(R.layout.activity_classify) {

    /**
     * Display labels of the selected option in each filter row. "全部" is the starting value, and
     * emptyIfAll drops it from the summary.
     */
    var typeLabel: String = "全部"
    var extTypeLabel: String = "全部"
    var areaLabel: String = "全部"
    private var yearLabel: String = "全部"
    var scoreLabel: String = "全部"

    /**
     * Ids sent as query parameters and used in the cache key. They start as "all" and are replaced
     * by each row's first option id once the rows are built, because setChecked(0, true) runs that
     * row's onChecked handler.
     */
    private var typeId: String = "all"
    private var extTypeId: String = "all"
    private var areaId: String = "all"
    private var yearId: String = "all"
    private var scoreId: String = "all"

    // The filter rows are built only once, from the first response
    private var isFirstLoad: Boolean = true

    /**
     * Turns the "全部" label into an empty string so an unselected filter adds no text; any other
     * label passes through unchanged.
     */
    private fun emptyIfAll(s: String) = if (s == "全部") "" else s

    /**
     * Joins the five labels with single spaces in the order type, ext type, area, score, year.
     * Blanked labels keep their separators, so with only area set to X the result is two spaces,
     * X, two spaces. The labels are read from this activity; the parameter is only used to call
     * emptyIfAll.
     */
    private fun refreshFilterLabel(activity: ClassifyActivity) {
        binding.type = activity.emptyIfAll(typeLabel) + " " +
                activity.emptyIfAll(extTypeLabel) + " " +
                activity.emptyIfAll(areaLabel) + " " +
                activity.emptyIfAll(scoreLabel) + " " +
                activity.emptyIfAll(yearLabel)
    }

    /**
     * Activity-level controller, created on first access. initData uses it for the full-screen
     * video load, and onDestroy releases it.
     */
    private val quateRexController by lazy {
        QuateRexController(activityWeakReference)
    }

    /**
     * Controllers created for the per-page ad entries, kept here so that onDestroy can release
     * each one.
     */
    private val pageAdControllers = mutableListOf<QuateRexController>()


    override fun initData() {
        // The same block serves refresh and load-more; index is the refresh layout's current page
        // number.
        binding.pageRefreshLayout.onRefresh {
            scope {
                val data = Get<ClassifyData>("${Api.instance.baseUrl}/api/film/library") {
                    // Requests the network first and reads the copy cached under this key if the
                    // request fails.
                    setCacheMode(CacheMode.REQUEST_THEN_READ)
                    // The key covers all five filter ids plus the page, for example
                    // "all-all-all-all-all-2", so each filter combination and page is cached
                    // separately.
                    setCacheKey("$typeId-$extTypeId-$areaId-$yearId-$scoreId-${index}")
                    d("type", typeId)
                    d("ext_type", extTypeId)
                    d("area", areaId)
                    d("year", yearId)
                    // The score filter goes out under the "by" parameter, matching the bys list
                    // its options are built from.
                    d("by", scoreId)
                    d("page", "$index")
                }.await()
                // Filter rows are built from the first successful response only; later responses,
                // including those for other filters, leave the rows as they are.
                if (isFirstLoad) {
                    isFirstLoad = false
                    val typeData = data.Classify.types.map { ClassifyType(it.type_id, it.type_name) }
                    val extTypeData = data.Classify.ext_types.map { ClassifyType(it.type_id, it.type_name) }
                    val areaData = data.Classify.areas.map { ClassifyType(it.type_id, it.type_name) }
                    val yearData = data.Classify.years.map { ClassifyType(it.type_id, it.type_name) }
                    val scoreData = data.Classify.bys.map { ClassifyType(it.type_id, it.type_name) }

                    // Each of the five rows follows the same pattern with its own id and label
                    // fields: a horizontal list in single-check mode whose first option starts
                    // checked.
                    val typeRv = RecyclerView(this@ClassifyActivity).apply {
                        linear(RecyclerView.HORIZONTAL)
                        setup {
                            addType<ClassifyType>(R.layout.classify_type_item)
                            // Copies the check state into the model, records this option's id and
                            // label, refreshes the summary, and redraws the item through
                            // notifyChange.
                            onChecked { pos, checked, _ ->
                                val item = getModel<ClassifyType>(pos)
                                item.checked = checked
                                typeId = item.type_id
                                typeLabel = item.type_name
                                refreshFilterLabel(this@ClassifyActivity)
                                item.notifyChange()
                            }
                            // Tapping an option that is already checked does nothing, so
                            // re-selecting the current filter neither unchecks it nor reloads.
                            // Otherwise the option is checked and autoRefresh reloads the grid
                            // with the new id.
                            onClick(R.id.tv_classify) {
                                val item = getModel<ClassifyType>()
                                if (!item.checked) {
                                    setChecked(bindingAdapterPosition, true)
                                    this@ClassifyActivity.binding.pageRefreshLayout.autoRefresh()
                                }
                            }
                        }.models = typeData
                        // singleMode keeps at most one option checked per row. Checking index 0
                        // marks the first option and sets typeId and typeLabel from it through
                        // onChecked.
                        bindingAdapter.let {
                            it.singleMode = true
                            it.setChecked(0, true)
                        }
                    }
                    // Rows are appended in the order type, ext type, area, year, score, one below
                    // another.
                    binding.contentLayout.addView(typeRv)

                    // Same pattern as the type row, writing extTypeId and extTypeLabel.
                    val extTypeRv = RecyclerView(this@ClassifyActivity).apply {
                        linear(RecyclerView.HORIZONTAL)
                        setup {
                            addType<ClassifyType>(R.layout.classify_type_item)
                            onChecked { pos, checked, _ ->
                                val item = getModel<ClassifyType>(pos)
                                item.checked = checked
                                extTypeId = item.type_id
                                extTypeLabel = item.type_name
                                refreshFilterLabel(this@ClassifyActivity)
                                item.notifyChange()
                            }
                            onClick(R.id.tv_classify) {
                                val item = getModel<ClassifyType>()
                                if (!item.checked) {
                                    setChecked(bindingAdapterPosition, true)
                                    this@ClassifyActivity.binding.pageRefreshLayout.autoRefresh()
                                }
                            }
                        }.models = extTypeData
                        bindingAdapter.let {
                            it.singleMode = true
                            it.setChecked(0, true)
                        }
                    }
                    binding.contentLayout.addView(extTypeRv)

                    // Same pattern, writing areaId and areaLabel.
                    val areaRv = RecyclerView(this@ClassifyActivity).apply {
                        linear(RecyclerView.HORIZONTAL)
                        setup {
                            addType<ClassifyType>(R.layout.classify_type_item)
                            onChecked { pos, checked, _ ->
                                val item = getModel<ClassifyType>(pos)
                                item.checked = checked
                                areaId = item.type_id
                                areaLabel = item.type_name
                                refreshFilterLabel(this@ClassifyActivity)
                                item.notifyChange()
                            }
                            onClick(R.id.tv_classify) {
                                val item = getModel<ClassifyType>()
                                if (!item.checked) {
                                    setChecked(bindingAdapterPosition, true)
                                    this@ClassifyActivity.binding.pageRefreshLayout.autoRefresh()
                                }
                            }
                        }.models = areaData
                        bindingAdapter.let {
                            it.singleMode = true
                            it.setChecked(0, true)
                        }
                    }
                    binding.contentLayout.addView(areaRv)

                    // Same pattern, writing yearId and yearLabel.
                    val yearRv = RecyclerView(this@ClassifyActivity).apply {
                        linear(RecyclerView.HORIZONTAL)
                        setup {
                            addType<ClassifyType>(R.layout.classify_type_item)
                            onChecked { pos, checked, _ ->
                                val item = getModel<ClassifyType>(pos)
                                item.checked = checked
                                yearId = item.type_id
                                yearLabel = item.type_name
                                refreshFilterLabel(this@ClassifyActivity)
                                item.notifyChange()
                            }
                            onClick(R.id.tv_classify) {
                                val item = getModel<ClassifyType>()
                                if (!item.checked) {
                                    setChecked(bindingAdapterPosition, true)
                                    this@ClassifyActivity.binding.pageRefreshLayout.autoRefresh()
                                }
                            }
                        }.models = yearData
                        bindingAdapter.let {
                            it.singleMode = true
                            it.setChecked(0, true)
                        }
                    }
                    binding.contentLayout.addView(yearRv)

                    // Same pattern, writing scoreId and scoreLabel from the bys options.
                    val scoreRv = RecyclerView(this@ClassifyActivity).apply {
                        linear(RecyclerView.HORIZONTAL)
                        setup {
                            addType<ClassifyType>(R.layout.classify_type_item)
                            onChecked { pos, checked, _ ->
                                val item = getModel<ClassifyType>(pos)
                                item.checked = checked
                                scoreId = item.type_id
                                scoreLabel = item.type_name
                                refreshFilterLabel(this@ClassifyActivity)
                                item.notifyChange()
                            }
                            onClick(R.id.tv_classify) {
                                val item = getModel<ClassifyType>()
                                if (!item.checked) {
                                    setChecked(bindingAdapterPosition, true)
                                    this@ClassifyActivity.binding.pageRefreshLayout.autoRefresh()
                                }
                            }
                        }.models = scoreData
                        bindingAdapter.let {
                            it.singleMode = true
                            it.setChecked(0, true)
                        }
                    }
                    binding.contentLayout.addView(scoreRv)
                }

                // Every non-empty loaded page gets one extra entry with type 1, which renders as the ad row
                // at the end of that page. Each such entry holds its own controller, separate from
                // quateRexController.
                val library = if (data.Library.isEmpty()) data.Library else data.Library + Library(type = 1, ad = QuateRexController(activityWeakReference).also { pageAdControllers.add(it) })

                // The second argument tells the layout whether more pages exist. An empty page
                // ends load-more, and in that case no ad entry is appended either.
                addData(library) { data.Library.isNotEmpty() }
            }
        }
        // Puts the page into its loading state before the first response arrives.
        binding.pageRefreshLayout.showLoading()

        // Loads a full-screen video through the activity-level controller using Api's
        // interstitial2 setting, with null as the second argument.
        quateRexController.loadFullScreenVideo(Api.instance.interstitial2, null)
    }

    override fun initView() {
        // Local reference so that the span lookup and adapter callbacks below capture this
        // binding.
        val binding = binding

        applyTitleBar(binding.titleBar)

        // Finishes the activity when the title bar's left button is clicked.
        binding.titleBar.b(object : TitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        // Tapping the header text expands the app bar again.
        binding.headerText.throttleClick {
            binding.appBarLayout.setExpanded(true)
        }

        binding.appBarLayout.addOnOffsetChangedListener(ClassifyOffsetListener(binding, this))



        // Three columns: a normal item takes one span and an ad row takes all three, so each
        // page's ad sits on its own line after that page's items.
        GridLayoutManager(currentAppCompatActivity, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Negative positions, such as that of an item already removed, get zero span.
                    if (position < 0) return 0
                    // View types are layout ids, as chosen by the addType mapping below; any other
                    // type falls back to one span.
                    return when (binding.recyclerView.bindingAdapter.getItemViewType(position)) {
                        R.layout.classify_item -> 1
                        R.layout.novel_ad_item -> 3
                        else -> 1
                    }
                }
            }
            binding.recyclerView.layoutManager = this
        }

        // Grid dividers drawn between cells and also along the start and end edges.
        binding.recyclerView.divider {
            f(4)
            orientation = DividerOrientation.GRID
            startVisible = true
            endVisible = true
        }.setup {
            // Type 0 uses the item layout; every other type, including the 1 set on appended ad
            // entries, uses the ad layout.
            addType<Library>() { if (this.type == 0) R.layout.classify_item else R.layout.novel_ad_item }
            onBind {
                // For ad rows, loads a native express ad into the row's container with Api's
                // native2 setting, and entries without a controller are skipped. This runs on
                // every bind, so a recycled ad row loads again.
                if (itemViewType == R.layout.novel_ad_item) {
                    val binding = getBinding<NovelAdItemBinding>()
                    val ad = getModel<Library>().ad ?: return@onBind
                    (ad as QuateRexController).loadNativeExpress(Api.instance.native2, binding.adContainer, null)
                }
            }
            // Opens PlayActivity with the item's id and title passed as the videoId and title
            // extras.
            onClick(R.id.ll_item) {
                val model = getModel<Library>()
                openActivity<PlayActivity>(
                    "videoId" to model.id,
                    "title" to model.title
                )
            }
        }
    }

    /**
     * Releases the activity-level controller and the controllers held by the per-page ad
     * entries.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releases the controller used for the full-screen video.
        quateRexController.release()
        pageAdControllers.forEach { it.release() }
        // Empties the list so it no longer holds the released controllers.
        pageAdControllers.clear()
    }
}
