/*
 * Full-screen, non-cancelable dialog showing a money value derived from an ad's third CPM. Back
 * presses and outside touches are ignored, so only the close and confirm buttons, which both just
 * dismiss it, can close it.
 */
package com.talvitor.server.walkcts.health.windowanim;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.R;
import com.belvabex.weight.ZenveFen.BaseDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RewardDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    public RewardDialog(@NonNull Activity context, int thirdCpm) {
        super(context, R.style.FullScreenDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward, null);
        Display defaultDisplay = context.getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        // The content is sized to the full width and height of the default display in pixels,
        // rather than wrapping its layout.
        setContentView(view, new ViewGroup.LayoutParams(width, height));
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        TextView showMoney = findViewById(R.id.tv_money);
        // The CPM is divided by 100 and then by 1000, so 250000 gives 2.5. Any result of 0.01 or
        // less, including zero and negatives, is raised to 0.01.
        float showValue = thirdCpm / 100f / 1000;
        if (showValue <= 0.01) {
            showValue = 0.01f;
        }
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // A US decimal point lets Float.parseFloat read the first formatted text back. The second
        // format pads to two places, so 2.5 shows as "2.50" and 1.236 as "1.24".
        showMoney.setText(df.format(Float.parseFloat(df.format(showValue))));
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

}
