/*
 * Gson model for a data array of strings, readable and replaceable through its accessors.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionResponse {
    @SerializedName("data")
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
