/*
 * Full-screen dialog that tells the user a withdrawal failed. It shows the amount with a 元 suffix,
 * the stored user avatar and name, and the given message. The constructor inflates and binds the
 * views, then reports a show event. A close click calls the listener's onCancel, reports a click
 * event with the same session id, and dismisses the dialog. Cancel and dismiss both forward
 * onDismissed. With no listener set, only the events and the dismissal happen.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.bytedance.applog.tracker.Tracker;

import java.util.UUID;

public class WithdrawFailDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private TextView nameText;
    private TextView amountText;
    private TextView messageText;
    //关闭按钮
    private ImageView closeButton;
    private LinearLayout contentLayout;



    /**
     * dialog生命周期事件监听器，用于监听dialog的状态变化
     */
    public static interface WithdrawFailDialogListener extends DialogActionListener {
        void onDismissed();
    }

    /**
     * One random id per dialog instance, sent with both the show and the close events so the two
     * can be matched.
     */
    private String sessionId = UUID.randomUUID().toString();
    private WithdrawFailDialogListener listener;

    private ImageView avatarImage;
    private Activity activity;
    private String message;
    /**
     * Shown as given with 元 appended and no further formatting; a null value would show as
     * "null元".
     */
    private String amount;
    /**
     * 构造函数
     * @param context 上下文
     */
    public WithdrawFailDialog(Activity context, String amount, String message) {
        super(context, R.style.AvVPwnFAYWSq);
        activity = context;
        this.amount = amount;
        this.message = message;
        // 设置对话框属性
        setCanceledOnTouchOutside(false);
        setCancelable(false); // 禁用返回键关闭
        // Back press and outside touches are disabled above, so the close button is the dialog's
        // own way out.
        getWindow().setWindowAnimations(R.style.WRVVW);
        // 填充布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.IEQRETUdPwGxr, null);
        Display display = context.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth(); // 屏幕宽度
        int screenHeight = display.getHeight(); // 屏幕高度
        // Sizing the content view to the display's full width and height makes the dialog cover
        // the screen.
        setContentView(contentView, new ViewGroup.LayoutParams(screenWidth, screenHeight));

        // bindViews also registers the click, dismiss and cancel listeners, so it runs before the
        // show event is reported.
        bindViews();

        // The result is only sent as an event parameter; it does not change what the dialog shows.
        boolean failInsertScreenAdAvailable = AdConfig.isEnabled(43, 0);
        EventReporter.report(
                new WonderfulDialogShowEvent()
                        .setEventParam(
                                "withdraw_fail_loop",
                                0,
                                sessionId,
                                failInsertScreenAdAvailable
                        )
        );
    }

    private void bindViews() {
        contentLayout = (LinearLayout) findViewById(R.id.WfqW);
        nameText = (TextView) findViewById(R.id.tfXT);
        avatarImage = (ImageView) findViewById(R.id.uAIButAOrhBO);
        amountText = (TextView) findViewById(R.id.MoFvUm);
        messageText = (TextView) findViewById(R.id.yhDXqaWpb);
        // 关闭按钮的点击事件
        closeButton = (ImageView) findViewById(R.id.KJBwpHmoc);
        closeButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        String amountStr = amount + "元";
        amountText.setText(amountStr);

        // Both stored values default to an empty string when nothing has been saved under these
        // keys.
        String avatarUrl = MmkvStore.getString("mmkv_wx_user_header", "");
        Glide.with(AppContext.getContext()).load(avatarUrl).into(avatarImage);
        String userName = MmkvStore.getString("mmkv_wx_user_name", "");
        // The caller's message appears only when a stored user name exists. Otherwise both labels
        // get fixed fallback texts (unknown account, login failed) and the message is ignored.
        boolean hasUserName = !TextUtils.isEmpty(userName);
        if (hasUserName) {
            nameText.setText(userName);
            messageText.setText(message);
        } else {
            nameText.setText("未知账户");
            messageText.setText("微信登录失败");
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dialog.cancel() also dismisses the dialog, so an explicit cancel leads to onDismissed
        // being called twice.
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * 点击事件处理
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        // Order: listener.onCancel, then the click event, then dismiss(), which leads to onDismiss
        // and listener.onDismissed.
        if (id == R.id.KJBwpHmoc) {
            if (listener != null) {

                listener.onCancel();
            }

            // Read again at click time, so this value can differ from the one sent with the show
            // event.
            boolean failInsertScreenAdAvailable = AdConfig.isEnabled(43, 0);

            EventReporter.report(
                    new WonderfulDialogClickEvent()
                            .setEventParam(
                                    "withdraw_fail_loop",
                                    "close",
                                    0,
                                    sessionId,
                                    failInsertScreenAdAvailable
                            )
            );
            dismiss();
        }
    }

    /**
     * dialog关闭回调
     * @param dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including the one started by the close button.
        if (listener != null) {
            listener.onDismissed();
        }

    }


    /**
     * 设置监听器
     * @param listener 回调监听器
     */
    public void setListener(WithdrawFailDialogListener listener) {
        // Callbacks are skipped while this is null, so set it before the dialog is shown.
        this.listener = listener;
    }
}
