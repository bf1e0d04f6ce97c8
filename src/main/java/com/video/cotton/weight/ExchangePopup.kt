/*
 * Shows a centered dialog where the user enters an amount of points to exchange for money, checks
 * it locally, then posts it to the server. onCreate binds the layout, keeps the binding for
 * showTip and wires the buttons. A valid amount goes to executeExchange, which shows a blocking
 * progress bubble and awaits the request. On success it runs the callback and closes the popup; on
 * failure it shows the error inside the popup.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import click.throttleClick
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.bean.ExChangData
import com.video.cotton.databinding.PopupExchangeBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import app.util3.ResponseConverter
import inputfilter.DecimalDigitsInputFilter as AmountInputFilter

@SuppressLint("ViewConstructor")
class ExchangePopup(
    context: Context,
    private val minAmount: Int,
    private val maxQuota: String,
    private val pointName: String,
    private val callback: () -> Unit
) : CenterPopupView(context) {

    /**
     * Null until onCreate binds the layout, so a showTip call before then does nothing.
     */
    private var binding: PopupExchangeBinding? = null
    /**
     * Built on first use by executeExchange.
     */
    private val load by lazy {
        BubbleDialog(activity, "兑换中...")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_exchange
    }

    override fun onCreate() {
        super.onCreate()
        val popup = PopupExchangeBinding.bind(popupImplView)
        popup.tvTitle.text = "${pointName}兑换"
        popup.setText("${minAmount}元起兑,您当前${pointName}最多可兑换${maxQuota}元")
        popup.etAmount.filters = arrayOf<InputFilter>(AmountInputFilter)
        // 确认按钮
        binding = popup
        // Checks run in order and stop at the first failure; e.g. with minAmount 10 and maxQuota
        // "50", input "5" fails the minimum check and "60" fails the quota check.
        popup.btnExchange.throttleClick {
            val amount = popup.etAmount.text.toString().trim()
            when {
                amount.isEmpty() -> showTip("请输入兑换金额")
                amount.toDoubleOrNull() == null -> showTip("请输入正确的兑换金额")
                amount.toDouble() <= 0.0 -> showTip("请输入正确的兑换金额")
                // The floor is never below 1, so with minAmount 0 an input of 0.5 is rejected as
                // under 1.
                amount.toDouble() < maxOf(1, minAmount) -> showTip("最低兑换${maxOf(1, minAmount)}元")
                // An unparsable maxQuota counts as 0.0, which makes every positive amount fail
                // here.
                amount.toDouble() > maxQuota.toDoubleOrNull() ?: 0.0 -> showTip(
                    "您当前${pointName}最多可兑换${maxQuota}元"
                )

                else -> {
                    executeExchange(amount) // 具体兑换逻辑
                }
            }
        }
        // 取消按钮
        popup.btnCancel.throttleClick { dismiss() }
        popup.etAmount.addTextChangedListener(InputWatcher(popup))
    }


    // 自定义输入监听器
    private class InputWatcher(private val binding: PopupExchangeBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 输入变化时隐藏错误提示
            binding.tvError.visibility = INVISIBLE
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    // 具体兑换逻辑
    private fun executeExchange(amount: String) {
        // The user cannot dismiss the bubble, so only the success or failure branch below closes
        // it.
        load.setCanceledOnTouchOutside(false)
        load.setCancelable(false)
        load.show()
        scopeNetLife {
            val url = "${Api.baseUrl}/api/Memberaccount/pointexchange"
            Post<ExChangData>(url) {
                converter = ResponseConverter()
                // The trimmed text is sent as typed, not the parsed double.
                param("money", amount)
            }.await()
            com.drake.tooltip.b("兑换成功")
            load.dismiss()
            callback()
            dismiss()
        }.catch {
            load.dismiss()
            showTip(it.message.toString())
        }


    }

    private fun showTip(message: String) {
        binding?.apply {
            tvError.text = "温馨提示：$message"
            tvError.visibility = VISIBLE
        }
    }

}
