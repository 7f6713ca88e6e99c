/*
 * Shows centered toasts with custom inflated layouts, one for text and one for integers.
 */
package com.belvabex.clock.util

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import android.view.Gravity
import android.view.LayoutInflater
import com.belvabex.clock.R

object ToastUtils {
    fun showToast(context: Context, msg: CharSequence) {
        val toast = Toast(context)
        // Inflated without a parent, so the view stands alone before it becomes the toast's view.
        with(LayoutInflater.from(context).inflate(R.layout.toast_text, null, false)) {
            findViewById<TextView>(R.id.toast_text_message).text = msg
            toast.view = this
        }
        // Zero x and y offsets place the toast exactly at the screen center.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showToast(context: Context, value: Int) {
        val toast = Toast(context)
        with(LayoutInflater.from(context).inflate(R.layout.toast_number, null, false)) {
            // Converting to a string stops setText from reading the integer as a string resource
            // ID.
            findViewById<TextView>(R.id.toast_number_text).text = value.toString()
            toast.view = this
        }
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
