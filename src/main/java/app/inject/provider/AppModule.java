/*
 * Holds the BaseApp that AppProvider and DaoSessionProvider read.
 */
package app.inject.provider;

import com.tw.mp3.base.BaseApp;

public class AppModule {

    public BaseApp app;

    public AppModule(BaseApp application) {
        this.app = application;
    }
}
