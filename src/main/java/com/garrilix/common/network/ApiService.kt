/*
 * Declares the server's endpoints as suspend functions that Api turns into a Retrofit client with
 * Gson. Some calls return a bean whose own result may be null; others wrap theirs in ApiResponse.
 * GET parameters go in the query string, and FormUrlEncoded POSTs send theirs as form fields.
 * Paths are relative and join onto the base URL that Api ends with "/". A non-2xx HTTP status
 * makes the call throw, which the view models' runCatching turns into their error states.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.callshow.ToolMusicRankModel
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.model.walk.UpdateInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A reply whose code is 0 on success, with msg otherwise. */
class ApiResponse<T> {
    /**
     * Defaults to 0, so a reply with no code key reads as success.
     */
    var code: Int = 0
    var msg: String? = null
    var result: T? = null
    /**
     * Computed from code each time, not stored.
     */
    val isSuccess get() = code == 0
}

/** The app's server. Pages count from 1. */
interface ApiService {
    @GET("api/sound/types")
    suspend fun soundTypes(): VideoTypeBean

    @GET("api/sound/list")
    suspend fun sounds(@Query("targetid") targetid: String, @Query("page") page: Int, @Query("size") size: Int): SoundTypeListBean

    @GET("api/rank")
    suspend fun ranks(): ToolMusicRankModel

    @GET("api/rank/sounds")
    suspend fun rankSounds(@Query("targetid") targetid: String, @Query("page") page: Int, @Query("size") size: Int): SoundTypeListBean

    @GET("api/video/types")
    suspend fun videoTypes(): VideoTypeBean

    @GET("api/video/list")
    suspend fun videos(@Query("targetid") targetid: String, @Query("page") page: Int, @Query("size") size: Int): VideoTypeListBean

    @GET("api/user")
    suspend fun profile(): ToolWalkUserModel

    /** result is null when [version] is the newest. */
    @GET("api/update")
    suspend fun update(@Query("version") version: String): ApiResponse<UpdateInfo>

    /** kind: "sound" or "video". */
    @FormUrlEncoded
    @POST("api/favorite/add")
    suspend fun addFavorite(@Field("kind") kind: String, @Field("id") id: String): ApiResponse<Boolean>

    /**
     * Takes the same kind values as addFavorite.
     */
    @FormUrlEncoded
    @POST("api/favorite/cancel")
    suspend fun cancelFavorite(@Field("kind") kind: String, @Field("id") id: String): ApiResponse<Boolean>

    @GET("api/favorite/sounds")
    suspend fun favoriteSounds(@Query("page") page: Int, @Query("size") size: Int): SoundTypeListBean

    @GET("api/favorite/videos")
    suspend fun favoriteVideos(@Query("page") page: Int, @Query("size") size: Int): VideoTypeListBean

    /** mask: connect 1, disconnect 16, full 256, or-ed. */
    @FormUrlEncoded
    @POST("api/charge/setting")
    suspend fun chargeSetting(@Field("id") id: String, @Field("mask") mask: Int): ApiResponse<Boolean>

    /**
     * Has no code field, so a failure shows up only as a thrown call or a null result.
     */
    @GET("api/withdraw")
    suspend fun withdrawPage(): AnswerWithdrawBean

    /**
     * The first withdrawal step, run when UserWalletViewModel gets step "1".
     */
    @FormUrlEncoded
    @POST("api/withdraw/check")
    suspend fun withdrawCheck(@Field("withdraw_id") withdrawId: String): ApiResponse<WithdrawResult>

    /**
     * The second step; type is passed through from the caller unchanged.
     */
    @FormUrlEncoded
    @POST("api/withdraw/do")
    suspend fun withdraw(@Field("withdraw_id") withdrawId: String, @Field("type") type: String): ApiResponse<WithdrawResult>

    /**
     * A POST with no form fields; result holds an Int.
     */
    @POST("api/lives/take")
    suspend fun takeLives(): ApiResponse<Int>

    /** type: the tab, 1 or 2. */
    @GET("api/tasks")
    suspend fun tasks(@Query("type") type: String): GameTaskBean

    /**
     * AnswerHomeViewModel treats a null result here as a failed claim.
     */
    @FormUrlEncoded
    @POST("api/tasks/claim")
    suspend fun claimTask(@Field("id") id: String): GameTaskResultBean

    @FormUrlEncoded
    @POST("api/bind/wx")
    suspend fun bindWx(@Field("code") code: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("api/captcha/verify")
    suspend fun verifyCaptcha(@Field("validate") validate: String, @Field("captcha_id") captchaId: String): ApiResponse<Boolean>

    /**
     * Its Broadcast items are the variable type the rolling item binding shows.
     */
    @GET("api/rolling")
    suspend fun rolling(): AnswerRollingBean

    @GET("api/signin")
    suspend fun signInDays(): ApiResponse<SignInDataHomeBean>

    /**
     * A POST with no fields that replies with the sign-in days.
     */
    @POST("api/signin/sign")
    suspend fun signIn(): ApiResponse<SignInDataHomeBean>
}
