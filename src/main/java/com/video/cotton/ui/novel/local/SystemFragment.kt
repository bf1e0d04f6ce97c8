/*
 * Browses external storage one folder at a time, keeping a back stack of earlier listings. Tapping
 * a folder saves the current listing, title and scroll offset as a FileTree.Folder, then asks the
 * shared ViewModel for the child listing. Tapping a file that is not local toggles it through
 * setSysSelCount. Listings come back through sysLocalBean, which also applies any pending scroll.
 * Going back, by a title tap or a localBack event, pops a folder and hands its saved files to
 * sysReset.
 */
package com.video.cotton.ui.novel.local

import android.os.Environment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.setOnDebouncedClickListener
import viewmodel.getActivityViewModel
import com.core.engine.base.EngineLazyFragment
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.databinding.FragmentSystemBinding
import com.ybioqcn.nkg.R
import reader.scan.FileTree

class SystemFragment : EngineLazyFragment<FragmentSystemBinding>(R.layout.fragment_system) {
    private val viewModel by lazy { getActivityViewModel(LocalViewModel::class.java) }
    /** The scroll the next listing opens at, taken once: null keeps the list where it is. */
    private var scrollOffset: Int? = null
    /**
     * The starting folder; goBack compares paths with it to decide whether scanned stays set.
     */
    private var rootFile = Environment.getExternalStorageDirectory()
    private val fileStack by lazy { FileTree() }
    /**
     * The listing on screen, which is saved on descent and passed to setSysSelCount so positions
     * match.
     */
    private var fileList: List<FileTxtBean> = ArrayList()

    override fun initView() {
        with(binding) {
            setContent(rootFile.toString())
            recyclerView.apply {
                linear()
                setup {
                    addType<FileTxtBean> {
                        R.layout.file_txt_item
                    }
                    onClick(R.id.item) {
                        val model = getModel<FileTxtBean>()
                        model.mFile?.let { file ->
                            if (file.isDirectory) {
                                // Remember the current folder and scroll position before descending
                                val folder = FileTree.Folder()
                                folder.files = fileList
                                // The path currently in the title becomes the heading that goBack
                                // restores.
                                folder.setName(content)
                                // The fileCount field holds the vertical scroll offset in pixels,
                                // which goBack reads back as scrollOffset.
                                folder.fileCount =
                                    this@apply.computeVerticalScrollOffset()
                                // The observer scrolls to scrollOffset once, so zero makes the
                                // child folder open at the top.
                                scrollOffset = 0
                                fileStack.push(folder)
                                // goBack clears this again once the restored folder is the root.
                                viewModel.scanned = true
                                setContent(file.absolutePath)
                                viewModel.getFileList(file)
                            } else {
                                val list = fileList
                                if (model.isLocal) {
                                    model.mFile
                                } else {
                                    // Sends the visible list with the position, so the index
                                    // refers to what the user tapped.
                                    viewModel.setSysSelCount(
                                        list,
                                        modelPosition,
                                        !model.fileCheck
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // After a new listing, the view scrolls to scrollOffset: the top after descending, the
            // saved offset (for example 480 px) after going back. A re-posted listing (a check
            // toggled) stays where it is.
            viewModel.sysLocalBean.observe(viewLifecycleOwner) {
                recyclerView.apply {
                    fileList = it.list
                    bindingAdapter.models = fileList
                    scrollOffset?.let { offset ->
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, -offset)
                        scrollOffset = null
                    }
                }
            }

            viewModel.localBack.observe(viewLifecycleOwner) {
                // The ViewModel can ask for the same back step as a title tap.
                goBack(this@SystemFragment)
            }
            // The title works as a back button.
            tvTitle.setOnDebouncedClickListener {
                goBack(this@SystemFragment)
            }
        }

    }


    override fun onLazyLoad() {
        // The first visible load lists the storage root.
        viewModel.getFileList(rootFile)
    }

    companion object {

        // Restores the previously opened folder, its listing and scroll position
        private fun goBack(systemFragment: SystemFragment) {
            // When pop gives null, nothing on screen changes.
            val folder = systemFragment.fileStack.pop()
            folder?.let { fileFolder ->
                systemFragment.binding.setContent(fileFolder.getName())
                // The saved pixel offset becomes the scroll that the next sysLocalBean post
                // applies.
                systemFragment.scrollOffset = fileFolder.fileCount
                // Hands back the listing saved on descent rather than the child folder's files.
                systemFragment.viewModel.sysReset(fileFolder.files)
                val name = fileFolder.getName()
                // A null name leaves scanned as it was; otherwise it stays true only below the
                // root.
                if (name != null) {
                    systemFragment.viewModel.scanned =
                        name != systemFragment.rootFile.absolutePath
                }
            }
        }
    }
}
