/*
 * Settings object whose field names match JSON keys read by Gson, with the key package mapped
 * through @SerializedName, covering media type, review state, ad switches and intervals, update
 * prompts, API and domain URLs, and promotion data. The two-argument constructor builds a default
 * instance: it takes media_type and ad_review from the caller, replaces media_type with 2 when the
 * stored MUMA preference is true, and sets all five ad switches to 1. setMumaData applies a wider
 * override to an instance that already exists. The remaining members are plain getters and setters
 * with no validation.
 */
package com.tw.mp3.bean;

import com.google.gson.annotations.SerializedName;
import com.tw.mp3.base.BaseApp;

import app.util.SharedPrefsUtils;

import java.util.List;

public class FirstEntity {

    /**
     * The value 2 is forced by the MUMA preference or by setMumaData; any other value comes from
     * the constructor argument or setMedia_type.
     */
    private int media_type;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageName.
     */
    @SerializedName("package")
    private String packageName;
    private int promotion;
    /**
     * The nested Promotion object is held by reference and stays null unless set or supplied.
     */
    private Promotion promotion_val;
    private String client_version;
    private int review_num;
    private int reward_time;//激励广告间隔
    private int ad_inter_time;//主界面插页间隔
    private int ad_open_time;//主界面开屏广告
    private String mandatory_content;//强制更新弹屏显示内容
    /**
     * The explicit 0 equals the int default; it only makes the starting value visible.
     */
    private int mandatory_up = 0;
    private String upgrade_message;
    private int upgrade;
    private int inter_invalid;
    private String fastconv_url;

    private int management;
    /**
     * prompt_type and prompt_content are independent fields, and nothing here ties a given type to
     * required content.
     */
    private int prompt_type;
    private String prompt_content;
    private String source_pk;
    private int home_ad_ani;  // 插页广告动画时间
    private int loading_interval; // 启动缓冲时间
    /**
     * request_key and request_val have separate setters, so nothing keeps the pair consistent when
     * only one is changed.
     */
    private String request_key;
    private String request_val;
    private int banner_invalid;

    /**
     * These five switches, media_type and ad_review are the only fields the constructor fills; the
     * rest keep Java defaults apart from the mandatory_up initializer.
     */
    private int ad_inter; //插页广告
    private int ad_open; //开屏广告
    private int ad_banner; //banner广告
    private int ad_native; //原生广告
    private int ad_reward; //激励广告
    private String ytmus_disable_country; // 要屏蔽的国家 国家码
    private int close_ytcc; // 是否屏蔽ytcc
    private String ytcc_apiname; // ytcc api 名称
    private int ad_review; //审核状态
    /**
     * The API and domain URL strings are stored as given; nothing here checks their format or
     * presence.
     */
    private String api1_url; //api 1 url
    private String api2_url; //api 2 url
    private String mp3now_url1; //mp3now 1 url
    private String mp3now_url2; //mp3now 2 url
    private String old_domain; //旧域名
    private String new_domain; //新域名
    /**
     * Kept exactly as passed in; no copy is made on get or set.
     */
    private List<String> promotion_list;

    /**
     * Example: new FirstEntity(1, 0) yields media_type 1 and ad_review 0 when the MUMA preference
     * is false or missing, and media_type 2 with ad_review 0 when it is true; in both cases the
     * five ad switches are 1.
     */
    public FirstEntity(int media_type, int ad_review) {
        // The preference is read once, at construction, so changing it later does not update
        // media_type on an existing instance.
        this.media_type = SharedPrefsUtils.getBoolean(BaseApp.getInstance(), "MUMA", false) ? 2 : media_type;
        this.ad_review = ad_review;

        this.ad_inter = 1;
        this.ad_open = 1;
        this.ad_banner = 1;
        this.ad_native = 1;
        this.ad_reward = 1;
    }

    /**
     * Getters return raw stored ints, so callers compare numbers such as 1 rather than booleans.
     */
    public int getAd_banner() {
        return ad_banner;
    }

    public int getAd_inter() {
        return ad_inter;
    }

    public int getAd_inter_time() {
        return ad_inter_time;
    }

    public int getAd_native() {
        return ad_native;
    }

    public int getAd_open() {
        return ad_open;
    }

    public int getAd_open_time() {
        return ad_open_time;
    }

    public int getAd_review() {
        return ad_review;
    }

    public int getAd_reward() {
        return ad_reward;
    }

    public String getApi1_url() {
        return api1_url;
    }

    public String getApi2_url() {
        return api2_url;
    }

    public int getBanner_invalid() {
        return banner_invalid;
    }

    public String getClient_version() {
        return client_version;
    }

    public int getClose_ytcc() {
        return close_ytcc;
    }

    public String getFastconv_url() {
        return fastconv_url;
    }

    public int getHome_ad_ani() {
        return home_ad_ani;
    }

    public int getInter_invalid() {
        return inter_invalid;
    }

    public int getLoading_interval() {
        return loading_interval;
    }

    public int getManagement() {
        return management;
    }

    public String getMandatory_content() {
        return mandatory_content;
    }

    public int getMandatory_up() {
        return mandatory_up;
    }

    public int getMedia_type() {
        return media_type;
    }

    public String getMp3now_url1() {
        return mp3now_url1;
    }

    public String getMp3now_url2() {
        return mp3now_url2;
    }

    public String getNew_domain() {
        return new_domain;
    }

    public String getOld_domain() {
        return old_domain;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPromotion() {
        return promotion;
    }

    public List<String> getPromotion_list() {
        return promotion_list;
    }

    public Promotion getPromotion_val() {
        return promotion_val;
    }

    public String getPrompt_content() {
        return prompt_content;
    }

    public int getPrompt_type() {
        return prompt_type;
    }

    public String getRequest_key() {
        return request_key;
    }

    public String getRequest_val() {
        return request_val;
    }

    public int getReview_num() {
        return review_num;
    }

    public int getReward_time() {
        return reward_time;
    }

    public String getSource_pk() {
        return source_pk;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public String getUpgrade_message() {
        return upgrade_message;
    }

    public String getYtcc_apiname() {
        return ytcc_apiname;
    }

    public String getYtmus_disable_country() {
        return ytmus_disable_country;
    }

    public void setAd_banner(int ad_banner) {
        this.ad_banner = ad_banner;
    }

    public void setAd_inter(int ad_inter) {
        this.ad_inter = ad_inter;
    }

    public void setAd_inter_time(int ad_inter_time) {
        this.ad_inter_time = ad_inter_time;
    }

    public void setAd_native(int ad_native) {
        this.ad_native = ad_native;
    }

    /**
     * Setting an ad switch after setMumaData replaces the forced 1, and calling setMumaData
     * afterwards forces it back to 1.
     */
    public void setAd_open(int ad_open) {
        this.ad_open = ad_open;
    }

    public void setAd_open_time(int ad_open_time) {
        this.ad_open_time = ad_open_time;
    }

    public void setAd_review(int ad_review) {
        this.ad_review = ad_review;
    }

    public void setAd_reward(int ad_reward) {
        this.ad_reward = ad_reward;
    }

    public void setApi1_url(String api1_url) {
        this.api1_url = api1_url;
    }

    public void setApi2_url(String api2_url) {
        this.api2_url = api2_url;
    }

    public void setBanner_invalid(int banner_invalid) {
        this.banner_invalid = banner_invalid;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public void setClose_ytcc(int close_ytcc) {
        this.close_ytcc = close_ytcc;
    }

    public void setFastconv_url(String fastconv_url) {
        this.fastconv_url = fastconv_url;
    }

    public void setHome_ad_ani(int home_ad_ani) {
        this.home_ad_ani = home_ad_ani;
    }

    public void setInter_invalid(int inter_invalid) {
        this.inter_invalid = inter_invalid;
    }

    public void setLoading_interval(int loading_interval) {
        this.loading_interval = loading_interval;
    }

    public void setManagement(int management) {
        this.management = management;
    }

    public void setMandatory_content(String mandatory_content) {
        this.mandatory_content = mandatory_content;
    }

    public void setMandatory_up(int mandatory_up) {
        this.mandatory_up = mandatory_up;
    }

    /**
     * Overwrites whatever the constructor or setMumaData chose, including the MUMA override.
     */
    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public void setMp3now_url1(String mp3now_url1) {
        this.mp3now_url1 = mp3now_url1;
    }

    public void setMp3now_url2(String mp3now_url2) {
        this.mp3now_url2 = mp3now_url2;
    }

    /**
     * Forces media_type to 2 and ad_review, promotion and all five ad switches to 1, whatever was
     * loaded before; URLs, intervals and every other field are left untouched.
     */
    public void setMumaData() {
        this.media_type = 2;
        this.ad_review = 1;
        this.promotion = 1;
        this.ad_inter = 1;
        this.ad_open = 1;
        this.ad_banner = 1;
        this.ad_native = 1;
        this.ad_reward = 1;
    }

    public void setNew_domain(String new_domain) {
        this.new_domain = new_domain;
    }

    public void setOld_domain(String old_domain) {
        this.old_domain = old_domain;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPromotion(int promotion) {
        // setMumaData also sets promotion to 1, overriding any value stored here before it runs.
        this.promotion = promotion;
    }

    public void setPromotion_list(List<String> promotion_list) {
        this.promotion_list = promotion_list;
    }

    public void setPromotion_val(Promotion promotion_val) {
        this.promotion_val = promotion_val;
    }

    public void setPrompt_content(String prompt_content) {
        this.prompt_content = prompt_content;
    }

    public void setPrompt_type(int prompt_type) {
        this.prompt_type = prompt_type;
    }

    public void setRequest_key(String request_key) {
        this.request_key = request_key;
    }

    public void setRequest_val(String request_val) {
        this.request_val = request_val;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }

    public void setReward_time(int reward_time) {
        this.reward_time = reward_time;
    }

    public void setSource_pk(String source_pk) {
        this.source_pk = source_pk;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public void setUpgrade_message(String upgrade_message) {
        this.upgrade_message = upgrade_message;
    }

    public void setYtcc_apiname(String ytcc_apiname) {
        this.ytcc_apiname = ytcc_apiname;
    }

    /**
     * Stored as one string exactly as given.
     */
    public void setYtmus_disable_country(String ytmus_disable_country) {
        this.ytmus_disable_country = ytmus_disable_country;
    }

    /**
     * Holds six strings describing a promotion: app name, package name, icon, description and two
     * picture strings; like the outer class, it only stores values.
     */
    public static class Promotion {
        private String appname;
        private String packagename;
        private String icon;
        private String desc;
        private String inter_pic;
        private String banner_pic;

        public String getAppname() {
            return appname;
        }

        public String getBanner_pic() {
            return banner_pic;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getInter_pic() {
            return inter_pic;
        }

        public String getPackagename() {
            return packagename;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public void setBanner_pic(String banner_pic) {
            this.banner_pic = banner_pic;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInter_pic(String inter_pic) {
            this.inter_pic = inter_pic;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }
    }


}
