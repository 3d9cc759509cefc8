package launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.tw.mp3.IMusicListener;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.StartActivity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.PlayerService;

import org.junit.Test;
import stubs.server.StubServers;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start command: does the host's part that the Android launcher does on a phone (Robolectric creates
 * BaseApp and starts the app's start screen with the launcher intent), then prints what the screen shows.
 * The outside services that the app calls are the stand-ins of stubs/, started on loopback.
 * Argument (or -Dlauncher.tab): the tab to switch to (local, find, videos, mine or moments; or its index).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    static final String[] TABS = {"local", "find", "videos", "mine", "moments"};

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launcher.tab", args[0]);
        }
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // the app's server and the music catalog are stand-ins on this machine (stubs/)
        StubServers servers = StubServers.startAndPointHosts();
        // the main screen's window gets the focus, as the window in front does on a device (its banner loads then)
        MainActivity activity = start().windowFocusChanged(true).get();
        String tab = System.getProperty("launcher.tab", "");
        for (int i = 0; i < TABS.length; i++) {
            if (tab.equalsIgnoreCase(TABS[i]) || tab.equals(String.valueOf(i))) {
                // a tap on the tab, as a user does
                ((ViewGroup) activity.mTablayout.getChildAt(0)).getChildAt(i).performClick();
            }
        }
        frames(activity.getWindow().getDecorView(), 40);
        System.out.println(screen(activity.getWindow().getDecorView()));
        servers.stop();
    }

    /** The page that the start screen opened over the main screen (a pushed song list), or null. */
    public static Intent over;

    /** Starts the app with the launcher intent, as the Android launcher does, and gives the main screen it opens. */
    public static ActivityController<MainActivity> start() {
        return start(new Intent());
    }

    /** The same, with the launcher intent carrying these extras (the data of a tapped push message). */
    public static ActivityController<MainActivity> start(Intent extras) {
        // a new app process starts with butterknife's click debouncing open; Robolectric keeps static
        // state from one test to the next but drops the looper message that would reopen it
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the start screen asks for the app config, then opens the main screen
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtras(extras);
        StartActivity starting = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        waitUntil(starting::isFinishing);
        Intent main = shadowOf(starting).getNextStartedActivity();
        over = null;
        if (!main.getComponent().getClassName().equals(MainActivity.class.getName())) {
            over = main;
            main = shadowOf(starting).getNextStartedActivity();
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The services bound in this test. */
    static final List<ServiceController<?>> bound = new ArrayList<>();

    /** The host's part that Robolectric leaves out: the app's bindService for this service binds a real instance of it. */
    public static <T extends Service> T bind(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<T> controller = Robolectric.buildService(type).create();
        bound.add(controller);
        T service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                new ComponentName(app, type), service.onBind(new Intent(app, type)));
        return service;
    }

    /**
     * Ends the services bound in this test, as the host does when the app's process ends: a player must not play on into
     * the next test. Then lets what other threads still hand to the main thread (late answers, pictures) arrive while the
     * app is up, until the main thread has been quiet for 300 ms: the next test's setup runs the main thread's queue
     * before its app exists.
     */
    public static void unbindAll() {
        bound.forEach(ServiceController::destroy);
        bound.clear();
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The titles of the songs the player tells its screens of from now on, in order: the first is the one a tap
     * started (the stand-in's songs are short, so the player may be past it when a test looks).
     */
    public static List<String> songsPlayed(PlayerService service) throws RemoteException {
        List<String> titles = new ArrayList<>();
        service.binder.addMusicListener(new IMusicListener.Stub() {
            @Override
            public void onMusicChanged(MusicEntity music) {
                if (music != null) {
                    titles.add(music.getTitle());
                }
            }

            @Override
            public void onPlayStateChanged(boolean isPlay) {
            }

            @Override
            public void onModeChanged(int mode) {
            }

            @Override
            public void onTimeChanged(long time) {
            }

            @Override
            public void onProgressUpdate(long progress, long current, long total) {
            }
        });
        return titles;
    }

    /** Builds the activity that the given one started last, as the system does for its intent, and lets it draw. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            T page = (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            frames(page.getWindow().getDecorView(), 5);
            return page;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row at position of a list once drawn, or its child view with that id (0: the row itself). */
    public static View row(RecyclerView list, int position, int child) {
        frames(list.getRootView(), 3);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return child == 0 ? item : item.findViewById(child);
    }

    /** Runs the main looper until the condition holds (work on background threads, e.g. network, finishes). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lets the clock run while the window is drawn, frame by frame, as a display would (animations and scrolls advance). */
    public static void frames(View root, int count) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(bitmap));
        }
    }

    /** The visible texts of a window, top to bottom, and the selected tab. */
    public static String screen(View root) {
        List<Object[]> texts = new ArrayList<>();
        collect(root, texts);
        texts.sort((a, b) -> a[0] != b[0] ? Integer.compare((int) a[0], (int) b[0]) : Integer.compare((int) a[1], (int) b[1]));
        StringBuilder sb = new StringBuilder("=== screen ===\n");
        for (Object[] t : texts) {
            sb.append(t[2]).append('\n');
        }
        CommonTabLayout tabs = find(root, CommonTabLayout.class);
        if (tabs != null) {
            sb.append("=== selected tab: ").append(TABS[tabs.getCurrentTab()]).append(" ===");
        }
        return sb.toString();
    }

    static void collect(View view, List<Object[]> out) {
        if (!view.isShown()) {
            return;
        }
        Rect r = new Rect();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(r)) {
            out.add(new Object[]{r.top, r.left, ((TextView) view).getText().toString()});
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
