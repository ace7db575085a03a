package com.caltavex.android.jieyawang.shell;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;

import com.caltavex.android.jieyawang.shell.activity.SplashActivity;
import com.caltavex.android.jieyawang.shell.dialog.PrivateDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app and follows it from screen to screen, as the tests' host.
 */
final class App {

    /** Starts the app in a new process, on a device that has been up for a while. */
    static SplashActivity launch() throws ReflectiveOperationException {
        Field instance = PrivateDialog.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SystemClock.sleep(60_000);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the app and agrees to the consent dialog. */
    static MainActivity main() throws ReflectiveOperationException {
        SplashActivity splash = launch();
        dialog().findViewById(R.id.dialog_confirg).performClick();
        return next(splash);
    }
}
