package lists;

import static launcher.AppLauncher.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.MySonglistActivity;
import com.tw.mp3.activity.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

@RunWith(RobolectricTestRunner.class)
public class SonglistJobTest {
    StubServers servers;

    @Before public void up() throws Exception { servers = StubServers.startAndPointHosts(); }
    @After public void down() { servers.stop(); }

    static MineFragment mine(MainActivity a) {
        ((ViewGroup) a.mTablayout.getChildAt(0)).getChildAt(2).performClick();
        frames(a.getWindow().getDecorView(), 10);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        throw new AssertionError("no mine");
    }

    @Test
    public void createAddRenameReorderRemove() {
        MainActivity main = start().get();
        MineFragment mine = mine(main);
        System.out.println(screen(main.getWindow().getDecorView()));
        int pos = mine.libAdapter.getData().indexOf(mine.songlistLib);
        mine.mRvLib.findViewHolderForAdapterPosition(pos).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        MySonglistActivity lists = Robolectric.buildActivity(MySonglistActivity.class, next).setup().get();
        frames(lists.getWindow().getDecorView(), 10);
        System.out.println(screen(lists.getWindow().getDecorView()));
        lists.createFragment.mIvSonglistAdd.performClick();
        frames(lists.getWindow().getDecorView(), 10);
        for (View v : windows()) System.out.println("WINDOW " + v + "\n" + screen(v));
    }

    static java.util.List<View> windows() {
        try {
            Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            return new java.util.ArrayList<>((java.util.List<View>) f.get(g));
        } catch (Exception e) { throw new RuntimeException(e); }
    }
}
