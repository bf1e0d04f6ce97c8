package com.video.cotton.ui.novel.local

import app.util.AppUtils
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
     * The ViewModel is requested with this fragment as owner, so its scan state lives only as long
     * as this fragment does.
     */
    private val viewModel by lazy { AppUtils.getViewModel(this, LocalViewModel::class.java) }

    override fun onLazyLoad() {
        // The text list is only requested once the lazy-load hook runs, not when the view is
        // built.
        viewModel.getTextList()
    }


    override fun initView() {
        binding.txtRecycler.apply {
            linear()
            setup {
                addType<FileTxtBean> { R.layout.file_txt_item }
                onClick(R.id.item) {
                    with(getModel<FileTxtBean>()) {
                        // Files already in the local shelf cannot be toggled
                        if (isLocal) {
                        } else {
                            // The new checked state is the inverse of the row's current one, and
                            // the row is addressed by its position in the list.
                            viewModel.setSelCount(
                                modelPosition,
                                !this@with.fileCheck
                            )
                        }
                    }
                }
            }
        }

        viewModel.scanLiveData.observe(viewLifecycleOwner) {
            // Each emission replaces the whole model list.
            binding.txtRecycler.bindingAdapter.models = it.list
        }
    }

}
