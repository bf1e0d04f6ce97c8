package com.video.cotton.ui

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.lxj.xpopup.XPopup
import com.video.cotton.model.Api
import com.video.cotton.weight.ChangePasswordPopup

/** A dialog with one text field; [onConfirm] gets the text entered. */
fun AppCompatActivity.showInputPopup(title: String, hint: String, initValue: String = "", onConfirm: (String) -> Unit) {
    MaterialDialog(this).show {
        title(text = title)
        input(hint = hint, prefill = initValue, allowEmpty = false) { _, text -> onConfirm(text.toString()) }
        positiveButton(text = "确定")
        negativeButton(text = "取消")
    }
}

/** Runs [block] for a signed-in user; anyone else is sent to the login screen. */
fun AppCompatActivity.runWithLoginCheck(block: () -> Unit) {
    if (Api.token.isNotEmpty()) block() else startActivity(Intent(this, LoginActivity::class.java))
}

/** Opens [url] in the browser; an empty url does nothing. */
fun AppCompatActivity.jumpH5(url: String) {
    if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** The change-password popup; [onChanged] runs once the server accepted the new password. */
fun AppCompatActivity.showModifyPasswordPopup(onChanged: () -> Unit) {
    XPopup.Builder(this).asCustom(ChangePasswordPopup(this, onChanged)).show()
}

/** Asks before signing out; [onConfirm] does the sign-out. */
fun AppCompatActivity.logoutConfirm(onConfirm: () -> Unit) {
    XPopup.Builder(this).asConfirm("退出账号", "是否退出当前账号?") { onConfirm() }.show()
}
