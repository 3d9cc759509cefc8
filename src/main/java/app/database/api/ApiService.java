/*
 * Declares the backend's Retrofit endpoints, one path under /Twaudio per method. Each method
 * returns an RxJava 3 Observable of BaseResponse wrapping the payload type. The paths start with a
 * slash, so Retrofit resolves them from the host root of the base URL and drops any path the base
 * URL holds. Almost every argument travels in the query string, including a cipher value on every
 * call. Only @Field password values go in a form-encoded body, and two methods send a
 * MultipartBody instead. The Observable is cold, so no request is made until it is subscribed.
 */
package app.database.api;

import com.tw.mp3.bean.BaseResponse;
import com.tw.mp3.bean.BokeEntity;
import com.tw.mp3.bean.DataUserEntity;
import com.tw.mp3.bean.FangkeEntity;
import com.tw.mp3.bean.FindEntity;
import com.tw.mp3.bean.FirstEntity;
import com.tw.mp3.bean.FriendEntity;
import com.tw.mp3.bean.HomePageEntity;
import com.tw.mp3.bean.LeaderBoardEntity;
import com.tw.mp3.bean.MineEntity;
import com.tw.mp3.bean.MsgEntity;
import com.tw.mp3.bean.PingLunEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;


import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import io.reactivex.rxjava3.core.Observable;

/**
 * 网络请求接口
 */
public interface ApiService {

    // 登录
    @FormUrlEncoded
    @POST("/Twaudio/login")
    Observable<BaseResponse<DataUserEntity>> login(@Query("udid") String testdevice, @Query("email") String silence, @Field("passwd") String number,@Query("resourcetype") int resourcetype, @Query("cipher") String cipher);

    // 首页
    @GET("/Twaudio/first")
    Observable<BaseResponse<FirstEntity>> getFirstData(@Query("country") String country, @Query("or_code") String or_code,
                                                       @Query("netmcc") String netmcc, @Query("version") int version,
                                                       @Query("logic") int logic, @Query("cipher") String cipher);
    // 个人信息
    @GET("/Twaudio/ownInf")
    Observable<BaseResponse<MineEntity>> getOwnInfo(@Query("userid") String userid, @Query("cipher") String cipher);

    // 找歌
    @GET("/Twaudio/firstPage")
    Observable<BaseResponse<FindEntity>> getFirstPage(@Query("resourcetype") int resourcetype, @Query("cipher") String cipher);


    @GET("/Twaudio/send_email")
    Observable<BaseResponse<String>> sendEmail(@Query("userid") String userid, @Query("email") String email,@Query("cipher") String cipher);

    // 热门排行榜
    @POST("/Twaudio/hotList")
    Observable<BaseResponse<List<LeaderBoardEntity>>> getHotList(@Query("resourcetype") int resourcetype, @Query("cipher") String cipher);

    // 新歌
    @GET("/Twaudio/newsonglist")
    Observable<BaseResponse<List<MusicEntity>>> getNewSongs(@Query("page") int page, @Query("pageSize") int pageSize,
                                                            @Query("resourcetype") int resourcetype, @Query("cipher") String cipher);
    // 流派列表
    @POST("/Twaudio/genreList")
    Observable<BaseResponse<List<SongListEntity>>> getGenreList(@Query("resourcetype") int resourcetype,
                                               @Query("page") int page, @Query("pageSize") int pageSize, @Query("cipher") String cipher);

    /**
     * The count arrives as BaseResponse's boxed Integer payload. Int arguments such as type are
     * always written to the URL, even when they are 0.
     */
    @GET("/Twaudio/getCommentNum")
    Observable<BaseResponse<Integer>> getCommentCount(@Query("userid") String userid, @Query("type") int type,
                                                      @Query("mediaid") String mediaid, @Query("cipher") String cipher);
    // 我的歌单
    @GET("/Twaudio/getCreateSheetSong")
    Observable<BaseResponse<List<MusicEntity>>> getSheetSongs(@Query("userid") String userid, @Query("sheetid") String sheetid,
                                                              @Query("page") int page, @Query("pageSize") int pageSize,
                                                              @Query("is_mv") int is_mv, @Query("cipher") String cipher);
    // 合集歌曲
    @GET("/Twaudio/songCollection")
    Observable<BaseResponse<List<MusicEntity>>> getSongCollection(@Query("id") String id, @Query("page") int page,
                                  @Query("pageSize") int pageSize, @Query("resourcetype") int resourcetype,
                                  @Query("is_mv") int is_mv, @Query("cipher") String cipher);
    // 我喜欢的播客
    @POST("/Twaudio/getLikePodcast")
    Observable<BaseResponse<List<SongListEntity>>> getLikedPodcasts(@Query("userid") String userid, @Query("resourcetype") int resourcetype,
                                                     @Query("page") int page, @Query("pageSize") int pageSize, @Query("cipher") String cipher);
    // 我喜欢的音乐/视频
    @GET("/Twaudio/getLikeList")
    Observable<BaseResponse<List<MusicEntity>>> getLikedMusic(@Query("userid") String userid, @Query("resourcetype") int resourcetype,
                                               @Query("page") int page, @Query("pageSize") int pageSize,
                                               @Query("is_mv") int is_mv, @Query("cipher") String cipher);

    /**
     * Paged with page and pageSize, which are sent exactly as given with no range check here,
     * alongside resourcetype and is_mv.
     */
    @GET("/Twaudio/songLists")
    Observable<BaseResponse<List<SongListEntity>>> getSongLists(@Query("page") int page, @Query("pageSize") int pageSize,
                                                                @Query("resourcetype") int resourcetype, @Query("is_mv") int is_mv,
                                                                @Query("cipher") String cipher);

    @POST("/Twaudio/sheetList")
    Observable<BaseResponse<List<SongListEntity>>> getSheetList(@Query("resourcetype") int resourcetype,
                                                 @Query("page") int page, @Query("pageSize") int pageSize, @Query("cipher") String cipher);
    // 歌手歌曲
    @GET("/Twaudio/singerSong")
    Observable<BaseResponse<List<MusicEntity>>> getSingerSongs(@Query("id") String id, @Query("page") int page,
                                                               @Query("pageSize") int pageSize, @Query("resourcetype") int resourcetype,
                                                               @Query("is_mv") int is_mv, @Query("cipher") String cipher);
    // 举报
    @GET("/Twaudio/complaints")
    Observable<BaseResponse<String>> reportComplaint(@Query("userid") String userid, @Query("id") String id, @Query("cipher") String cipher);

    /**
     * collect and cancelCollect take the same three query keys and differ only in path. The caller
     * chooses the action by choosing the method.
     */
    @GET("/Twaudio/collect")
    Observable<BaseResponse<String>> collect(@Query("userid") String userid, @Query("id") String id, @Query("cipher") String cipher);
    /**
     * Uses the same String payload as collect, so a caller can handle both responses the same way.
     */
    @GET("/Twaudio/cancelCollect")
    Observable<BaseResponse<String>> cancelCollect(@Query("userid") String userid, @Query("id") String id, @Query("cipher") String cipher);

    /**
     * Sends both userid and authorid as plain query values. If authorid is null, Retrofit leaves
     * that key out of the URL.
     */
    @GET("/Twaudio/homePageDynamic")
    Observable<BaseResponse<List<FriendEntity>>> getHomePageDynamics(@Query("resourcetype") int resourcetype,
                                               @Query("userid") String userid, @Query("authorid") String authorid,
                                               @Query("page") int page, @Query("pageSize") int pageSize, @Query("cipher") String cipher);
    // 动态点赞
    @GET("/Twaudio/dynamicLike")
    Observable<BaseResponse<String>> setDynamicLike(@Query("userid") String userid, @Query("id") String id,
                                                    @Query("action") int action, @Query("cipher") String cipher);
    // 获取评论
    @GET("/Twaudio/getCommentList")
    Observable<BaseResponse<List<PingLunEntity>>> getComments(@Query("userid") String userid, @Query("type") int type,
                                                       @Query("mediaid") String mediaid, @Query("commentType") int commentType,
                                                       @Query("page") int page, @Query("pageSize") int pageSize, @Query("cipher") String cipher);

    /**
     * Uses the type and mediaid keys of getCommentCount and getComments, plus comment_id and an
     * int action. The Java parameter commentId is mapped to the comment_id key.
     */
    @GET("/Twaudio/like")
    Observable<BaseResponse<String>> setLike(@Query("userid") String userid, @Query("type") int type,
                                                @Query("mediaid") String mediaid, @Query("comment_id") String commentId,
                                                @Query("action") int action,@Query("cipher") String cipher);
    /**
     * Returns a paged list of FriendEntity items, the same item type that getHomePageDynamics and
     * getOwinDynamic return.
     */
    @GET("/Twaudio/shareList")
    Observable<BaseResponse<List<FriendEntity>>> getShareList(@Query("resourcetype") int resourcetype,
                                                     @Query("userid") String userid, @Query("page") int page,
                                                     @Query("pageSize") int pageSize, @Query("cipher") String cipher);

    /**
     * Returns a single FriendEntity rather than a list, selected by the shareid query key.
     */
    @GET("/Twaudio/dynamicInf")
    Observable<BaseResponse<FriendEntity>> getDynamicInfo(@Query("resourcetype") int resourcetype,
                                               @Query("userid") String userid, @Query("shareid") String shareid,@Query("cipher") String cipher);

    /**
     * The search text goes in the query string, so Retrofit URL-encodes it. There are no page
     * arguments, so the declared result is a single list.
     */
    @POST("/Twaudio/search")
    Observable<BaseResponse<List<MusicEntity>>> searchMusic(@Query("resourcetype") int resourcetype,
                                          @Query("search") String search,@Query("cipher") String cipher);

    /**
     * Uses the same id and paging keys as getSingerSongs and getSongCollection, but sends no
     * is_mv.
     */
    @GET("/Twaudio/getPodcast")
    Observable<BaseResponse<List<MusicEntity>>> getPodcastSongs(@Query("id") String id, @Query("page") int page,
                                           @Query("pageSize") int pageSize, @Query("resourcetype") int resourcetype,
                                           @Query("cipher") String cipher);
    // 分享
    @POST("/Twaudio/share")
    Observable<BaseResponse<FriendEntity>> shareMedia(@Query("resourcetype") int resourcetype,
                               @Query("userid") String userid, @Query("type") String type,
                               @Query("mediaid") String mediaid, @Query("content") String content, @Query("cipher") String cipher);

    @Headers("urlType:music")
    @POST("/Twaudio/feedback")
    Observable<BaseResponse<String>> sendFeedback(@Query("userid") String userid, @Query("content") String content,
                                                  @Query("email") String email, @Query("cipher") String cipher);
    // 关键字
    @GET("/Twaudio/keyword")
    Observable<BaseResponse<List<String>>> getKeywords(@Query("resourcetype") int resourcetype, @Query("cipher") String cipher);
    // 评论
    @GET("/Twaudio/comments")
    Observable<BaseResponse<PingLunEntity>> postComment(@Query("userid") String userid, @Query("type") int type,
                                                 @Query("mediaid") String mediaid, @Query("content") String content, @Query("cipher") String cipher);

    /**
     * This is the text-only profile edit. updateUserInfoBody posts to the same path with a
     * MultipartBody, so the caller picks the variant by whether it has a body to send.
     */
    @POST("/Twaudio/editUserInf")
    Observable<BaseResponse<DataUserEntity>> updateUserInfo(@Query("userid") String userid, @Query("name") String name,
                                 @Query("sex") String sex, @Query("signature") String signature, @Query("cipher") String cipher);

    /**
     * MultipartBody is an OkHttp RequestBody, so Retrofit sends it as the body without a
     * converter. The name, sex and signature still travel in the query string.
     */
    @POST("/Twaudio/editUserInf")
    Observable<BaseResponse<DataUserEntity>> updateUserInfoBody(@Body MultipartBody requestBody,
                                                        @Query("userid") String userid, @Query("name") String name,
                                                        @Query("sex") String sex, @Query("signature") String signature,
                                                        @Query("cipher") String cipher);

    // 删除动态
    @GET("/Twaudio/delDynamic")
    Observable<BaseResponse<String>> deleteDynamic(@Query("userid") String userid, @Query("id") String id, @Query("cipher") String cipher);

    /**
     * Paged by page and pageSize for one userid and returns MsgEntity items. Unlike most list
     * calls, it sends no resourcetype.
     */
    @GET("/Twaudio/owinNotification")
    Observable<BaseResponse<List<MsgEntity>>> getNotifications(@Query("userid") String userid, @Query("page") int page,
                                                   @Query("pageSize") int pageSize, @Query("cipher") String cipher);
    // 我的访客
    @GET("/Twaudio/owinVisitors")
    Observable<BaseResponse<List<FangkeEntity>>> getVisitors(@Query("userid") String userid, @Query("page") int page,
                                        @Query("pageSize") int pageSize,@Query("cipher") String cipher);
    // 我的动态
    @GET("/Twaudio/owinDynamic")
    Observable<BaseResponse<List<FriendEntity>>> getOwinDynamic(@Query("resourcetype") int resourcetype, @Query("userid") String userid,
                                                 @Query("page") int page, @Query("pageSize") int pageSize, @Query("cipher") String cipher);

    /**
     * Old, new and repeated passwords are three separate fields of the request body. No
     * comparison happens on this side.
     */
    @FormUrlEncoded
    @POST("/Twaudio/modifyPasswd")
    Observable<BaseResponse<String>> changePassword(@Query("userid") String userid,
                                          @Field("old") String old, @Field("passwd") String passwd,
                                          @Field("passwd2") String passwd2, @Query("cipher") String cipher);

    /**
     * A POST with only query values, paged, that returns BokeEntity items for one userid and
     * resourcetype.
     */
    @POST("/Twaudio/podcastCategory")
    Observable<BaseResponse<List<BokeEntity>>> getPodcastCategories(@Query("userid") String userid,
                                                    @Query("resourcetype") int resourcetype,
                                                    @Query("page") int page, @Query("pageSize") int pageSize, @Query("cipher") String cipher);

    /**
     * Takes the same keys as getPodcastCategories plus a category_id string, and returns
     * SongListEntity items.
     */
    @POST("/Twaudio/podcastSheet")
    Observable<BaseResponse<List<SongListEntity>>> getPodcastSheets(@Query("userid") String userid,
                                                     @Query("resourcetype") int resourcetype,
                                                     @Query("category_id") String category_id,
                                                     @Query("page") int page, @Query("pageSize") int pageSize, @Query("cipher") String cipher);

    /**
     * Posts to the same path as shareMedia, but adds a MultipartBody body. Its type is a String,
     * unlike the int type used by the comment and like calls.
     */
    @POST("/Twaudio/share")
    Observable<BaseResponse<FriendEntity>> postShare(@Body MultipartBody requestBody,
                                             @Query("resourcetype") int resourcetype,
                                             @Query("userid") String userid,
                                             @Query("type") String type,
                                             @Query("mediaid") String mediaid,
                                             @Query("content") String content, @Query("cipher") String cipher);

    @FormUrlEncoded
    @POST("/Twaudio/forgotPasswd")
    Observable<BaseResponse<String>> resetPassword(@Query("userid") String userid, @Query("email") String email,
                                 @Field("passwd") String passwd, @Query("code") String code, @Query("cipher") String cipher);

    /**
     * Takes the same key set as getHomePageDynamics but returns one HomePageEntity instead of a
     * list.
     */
    @GET("/Twaudio/homePageData")
    Observable<BaseResponse<HomePageEntity>> getHomePageData(@Query("resourcetype") int resourcetype,
                                          @Query("userid") String userid, @Query("authorid") String authorid,
                                          @Query("page") int page, @Query("pageSize") int pageSize, @Query("cipher") String cipher);

    /**
     * Form-encoded, so passwd travels in the body. It returns a DataUserEntity, the same payload
     * type that login returns.
     */
    @FormUrlEncoded
    @POST("/Twaudio/bindingEmail")
    Observable<BaseResponse<DataUserEntity>> bindEmail(@Query("userid") String userid, @Query("email") String email,
                               @Field("passwd") String passwd, @Query("code") String code,
                               @Query("resourcetype") int resourcetype, @Query("cipher") String cipher);

    /**
     * Both annotations apply to the same call: a GET that carries the urlType header, sends
     * ad_position, clicks and type as query values, and returns an Integer payload.
     */
    @GET("/Twaudio/saveip")
    @Headers("urlType:music")
    Observable<BaseResponse<Integer>> saveIp(@Query("ad_position") String ad_position, @Query("userid") String userid,
                                      @Query("clicks") int clicks, @Query("type") int type, @Query("cipher") String cipher);

    /**
     * Takes the same arguments and returns the same FindEntity type as getFirstPage, but uses a
     * different path.
     */
    @GET("/Twaudio/mvFirstPage")
    Observable<BaseResponse<FindEntity>> getMvFirstPage(@Query("resourcetype") int resourcetype, @Query("cipher") String cipher);

    /**
     * Neither paged nor tied to a user: only resourcetype and cipher are sent.
     */
    @GET("/Twaudio/weekMonth")
    Observable<BaseResponse<List<SongListEntity>>> getWeekMonthList(@Query("resourcetype") int resourcetype,
                                              @Query("cipher") String cipher);
}
