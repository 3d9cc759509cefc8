package app.inject.component;

/**
 * Entry point for the download graph: DaggerDownloadComponent.builder().appComponent(...).build()
 * gives the DownloadComponent that injects XiaZaiService.
 */
public final class DaggerDownloadComponent {

    /**
     * Not instantiable; builder() is the only entry point.
     */
    private DaggerDownloadComponent() {
    }

    public static DownloadComponent.Builder builder() {
        return new DownloadComponent.Builder();
    }
}
