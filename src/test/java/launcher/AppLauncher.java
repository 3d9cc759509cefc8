package launcher;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.tw.mp3.activity.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start command: does the host's part that the Android launcher does on a phone (Robolectric creates
 * BaseApp and starts MainActivity with the launcher intent), then prints what the screen shows.
 * Argument: the tab to switch to (local, find or mine; or its index).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    static final String[] TABS = {"local", "find", "mine"};

    public static void main(String[] args) {
        System.setProperty("launcher.tab", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        String tab = System.getProperty("launcher.tab", "");
        for (int i = 0; i < TABS.length; i++) {
            if (tab.equalsIgnoreCase(TABS[i]) || tab.equals(String.valueOf(i))) {
                activity.mTablayout.setCurrentTab(i);
                activity.mPager.setCurrentItem(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(screen(activity.getWindow().getDecorView()));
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
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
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
