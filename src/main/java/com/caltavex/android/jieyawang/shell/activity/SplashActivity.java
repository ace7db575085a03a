/*
 * Decides at launch whether to ask for consent, based on the "isFirst" int stored through SPUtils.
 * When it reads 0, PrivateDialog is shown, and its callbacks do one of three things: exit the
 * process, record consent and continue to MainActivity, or open WebViewActivity on the privacy or
 * service URL from Constant. Any other stored value skips the dialog and forwards straight to
 * MainActivity. Both forward paths finish the splash so that back does not return to it.
 */
package com.caltavex.android.jieyawang.shell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.caltavex.android.jieyawang.shell.MainActivity;
import com.caltavex.android.jieyawang.shell.R;
import com.caltavex.android.jieyawang.shell.constant.Constant;
import com.caltavex.android.jieyawang.shell.dialog.PrivateDialog;
import com.caltavex.android.jieyawang.shell.util.SPUtils;

public class SplashActivity extends AppCompatActivity {
    /**
     * Holds the value read from storage; sureClick raises it from 0 to 1 before saving it, so
     * later launches read 1 and take the direct path.
     */
    private int first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cjjyw_activity_splash);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws its own system bar
        // backgrounds, which is why this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) ;
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.white));
        first = SPUtils.getInstance(this).getInt("isFirst", 0);  //0为第一次进入，1--无数次
        if (first == 0) {
            PrivateDialog.getInstance().showConnectDialog(this);  //授权弹框
            PrivateDialog.getInstance().setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                @Override
                public void cancelClick() {
                    PrivateDialog.getInstance().dismiss();
                    finish();
                    // finish alone would only close this screen; System.exit(0) also ends the
                    // process, so declining leaves no part of the app running.
                    System.exit(0);
                }

                @Override
                public void sureClick() {
                    first++;
                    // Consent is saved before MainActivity starts, so it stays recorded even if
                    // the user leaves the next screen immediately.
                    SPUtils.getInstance(SplashActivity.this).save("isFirst", first);
                    PrivateDialog.getInstance().dismiss();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void userClick() {
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl", Constant.privacyUrl);
                    // Neither the dialog nor the splash is dismissed here, so pressing back from
                    // the web page returns to the same pending choice.
                    startActivity(intent);
                }

                @Override
                public void termsClick() {
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl", Constant.serviceUrl);
                    startActivity(intent);
                }
            });

        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


}
