/*
 * Declares the HTTP endpoints for phone-based login and registration, image captcha and SMS codes,
 * profile completion, identity checks and image uploads, which Retrofit turns into calls from
 * these annotations. Each method returns a Flowable that emits one JMMCResponse holding a Boolean,
 * a user, image or count model, or a list. Most user calls pass the session token as a query
 * parameter. Passwords travel as form fields in a url-encoded body, while phone, code and
 * identification stay in the query string. Each upload sends one MultipartBody.Part file beside
 * query parameters, and getImageCode and sendVerifyCode both carry the same verIMSI parameter.
 */
package com.selvarix.jmmc.api.service;

import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.model.ImageCodeMo;
import com.selvarix.jmmc.api.model.ImageCountMo;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Several names are overloaded, so Java picks the endpoint from the static argument types.
 * uploadImage takes (String, int, Part) to reach fronted/users/images, (long, int, Part) to reach
 * fronted/car/drivingLicense/image, or (String, Part) to reach the identity image path.
 * uploadCarImage(int, long, Part) targets the return image path, and uploadCarImage(long, int,
 * Part) targets the highlight image path. Passing two int arguments to uploadCarImage fits both
 * through widening, so it does not compile. emailEdit and nickNameEdit post to one path and differ
 * only in the query key they send.
 */
public interface IUserService {

    /**
     * 校验验证码
     *
     * @return
     */
    @POST("fronted/users/verification/phone")
    Flowable<JMMCResponse<Boolean>> checkCodeRight(@Query("phone") String phone, @Query("verification") String verification);

    /**
     * 登录
     *
     * @param phone
     * @param code
     * @return
     */
    @GET("fronted/users/register")
    Flowable<JMMCResponse<UserMo>> codeLogin(@Query("verPhone") String phone, @Query("verification") String code, @Query("identification") String userType);

    /**
     * 密码登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("fronted/users/phone/password")
    Flowable<JMMCResponse<UserMo>> pswLogin(@Query("phone") String phone, @Field("password") String psw, @Query("identification") String userType);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("fronted/users/verification/password")
    Flowable<JMMCResponse<Boolean>> pswReset(@Query("phone") String phone, @Field("password") String psw);

    /**
     * 注册
     *
     * @param phone
     * @param verification
     * @param password
     * @param userType
     * @param codeInvitation
     * @return
     */
    @FormUrlEncoded
    @POST("fronted/user/verification/register")
    Flowable<JMMCResponse<UserMo>> register(@Query("phone") String phone,
                                            @Query("verification") String verification,
                                            @Field("password") String password,
                                            @Query("codeInvitation") String codeInvitation,
                                            @Query("identification") String userType);

    /**
     * 补全邮箱
     *
     * @return
     */
    @POST("fronted/users/register/completion")
    Flowable<JMMCResponse<Boolean>> emailEdit(@Query("token") String token, @Query("email") String email);

    /**
     * 补全昵称
     *
     * @param token
     * @param userName
     * @return
     */
    @POST("fronted/users/register/completion")
    Flowable<JMMCResponse<Boolean>> nickNameEdit(@Query("token") String token, @Query("userName") String userName);


    /**
     * 获取个人资料信息
     *
     * @return
     */
    @GET("fronted/users/token")
    Flowable<JMMCResponse<UserMo>> getUserInfo(@Query("token") String token);

    /**
     * 获取指定用户的信息
     *
     * @param userId
     * @return
     */
    @GET("fronted/users/message")
    Flowable<JMMCResponse<UserMo>> getUserInfoById(@Query("userBid") String userId);


    /**
     * 设置紧急联系人手机号
     */
    @GET("fronted/users/phone/urgent")
    Flowable<JMMCResponse<Boolean>> setUrgencyMobile(@Query("token") String token, @Query("urgentPhone") String urgentPhone);

    /**
     * 提交实名认证（新）
     *
     * @return
     */
    @POST("fronted/users/identity/authentication/real/image")
    Flowable<JMMCResponse<Boolean>> identityAuth(@Query("token") String token,
                                                 @Query("realName") String realName, @Query("identityCard") String identityCard,
                                                 @Query("identityEffective") String identityEffective, @Query("identityState") int authType);

    /**
     * 提交实名认证
     *
     * @return
     */
    @POST("fronted/users/identity/authentication")
    Flowable<JMMCResponse<Boolean>> submitDrivingAuth(@Query("token") String token,
                                                      @Query("realName") String realName, @Query("identityCard") String identityCard,
                                                      @Query("identityYears") double identityYears, @Query("driverType") String driverType);


    /**
     * 验证码
     *
     * @return
     */
    @GET("fronted/users/displayverification")
    Flowable<JMMCResponse<ImageCodeMo>> getImageCode(@Query("verIMSI") String imei);

    /**
     * 发送短信验证码
     *
     * @return
     */
    @POST("fronted/users/judgementverifying")
    Flowable<JMMCResponse<Boolean>> sendVerifyCode(@Query("verId") int codePosition, @Query("verName") String imageCode, @Query("verPhone") String mobileNum, @Query("verIMSI") String imei);


    //	----------------------------------------------上传图片：图片上传服务------------------------------------------------//

    /**
     * 上传图片
     *
     * @return
     */
    @Multipart
    @POST("fronted/users/images")
    Flowable<JMMCResponse<Boolean>> uploadImage(@Query("token") String token,@Query("num") int editType, @Part MultipartBody.Part file);

    /**
     * 上传头像图片
     *
     * @return
     */
    @Multipart
    @POST("fronted/image")
    Flowable<JMMCResponse<Boolean>> uploadHeadImage(@Query("token") String token, @Part MultipartBody.Part file);

    /**
     * 上传行驶证图片
     *
     * @return
     */
    @Multipart
    @POST("fronted/car/drivingLicense/image")
    Flowable<JMMCResponse<Boolean>> uploadImage(@Query("carId") long carId,@Query("drivingRandom") int randomType, @Part MultipartBody.Part file);

    /**
     * 上传人工审核图片
     * carOrderId 订单号
     *
     * @return
     */
    @Multipart
    @POST("fronted/car/return/image")
    Flowable<JMMCResponse<BannerMo>> uploadCarImage(@Query("drivingRandom") int randomType, @Query("carOrderId") long carOrderId, @Part MultipartBody.Part file);

    /**
     * 上传车辆亮点图片
     *
     * @return
     */
    @Multipart
    @POST("fronted/car/image")
    Flowable<JMMCResponse<BannerMo>> uploadCarImage(@Query("carId") long carId, @Query("imageNumber") int randomType, @Part MultipartBody.Part file);

    /**
     * 上传身份证图片
     *
     * @return
     */
    @Multipart
    @POST("fronted/users/identity/authentication/real/information")
    Flowable<JMMCResponse<Boolean>> uploadIdentityImage(@Query("token") String token,  @Query("identityState") int authType, @Part MultipartBody.Part file);

    /**
     * 上传证件图片
     *
     * @return
     */
    @Multipart
    @POST("fronted/users/identity/authentication/image")
    Flowable<JMMCResponse<UserMo>> uploadImage(@Query("token") String token, @Part MultipartBody.Part file);

    /**
     * 上传图片
     *
     * @param token
     * @param drivingRandom
     * @return
     */

    @Multipart
    @POST("fronted/car/drivingLicense/image")
    Flowable<JMMCResponse<Boolean>> submitDrivingAuth(@Query("token") String token, @Query("drivingRandom") int drivingRandom, @Part MultipartBody.Part file);

    //	----------------------------------------------图片信息：状态 、图片type、地址------------------------------------------------//

    /**
     * 获取车辆图片数量
     *
     * @return 图片数量
     */
    @GET("fronted/order/Image/sun")
    Flowable<JMMCResponse<ImageCountMo>> getCarImageCount(@Query("orderBid") long orderBid);

    /**
     * 获取上传的车辆图片
     *
     * @return 图片列表
     */
    @GET("fronted/car/select/see/image")
    Flowable<JMMCResponse<List<BannerMo>>> getCarImageList(@Query("drivingRandom") int drivingRandom,@Query("carOrderId") long orderBid);

}
