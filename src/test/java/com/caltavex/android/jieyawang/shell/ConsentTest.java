/*
 * Checks the consent flow. The dialog shows two links, coloured and not underlined. Agreeing
 * stores isFirst=1 and later launches skip the dialog. Declining exits with status 0 and stores
 * nothing. Each link opens its URL in WebViewActivity, and PrivateDialog.create replaces the
 * showing dialog with a new one. Every test starts with App.launch, which clears PrivateDialog's
 * static instance so that no dialog carries over between tests.
 */
package com.caltavex.android.jieyawang.shell;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.caltavex.android.jieyawang.shell.activity.SplashActivity;
import com.caltavex.android.jieyawang.shell.activity.WebViewActivity;
import com.caltavex.android.jieyawang.shell.constant.Constant;
import com.caltavex.android.jieyawang.shell.dialog.PrivateDialog;
import com.caltavex.android.jieyawang.shell.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Finds the two ClickableSpans by fixed character offsets in the dialog message, after
     * checking that the text there is the two bracketed titles. Each title is six characters, such
     * as 142 to 148. If the message wording changes, these offsets must move with it.
     */
    private static ClickableSpan[] links(AlertDialog dialog) {
        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.dialog_message)).getText();
        assertEquals("《隐私政策》", message.subSequence(142, 148).toString());
        assertEquals("《服务协议》", message.subSequence(149, 155).toString());
        ClickableSpan privacy = message.getSpans(142, 148, ClickableSpan.class)[0];
        ClickableSpan service = message.getSpans(149, 155, ClickableSpan.class)[0];
        return new ClickableSpan[]{privacy, service};
    }

    @Test
    public void firstLaunchShowsDialogWithColouredLinks() throws Exception {
        SplashActivity splash = App.launch();
        assertTrue(App.dialog().isShowing());
        for (ClickableSpan link : links(App.dialog())) {
            TextPaint paint = new TextPaint();
            paint.setUnderlineText(true);
            // The paint starts with underline on, so the assertion below shows that the link turns
            // it off, not merely that it was never set.
            link.updateDrawState(paint);
            assertEquals(ContextCompat.getColor(splash, R.color.bsdxg_private_text_color), paint.getColor());
            assertFalse(paint.isUnderlineText());
        }
    }

    @Test
    public void agreeSavesAndLaterLaunchesGoStraightToMain() throws Exception {
        SplashActivity splash = App.launch();
        App.dialog().findViewById(R.id.dialog_confirg).performClick();
        assertFalse(App.dialog().isShowing());
        assertEquals(1, SPUtils.getInstance(splash).getInt("isFirst", 0));
        assertTrue(splash.isFinishing());
        assertTrue(App.next(splash) instanceof MainActivity);

        // Counting the shown dialogs before the second launch proves that the stored flag stops a
        // new consent dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity again = App.launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(again.isFinishing());
        assertTrue(App.next(again) instanceof MainActivity);
    }

    @Test
    public void declineEndsTheProcessAndSavesNothing() throws Exception {
        SplashActivity splash = App.launch();
        // Makes checkExit throw, which turns the app's System.exit into a catchable
        // SecurityException carrying the status. The empty checkPermission allows everything else,
        // including removing this manager again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            App.dialog().findViewById(R.id.dialog_cancel).performClick();
            fail("the process should have ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so that exits and other checks are not blocked for the tests that
            // follow.
            System.setSecurityManager(null);
        }
        assertFalse(App.dialog().isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, SPUtils.getInstance(splash).getInt("isFirst", 0));

        // A fresh launch after declining shows the dialog again, because nothing was stored.
        App.launch();
        assertTrue(App.dialog().isShowing());
    }

    @Test
    public void linksOpenThePolicyPages() throws Exception {
        SplashActivity splash = App.launch();
        ClickableSpan[] links = links(App.dialog());
        String[] urls = {Constant.privacyUrl, Constant.serviceUrl};
        for (int i = 0; i < links.length; i++) {
            // Any view will do for the click. The test then builds the activity it asked for and
            // reads the URL that the WebView last loaded.
            links[i].onClick(splash.getWindow().getDecorView());
            WebViewActivity page = App.next(splash);
            WebView webView = page.findViewById(R.id.web_view);
            assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
        }
        assertTrue(App.dialog().isShowing());
    }

    @Test
    public void createShowsTheDialog() throws Exception {
        SplashActivity splash = App.launch();
        AlertDialog first = App.dialog();
        PrivateDialog.getInstance().create(splash);
        assertFalse(first.isShowing());
        assertTrue(App.dialog() != first && App.dialog().isShowing());
        assertEquals(2, links(App.dialog()).length);
    }
}
