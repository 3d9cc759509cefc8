/*
 * Shows downloads in a two-tab pager and keeps both lists in step with a download service.
 * initView builds two DownloadFragment pages that differ only in their boolean "type" argument,
 * and links the tab strip and the pager through listener objects that receive this activity.
 * DownloadListenerImpl is handed to the service in registerDownloadListener and removed in
 * unregisterDownloadListener and again in onDestroy. Its callbacks find rows by file name and then
 * redraw them, update their progress or remove them.
 */
package com.tw.mp3.activity.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.tw.mp3.IDownloadListener;
import com.tw.mp3.activity.fragment.DownloadFragment;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.MainPageEntity;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.ui.listener.DownloadPageListener;
import app.ui.listener.PageChangeListener;
import app.base.BaseMvpFragment;
import app.ui.listener3.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class DownloadActivity extends BaseActivity {

    @BindView(R.id.xf)
    public CommonTabLayout mTablayout;

    @BindView(R.id.a3e)
    public ViewPager mPager;
    /**
     * The adapter shows these fragments in the order they are added in initView, so list index 0
     * is the first page and the first tab.
     */
    public List<BaseMvpFragment> fragments = new ArrayList<>();

    public DownloadFragment finishedFragment;
    public DownloadFragment downloadingFragment;

    @Override
    public int getLayoutId() {
        return R.layout.a7;
    }

    @Override
    public void initView() {
        // Tab titles are added in the same order as the fragments below, so tab i and page i
        // always belong together.
        ArrayList<CustomTabEntity> lists = new ArrayList<CustomTabEntity>();
        lists.add(new MainPageEntity(getString(R.string.download_ed)));
        lists.add(new MainPageEntity(getString(R.string.download_ing)));

        mTablayout.setTabData(lists);

        finishedFragment = new DownloadFragment();
        Bundle bd = new Bundle();
        // A "type" of false lists the songs still downloading (getDownloadedMusic(false)); the
        // page below gets true and lists the finished ones.
        bd.putBoolean("type", false);
        finishedFragment.setArguments(bd);

        downloadingFragment = new DownloadFragment();
        Bundle bd1 = new Bundle();
        bd1.putBoolean("type", true);
        downloadingFragment.setArguments(bd1);

        // Page 0 (type true) lists the finished downloads under the "Downloaded" tab and page 1
        // (type false) those still downloading, so setCurrentItem(0) opens the finished list.
        fragments.add(downloadingFragment);
        fragments.add(finishedFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(0);
        mTablayout.setOnTabSelectListener(new DownloadPageListener(this));
        mPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void initData() {

    }

    /**
     * The same instance goes to registerListener and unregisterListener, so this field must stay
     * unchanged between those two calls.
     */
    public IDownloadListener downloadListener = new DownloadListenerImpl();

    /**
     * The download service's callbacks: onFinished (a download completed), onError (progress:
     * percentage and size text) and onStarted (a download failed or was dropped).
     */
    public class DownloadListenerImpl extends IDownloadListener.Stub {
        @Override
        public void onFinished(String fileName) throws RemoteException {
            // Nothing happens until the fragment has both its list and its adapter. The loop
            // compares each row's file name with TextUtils.equals, which treats two nulls as
            // equal. It redraws only the first matching row; if no row matches, nothing changes.
            if (finishedFragment != null && finishedFragment.musicList != null && finishedFragment.adapter != null) {
                for (int i = 0; i < finishedFragment.adapter.getData().size(); i++) {
                    MusicEntity item = finishedFragment.adapter.getItem(i);
                    assert item != null;
                    if (TextUtils.equals(item.getFileName(), fileName)) {
                        finishedFragment.adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }

        @Override
        public void onError(String fileName, int percentage, String state) throws RemoteException {
            // Progress reaches the fragment as the file name plus the state text.
            if (finishedFragment != null) {
                finishedFragment.updateProgress(fileName, state);
            }
        }

        @Override
        public void onStarted(String fileName) throws RemoteException {
            // Both pages are asked to drop the file, and each only if its fragment exists.
            if (finishedFragment != null) {
                finishedFragment.removeMusic(fileName);
            }
            if (downloadingFragment != null) {
                downloadingFragment.removeMusic(fileName);
            }
        }
    }

    @Override
    public void unregisterDownloadListener() {

        try {
            // Does nothing while downloadService is null; a RemoteException from the service is
            // only logged, so the activity keeps running.
            if (downloadService != null) {
                downloadService.unregisterListener(downloadListener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerDownloadListener() {

        try {
            // Same guard as unregisterDownloadListener: with no service nothing is registered, and
            // a RemoteException is logged rather than thrown.
            if (downloadService != null) {
                downloadService.registerListener(downloadListener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        try {
            // Unregisters once more before super.onDestroy, catching any Exception, so the
            // listener is removed from the service even if unregisterDownloadListener was never
            // called.
            if (downloadService != null) {
                downloadService.unregisterListener(downloadListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
