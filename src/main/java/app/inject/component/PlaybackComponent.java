/*
 * Hands out presenters built over the AppComponent's shared objects. Each call to either factory
 * method creates a new presenter, while the repository and request objects come from the component
 * and so, with AppComponentImpl, are the same cached instances every time. A Builder must be given
 * a non-null component before build, or build throws NullPointerException.
 */
package app.inject.component;

import java.util.Objects;

import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.presenter.FavoritePresenter;
import app.presenter.SongListPresenter;

public final class PlaybackComponent implements ComponentBase {
    public final AppComponent appComponent;

    public PlaybackComponent(AppComponent component, Builder unused) {
        this.appComponent = component;
    }

    /**
     * Creates a SongListPresenter from the music list repository and the request object; a null
     * from either component method throws NullPointerException before construction.
     */
    public final SongListPresenter playbackController() {
        MusicListRepository musicRepository = this.appComponent.musicListRepository();
        Objects.requireNonNull(musicRepository, "Cannot return null from a non-@Nullable component method");
        MusicRequests playerRepository = this.appComponent.musicRequests();
        Objects.requireNonNull(playerRepository, "Cannot return null from a non-@Nullable component method");
        SongListPresenter presenter = new SongListPresenter(musicRepository, playerRepository);
        // The DAO session is fetched only for this null check and is not given to the presenter; a
        // null throws after the presenter is built, so that presenter is never returned.
        Objects.requireNonNull(this.appComponent.daoSession(), "Cannot return null from a non-@Nullable component method");
        return presenter;
    }

    /**
     * Same steps as playbackController, but builds a FavoritePresenter.
     */
    public final FavoritePresenter downloadController() {
        MusicListRepository musicRepository = this.appComponent.musicListRepository();
        Objects.requireNonNull(musicRepository, "Cannot return null from a non-@Nullable component method");
        MusicRequests playerRepository = this.appComponent.musicRequests();
        Objects.requireNonNull(playerRepository, "Cannot return null from a non-@Nullable component method");
        FavoritePresenter presenter = new FavoritePresenter(musicRepository, playerRepository);
        Objects.requireNonNull(this.appComponent.daoSession(), "Cannot return null from a non-@Nullable component method");
        return presenter;
    }

    public static final class Builder {
        private AppComponent appComponent;

        public Builder() {
        }

        public PlaybackComponent build() {
            Objects.requireNonNull(this.appComponent, "appComponent must be set");
            return new PlaybackComponent(this.appComponent, this);
        }

        public Builder appComponent(AppComponent appComponent) {
            Objects.requireNonNull(appComponent, "instance cannot be null");
            this.appComponent = appComponent;
            return this;
        }
    }


}
