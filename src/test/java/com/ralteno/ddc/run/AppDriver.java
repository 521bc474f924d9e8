package com.ralteno.ddc.run;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralteno.ddc.ui.activity.MainActivity;
import com.ralteno.ddc.ui.activity.dynamic.DynamicInfoActivity;
import com.ralteno.ddc.ui.activity.user.OtherInfoActivity;

import stubs.backend.BackendServer;
import stubs.upload.UploadServer;
import unnamed.DiaryFragment;
import unnamed.UserManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app inside Robolectric as a person would: starts the stand-ins of its servers, opens
 * the launcher activity, types, clicks, goes back, and follows the app to each activity it starts.
 * Used by the start command (AppRunner) and by the tests.
 */
public class AppDriver {

    public final Application app;
    public final BackendServer backend;
    public final UploadServer upload;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The services the app started, by class: created once, then each start is a start command. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** The last intent that no activity of the app answers (an installer, a browser, a map app). */
    private Intent outside;
    /** The toasts shown before the last command: dump shows a toast only if it came since. */
    private int toastsSeen;
    /** An activity started for a result, and the one that started it: it gets the result back. */
    private final Map<Activity, Activity> starters = new HashMap<>();

    /** Starts the backend and upload stand-ins and points the app's HTTP client at them. */
    public AppDriver() throws IOException {
        backend = BackendServer.start(0);
        upload = UploadServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
        System.setProperty("upload.host", "127.0.0.1:" + upload.getPort());
        app = RuntimeEnvironment.getApplication();
        // each run is a new process, whose double-tap guard has seen no tap yet and whose caches are empty
        // (UserManager caches the login once per JVM: each run starts logged out, as a fresh install is);
        // the IM stand-in's server starts with no messages
        unnamed.ClickUtils.lastClickTime = 0;
        UserManager.clear();
        io.rong.imlib.RongIMClient.getInstance().clearServer();
        io.rong.imkit.userinfo.RongUserInfoManager.getInstance().clear();
        DeviceStandIns.install();
        DeviceLocation.apply(app);
        // Animation frames wait for the clock to move, so the login screen's endless auto-scroll
        // doesn't keep the main looper busy forever; time moves in settle(ms).
        ShadowChoreographer.setPaused(true);
        // Each test gets a new Application, but ARouter initialises once per JVM and would go on
        // starting activities from the first test's Application.
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the activity that the manifest names as the launcher. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                // covered by the new one
                stack.get(stack.size() - 1).pause();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + intent.getComponent().getClassName(), e);
        }
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what is queued on the main thread, then follows started and finished activities. */
    public void settle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            boolean changed = false;
            // activities started from the app or from an activity land in the same queue
            Intent next = shadowOf(app).getNextStartedActivity();
            // the same start, with its request code (both queues take each start)
            ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null && next.getComponent() == null) {
                outside = next;
                if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) && forResult != null) {
                    // the camera app takes the photo and answers as it finishes
                    try {
                        DeviceStandIns.takePhoto(next);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    shadowOf(top()).receiveResult(next, Activity.RESULT_OK, new Intent());
                    changed = true;
                }
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
                changed = true;
            }
            if (next != null && next.getComponent() != null) {
                Activity starter = top();
                start(next);
                if (forResult != null && forResult.requestCode >= 0 && starter != null) {
                    starters.put(top(), starter);
                }
                changed = true;
            }
            for (int j = stack.size() - 1; j >= 0; j--) {
                ActivityController<? extends Activity> c = stack.get(j);
                if (c.get().isFinishing()) {
                    Activity finished = c.get();
                    if (j == stack.size() - 1) {
                        c.pause();
                    }
                    c.stop();
                    Activity starter = starters.remove(finished);
                    if (starter != null && !starter.isDestroyed()) {
                        ShadowActivity result = shadowOf(finished);
                        shadowOf(starter).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
                    }
                    c.destroy();
                    stack.remove(j);
                    if (!stack.isEmpty() && j == stack.size()) {
                        stack.get(stack.size() - 1).resume();
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Waits up to timeoutMs for background requests to answer, idling the main thread meanwhile. */
    public void settle(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            settle();
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        settle();
    }

    /** Runs a service as the system would: created on its first start, then given the start command. */
    private void startService(Intent intent) {
        ServiceController<? extends Service> service = services.get(intent.getComponent().getClassName());
        try {
            if (service == null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                service = Robolectric.buildService(type, intent).create();
                services.put(type.getName(), service);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no service class " + intent.getComponent().getClassName(), e);
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }

    /** The last intent that left the app (no screen of it answers), or null. */
    public Intent outside() {
        return outside;
    }

    /** The running service of that class, or null. */
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> service = services.get(type.getName());
        return service == null ? null : type.cast(service.get());
    }

    /** Waits up to timeoutMs until done holds, e.g. for an SDK's background thread to answer. */
    public void settleUntil(java.util.function.BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(100);
        }
    }

    public View find(String idName) {
        return find(idName, 0);
    }

    /** The index-th shown view with that id name (from 0, in dump's order), in a dialog that shows, else on top. */
    public View find(String idName, int index) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            // a dialog's own buttons: button1 (positive), button2 (negative); a list dialog's rows: text1
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        List<View> shown = new ArrayList<>();
        View root = focusRoot();
        if (id != 0 && root != null) {
            collect(root, id, shown);
        }
        if (index >= shown.size() && !shown.isEmpty() && rowOf(shown.get(0)) != null) {
            // a row of a list that isn't laid out yet: the list scrolls to it, as a swipe would
            AdapterView<?> list = (AdapterView<?>) rowOf(shown.get(0)).getParent();
            if (index < list.getCount()) {
                list.setSelection(index);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                shown.clear();
                collect(root, id, shown);
                for (View v : shown) {
                    if (rowOf(v) != null && list.getPositionForView(rowOf(v)) == index) {
                        return v;
                    }
                }
            }
        }
        if (index >= shown.size()) {
            throw new IllegalArgumentException("no view with id " + idName + (index > 0 ? " number " + index : "")
                    + " on " + describeTop() + " (" + shown.size() + " shown)");
        }
        return shown.get(index);
    }

    /** The row of a list (ListView, GridView, a list dialog) that holds the view, or null. */
    private static View rowOf(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                return v;
            }
        }
        return null;
    }

    /** Adds the shown views with that id, from view down, to out (also HomeJobsTest's). */
    public static void collect(View view, int id, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }

    /** A user's pace: the clock moves on a second between two commands, running what falls due. */
    private void pause() {
        toastsSeen = ShadowToast.shownToastCount();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    public void type(String idName, String text) {
        pause();
        ((TextView) find(idName)).setText(text);
        settle();
    }

    public void click(String idName) {
        click(idName, 0);
    }

    /**
     * Taps the index-th view with that id as a finger would: the nearest clickable view from it up
     * takes the tap, pressed while it clicks; a row of a list (ListView, GridView, a list dialog)
     * goes through the list's item click.
     */
    public void click(String idName, int index) {
        pause();
        View view = find(idName, index);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                if (v.isEnabled()) {
                    v.setPressed(true);
                    v.performClick();
                    v.setPressed(false);
                }
                break;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        settle(300);
    }

    public void back() {
        toastsSeen = ShadowToast.shownToastCount();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** The view tree of the dialog that shows, else of the activity on top. */
    private View focusRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    public String describeTop() {
        return top() == null ? "(no activity)" : top().getClass().getSimpleName();
    }

    /** The text of the index-th shown view with that id. */
    public String text(String idName, int index) {
        return ((TextView) find(idName, index)).getText().toString();
    }

    public String text(String idName) {
        return text(idName, 0);
    }

    /** Whether a view with that id shows. */
    public boolean shown(String idName) {
        try {
            return find(idName) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** From the login screen: agrees to the terms and logs in with the run's password, then waits for the main screen. */
    public void login(String phone) {
        click("cb_yinshitiaoli");
        type("et_phone", phone);
        type("et_password", "abc123");
        click("tv_login");
        // a cold start answers its first login slower
        settleUntil(() -> top() instanceof MainActivity, 10000);
        settle(1500);
    }

    /** Register step 1 from the login screen: a new phone, the run's password and the code that the backend sent. */
    public void registerPhone(String phone) {
        click("cb_yinshitiaoli");
        click("tv_register");
        type("et_phone", phone);
        type("et_password", "abc123");
        click("tv_get_code");
        settle(1500);
        click("cb_yinshitiaoli");
        type("et_code", BackendServer.lastCode);
        click("tv_register");
        settle(1500);
    }

    /** Closes every screen and starts the app again logged out, then logs in as phone. */
    public void relogin(String phone) {
        while (top() != null) {
            top().finish();
            settle();
        }
        UserManager.clear();
        launch();
        login(phone);
    }

    /** The main screen's tab at index (1 diaries, 3 messages, 4 "我的"). */
    public void openTab(int index) {
        ((ViewGroup) find("bottom_navigation_bar_item_container")).getChildAt(index).performClick();
        settle(1000);
    }

    public void openMine() {
        openTab(4);
    }

    /** The chat with a user from the chat button of the user's page. */
    public void openChatWith(String userId) {
        start(new Intent(app, OtherInfoActivity.class).putExtra("targeId", userId));
        settle(1000);
        click("ll_check_chart");
        settle(1000);
    }

    /** The messages tab, then the first conversation. */
    public void openConversation() {
        openTab(3);
        click("rc_conversation_item");
        settle(1000);
    }

    /** The main screen's diary tab: the other sex's diaries, the quick diary, a new dynamic. */
    public DiaryFragment openDiaryTab() {
        click("fixed_bottom_navigation_title", 1);
        return (DiaryFragment) ((MainActivity) top()).fragments.get(1);
    }

    /** Posts the suggested diary text from the diary tab's quick diary; returns the text. */
    public String postQuickDiary() {
        openDiaryTab();
        click("ll_random");
        settle(1000);
        String text = ((TextView) find("et_content")).getText().toString();
        click("tv_send");
        settle(1000);
        return text;
    }

    /** Opens a dynamic by its route, as a comment message or a list row does. */
    public DynamicInfoActivity openDynamic(String id) {
        ARouter.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", id).navigation();
        settle(1000);
        return (DynamicInfoActivity) top();
    }

    /** The writer (a phone) posts a quick diary; the reader opens it by its route. */
    public DynamicInfoActivity openDiaryOf(String writer, String reader) {
        relogin(writer);
        postQuickDiary();
        relogin(reader);
        return openDynamic(openDiaryTab().dynamicList.get(0).getId());
    }

    /** Sends text from the open dynamic's or comment's input. */
    public void comment(String text) {
        type("et_content", text);
        click("btn_send");
        settle(1000);
    }

    /** Back to the main screen, then logs out through the mine tab's settings. */
    public void logout() {
        while (!(top() instanceof MainActivity)) {
            back();
            settle();
        }
        openMine();
        click("iv_top_right_icon");
        click("ll_loginout");
        click("button1");
        settle(1000);
    }

    public String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen on top: its activity, its view tree with id names and texts, a dialog, a toast. */
    public String dump() {
        StringBuilder out = new StringBuilder("activity: ").append(describeTop()).append('\n');
        if (top() != null) {
            dumpView(top().getWindow().getDecorView(), 0, out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("dialog:\n");
            dumpView(dialog.findViewById(android.R.id.content), 1, out);
        }
        if (outside != null) {
            out.append("outside the app: ").append(outside.getAction()).append(' ')
                    .append(outside.getData() != null ? outside.getData() : "").append(outside.getType() != null ? " " + outside.getType() : "").append('\n');
        }
        if (latestToast() != null && ShadowToast.shownToastCount() > toastsSeen) {
            out.append("toast: ").append(latestToast()).append('\n');
        }
        return out.toString();
    }

    private void dumpView(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String idName = "";
        if (view.getId() != View.NO_ID) {
            try {
                idName = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                idName = "";
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!idName.isEmpty() || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName()).append(idName).append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpView(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    public void screenshot(String path) throws IOException {
        View root = top().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream file = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    public void close() {
        // lets queued work finish, e.g. ButterKnife re-enabling clicks after the last one
        ShadowLooper.idleMainLooper();
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
        backend.stop();
        upload.stop();
    }
}
