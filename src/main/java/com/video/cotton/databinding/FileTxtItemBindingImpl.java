/*
 * Fills a text-file list row from a FileTxtBean: name, size and time go to text views, the image
 * id to the cover, two flags toggle visibility, and fileCheck drives the check view's selected
 * state. setVariable stores the bean and observes it in slot 0, and onFieldChange turns its
 * property callbacks into dirty bits. executeBindings snapshots those bits and updates only the
 * views they cover. A change to fileCheck alone touches just the check view, while a new bean or
 * full invalidate rewrites the whole row.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.novel.FileTxtBean;

import app.binding.BindingAdapters;

public class FileTxtItemBindingImpl extends FileTxtItemBinding  {

    /**
     * These views have no field in the base class; the constructor takes them from slots 2 and 6.
     */
    @NonNull
    public final AppCompatTextView checkView;
    @NonNull
    public final AppCompatTextView timeView;
    // dirty flags: 0x1 fileBean, 0x2 fileBean.fileCheck, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public FileTxtItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // With no id map, all seven slots come from binding tags on the views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, null));}

    private FileTxtItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order is 0 row layout, 1 cover, 2 check view, 3 local, 4 title, 5 tv, 6 time; the
        // base receives all but slots 2 and 6.
        super(bindingComponent, view, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (RelativeLayout) bindings[0]);
        this.local.setTag(null);
        this.bookImg.setTag(null);
        this.title.setTag(null);
        this.tv.setTag(null);
        this.txtItem.setTag(null);
        this.checkView = (AppCompatTextView) bindings[2];
        this.checkView.setTag(null);
        this.timeView = (AppCompatTextView) bindings[6];
        this.timeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            FileTxtBean fileBean = (FileTxtBean) variable;
            updateRegistration(0, fileBean);
            this.mFileBean = fileBean;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 signals that the whole bean changed and is handled like a new bean; field id
        // 20 sets the fileCheck bit, which rereads only the selected state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids return false, so the base skips the rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileBeanFileSize = null;
        java.lang.String fileBeanFileTime = null;
        boolean fileBeanFileCheck = false;
        boolean fileBeanFileCheckShow = false;
        java.lang.Integer fileBeanImg = null;
        boolean fileBeanIsLocal = false;
        int fileBeanImgAndroidxDatabindingViewDataBindingSafeUnboxFileBeanImg = 0;
        FileTxtBean fileBean = mFileBean;
        java.lang.String fileBeanFileName = null;

        // fileCheck is read for any of the three bits, the other properties only for 0x1 or 0x4.
        // Example: a fileCheck callback leaves flags at 0x2, so 0x2 & 0x7 is 2 while 0x2 & 0x5 is
        // 0, and only setSelected runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if (fileBean != null) {
                // read fileBean.fileCheck
                fileBeanFileCheck = fileBean.getFileCheck();
            }


            if ((dirtyFlags & 0x5L) != 0) {
                if (fileBean != null) {
                    // read fileBean.fileSize
                    fileBeanFileSize = fileBean.getFileSize();
                    // read fileBean.fileTime
                    fileBeanFileTime = fileBean.getFileTime();
                    // read fileBean.local
                    fileBeanIsLocal = fileBean.isLocal();
                    // read fileBean.img
                    fileBeanImg = fileBean.getImg();
                    // read fileBean.fileName
                    fileBeanFileName = fileBean.getFileName();
                    // read fileBean.fileCheckShow
                    fileBeanFileCheckShow = fileBean.getFileCheckShow();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fileBean.img)
                fileBeanImgAndroidxDatabindingViewDataBindingSafeUnboxFileBeanImg = androidx.databinding.ViewDataBinding.safeUnbox(fileBeanImg);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setGone receives the raw isLocal and fileCheckShow values; with a null bean both are
            // false.
            BindingAdapters.setGone(this.local, fileBeanIsLocal);
            // A null bean leaves img null, which safeUnbox turns into 0 before it reaches
            // setImageResource.
            BindingAdapters.setImageResource(this.bookImg, fileBeanImgAndroidxDatabindingViewDataBindingSafeUnboxFileBeanImg);
            BindingAdapters.setStringText(this.title, fileBeanFileName);
            BindingAdapters.setStringText(this.tv, fileBeanFileSize);
            BindingAdapters.setGone(this.checkView, fileBeanFileCheckShow);
            BindingAdapters.setStringText(this.timeView, fileBeanFileTime);
        }
        // Runs for all three bits, so a new bean also resets the selected state; a null bean
        // leaves it false.
        if ((dirtyFlags & 0x7L) != 0) {
            this.checkView.setSelected(fileBeanFileCheck);
        }
    }
}
