/*
 * Gson model for a configuration reply: a version, a key and a responseContext whose
 * serviceTrackingParams list holds key/value params for each service. Version and key can also be
 * set after parsing. To find a value, walk getResponseContext, then each ConfigItem by getService,
 * then its ConfigParam entries by getKey.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerConfig {
    @SerializedName("responseContext")
    private ConfigContents responseContext;

    @SerializedName("version")
    private String version;

    @SerializedName("key")
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ConfigContents getResponseContext() {
        return responseContext;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Any level is null when the JSON leaves it out, so each step of that walk needs a null check.
     */
    public static class ConfigContents {
        @SerializedName("serviceTrackingParams")
        private List<ConfigItem> serviceTrackingParams;

        public List<ConfigItem> getServiceTrackingParams() {
            return serviceTrackingParams;
        }

        public static class ConfigItem {
            @SerializedName("service")
            private String service;

            @SerializedName("params")
            private List<ConfigParam> params;

            public String getService() {
                return service;
            }

            public List<ConfigParam> getParams() {
                return params;
            }

            /**
             * One key/value pair, with both sides kept as strings.
             */
            public static class ConfigParam {
                @SerializedName("key")
                private String key;

                @SerializedName("value")
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
