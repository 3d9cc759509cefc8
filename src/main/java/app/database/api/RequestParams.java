/*
 * Builds encoded parameter strings from a Gson JsonObject filled from the arguments plus app-wide
 * values read from BaseApp. There are two routes. Some builders add appid 18 themselves and pass
 * the JSON text to AppUtils.aesEncryptBase64. The others hand the object, a final key/value pair,
 * 18 and "appid" to StringUtils.hashedJson. Every builder adds version from
 * AppUtils.getVersionCode. Where used, resourcetype comes from the app config's media type and
 * lang from BaseApp's language.
 */
package app.database.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;

import app.cache.util.AppUtils;
import app.util2.StringUtils;

public class RequestParams {

    /**
     * Holds no state. Builders read BaseApp at each call, so every string reflects the current
     * language and config.
     */
    public RequestParams() {
    }

    /**
     * Nothing is checked. Gson's addProperty stores a null userid as JSON null instead of failing.
     */
    public String buildUserParams(String userid, String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("userid", userid);
        return StringUtils.hashedJson(jsonObject, "id", id, 18, "appid");
    }

    /**
     * The first argument is named id but is stored under the userid key. signature is the final
     * pair handed to hashedJson.
     */
    public String buildUpdateUserParams(String id, String name, String sex, String signature) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("userid", id);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("sex", sex);
        return StringUtils.hashedJson(jsonObject, "signature", signature, 18, "appid");
    }

    /**
     * Carries no user data: only resourcetype and version, with lang as the final hashedJson pair.
     */
    public String buildLangParams(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        return StringUtils.hashedJson(jsonObject, "lang", BaseApp.getInstance().language, 18, "appid");
    }

    /**
     * Gson's JsonObject keeps insertion order, so the JSON text lists keys in the order they are
     * added here. Reordering the addProperty calls changes the string passed to aesEncryptBase64.
     */
    public String buildEncodedListParams(String userid, int page, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("lang", BaseApp.getInstance().language);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("appid", 18);
        String json = jsonObject.toString();
        String encrypted = AppUtils.aesEncryptBase64(json);
        return encrypted;
    }

    /**
     * Unlike the list builders, this sends no resourcetype or lang. is_mv is added as a number, so
     * 0 and 1 serialize as numbers, not booleans.
     */
    public String buildSheetParams(String userid, String sheetid, int page, int pageSize, int is_mv) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("sheetid", sheetid);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("is_mv", is_mv);
        jsonObject.addProperty("appid", 18);
        String json = jsonObject.toString();
        String encrypted = AppUtils.aesEncryptBase64(json);
        return encrypted;
    }

    /**
     * A paged counterpart of buildLangParams that adds appid itself and encrypts directly instead
     * of going through hashedJson.
     */
    public String buildLangPageParams(int page, int pageSize){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("lang", BaseApp.getInstance().language);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("appid", 18);
        String json = jsonObject.toString();
        String encrypted = AppUtils.aesEncryptBase64(json);
        return encrypted;
    }

    /**
     * page is added before lang, so in the JSON text lang sits between page and pageSize.
     */
    public String buildSongListParams(int page, int pageSize, String id, int is_mv) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("lang", BaseApp.getInstance().language);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("is_mv", is_mv);
        jsonObject.addProperty("appid", 18);
        String json = jsonObject.toString();
        String encrypted = AppUtils.aesEncryptBase64(json);
        return encrypted;
    }

    public String buildHomeParams(String userid, String authorid, int page, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("lang", BaseApp.getInstance().language);
        jsonObject.addProperty("userid", userid);
        // TextUtils.isEmpty treats null and "" alike. Either one leaves the authorid key out of
        // the JSON entirely rather than sending it empty.
        if (!TextUtils.isEmpty(authorid)) {
            jsonObject.addProperty("authorid", authorid);
        }
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("appid", 18);
        jsonObject.addProperty("pageSize", pageSize);
        String json = jsonObject.toString();
        String encrypted = AppUtils.aesEncryptBase64(json);
        return encrypted;
    }

    /**
     * Matches buildEncodedListParams except that resourcetype is not added.
     */
    public String buildCollectionParams(String userid, int page, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("lang", BaseApp.getInstance().language);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("appid", 18);
        String json = jsonObject.toString();
        String encrypted = AppUtils.aesEncryptBase64(json);
        return encrypted;
    }

    /**
     * type and mediaid are stored as strings here, and content is the final pair handed to
     * hashedJson.
     */
    public String buildShareParams(String userid, String type, String mediaid, String content) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("lang", BaseApp.getInstance().language);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("mediaid", mediaid);
        return StringUtils.hashedJson(jsonObject, "content", content, 18, "appid");
    }



}
