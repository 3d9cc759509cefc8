package social;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tw.mp3.activity.activity.FxActivity;
import com.tw.mp3.activity.activity.HomePageActivity;
import com.tw.mp3.activity.activity.LoginActivity;
import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.MineDynamicActivity;
import com.tw.mp3.activity.activity.MsgListActivity;
import com.tw.mp3.activity.activity.OtherHomeActivity;
import com.tw.mp3.activity.activity.SettingActivity;
import com.tw.mp3.bean.FriendEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social jobs from the start: the Moments tab (feed and composer), comments, own posts, messages. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SocialTest {
    StubServers servers;
    MainActivity main;

    @Before
    public void start() throws Exception {
        servers = StubServers.startAndPointHosts();
        main = AppLauncher.start().get();
    }

    @After
    public void stop() {
        // lets butterknife's click debouncer re-enable clicks for the next test
        shadowOf(Looper.getMainLooper()).idle();
        servers.stop();
    }

    void tab(int i) {
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(i).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
    }

    /** The activity the last tap started, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static String screen(Activity a) {
        AppLauncher.frames(a.getWindow().getDecorView(), 5);
        return AppLauncher.screen(a.getWindow().getDecorView());
    }

    void logIn(String email, String password) {
        tab(3);
        main.findViewById(R.id.mine_user).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        login.mEtEmail.setText(email);
        login.mEtPassword.setText(password);
        login.findViewById(R.id.a18).performClick();
        AppLauncher.waitUntil(login::isFinishing);
    }

    void logOut() {
        main.findViewById(R.id.ny).performClick();
        next(main, SettingActivity.class).findViewById(R.id.setting_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the post button on the Moments tab, writes the text and taps Send. */
    FxActivity post(String text) {
        tab(4);
        main.momentsFragment.getView().findViewById(R.id.jy).performClick();
        FxActivity fx = next(main, FxActivity.class);
        fx.mEtView.setText(text);
        fx.topBar.mTvRight.performClick();
        return fx;
    }

    List<FriendEntity> feed() {
        return main.momentsFragment.friendAdapter.getData();
    }

    View row(int position, int id) {
        return main.momentsFragment.mRecView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the comment button of the feed's first post. */
    MCommentActivity openComments() {
        row(0, R.id.pa).performClick();
        MCommentActivity comments = next(main, MCommentActivity.class);
        AppLauncher.waitUntil(() -> comments.sendCommentPopup != null && comments.sendCommentPopup.isShowing());
        return comments;
    }

    void sendComment(MCommentActivity comments, String text) {
        comments.sendCommentPopup.mEtName.setText(text);
        comments.sendCommentPopup.getContentView().findViewById(R.id.nx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    HomePageActivity ownHomePage() {
        tab(3);
        main.findViewById(R.id.mine_user).performClick();
        return next(main, HomePageActivity.class);
    }

    @Test
    public void postWithTextShowsInFeedAndOwnPosts() {
        logIn("leo@example.com", "leo12345");
        FxActivity fx = post("First song of the day");
        AppLauncher.waitUntil(fx::isFinishing);
        AppLauncher.waitUntil(() -> feed().size() == 1);
        assertTrue(screen(main).contains("First song of the day"));

        HomePageActivity home = ownHomePage();
        assertEquals("Leo Park", home.mTvName.getText().toString());
        assertEquals("Hi there", home.mTvQianming.getText().toString());
        home.findViewById(R.id.a31).performClick();
        MineDynamicActivity mine = next(home, MineDynamicActivity.class);
        AppLauncher.waitUntil(() -> mine.adapter.getData().size() == 1);
        String screen = screen(mine);
        assertTrue(screen, screen.contains("First song of the day") && screen.contains("Leo Park"));
    }

    @Test
    public void likeAndCommentShowCountsAndTheComment() {
        logIn("leo@example.com", "leo12345");
        post("Listen to this");
        AppLauncher.waitUntil(() -> feed().size() == 1);
        row(0, R.id.p6).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 5);
        assertEquals("1", ((TextView) row(0, R.id.a0i)).getText().toString());

        MCommentActivity comments = openComments();
        sendComment(comments, "");
        assertEquals(comments.getString(R.string.send_comment_toast), ShadowToast.getTextOfLatestToast());
        AppLauncher.frames(comments.getWindow().getDecorView(), 5);
        sendComment(comments, "Great pick");
        AppLauncher.waitUntil(() -> comments.commentAdapter.getData().size() == 1);
        assertEquals("1", comments.mTvPinglunNum.getText().toString());
        assertEquals("1", comments.mTvLikeNum.getText().toString());
        AppLauncher.frames(comments.getWindow().getDecorView(), 5);
        View first = comments.mRecView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Great pick", ((TextView) first.findViewById(R.id.zq)).getText().toString());
    }

    @Test
    public void messagesShowInMsgList() {
        logIn("leo@example.com", "leo12345");
        post("Who likes jazz?");
        AppLauncher.waitUntil(() -> feed().size() == 1);
        tab(3);
        logOut();

        logIn("mia@example.com", "mia12345");
        tab(4);
        MCommentActivity comments = openComments();
        sendComment(comments, "Me, a lot");
        AppLauncher.waitUntil(() -> comments.commentAdapter.getData().size() == 1);
        tab(3);
        logOut();

        logIn("leo@example.com", "leo12345");
        HomePageActivity home = ownHomePage();
        home.findViewById(R.id.a3a).performClick();
        MsgListActivity messages = next(home, MsgListActivity.class);
        AppLauncher.waitUntil(() -> messages.messageListAdapter.getData().size() == 1);
        String screen = screen(messages);
        assertTrue(screen, screen.contains("Mia Chen") && screen.contains("Me, a lot") && screen.contains("Who likes jazz?"));
    }

    @Test
    public void deletingThePostRemovesIt() {
        logIn("leo@example.com", "leo12345");
        post("Soon gone");
        AppLauncher.waitUntil(() -> feed().size() == 1);
        row(0, R.id.mm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View delete = main.momentsFragment.modifyPopup.mDeleteReport;
        assertEquals(main.getString(R.string.delete), ((TextView) delete).getText().toString());
        delete.performClick();
        AppLauncher.waitUntil(() -> main.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, feed().size());

        HomePageActivity home = ownHomePage();
        home.findViewById(R.id.a31).performClick();
        MineDynamicActivity mine = next(home, MineDynamicActivity.class);
        AppLauncher.waitUntil(mine.adapter::hasEmptyView);
        assertEquals(0, mine.adapter.getData().size());
    }

    @Test
    public void postDeletedFromItsCommentsLeavesOwnPosts() {
        logIn("leo@example.com", "leo12345");
        post("Gone from my posts");
        AppLauncher.waitUntil(() -> feed().size() == 1);
        HomePageActivity home = ownHomePage();
        home.findViewById(R.id.a31).performClick();
        MineDynamicActivity mine = next(home, MineDynamicActivity.class);
        AppLauncher.waitUntil(() -> mine.adapter.getData().size() == 1);
        screen(mine);
        mine.mRecView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pa).performClick();
        MCommentActivity comments = next(mine, MCommentActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        comments.findViewById(R.id.mm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        comments.modifyPopup.mDeleteReport.performClick();
        AppLauncher.waitUntil(() -> {
            AppLauncher.frames(mine.getWindow().getDecorView(), 1);
            return mine.adapter.getData().isEmpty();
        });
    }

    @Test
    public void signedOutTapOnAPostsAuthorOpensTheirPage() {
        logIn("leo@example.com", "leo12345");
        post("Say hi");
        AppLauncher.waitUntil(() -> feed().size() == 1);
        tab(3);
        logOut();
        tab(4);
        screen(main);
        row(0, R.id.ms).performClick();
        assertEquals(OtherHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPostIsRefusedAndLoggedOutPostButtonAsksToLogIn() {
        tab(4);
        main.momentsFragment.getView().findViewById(R.id.jy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn("leo@example.com", "leo12345");
        FxActivity fx = post("");
        assertEquals(fx.getString(R.string.share_content_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(!fx.isFinishing());
    }
}
