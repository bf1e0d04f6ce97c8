/*
 * Lists the activity's scanned text files and lets the user tick the ones not already on the local
 * shelf. The first lazy load calls getTextList, each scanLocalBean post fills the list, and each
 * tap sends the row position and the flipped check state to setSelCount on the shared
 * LocalViewModel.
 */
package com.video.cotton.ui.novel.local

import viewmodel.getActivityViewModel
import com.core.engine.base.EngineLazyFragment
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.databinding.FragmentMindBinding
import com.ybioqcn.nkg.R

class MindFragment :
    EngineLazyFragment<FragmentMindBinding>(R.layout.fragment_mind) {

    /**
     * The ViewModel is the activity's, so its select-all and import buttons act on this list.
     */
    private val viewModel by lazy { getActivityViewModel(LocalViewModel::class.java) }

    override fun onLazyLoad() {
        viewModel.getTextList()
    }


    override fun initView() {
        binding.mindRecycler.apply {
            linear()
            setup {
                addType<FileTxtBean> { R.layout.file_txt_item }
                onClick(R.id.item) {
                    with(getModel<FileTxtBean>()) {
                        // Files already in the local shelf cannot be toggled
                        if (isLocal) {
                        } else {
                            // The fragment only requests the flip; the row changes when
                            // scanLocalBean posts a new list.
                            viewModel.setSelCount(
                                modelPosition,
                                !this@with.fileCheck
                            )
                        }
                    }
                }
            }
        }

        viewModel.scanLocalBean.observe(viewLifecycleOwner) {
            // Each post replaces the whole model list.
            binding.mindRecycler.bindingAdapter.models = it.list
        }
    }

}
