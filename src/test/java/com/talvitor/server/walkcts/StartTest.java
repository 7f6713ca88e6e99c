package com.talvitor.server.walkcts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talvitor.server.walkcts.server.StandInServer;

import sdk.common.core.config.UrlResolver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command: runs the program in Robolectric from the manifest's Application and
 * launcher, follows each screen it opens, prints the texts each shows and saves a screenshot of
 * each under target/screens/. Plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {
    /**
     * The app's server stand-in on loopback; the base URL setting points every request at it,
     * from before the Application starts, whose first requests go out at once.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer server = new StandInServer().start();
        // -Dwalk.audit.status=0 starts it with the cloud audit off: the non-cash face.
        server.setAuditStatus(Integer.getInteger("walk.audit.status", 1));
        // -Dwalk.cloud.config='{"key":"value",...}' gives it the app's cloud config.
        com.google.gson.JsonParser.parseString(System.getProperty("walk.cloud.config", "{}")).getAsJsonObject().entrySet()
                .forEach(e -> server.putCloudConfig(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        System.out.println("server: " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        // The device's id, which the login request carries (Robolectric's device has none).
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "start-device-1");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        if (found.isEmpty()) {
            System.out.println("no launcher activity is built yet");
            return;
        }
        Intent next = main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        for (int step = 0; next != null && step < 8; step++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== next screen is not built yet: " + e.getMessage());
                return;
            }
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            settle();
            show(activity, step);
            clickAgree(activity.getWindow().getDecorView());
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Replies of the server stand-in arrive on OkHttp's threads and are posted to the main looper:
     * wait (real time, at most 3 s) and run what they post, e.g. the home tab's login and home data.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    private static void show(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + step + ": " + activity.getClass().getName());
        print(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File file = new File("target/screens/" + step + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file);
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("  dialog " + dialog.getClass().getName() + ":");
            print(dialog.getWindow().getDecorView());
        }
    }

    /** A consent page: click its "agree" button (id btn_agree) so that the start goes on. */
    private static void clickAgree(View view) {
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000
                && "btn_agree".equals(view.getResources().getResourceEntryName(view.getId()))) {
            System.out.println("  (clicks: " + ((TextView) view).getText() + ")");
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickAgree(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
