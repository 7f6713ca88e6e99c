/*
 * Computes body mass index from a height in centimetres and a weight, both typed into two fields,
 * and shows the result in a centred toast. A close button finishes the activity.
 */
package com.talvitor.server.walkcts.health.bmi

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.talvitor.server.walkcts.R
import com.threesixfive.cleaner.common.component.BaseActivity
import app.step.core.feature.home.ToastHelper

/**
 * BMI计算页面
 *
 */
@Route(path = "/health/bmi")
class BMIActivity : BaseActivity() {

    override fun getName() = "health_bmi_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bmi)
        findViewById<AppCompatButton>(R.id.idRes2131230862).setOnClickListener {
            // 点击事件埋点
            Tracker.onClick(it)
            val heightStr = findViewById<AppCompatEditText>(R.id.idRes2131230997).text.toString()
            val weightStr = findViewById<AppCompatEditText>(R.id.idRes2131230998).text.toString()
            // Height is checked first, so when both fields are empty only its message appears.
            if (TextUtils.isEmpty(heightStr)) {
                ToastHelper.showAt(R.layout.layout_toast, "身高不能为空", Gravity.CENTER, 0, 0)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(weightStr)) {
                ToastHelper.showAt(R.layout.layout_toast, "体重不能为空", Gravity.CENTER, 0, 0)
                return@setOnClickListener
            }
            val height = heightStr.toFloat()
            val weight = weightStr.toFloat()
            // Height is turned into metres before squaring: 170 and 65 give 65 / (1.7 × 1.7) ≈
            // 22.49. A height of 0 gives Infinity, since Float division does not throw.
            val bmi: Float = (weight / ((height / 100) * (height / 100)))
            // The value is shown unrounded, as Float.toString prints it.
            ToastHelper.showAt(R.layout.layout_toast, bmi.toString(), Gravity.CENTER, 0, 0)
        }
        findViewById<ImageView>(R.id.idRes2131231121).setOnClickListener {
            // 点击事件埋点
            Tracker.onClick(it)
            // Closes the page without computing anything.
            finish()
        }
    }
}
