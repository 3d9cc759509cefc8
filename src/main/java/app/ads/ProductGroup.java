package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one entry of the config's "ads" array: a placement tag and its ordered list of
 * network units.
 */
public class ProductGroup {
    /**
     * Gson leaves a missing "tag" or "ids" null, so getIds can return null.
     */
    @SerializedName("tag")
    private String tag;

    @SerializedName("ids")
    private List<ProductConfig> ids;

    public String getTag() {
        return tag;
    }

    public List<ProductConfig> getIds() {
        return ids;
    }
}
