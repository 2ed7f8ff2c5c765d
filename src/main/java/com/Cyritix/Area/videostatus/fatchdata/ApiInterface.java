/*
 * Declares the Retrofit endpoints of the video status backend. Each method returns a Call that the
 * caller executes or enqueues, and the response is converted to a list of model objects. Most
 * requests are form-encoded POSTs whose @Field arguments become the form body, while the category
 * list and the plain recently-added fetch use GET. Paged calls take end and start values, and the
 * like, single-video and view-count endpoints are keyed by link_id.
 */
package com.Cyritix.Area.videostatus.fatchdata;

import com.Cyritix.Area.videostatus.model.Category;
import com.Cyritix.Area.videostatus.model.Fullscreen_home;
import com.Cyritix.Area.videostatus.model.Recentvideo;
import com.Cyritix.Area.videostatus.model.RecntAddvideo;
import com.Cyritix.Area.videostatus.model.Singal_fullscreen;
import com.Cyritix.Area.videostatus.model.Video_like;
import com.Cyritix.Area.videostatus.model.Videolink;
import com.Cyritix.Area.videostatus.model.VideostatusView;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("Home/checkUser")
    Call<List<Recentvideo>> checkUser(@Field("user_device_id") String userDeviceId);

    /**
     * Parameter order is end then start, so callers passing positional ints must not swap them;
     * the same order holds for the other paged methods.
     */
    @FormUrlEncoded
    @POST("Home/videostatus")
    Call<List<VideostatusView>> getcategoryadded(@Field("category_id") String categoryId, @Field("end") int end, @Field("start") int start);

    /**
     * Overloaded: this GET sends no fields, while the overload below POSTs paging fields to the
     * same path.
     */
    @GET("Home/recently_added")
    Call<List<RecntAddvideo>> getrecentlyadded();

    @FormUrlEncoded
    @POST("Home/recently_added")
    Call<List<RecntAddvideo>> getrecentlyadded(@Field("end") int end, @Field("start") int start);

    @FormUrlEncoded
    @POST("Home/getFullScreenVideos")
    Call<List<Fullscreen_home>> getfullcategoryadded(@Field("end") int end, @Field("start") int start);

    @POST("Home/getFullScreenVideos")
    Call<List<Fullscreen_home>> getfullvideo();

    @GET("Home/getcategory")
    Call<List<Category>> getstdandr();

    /**
     * is_full_screen is sent as an int field alongside the link and user ids.
     */
    @FormUrlEncoded
    @POST("Home/video_like")
    Call<List<Video_like>> likeset(@Field("link_id") String linkId, @Field("user_id") String userId, @Field("is_full_screen") int isFullScreen);

    @FormUrlEncoded
    @Streaming
    @POST("Home/videostatus")
    Call<List<VideostatusView>> getvideoslistfromcat(@Field("category_id") String categoryId);

    /**
     * Same path as likeset, but sends a single video_likes field and expects VideostatusView items
     * back.
     */
    @FormUrlEncoded
    @POST("Home/video_like")
    Call<List<VideostatusView>> getvideolikefromcat(@Field("video_likes") String videoLikes);

    /**
     * Increments the view count for one link id; the reply is read as a list of strings.
     */
    @FormUrlEncoded
    @POST("Home/increase_view")
    Call<List<String>> getfull_view_increiment(@Field("link_id") String linkId);

    @FormUrlEncoded
    @POST("Home/single_full_video")
    Call<List<Singal_fullscreen>> getfull_singal(@Field("link_id") String linkId,@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("Home/increase_full_screen_view")
    Call<List<String>> getfull_singal_view_increiment(@Field("link_id") String linkId);

    @FormUrlEncoded
    @POST("Home/single_video")
    Call<List<Videolink>> getlinkvideo(@Field("link_id") String linkId, @Field("user_id") String userId);


}
