package search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tw.mp3.activity.activity.JianSuoActivity;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.bean.greendao.HistoryEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user opens search from the home screen, types, picks a suggestion, sees the results, and clears the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static StubServers servers;

    @BeforeClass
    public static void standIns() throws Exception {
        servers = StubServers.startAndPointHosts();
    }

    @AfterClass
    public static void stop() {
        servers.stop();
    }

    static JianSuoActivity openSearch() {
        MainActivity main = AppLauncher.start().get();
        main.findViewById(R.id.jx).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JianSuoActivity.class.getName(), intent.getComponent().getClassName());
        JianSuoActivity search = Robolectric.buildActivity(JianSuoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    static List<String> history(JianSuoActivity a) {
        List<String> texts = new ArrayList<>();
        for (HistoryEntity e : a.historyList) {
            texts.add(e.getData());
        }
        return texts;
    }

    static void search(JianSuoActivity a, String text) {
        a.mEtView.setText(text);
        a.mEtView.onEditorAction(3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typeSuggestSearchAndClearHistory() {
        JianSuoActivity a = openSearch();
        View root = a.getWindow().getDecorView();
        a.mEtView.requestFocus();
        a.mEtView.setText("mor");
        AppLauncher.waitUntil(() -> a.mSuggestView.getVisibility() == View.VISIBLE);
        assertEquals(List.of("morning light", "morning mix"), a.suggestAdapter.getData());

        AppLauncher.frames(root, 5);
        a.mSuggestView.getChildAt(0).performClick();
        AppLauncher.waitUntil(() -> a.mPagerGroup.getVisibility() == View.VISIBLE && history(a).contains("morning light"));
        AppLauncher.frames(root, 20);
        String screen = AppLauncher.screen(root);
        assertTrue(screen, screen.contains("Morning Light") && screen.contains("Songs"));

        a.findViewById(R.id.zt).performClick();
        AppLauncher.waitUntil(() -> a.historyList.isEmpty());
    }
}
