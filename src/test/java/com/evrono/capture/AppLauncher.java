package com.evrono.capture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;

import com.evrono.capture.sensor.ShimmerService;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * The app's start on its host, Robolectric: Android creates the App that the manifest names and
 * starts the launcher activity, HomeActivity. Robolectric creates no bound service by itself, so
 * ShimmerService is created here and handed to HomeActivity's bindService as Android would.
 * Run it alone (see README): it prints the visible texts and saves target/screenshot.png (drawn
 * for real when run with -Drobolectric.graphicsMode=NATIVE).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** Creates the sensor service for binding, then starts HomeActivity to its resumed state. */
    public static ActivityController<HomeActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        ShimmerService service = Robolectric.buildService(ShimmerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ShimmerService.class),
                service.onBind(new Intent(app, ShimmerService.class)));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * Runs the main looper until it is idle. A device with a network calls onAvailable on each
     * registration of a network callback; Robolectric calls none, so that part is done here. A
     * callback unregistered since the last idle is told again when it is registered again.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        sNotified.retainAll(shadowOf(cm).getNetworkCallbacks());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (sNotified.add(callback)) callback.onAvailable(cm.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final Set<ConnectivityManager.NetworkCallback> sNotified =
            Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Idles the main looper until the condition holds: the app's Rx chains hop to io threads and
     * back, so a result may take a few rounds. Fails after ten seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The id of the destination the app's navigation shows now. */
    public static int destination(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_fragment).getCurrentDestination().getId();
    }

    /** Starts the app and signs in with a seeded account, waiting until the app has left sign-in. */
    public static ActivityController<HomeActivity> startSignedIn(String email, String password) {
        ActivityController<HomeActivity> controller = start();
        signIn(controller.get(), email, password);
        waitUntil("sign-in", () -> destination(controller.get()) != R.id.frag_authentication);
        return controller;
    }

    /** Taps the list row that shows the text, scrolling the list to it as a user would. */
    public static void clickRow(HomeActivity activity, int recyclerId, String text) {
        waitUntil(text, () -> {
            RecyclerView recycler = activity.findViewById(recyclerId);
            if (recycler == null || recycler.getAdapter() == null) return false;
            for (int position = 0; position < recycler.getAdapter().getItemCount(); position++) {
                recycler.scrollToPosition(position);
                idle();
                for (int i = 0; i < recycler.getChildCount(); i++) {
                    View row = recycler.getChildAt(i);
                    if (visibleTexts(row).contains(text)) {
                        row.performClick();
                        idle();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /** The measurements in the store, as the app's measurement collection holds them now. */
    public static List<DocumentSnapshot> measurements() {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("measurement").get();
        waitUntil("query", task::isComplete);
        return task.getResult().getDocuments();
    }

    /** Types the account into the sign-in screen and presses Log in, as a user would. */
    public static void signIn(HomeActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.button_login).performClick();
        idle();
    }

    /** The texts on screen, in layout order (an empty field shows its hint). */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public static void screenshot(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void run() throws IOException {
        HomeActivity activity = start().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:");
        for (String text : visibleTexts(root)) System.out.println("  " + text);
        File file = new File("target/screenshot.png");
        screenshot(root, file);
        System.out.println("=== screenshot: " + file.getAbsolutePath());
    }
}
