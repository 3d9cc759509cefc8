package app.inject.component;

import java.util.Objects;

/**
 * Holds only the AppComponent and exposes no accessors. build() throws NullPointerException unless
 * appComponent(...) was set, and a null argument is rejected at once.
 */
public final class DownloadComponent implements DownloadComponentBase {
    public final AppComponent component;

    public DownloadComponent(AppComponent component, Builder unused) {
        this.component = component;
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
