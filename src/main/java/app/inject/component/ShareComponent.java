/*
 * Holds an AppComponent and offers no methods of its own; it is made only through its Builder.
 */
package app.inject.component;

import java.util.Objects;

public final class ShareComponent implements ShareComponentBase {
    public final AppComponent appComponent;

    public ShareComponent(AppComponent component, Builder unused) {
        this.appComponent = component;
    }


    public static final class Builder {
        private AppComponent appComponent;

        public Builder() {
        }

        /**
         * Throws NullPointerException when appComponent(...) was never called; a null passed to
         * appComponent is rejected there instead.
         */
        public ShareComponent build() {
            Objects.requireNonNull(this.appComponent, "appComponent must be set");
            return new ShareComponent(this.appComponent, this);
        }

        public Builder appComponent(AppComponent appComponent) {
            Objects.requireNonNull(appComponent, "instance cannot be null");
            this.appComponent = appComponent;
            return this;
        }
    }

}
