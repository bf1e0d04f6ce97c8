/*
 * Centered popup that collects a real name, an account and an amount, checks them locally and then
 * submits a withdrawal request. onCreate binds the layout, wires the two buttons and three text
 * watchers, and stores the binding last so that showTip can show error text. On each click the
 * checks run in a fixed order, and the first one that fails shows a tip and stops. An amount that
 * passes goes to executeWithdraw, which shows a blocking loader and posts the form. On success it
 * closes the loader, calls callback and closes the popup; on failure it closes only the loader and
 * shows the error.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import click.throttleClick
import com.drake.net.Post
import com.drake.net.utils.b
import com.drake.tooltip.ToastKt
import com.drake.tooltip.dialog.BubbleDialog
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.WelfareData
import com.video.cotton.databinding.PopupWithdrawBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import app.util3.ResponseConverter
import inputfilter.DecimalDigitsInputFilter
import kotlin.math.min

/**
 * 提现弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawPopup(
    context: Context,
    private val balanceMoney: String,
    private val memberwithdraw: WelfareData.Memberwithdraw,
    private val callback: () -> Unit
) : CenterPopupView(context) {

    /**
     * Assigned only at the end of onCreate; while it is null, showTip shows nothing.
     */
    private var binding: PopupWithdrawBinding? = null

    // 加载进度弹窗
    private val load: BubbleDialog by lazy {
        // Built on first use in executeWithdraw, then the same dialog is reused for later
        // attempts.
        BubbleDialog(activity, "提现中...", 4)
    }

    override fun onCreate() {
        super.onCreate()
        val binder = PopupWithdrawBinding.bind(popupImplView)
        // The limits are shown as their raw strings; they are parsed only during validation.
        val message = "提示：最大提现" + memberwithdraw.max + "元,最小提现" + memberwithdraw.min + "元"
        binder.message = message

        binder.amountEdit.filters = arrayOf(DecimalDigitsInputFilter)
        binder.btnWithdraw.throttleClick {
            // Input is trimmed, so text made only of whitespace counts as empty.
            val realName = binder.realNameEdit.text.toString().trim()
            val account = binder.accountEdit.text.toString().trim()
            val applyMoney = binder.amountEdit.text.toString().trim()

            // Only the first empty field is reported, in the order name, account, amount.
            when {
                realName.isEmpty() -> {
                    showTip(this@WithdrawPopup, "请输入真实姓名")
                    return@throttleClick
                }

                account.isEmpty() -> {
                    showTip(this@WithdrawPopup, "请输入账号/手机号")
                    return@throttleClick
                }

                applyMoney.isEmpty() -> {
                    showTip(this@WithdrawPopup, "请输入提现金额")
                    return@throttleClick
                }
            }

            // For example, "abc" parses to null and "0" to 0.0, and both are rejected here.
            val amountValue = applyMoney.toDoubleOrNull()
            if (amountValue == null || amountValue <= 0) {
                showTip(this@WithdrawPopup, "请输入正确的提现金额")
                return@throttleClick
            }

            // 检查提现金额是否在允许范围内
            val minMoney = memberwithdraw.min.toDoubleOrNull() ?: 0.0
            if (amountValue < minMoney) {
                showTip(this@WithdrawPopup, "最低提现" + memberwithdraw.min + "元")
                return@throttleClick
            }

            val maxMoney = memberwithdraw.max.toDoubleOrNull() ?: 0.0
            val memberMoney = balanceMoney.toDoubleOrNull() ?: 0.0
            // Example: max "200" and balance "50.5" give 50.5, so an amount of 60 gets the
            // low-balance tip. If max cannot be parsed it becomes 0.0, and every amount then gets
            // the max tip.
            val realMaxMoney = min(maxMoney, memberMoney)
            if (amountValue > realMaxMoney) {
                // 余额不足时，提示余额不足
                if (memberMoney < maxMoney) {
                    showTip(this@WithdrawPopup, "余额不足，最多提现" + balanceMoney + "元")
                    return@throttleClick
                }else{
                    showTip(this@WithdrawPopup, "最多提现" + memberwithdraw.max + "元")
                    return@throttleClick
                }
            }

            // The trimmed text is sent as entered, not the parsed double.
            executeWithdraw(this@WithdrawPopup,realName,account,applyMoney)
        }

        binder.btnCancel.throttleClick {
            dismiss()
        }
        // An edit in any of the three fields hides the current tip; the two watchers below do the
        // same.
        binder.realNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                binder.errorText.visibility = INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binder.accountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                binder.errorText.visibility = INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binder.amountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                binder.errorText.visibility = INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Set after the listeners are attached, so tips work once the popup has been created.
        binding = binder
    }

    /**
     * Every call in this class passes this popup, so its own binding is used.
     */
    private fun showTip(popup: WithdrawPopup, msg: String) {
        popup.binding?.let {
            it.errorText.text = "温馨提示：$msg"
            it.errorText.visibility = VISIBLE
        }
    }

    private fun executeWithdraw(
        popup: WithdrawPopup,
        realName: String,
        account: String,
        applyMoney: String,
    ){
        // 显示加载进度弹窗
        popup.load.apply {
            // Cannot be dismissed while the request is running, which stops a second submission
            // through the popup.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        // 执行提现操作
        b.g(popup) {
            // Sends the transfer type from memberwithdraw along with the three user inputs;
            // ResponseConverter converts the reply.
            Post<Empty2Bean>(Api.baseUrl + "/api/Memberwithdraw/apply") {
                converter = ResponseConverter()
                param("transfer_type", popup.memberwithdraw.transfer_type)
                param("realname", realName)
                param("account_number", account)
                param("apply_money", applyMoney)
            }.await()
            ToastKt.b("提现申请成功")
            popup.load.dismiss()
            // The caller is notified after the loader closes and before the popup is dismissed.
            popup.callback()
            popup.dismiss()
        }.catch {
            val message = it.message.toString()
            // The popup stays open with the message shown, so the user can correct the input and
            // retry.
            popup.load.dismiss()
            showTip(popup, message)
        }
    }

    override fun getImplLayoutId(): Int {
        // This layout is the one PopupWithdrawBinding binds in onCreate.
        return R.layout.popup_withdraw
    }
}
