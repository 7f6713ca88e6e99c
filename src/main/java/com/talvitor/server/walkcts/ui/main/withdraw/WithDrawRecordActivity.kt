/*
 * Shows a read-only withdraw summary from UserRecordReporter. onCreate fills the total and
 * last-time texts once, so values that change while the page is open appear only when it is opened
 * again. startActivity adds no extras, so BaseActivity's page_show report carries no from-page or
 * source. The back text finishes the page.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.talvitor.server.walkcts.R
import com.threesixfive.cleaner.common.component.BaseActivity
import app.business.common.coinBalance.UserRecordReporter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The withdraw record: the money withdrawn in all and the time of the last withdraw. */
class WithDrawRecordActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WithDrawRecordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_record)
        // DecimalFormat("0.00") always gives two decimals, so 3.5 shows as "3.50".
        findViewById<TextView>(R.id.tv_withdraw_record_total).text =
            getString(R.string.withdraw_record_total, DecimalFormat("0.00").format(UserRecordReporter.getWithdrawMoney()))
        val time = UserRecordReporter.getWithdrawTime()
        // A time of 0 or less means no withdraw yet. Any other value is epoch millis, shown to the
        // minute in the device's time zone.
        findViewById<TextView>(R.id.tv_withdraw_record_last).text = if (time > 0)
            getString(R.string.withdraw_record_last, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time)))
        else getString(R.string.withdraw_record_none)
        findViewById<TextView>(R.id.tv_withdraw_record_back).setOnClickListener { finish() }
    }

    /**
     * BaseActivity reports this as page_name in its page_show event.
     */
    override fun getName(): String = "withdraw_record_page"
}
