/*
 * Shows the reader's bottom settings sheet and applies each change straight to the open book:
 * brightness, font size, page-turn mode and one of six colour themes. onCreate loads saved values
 * from ReadSettingManager's prefs into the widgets, fills colorList, builds the theme grid and
 * wires the listeners. The brightness and page-mode listeners are separate classes that are handed
 * the binding and this popup. A theme tap updates the popup's colour fields, recolours the sheet
 * through refreshViews (which also reports the colours to the host via colorCallback) and restyles
 * the PageLoader. A font change re-paginates the current chapter, and closing the sheet reports
 * back through dismissCallback.
 */
package com.lanrorex.novel.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lanrorex.novel.R
import com.lanrorex.novel.bean.ReadColorBean
import com.lanrorex.novel.databinding.ItemReadBgBinding
import com.lanrorex.novel.databinding.PopupReadSettingBinding
import com.lanrorex.novel.page.PageLoader
import com.lanrorex.novel.page.PageMode
import com.lanrorex.novel.page.PageStyle
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup as createBindingAdapter
import app.util4.setBackgroundColorRes
import app.util4.setCheckBoxColors
import recycler.setHoverGridLayout
import app.util4.setPressColor
import app.util4.setRadioButtonColors
import app.util4.setTextColorByState
import app.util4.setTextColorRes
import app.ui.readsetting.AutoBrightnessListener
import app.ui.readsetting.BrightnessDecreaseClick
import app.ui.readsetting.BrightnessIncreaseClick
import app.ui.readsetting.BrightnessSeekListener
import app.ui.readsetting.ReadModeChangeListener
import app.setting.ReadSettingManager
import util.BookStore
import app.util2.ShapeUtils

/**
 * With a null pageLoader, font and theme changes only update this sheet. The text size pref is
 * written only inside the loader branch of setFont.
 */
@SuppressLint("ViewConstructor")
class ReadSettingPopup(
    context: Context,
    val pageLoader: PageLoader?,
    private val colorCallback: (bgColor: Int, menuColor: Int, fontColor: Int) -> Unit,
    private val dismissCallback: (Boolean) -> Unit
) : BottomPopupView(context) {
    /**
     * Null until onCreate binds the inflated layout. Every method reaches the views through a
     * null-safe let or run, so calls made before onCreate change no views.
     */
    private var binding: PopupReadSettingBinding? = null
    /**
     * Though lazy, it is resolved while the object is built, because the colour field initialisers
     * below read its pageStyle.
     */
    private val mSettingManager by lazy { ReadSettingManager.instance() }

    //默认字体大小
    private val defaultFontSize = BookStore.toPx(19)

    /**
     * Holds the six themes in the order onCreate adds them. A tap on grid position n selects
     * PageStyle.values()[n], while refreshViews tints controls from colorList[styleIndex], so this
     * order must match the PageStyle ordinals.
     */
    val colorList = arrayListOf<ReadColorBean>()

    var fontSize = 0//当前字体大小
    var brightness = 0//当前亮度
    lateinit var mPageMode: PageMode//翻页模式
    lateinit var mPageStyle: PageStyle//当前主题
    var brightnessAuto = false//是否是自动调节亮度
    var textDefault = false//是否是默认字体

    /**
     * The initial colours come from the saved style. refreshViews passes these to resource-based
     * setters and to getColor, so they hold colour resource ids, not resolved colours.
     */
    var bgColor = mSettingManager.pageStyle.bgColor//背景颜色
    var menuBgColor = mSettingManager.pageStyle.menuBgColor//菜单栏背景颜色
    var fontColor = mSettingManager.pageStyle.fontColor//字体颜色
    var selColor = mSettingManager.pageStyle.selColor//选中颜色
    var selFontColor = mSettingManager.pageStyle.selFontColor//选中字体颜色
    /**
     * Index into colorList for control tints, kept equal to the selected PageStyle's ordinal.
     */
    var styleIndex = mSettingManager.pageStyle.ordinal
    /**
     * Grid position that onBind draws with a 2dp border; only setPageStyleChecked changes it.
     */
    var checkedStyleIndex = 0//选中的背景风格索引

    override fun onCreate() {
        super.onCreate()

        val parentView: View = getPopupImplView()
        binding = DataBindingUtil.bind(parentView)

        //背景风格集合
        colorList.add(
            ReadColorBean(
                bgColor = getColor(R.color.read_bg_1),
                menuFontColor = getColor(R.color.read_menu_font_1),
                selColor = getColor(R.color.read_sel_font_1)
            )
        )
        colorList.add(
            ReadColorBean(
                bgColor = getColor(R.color.read_bg_2),
                menuFontColor = getColor(R.color.read_menu_font_2),
                selColor = getColor(R.color.read_sel_font_2)
            )
        )
        colorList.add(
            ReadColorBean(
                bgColor = getColor(R.color.read_bg_3),
                menuFontColor = getColor(R.color.read_menu_font_3),
                selColor = getColor(R.color.read_sel_font_3)
            )
        )
        colorList.add(
            ReadColorBean(
                bgColor = getColor(R.color.read_bg_4),
                menuFontColor = getColor(R.color.read_menu_font_4),
                selColor = getColor(R.color.read_sel_font_4)
            )
        )
        colorList.add(
            ReadColorBean(
                bgColor = getColor(R.color.read_bg_5),
                menuFontColor = getColor(R.color.read_menu_font_5),
                selColor = getColor(R.color.read_sel_font_5)
            )
        )
        colorList.add(
            ReadColorBean(
                bgColor = getColor(R.color.read_bg_night),
                menuFontColor = getColor(R.color.read_menu_font_night),
                selColor = getColor(R.color.read_sel_font_night)
            )
        )
        //是否是自动亮度
        brightnessAuto = mSettingManager.prefs.getBoolean("shared_read_is_brightness_auto")
        //当前亮度
        brightness = mSettingManager.prefs.getInt("shared_read_brightness", 40)
        //当前字体大小
        fontSize = mSettingManager.textSize
        //是否是默认字体
        textDefault = mSettingManager.prefs.getBoolean("shared_read_text_default")
        //当前翻页模式
        mPageMode = PageMode.values()[mSettingManager.prefs.getInt("shared_read_mode", 0)]
        //当前背景风格
        mPageStyle = mSettingManager.pageStyle

        // Brightness falls back to 40 when unset. The saved page-mode int is used directly as an
        // index into PageMode.values(), so it must be a valid ordinal.
        binding?.let { binding ->
            //设置亮度的进度
            binding.brightnessSeekBar.progress = brightness
            //设置当前的字体大小
            binding.fontSizeText.text = fontSize.toString()
            //设置亮度设置
            binding.brightnessAutoBox.isChecked = brightnessAuto
            //设置默认字体
            binding.fontDefaultText.isEnabled = textDefault
            //设置翻页风格
            when (mPageMode) {
                PageMode.SIMULATION -> binding.simulationRadio.isChecked = true
                PageMode.COVER -> binding.coverRadio.isChecked = true
                PageMode.SLIDE -> binding.slideRadio.isChecked = true
                PageMode.NONE -> binding.noneRadio.isChecked = true
                PageMode.SCROLL -> binding.scrollRadio.isChecked = true
                else -> {
                }
            }
        }
        //选择背景风格
        binding?.let { binding ->
            binding.bgList.let { list ->
                list.setHoverGridLayout(5)
                list.createBindingAdapter {
                    addType<ReadColorBean>(R.layout.item_read_bg)
                    // The tapped position picks the PageStyle by ordinal, e.g. the third cell
                    // (position 2) selects PageStyle.values()[2]. The popup fields are updated
                    // first, so that refreshViews and colorCallback see the new colours. Then the
                    // loader is restyled, the grid border moves, and refreshPage(false) redraws.
                    onClick(R.id.read_bg_view) {
                        //改变当前活动的背景视图
                        val mState = PageStyle.values()[modelPosition]
                        bgColor = mState.bgColor
                        menuBgColor = mState.menuBgColor
                        fontColor = mState.fontColor
                        selColor = mState.selColor
                        selFontColor = mState.selFontColor
                        styleIndex = modelPosition
                        mPageStyle = mState

                        refreshViews()
                        pageLoader?.setPageStyle(mState)
                        setPageStyleChecked(mState)
                        pageLoader?.refreshPage(false)
                    }
                    onBind {
                        val item = getModel<ReadColorBean>()
                        val itemBinding = getBinding<ItemReadBgBinding>()
                        itemBinding.run {
                            readBgView.setCircleBackgroundColor(item.bgColor)
                            readBgView.setBorderColor(item.selColor)
                            // Only the cell matching checkedStyleIndex gets a 2dp border. The else
                            // branch resets the width to 0 because RecyclerView reuses cells
                            // between bindings.
                            if (checkedStyleIndex == modelPosition) {
                                readBgView.setBorderWidth(
                                    ShapeUtils.dpToPx(
                                        readBgView.context,
                                        2f
                                    ).toInt()
                                )
                            } else {
                                readBgView.setBorderWidth(0)
                            }
                        }
                    }
                }
            }
            // Marks the saved style before the first refreshViews, so the grid opens with the
            // current theme outlined.
            setPageStyleChecked(mPageStyle)
        }
        // Applies the loaded theme to the sheet and reports it to the host once on open.
        refreshViews()
        // The brightness and page-mode handlers are separate classes given both the binding and
        // this popup.
        binding?.let { binding ->
            binding.brightnessMinusIcon.setOnClickListener(BrightnessDecreaseClick(binding, this))
            binding.brightnessPlusIcon.setOnClickListener(BrightnessIncreaseClick(binding, this))
            binding.brightnessSeekBar.setOnSeekBarChangeListener(
                BrightnessSeekListener(
                    binding,
                    this
                )
            )
            binding.brightnessAutoBox.setOnCheckedChangeListener(
                AutoBrightnessListener(
                    this,
                    binding
                )
            )
            binding.fontMinusIcon.setOnClickListener {
                // This parses the shown text, so fontSizeText must only ever hold a plain integer, as
                // set in onCreate and setFont.
                val size = Integer.valueOf(binding.fontSizeText.text.toString()) - 1
                // Lower bound: a step below 24 is ignored. For example, from 24 a minus tap
                // computes 23 and does nothing.
                if (size >= 24) {
                    setFont(size)
                }
            }
            binding.fontPlusIcon.setOnClickListener {
                val size = Integer.valueOf(binding.fontSizeText.text.toString()) + 1
                // Upper bound is defaultFontSize plus 20; taps past it are ignored.
                if (size <= defaultFontSize + 20) {
                    setFont(size)
                }
            }
            // Resets to defaultFontSize, which setFont then marks by disabling this button.
            binding.fontDefaultText.setOnClickListener {
                setFont(
                    defaultFontSize
                )
            }
            binding.pageModeGroup.setOnCheckedChangeListener(ReadModeChangeListener(binding, this))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_read_setting
    }

    /**
     * Caps the sheet at 0.4 times XPopupUtils.o(context), truncated to Int.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.o(context) * 0.4).toInt()
    }

    /**
     * Shows and applies the new font size i. The default button stays enabled only while i differs
     * from defaultFontSize. Then the loader's text params and paints are updated and the current
     * chapter is re-paginated.
     */
    private fun setFont(i: Int) {
        binding?.let { binding ->
            if (binding.fontDefaultText.isEnabled) {
                binding.fontDefaultText.isEnabled = false
            }
            // The stored flag is true when i is not the default. This matches how onCreate copies
            // it into fontDefaultText.isEnabled, so the button state survives reopening.
            mSettingManager.prefs.putBoolean("shared_read_text_default", (i != defaultFontSize))
            //设置文字默认
            binding.fontDefaultText.isEnabled = i != defaultFontSize

            //设置按钮
            binding.fontSizeText.text = i.toString()

            pageLoader?.let { loader ->
                //改变字体大小
                loader.setUpTextParams(i)

                loader.mTextPaint.textSize = loader.mTextSize.toFloat()
                loader.mTitlePaint.textSize = loader.mTitleSize.toFloat()
                loader.mSettingManager.prefs.putInt("shared_read_text_size", loader.mTextSize)
                // The neighbouring page lists were split with the old size, so they are dropped to
                // be rebuilt.
                loader.mPrePageList = null
                loader.mNextPageList = null

                if (loader.isChapterListPrepare) {
                    // The current chapter is re-split only when the chapter list is ready and
                    // mStatus is 2. The old page index is then clamped to the new last page. For
                    // example, position 9 in a chapter that now has 8 pages (indices 0-7) becomes
                    // 7.
                    if (loader.mStatus == 2) {
                        loader.loadPageList(loader.mCurChapterPos)
                        loader.mCurPage!!.position = if (loader.mCurPage!!.position >= loader.mCurPageList!!.size) {
                            loader.mCurPageList!!.size - 1
                        } else {
                            loader.mCurPage!!.position
                        }
                        loader.mCurPage = loader.mCurPageList!![loader.mCurPage!!.position]
                    }
                }
                // Redraws in every case, so the new paint sizes show even when no re-pagination
                // ran.
                loader.mPageView!!.drawCurPage(false)
            }
            // Recolours the default button because its enabled state may have just changed.
            binding.fontDefaultText.setTextColorByState(selColor, fontColor)
        }
    }

    /**
     * 配置阅读页面
     */
    fun refreshViews() {
        // Reports the current colours to the host first, then tints the sheet.
        colorCallback(bgColor, menuBgColor, fontColor)
        binding?.run {
            rootLayout.setBackgroundColorRes(menuBgColor)
            fontSizeText.setTextColorRes(fontColor)
            //字体大小
            fontSizeText.setTextColorRes(fontColor)
            //默认按钮
            fontDefaultText.setTextColorByState(selColor, fontColor)
            //字号
            fontStyleText.setTextColorRes(selColor)
            //翻页方式
            pageText.setTextColorRes(selColor)
            //阅读主题
            themeLabel.setTextColorRes(selColor)
            //减
            fontMinusIcon.setPressColor(fontColor, selFontColor)
            //加
            fontPlusIcon.setPressColor(fontColor, selFontColor)

            // setColorFilter needs a resolved colour, so the fontColor resource id is converted
            // here.
            brightnessMinusIcon.setColorFilter(getColor(fontColor))
            brightnessPlusIcon.setColorFilter(getColor(fontColor))
            // The checkbox and radio tints are read from colorList by styleIndex. If any of these
            // calls throws, the exception is swallowed and the remaining controls keep their
            // previous tints.
            try {
                brightnessAutoBox.setCheckBoxColors(
                    colorList[styleIndex].selColor,
                    colorList[styleIndex].menuFontColor
                )
                coverRadio.setRadioButtonColors(
                    colorList[styleIndex].selColor,
                    colorList[styleIndex].menuFontColor
                )
                noneRadio.setRadioButtonColors(
                    colorList[styleIndex].selColor,
                    colorList[styleIndex].menuFontColor
                )
                scrollRadio.setRadioButtonColors(
                    colorList[styleIndex].selColor,
                    colorList[styleIndex].menuFontColor
                )
                simulationRadio.setRadioButtonColors(
                    colorList[styleIndex].selColor,
                    colorList[styleIndex].menuFontColor
                )
                slideRadio.setRadioButtonColors(
                    colorList[styleIndex].selColor,
                    colorList[styleIndex].menuFontColor
                )
            } catch (_: Exception) {

            }
        }

    }

    /**
     * 设置记录的选中状态
     */
    private fun setPageStyleChecked(style: PageStyle) {
        //取消之前的选择
        checkedStyleIndex = style.ordinal
        // checkedStyleIndex is set before the list is handed to the adapter, because onBind
        // compares each position against it.
        binding?.run {
            bgList.bindingAdapter.u(colorList)
        }
    }

    override fun onDismiss() {
        // The host is told of the dismissal before the popup's own teardown runs.
        dismissCallback(true)
        super.onDismiss()
    }

    /**
     * Resolves a colour resource id against this popup's context.
     */
    fun getColor(i: Int): Int {
        return ContextCompat.getColor(context, i)
    }
}
