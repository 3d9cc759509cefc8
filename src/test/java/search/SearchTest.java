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

    /**
     * Static, so all tests in the class share one set of servers.
     */
    static StubServers servers;

    @BeforeClass
    public static void standIns() throws Exception {
        servers = StubServers.startAndPointHosts();
    }

    @AfterClass
    public static void stop() {
        servers.stop();
    }

    /**
     * Robolectric records a started activity without launching it, so the activity is built from
     * the recorded intent.
     */
    static JianSuoActivity openSearch() {
        MainActivity main = AppLauncher.start().get();
        main.findViewById(R.id.jx).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JianSuoActivity.class.getName(), intent.getComponent().getClassName());
        JianSuoActivity search = Robolectric.buildActivity(JianSuoActivity.class, intent).setup().get();
        // Runs work that setup posted before the activity is handed to the test.
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    /**
     * Returns the history texts in list order, which is newest first.
     */
    static List<String> history(JianSuoActivity a) {
        List<String> texts = new ArrayList<>();
        for (HistoryEntity e : a.historyList) {
            texts.add(e.getData());
        }
        return texts;
    }

    static void search(JianSuoActivity a, String text) {
        a.mEtView.setText(text);
        // Fires the editor action the field handles, then idles so the search's posted work runs.
        a.mEtView.onEditorAction(3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typeSuggestSearchAndClearHistory() {
        JianSuoActivity a = openSearch();
        View root = a.getWindow().getDecorView();
        // Suggestions are awaited after focus is taken. If they never show, the failure message
        // gives the focus state and the adapter data.
        a.mEtView.requestFocus();
        a.mEtView.setText("mor");
        try {
            AppLauncher.waitUntil(() -> a.mSuggestView.getVisibility() == View.VISIBLE);
        } catch (AssertionError e) {
            throw new AssertionError("focus=" + a.mEtView.hasFocus() + " data=" + a.suggestAdapter.getData());
        }
        // Checks the exact list, order included.
        assertEquals(List.of("morning light", "morning mix"), a.suggestAdapter.getData());

        // The list must lay out its rows first. Before layout, getChildAt(0) has no row to click.
        AppLauncher.frames(root, 5);
        a.mSuggestView.getChildAt(0).performClick();
        // Picking a suggestion both runs the search and stores the suggestion's own lowercase text
        // in history.
        AppLauncher.waitUntil(() -> a.mPagerGroup.getVisibility() == View.VISIBLE && history(a).contains("morning light"));
        AppLauncher.frames(root, 20);
        String screen = AppLauncher.screen(root);
        assertTrue(screen, screen.contains("Morning Light") && screen.contains("Songs"));

        a.findViewById(R.id.zt).performClick();
        AppLauncher.waitUntil(() -> a.historyList.isEmpty());
    }

    @Test
    public void historyIsNewestFirstWithoutDuplicatesAndKeepsTen() {
        JianSuoActivity a = openSearch();
        // "road trip" is searched twice. Each round waits until that key sits at the front of the
        // history.
        for (String key : new String[]{"road trip", "aurora lane", "road trip"}) {
            search(a, key);
            AppLauncher.waitUntil(() -> !a.historyList.isEmpty() && a.historyList.get(0).getData().equals(key));
        }
        // The repeated key moved to the front and was not stored a second time.
        assertEquals(List.of("road trip", "aurora lane"), history(a));
        // Nine more keys make 11 distinct ones, and only ten are kept. Expected result: q9 down to
        // q1 at 0 to 8, "road trip" at 9, and "aurora lane" (the oldest) dropped.
        for (int i = 1; i <= 9; i++) {
            String key = "q" + i;
            search(a, key);
            AppLauncher.waitUntil(() -> a.historyList.get(0).getData().equals(key));
        }
        assertEquals(10, a.historyList.size());
        assertEquals("road trip", a.historyList.get(9).getData());
    }

    @Test
    public void searchShowsSingersAndPlaylistsInTheirTabs() {
        JianSuoActivity a = openSearch();
        search(a, "aurora lane");
        AppLauncher.waitUntil(() -> a.mPagerGroup.getVisibility() == View.VISIBLE);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < a.mTablayout.getTabCount(); i++) {
            tabs.add(a.mTablayout.getTitleView(i).getText().toString());
        }
        // The first tab title comes from a string resource, the rest are literal.
        assertEquals(List.of(a.getString(R.string.search_all), "Songs", "Albums", "Artists", "Playlists"), tabs);

        ((View) a.mTablayout.getTitleView(3).getParent()).performClick();
        // The adapter stays null until the tab's fragment is created, so both conditions are
        // awaited.
        AppLauncher.waitUntil(() -> a.thirdFragment.artistAdapter != null && !a.thirdFragment.artistAdapter.getData().isEmpty());
        assertEquals("Aurora Lane", a.thirdFragment.artistAdapter.getData().get(0).getName());
        ((View) a.mTablayout.getTitleView(4).getParent()).performClick();
        AppLauncher.waitUntil(() -> a.fourthFragment.songlistAdapter != null && !a.fourthFragment.songlistAdapter.getData().isEmpty());
        assertEquals("Morning Mix", a.fourthFragment.songlistAdapter.getData().get(0).getName());
        AppLauncher.frames(a.getWindow().getDecorView(), 10);
        String screen = AppLauncher.screen(a.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Morning Mix"));
    }

    @Test
    public void emptyInputHidesSuggestionsAndSearchesNothing() {
        JianSuoActivity a = openSearch();
        a.mEtView.requestFocus();
        a.mEtView.setText("mor");
        AppLauncher.waitUntil(() -> a.mSuggestView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.mIvClearInput.getVisibility());

        // Clearing the text must hide the suggestions, empty them and hide the clear button.
        a.mEtView.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.mSuggestView.getVisibility());
        assertTrue(a.suggestAdapter.getData().isEmpty());
        assertEquals(View.INVISIBLE, a.mIvClearInput.getVisibility());

        // Input of only spaces counts as empty: no history entry and no results pager.
        search(a, "   ");
        // Nothing is awaited here because nothing should happen. The frames give posted work a
        // chance to prove otherwise.
        AppLauncher.frames(a.getWindow().getDecorView(), 5);
        assertTrue(a.historyList.isEmpty());
        assertEquals(View.GONE, a.mPagerGroup.getVisibility());
    }
}
