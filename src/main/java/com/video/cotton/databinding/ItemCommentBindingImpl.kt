/*
 * Fills a comment row from a Comment: a circular avatar loaded through ImageLoader with a fallback
 * drawable, plus the user name, content and creation time text. No fields are observed, because
 * onFieldChange returns false, so views refresh only when setVariable assigns a comment (bit 1) or
 * invalidateAll forces a pass (bit 2). executeBindings takes and clears the bits under the lock,
 * and if either bit is set it rewrites all four views together.
 */
package com.video.cotton.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.binding.BindingAdapters
import com.video.cotton.bean.Comment
import com.ybioqcn.nkg.R
import java.util.Objects
import app.registry.ImageLoader
import app.registry.newRequest

class ItemCommentBindingImpl : ItemCommentBinding {

    var dirtyFlags = -1L

    val avatarImage: AppCompatImageView
    val userNameText: AppCompatTextView
    val contentText: AppCompatTextView
    val createTimeText: AppCompatTextView

    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 5, null, null))

    /**
     * mapBindings returns the root layout and then the avatar, name, content and time views in
     * index order 0 to 4. Each view's tag is cleared once the view has been taken.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view) {
        (os[0] as LinearLayout).tag = null
        avatarImage = os[1] as AppCompatImageView
        avatarImage.tag = null
        userNameText = os[2] as AppCompatTextView
        userNameText.tag = null
        contentText = os[3] as AppCompatTextView
        contentText.tag = null
        createTimeText = os[4] as AppCompatTextView
        createTimeText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        var item: Comment? = null
        var createTime: String? = null
        var userName: String? = null
        var avatar: String? = null
        var content: String? = null

        item = comment
        // With a null comment all four values stay null, so the texts receive null and the avatar
        // falls back to the placeholder.
        if (0L != (flags and 3L) && item != null) {
            createTime = item.createtime
            userName = item.user_name
            avatar = item.avatar
            content = item.content
        }

        if (0L != (flags and 3L)) {
            val defaultAvatar = AppCompatResources.getDrawable(avatarImage.context, R.drawable.setting_img)
            // The image is cleared here only when there is neither a URL nor a fallback drawable.
            // The request below still runs in that case, with a null source.
            if (avatar == null && defaultAvatar == null) {
                avatarImage.setImageDrawable(null)
            }
            val request = ImageLoader.with(avatarImage.context).newRequest().load(avatar)
            Objects.requireNonNull(request)
            // The avatar is cropped to a circle, and setting_img is shown as the placeholder.
            request.circleCrop().placeholder(defaultAvatar).into(avatarImage)
            with(BindingAdapters) { userNameText.setStringText(userName) }
            with(BindingAdapters) { contentText.setStringText(content) }
            with(BindingAdapters) { createTimeText.setStringText(createTime) }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (0L != dirtyFlags) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-refresh bit. Both it and bit 1 pass the mask-3 checks in
            // executeBindings.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    // 26 is the variable id of the bound item
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (26 == variableId) {
            // No updateRegistration is made here, so edits inside the Comment object never mark
            // this binding dirty. Only assigning a new comment does.
            comment = variable as Comment?
            synchronized(this) {
                dirtyFlags = 1L or dirtyFlags
            }
            notifyPropertyChanged(26)
            super.requestRebind()
            return true
        } else {
            return false
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing is registered for observation, so every field change is declined.
        return false
    }
}
