/*
 * Presenter for a NoticeView with no members of its own; the cache-size and cache-clear tasks and
 * observers read its view field.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.NoticeView;

public class SettingsPresenter extends BasePresenter<NoticeView> {

    public SettingsPresenter(MusicListRepository musicLocalRepository, MusicRequests musicRequests) {
        super(musicLocalRepository, musicRequests);
    }
}
