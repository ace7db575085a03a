/*
 * Builds and shows a consent dialog through one shared instance, using a layout whose message text
 * gets two fixed character ranges turned into tappable links. Each call to showConnectDialog first
 * closes any dialog it still holds, then skips showing if the cancel button was tapped less than
 * 500 ms earlier. The two buttons and the two links all report to the single listener stored on
 * the instance. Because the links read that field when tapped, a listener set after the dialog
 * appears still receives their clicks.
 */
package com.caltavex.android.jieyawang.shell.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.caltavex.android.jieyawang.shell.R;

public class PrivateDialog {

    private static PrivateDialog instance;

    private String title = "温馨提示";
    private String message;
    private String sure;
    private String cancel;

    /**
     * 全局单例
     */
    public static PrivateDialog getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (PrivateDialog.class) {
                if (instance == null) {
                    instance = new PrivateDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Receives all four events: confirm, cancel and the two links.
     */
    private OnTipItemClickListener listener;
    /**
     * Holds the dialog currently owned by this instance, or null after dismiss.
     */
    private AlertDialog tipDialog;
    /**
     * Elapsed-realtime stamp of the last cancel tap, 0 until the first one; only the cancel
     * handler sets it.
     */
    private long clickTimer = 0;

    /**
     * 弹出提示框
     *
     */
    public void showConnectDialog(final Context mContext) {
        //弹出对话框之前，先将之前的对话框dismiss()掉
        dismiss();
        // Example: cancel tapped at 10,000 ms and this call at 10,300 ms gives 300 < 500, so
        // nothing is shown, and the earlier dismiss means no dialog remains.
        if (SystemClock.elapsedRealtime() - clickTimer < 500) {
            return;
        }

        tipDialog = new AlertDialog.Builder(mContext).create();
        tipDialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.cjjyw_private_dialog, null, false);
        TextView dialogTitleTv = v.findViewById(R.id.dialog_title);
        TextView dialogMessageTv = v.findViewById(R.id.dialog_message);
        TextView dialogCancelTv = v.findViewById(R.id.dialog_cancel);
        Button dialogConfirmBtn = v.findViewById(R.id.dialog_confirg);

        // The message comes from the layout's own text, not from the message field, so the offsets
        // below must match that text; setSpan throws if the text is shorter than 155 characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(dialogMessageTv.getText().toString());

        // 文案中两个协议链接的固定位置
        builder.setSpan(new Clickable(mContext, 1), 142, 148,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // Each link spans six characters, end exclusive; the number 1 routes to userClick and 2 to
        // termsClick.
        builder.setSpan(new Clickable(mContext, 2), 149, 155,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        dialogMessageTv.setText(builder);
        //使链接可点击
        dialogMessageTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Recording the time here is what arms the 500 ms guard at the top of showConnectDialog.
        dialogCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickTimer = SystemClock.elapsedRealtime();
                tipDialog.dismiss();
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        });

        // Confirm leaves clickTimer alone, so the dialog can be shown again at once after it.
        dialogConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                if (listener != null) {
                    listener.sureClick();
                }
            }
        });

        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the search key is consumed; other keys fall through, and back is blocked by
                // setCancelable(false).
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });

        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.holo_blue_bright);
        tipDialog.show();
        tipDialog.setCancelable(false);
        // The custom view replaces the window's content after show(), so it stands in for the
        // default AlertDialog layout.
        tipDialog.getWindow().setContentView(v);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        // Width is 80% of the display width, e.g. 1080 px gives 864 px.
        params.width = (int) (display.getWidth() * 0.8);
        tipDialog.getWindow().setAttributes(params);
    }

    /**
     * 关闭并释放当前对话框
     */
    public void dismiss() {
        // Clearing the reference makes later calls no-ops and stops the instance from keeping a
        // finished dialog.
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
    }

    /**
     * 对外公开设置按钮点击回调接口
     *
     * @return 当前实例
     */
    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public PrivateDialog title(String title) {
        this.title = title;
        return this;
    }

    public PrivateDialog message(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure) {
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    /**
     * Same as showConnectDialog; the strings set through the chained setters above are not passed
     * to it.
     */
    public void create(Context mContext) {
        showConnectDialog(mContext);
    }

    class Clickable extends ClickableSpan {
        Context mContext;
        Integer mNum;
        @Override
        public void onClick(View view) {
            //点击事件的处理
            if (listener != null) {
                // Any number other than 1 is treated as the terms link.
                if (mNum == 1) {
                    listener.userClick();
                } else {
                    listener.termsClick();
                }
            }
        }

        public Clickable(Context context, Integer num) {
            mContext = context;
            mNum = num;
        }

        public Clickable() {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in a colour from resources, with no underline, in place of the
            // default link style.
            ds.setColor(ContextCompat.getColor(mContext, R.color.bsdxg_private_text_color));
            ds.setUnderlineText(false);

        }

    }

    public interface OnTipItemClickListener {
        void sureClick();

        void cancelClick();

        void termsClick();

        void userClick();
    }
}
