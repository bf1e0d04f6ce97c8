/*
 * Handles a click according to type: 0 checks the password fields of a ChangePasswordActivity and
 * starts the change, and any other value flips night mode on a NovelReadActivity. Each branch
 * casts the activity, so an activity that does not match the type throws ClassCastException.
 */
package com.video.cotton.ui

import android.text.TextUtils
import android.view.View

import com.core.engine.base.EngineActivity
import com.drake.tooltip.b
import com.video.cotton.ui.novel.read.NovelReadActivity

class ActionClickListener(val activity: EngineActivity<*>, val type:Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0 -> {
                (activity as ChangePasswordActivity).let {
                    it.binding.let { and ->
                        val oldPwd = and.currentPasswordEdit.text.toString().trim()
                        val newPwd = and.newPasswordEdit.text.toString().trim()
                        val confirmPwd = and.confirmPasswordEdit.text.toString().trim()

                        when{
                            TextUtils.isEmpty(oldPwd) -> {
                                b("请输入原始密码")
                            }
                            TextUtils.isEmpty(confirmPwd) -> {
                                b("请输入新密码")
                            }
                            // Inputs are trimmed first, so an old password "abc" and a
                            // confirmation " abc " count as equal and are rejected.
                            oldPwd == confirmPwd -> {
                                b("新密码不能与当前密码相同")
                            }
                            else -> {
                                it.performPasswordChange(oldPwd, confirmPwd)
                            }
                        }
                    }
                }
            }
            else -> {
                (activity as NovelReadActivity).nightMode = !activity.nightMode
                // This is read after the flip, so the page loader and updateNightMode both get the
                // new state.
                val isNight = activity.nightMode

                activity.pageLoader?.v(isNight)
                activity.updateNightMode()
            }
        }
    }
}
