/*
 * Shows two tabbed fragment pages in a ViewPager2, with one data-bound LocalBean display that
 * follows the selected page. Two view-model LiveData streams keep a cached bean for each tab. The
 * select control and the count button both branch on currentPage to call that page's view-model
 * methods, and the back press is intercepted.
 */
package com.video.cotton.ui.novel.local

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import titlebar.TitleBarListener
import click.throttleClick
import viewmodel.getViewModel
import com.core.engine.base.EngineActivity
import com.core.engine.base.createChildAdapter
import com.cotton.app.R
import com.google.android.material.tabs.TabLayoutMediator
import com.video.cotton.bean.novel.LocalBean
import com.video.cotton.databinding.ActivityLocalBinding

class LocalActivity : EngineActivity<ActivityLocalBinding>(R.layout.activity_local) {

	/**
	 * Page index, where 0 is the mind tab and 1 is the system tab. It is written only by
	 * onPageSelected and read by every handler below.
	 */
	private var currentPage = 0
	private val viewModel by lazy {
		getViewModel(this, LocalViewModel::class.java)
	}
	private val mindFragment by lazy {
		MindFragment()
	}
	private val systemFragment by lazy {
		SystemFragment()
	}
	/**
	 * Holds each tab's latest emission, so a page switch can rebind at once without waiting for a
	 * new value.
	 */
	private var mindBean = LocalBean()
	private var systemBean = LocalBean()

	override fun initView() {
		val binding = binding
		val titleBar = binding.titleBar
		applyTitleBar(titleBar)
		titleBar.b(object : TitleBarListener {
			override fun onLeftClick() {
				finish()
			}
		})
		val frags = arrayListOf<Fragment>(mindFragment, systemFragment)
		val tabs = arrayListOf<String>()
		tabs.add(resources.getString(R.string.mind))
		tabs.add(resources.getString(R.string.system))
		binding.viewPager.adapter = this.createChildAdapter(frags)
		// Tab titles are looked up by position, so the order of tabs must match the order of
		// frags.
		TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
			tab.text = tabs[position]
		}.attach()
		viewModel.scanLocalBean.observe(this) {
			mindBean = it
			if (currentPage == 0) binding.setBean(mindBean)
		}
		// An emission rebinds the shared bean only while its own tab is showing, and onPageSelected
		// rebinds the bean of the selected tab.
		viewModel.sysLocalBean.observe(this) {
			systemBean = it
			if (currentPage == 1) binding.setBean(systemBean)
		}
		binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

			override fun onPageSelected(position: Int) {
				super.onPageSelected(position)
				currentPage = position
				when (currentPage) {
					0 -> {
						binding.setBean(mindBean)
					}

					1 -> {
						binding.setBean(systemBean)
					}
				}
			}
		})
		binding.tvCtrl.throttleClick {
			val text = binding.tvCtrl.text.toString()
			when (currentPage) {
				0 -> {
					// On page 0, isSel is true when the label reads the select-all string. On page
					// 1 it is true when the label reads the cancel string.
					val isSel = text == this.resources.getString(R.string.video_sel_all)
					viewModel.selCtrl(isSel)
				}

				1 -> {
					val isSel = text == this.resources.getString(R.string.video_sel_cancel)
					viewModel.selSysCtrl(isSel)
				}
			}
		}
		binding.tvCount.throttleClick {
			when (currentPage) {
				0 -> {
					// Saves the checked books of the visible page's bean, tagged with its page
					// index, and then reloads that page's source.
					viewModel.saveCheckedBooks(mindBean, 0)
					viewModel.freshFilePath()
				}

				1 -> {
					viewModel.saveCheckedBooks(systemBean, 1)
					viewModel.getTextList()
				}
			}
		}
		// Passing true enables the callback from the start, so it replaces the default back
		// behaviour for the activity's whole lifetime.
		onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {

			override fun handleOnBackPressed() {
				// On the system tab after a scan, back is reported to the view model instead of closing
				if (viewModel.scanned && currentPage == 1) {
					viewModel.localBack.postValue(1)
				} else {
					finish()
				}
			}
		})
	}
}
