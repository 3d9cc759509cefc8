package app.inject.component;

import com.tw.mp3.fuwu.XiaZaiService;

import java.util.Objects;

import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.presenter.SongUrlPresenter;

/**
 * Holds the AppComponent and injects XiaZaiService from it. build() throws NullPointerException unless
 * appComponent(...) was set, and a null argument is rejected at once.
 */
public final class DownloadComponent implements DownloadComponentBase {
    public final AppComponent appComponent;

    public DownloadComponent(AppComponent component, Builder unused) {
        this.appComponent = component;
    }

    /**
     * Gives the download service its repository and a fresh SongUrlPresenter over the shared
     * repositories; a null from the component throws NullPointerException.
     */
    public void inject(XiaZaiService service) {
        MusicListRepository musicRepository = this.appComponent.musicListRepository();
        Objects.requireNonNull(musicRepository, "Cannot return null from a non-@Nullable component method");
        service.musicRepository = musicRepository;
        MusicListRepository presenterRepository = this.appComponent.musicListRepository();
        Objects.requireNonNull(presenterRepository, "Cannot return null from a non-@Nullable component method");
        MusicRequests musicRequests = this.appComponent.musicRequests();
        Objects.requireNonNull(musicRequests, "Cannot return null from a non-@Nullable component method");
        service.downloadManager = new SongUrlPresenter(presenterRepository, musicRequests);
    }


    public static final class Builder {
        private AppComponent appComponent;

        public Builder() {
        }

        public DownloadComponent build() {
            Objects.requireNonNull(this.appComponent, "appComponent must be set");
            return new DownloadComponent(this.appComponent, this);
        }

        public Builder appComponent(AppComponent appComponent) {
            Objects.requireNonNull(appComponent, "instance cannot be null");
            this.appComponent = appComponent;
            return this;
        }
    }

}
