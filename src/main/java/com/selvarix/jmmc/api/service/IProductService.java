/*
 * Declares the client's HTTP API to the rental backend for car search, owner car management,
 * renter orders and payment, invoices, bank cards and credit-score authorization, with Retrofit
 * building the implementation from the annotations. Each method maps one relative path plus GET or
 * POST to a `Flowable` carrying a `JMMCResponse` around the typed payload. Every argument,
 * including those of the POST methods, goes out as a URL query parameter through `@Query` or
 * `@QueryMap`. Calls that act for a user pass the session token as a plain `token` query value.
 * Several overloads and differently named methods share one path and differ only in which query
 * keys they send.
 */
package com.selvarix.jmmc.api.service;

import com.dahuo.weixin.library.model.WXPayInfo;
import com.selvarix.jmmc.api.model.AddressMo;
import com.selvarix.jmmc.api.model.AreaMo;
import com.selvarix.jmmc.api.model.BankMo;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.model.BillMo;
import com.selvarix.jmmc.api.model.CalenderMo;
import com.selvarix.jmmc.api.model.CalenderWithPriceMo;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.model.CarMo;
import com.selvarix.jmmc.api.model.CityMo;
import com.selvarix.jmmc.api.model.CollectMo;
import com.selvarix.jmmc.api.model.ComMo;
import com.selvarix.jmmc.api.model.DisplacementMo;
import com.selvarix.jmmc.api.model.EmailMo;
import com.selvarix.jmmc.api.model.FindCarMo;
import com.selvarix.jmmc.api.model.HistoryBillMo;
import com.selvarix.jmmc.api.model.HomeLongShareMo;
import com.selvarix.jmmc.api.model.MakeOrderMo;
import com.selvarix.jmmc.api.model.MsgMo;
import com.selvarix.jmmc.api.model.NewCarMo;
import com.selvarix.jmmc.api.model.OrderBillMo;
import com.selvarix.jmmc.api.model.OrderMo;
import com.selvarix.jmmc.api.model.OutBankMo;
import com.selvarix.jmmc.api.model.OutDetailMo;
import com.selvarix.jmmc.api.model.OutOrderMo;
import com.selvarix.jmmc.api.model.ServiceBrandSeriesMo;
import com.selvarix.jmmc.api.model.ServiceSeriesMo;
import com.selvarix.jmmc.api.model.UpgradeMo;
import com.selvarix.jmmc.api.model.WalletMoneyMo;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IProductService {
    //获取探车界面汽车列表
    @GET("fronted/car/type")
    Flowable<JMMCResponse<FindCarMo>> getCarList(@Query("page") int page,
                                                 @Query("rows") int rows,
                                                 @Query("logitude") double logitude,
                                                 @Query("latitude") double latitude,
                                                 @Query("city") String city,
                                                 @Query("vehicledate") String vehicledate);

    /**
     * The full-filter overload of the car search shares the path with the short overload above and
     * adds filter keys in this fixed order. Passing null for any `String` filter drops that key
     * from the URL. `page`, `rows`, `logitude` and `latitude` are primitives, so they are always
     * present. The sort key `ordredetri` takes the codes in its inline comment, for example `ck`
     * for lowest price first or `jobh` for farthest first. Most arguments are adjacent `String`
     * values, so swapping two of them still compiles and silently sends the wrong filter. Key
     * spellings such as `logitude` and `ordredetri` must stay exactly as written, because they are
     * the literal query names.
     */
    @GET("fronted/car/type")
    Flowable<JMMCResponse<FindCarMo>> getCarList(
            @Query("page") int page,
            @Query("rows") int rows,
            @Query("carKind") String carKind, //车型
            @Query("logitude") double logitude,
            @Query("latitude") double latitude,
            @Query("ordredetri") String ordredetri, //车价低（ck）-车价高（ckh）;距离近(job)-距离远(jobh);生产日期晚(cdate)-早（cdatea）
            @Query("vehicledate") String vehicledate,   //档期日期
            @Query("district") String district, //地区
            @Query("city") String city,
            @Query("street") String street,
            @Query("distance") String distance, //距离
            @Query("trademark") String trademark, //品牌
            @Query("demio") String demio,   //车系
            @Query("carMoney") String carMoney,   //价格范围
            @Query("gearbox") String gearbox,    //是否自动挡
            @Query("speedLimit") String speedLimit,    //是否时速不限
            @Query("seatNumber") String seatNumber,    //座位数
            @Query("displacement") String displacement,    //排量
            @Query("leatherSeat") String leatherSeat, //是否真皮座椅
            @Query("skylight") String skylight, //是否全景天窗
            @Query("carDrive") String carDrive, //是否可驶出省
            @Query("carNavigator") String carNavigator, //是否有导航
            @Query("carCarLog") String carCarLog, //是否有行车记录
            @Query("platformService") String platformService,    //平台推荐
            @Query("automaticOrder") String automaticOrder,  //自动接单
            @Query("ageCar") String ageCar, //车龄
            @Query("comfort") String comfort,     //豪华型
            @Query("carAuxiliary") String carAuxiliary,    //是否有辅助驾驶
            @Query("licenseplate") String licenseplate //是否有行车信息系统
    );

    //验证版本是否需要更新
    @GET("fronted/version/whether")
    Flowable<JMMCResponse<UpgradeMo>> checkUpgrade(@Query("versionType") int versionType);

    //获取探车界面地址信息
    @GET("fronted/car/area/district")
    Flowable<JMMCResponse<CityMo>> getCityList();

    //根据市获取地区，区获取街道
    @GET("fronted/car/findCityDistrictStreet")
    Flowable<JMMCResponse<List<AreaMo>>> getAreaList(@Query("city") String city);

    //获取车系排量
    @GET("fronted/car/findBrandCarDisplacements")
    Flowable<JMMCResponse<List<DisplacementMo>>> getDisplacement(@Query("trademark") String trademark, @Query("demio") String demio, @Query("origine") int origine);

    //马上服务品牌和车系
    @GET("fronted/car/findBrandCarDepartment")
    Flowable<JMMCResponse<ServiceSeriesMo>> getSeriesList(@Query("trademark") String brand);

    /**
     * Takes no arguments and returns a single `ServiceBrandSeriesMo`. `getSeriesList`, by
     * contrast, narrows the result to one brand through its `trademark` key.
     */
    @GET("fronted/car/marque/brandandcardepartment")
    Flowable<JMMCResponse<ServiceBrandSeriesMo>> getBrandsAndSeries();

    //首页查询现金换购车、微信集赞车、城市上新、新店开张、妙用车的分享车辆
    @GET("share/cars/condition")
    Flowable<JMMCResponse<HomeLongShareMo>> getLongShareCarList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("num") int num);

    //查询马上服务买保险误操作的商业险车辆
    @GET("fronted/car/Benefits/cars")
    Flowable<JMMCResponse<List<ComMo>>> getComList();

    //运营人员数据分享图片顾客找车
    @GET("fronted/user/image/found")
    Flowable<JMMCResponse<List<BannerMo>>> getFindList();

    //获取轮播图片
    @GET("fronted/carousel/userRotation/image")
    Flowable<JMMCResponse<List<BannerMo>>> getImageList(@Query("imageType") int type);

    //查询最新车辆
    @GET("fronted/car/Newest/cars")
    Flowable<JMMCResponse<List<NewCarMo>>> getNewCarList();

    //查询车主车辆列表
    @GET("fronted/users/token/share/cars")
    Flowable<JMMCResponse<List<CarMo>>> getCarList(@Query("token") String token);

    //查询流水
    @GET("fronted/user/withdrawal/select")
    Flowable<JMMCResponse<OutDetailMo>> getDetailList(@Query("token") String token, @Query("detailType") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //查询开户行
    @GET("fronted/users/token/bank/card/kinds")
    Flowable<JMMCResponse<OutBankMo>> getOpeningBankList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //查询全部档期日期
    @GET("fronted/users/wholetime/whole")
    Flowable<JMMCResponse<CalenderMo>> getCalendarDate();

    //查询车主营收数据
    @GET("fronted/users/wallet/balance")
    Flowable<JMMCResponse<WalletMoneyMo>> getWalletMoney(@Query("token") String token);

    //查询列表车辆详情展示
    @GET("fronted/cars/id")
    Flowable<JMMCResponse<CarDetailMo>> getCarDetail(@Query("token") String token, @Query("carId") long carId);

    //查询列表车辆详情展示
    @GET("fronted/cars/id")
    Flowable<JMMCResponse<CarDetailMo>> getCarDetail(@Query("token") String token, @Query("carId") long carId, @Query("latitude") double latitude, @Query("logitude") double logitude);

    //查询车辆三个月档期
    @GET("fronted/vehicledate/car/fulltime/threemonth")
    Flowable<JMMCResponse<CalenderWithPriceMo>> getCalendarDate(@Query("carId") long carId);

    /***********************************************  车主相关 ***** begin ****************************************************************/
    //查询收藏列表
    @GET("fronted/user/token/collection/car")
    Flowable<JMMCResponse<List<CollectMo>>> getCollectList(@Query("token") String token);

    //添加收藏
    @GET("fronted/user/add/collection/car")
    Flowable<JMMCResponse<Boolean>> addCollect(@Query("token") String token, @Query("carId") long carId);

    //取消收藏
    @GET("fronted/user/Cancel/collection/car")
    Flowable<JMMCResponse<Boolean>> cancelCollect(@Query("token") String token, @Query("carId") long carId);

    //车主签约
    @POST("fronted/car")
    Flowable<JMMCResponse<Long>> uploadCarInfo(@Query("token") String token,
                                               @Query("carLatitude") double carLatitude,
                                               @Query("carLogitude") double carLogitude,
                                               @Query("categoryId") long categoryId,
                                               @Query("carPermit") String carPermit,
                                               @Query("carAddress") String carAddress,
                                               @Query("cityName") String cityName,
                                               @Query("carPersonName") String carPersonName);

    //车主修改车辆签约信息
    @POST("fronted/car/modify/basic")
    Flowable<JMMCResponse<Boolean>> editCarInfo(@Query("token") String token,
                                                @Query("carLatitude") double carLatitude,
                                                @Query("carLogitude") double carLogitude,
                                                @Query("categoryId") long categoryId,
                                                @Query("carPermit") String carPermit,
                                                @Query("carAddress") String carAddress,
                                                @Query("cityName") String cityName,
                                                @Query("carPersonName") String carPersonName,
                                                @Query("carId") long carId,
                                                @Query("areaId") String areaId);

    //删除上传过的图片
    @GET("fronted/car/delete/image")
    Flowable<JMMCResponse<Boolean>> deleteImage(@Query("imageId") long imageId);

    //车主车辆签约信息
    @POST("fronted/car/confirm/information")
    Flowable<JMMCResponse<Boolean>> setCarSetting(@Query("carId") long carId,
                                                  @Query("carConstruction") String carConstruction,
                                                  @Query("gearbox") String gearbox,
                                                  @Query("leatherSeat") int leatherSeat,
                                                  @Query("skylight") int skylight,
                                                  @Query("reversingRadar") int reversingRadar,
                                                  @Query("reversingImage") int reversingImage,
                                                  @Query("carColor") String carColor,
                                                  @Query("carFuelmark") String carFuelmark,
                                                  @Query("totalMileage") int totalMileage,
                                                  @Query("carNavigator") int carNavigator,
                                                  @Query("carCarLog") int carCarLog,
                                                  @Query("carSafetychair") int carSafetychair,
                                                  @Query("carStandby") int carStandby,
                                                  @Query("carPositioning") int carPositioning,
                                                  @Query("carPlate") int carPlate,
                                                  @Query("carRearbumper") int carRearbumper,
                                                  @Query("carFrontbumper") int carFrontbumper,
                                                  @Query("carLeftdoor") int carLeftdoor,
                                                  @Query("carRightdoor") int carRightdoor);

    //设置评分提示已读
    @GET("fronted/car/have/read")
    Flowable<JMMCResponse<Boolean>> hideGradeDialog(@Query("carId") long carId);

    //车主设置自动接单
    @GET("fronted/car/automatic/receipt")
    Flowable<JMMCResponse<Boolean>> setReceiveSelf(@Query("carId") long carId,
                                                   @Query("carStatus") int carStatus,
                                                   @Query("pickuptime") String pickuptime,
                                                   @Query("latetakingtime") String latetakingtime);

    //车主更新车辆汽车上下架
    @GET("fronted/car/non/sharing")
    Flowable<JMMCResponse<Boolean>> setCarNotShare(@Query("carId") long carId, @Query("carstatus") int carstatus);

    //车主编辑出租价格
    @GET("fronted/car/updataCarRentPrice")
    Flowable<JMMCResponse<Boolean>> setRentPrice(@Query("carId") long carId,
                                                 @Query("ordinaryPrice") int ordinaryPrice,
                                                 @Query("holidayPrice") int holidayPrice);

    //车主选择对租家的要求
    @GET("fronted/car/tenant/grade")
    Flowable<JMMCResponse<Boolean>> setRenterLimit(@Query("carId") long carId,
                                                   @Query("defaultRequirement") String defaultRequirement);

    //车主选择对租家的要求
    @GET("fronted/car/tenant/grade")
    Flowable<JMMCResponse<Boolean>> setRenterLimit(@Query("carId") long carId,
                                                   @Query("zhima") String zhima,
                                                   @Query("driverYears") String driverYears,
                                                   @Query("score") String score,
                                                   @Query("drivingLicense") String drivingLicense,
                                                   @Query("sameTrademark") String sameTrademark,
                                                   @Query("activityWhether") String activityWhether,
                                                   @Query("defaultRequirement") String defaultRequirement,
                                                   @Query("speedLimit") String speedLimit,
                                                   @Query("activitySevenminus") String activitySevenminus,
                                                   @Query("activityThirtyminus") String activityThirtyminus);

    //车主设置车辆不可用时间
    @POST("fronted/vehicledate/car/updvehicledate")
    Flowable<JMMCResponse<Boolean>> setNotUseDate(@QueryMap Map<String, Long> reversalCarStart);


    //车主设置车辆不可用时间
    @POST("fronted/vehicledate/car/updvehicledate")
    Flowable<JMMCResponse<Boolean>> setNotUseDate(@Query("carId") long carId,
                                                  @Query("FulldateId") Long[] reversalCarStart);

    //车主车辆地址修改
    @GET("fronted/car/traffic/setting")
    Flowable<JMMCResponse<Boolean>> setCarAddress(@Query("carId") long carId,
                                                  @Query("carLatitude") Double carLatitude,
                                                  @Query("carLogitude") Double carLogitude,
                                                  @Query("carAddress") String carAddress);

    //车主设置车辆不方便出租时间
    @GET("fronted/car/traffic/setting")
    Flowable<JMMCResponse<Boolean>> setUnUsableTime(@Query("carId") long carId,
                                                    @Query("inconvenientStartTime") String inconvenientStartTime,
                                                    @Query("inconvenientEndTime") String inconvenientEndTime,
                                                    @Query("inconvenient") int inconvenient);

    //增加车主上下架车辆
    @POST("fronted/car/putaway/status")
    Flowable<JMMCResponse<Boolean>> updateCarStatus(@Query("carId") long carId, @Query("putaway") int putaway);

    //增加车主对租客的评价
    @GET("fronted/user/evaluation/add/carowner")
    Flowable<JMMCResponse<Boolean>> renterEvaluate(@Query("userBid") long userBid,
                                                   @Query("carId") long carId,
                                                   @Query("evaluationContent") String evaluationContent,
                                                   @Query("carBasic") int carBasic,
                                                   @Query("carDriving") int carDriving,
                                                   @Query("carAttitude") int carAttitude);

    /***********************************************  车主相关 ***** end ****************************************************************/


    /**********************************************  租客相关 ******** begin *****************************************************/
    //提交预订车辆信息--获取token
    @POST("fronted/payment/token")
    Flowable<JMMCResponse<MakeOrderMo>> makeOrder(@Query("token") String token,
                                                  @Query("carId") long carId,
                                                  @Query("startTime") String startTime,
                                                  @Query("endTime") String endTime,
                                                  @Query("rentDays") int rentDays);

    //车主设置车主说
    @GET("fronted/car/owner/said")
    Flowable<JMMCResponse<Boolean>> setOwnerSaid(@Query("carId") long carId,
                                                 @Query("selfInfo") String selfInfo);

    //提交预约车辆订单
    @POST("fronted/payment/order")
    Flowable<JMMCResponse<String>> makeOrder(@Query("token") String token,
                                             @Query("carId") long carId,
                                             @Query("orderType") int orderType,
                                             @Query("startTime") String startTime,
                                             @Query("endTime") String endTime,
                                             @Query("dailyCharge") int dailyCharge,
                                             @Query("proceduresWhether") int proceduresWhether,
                                             @Query("takecarWhether") int takecarWhether,
                                             @Query("extractingAddress") String extractingAddress,
                                             @Query("transferAddress") String transferAddress,
                                             @Query("supercompletionWhether") int supercompletionWhether,
                                             @Query("startExactTime") String startExactTime,
                                             @Query("endExactTime") String endExactTime,
                                             @Query("exactTime") String exactTime,
                                             @Query("rentDays") int rentDays,
                                             @Query("commodityMoney") int commodityMoney);

    //租客确认收款
    @GET("fronted/payment/success/submission")
    Flowable<JMMCResponse<Boolean>> affirmBack(@Query("orderBid") long orderBid);

    //取消订单
    @GET("fronted/payment/fail/submission")
    Flowable<JMMCResponse<Boolean>> orderCancel(@Query("countermandsMessage") String countermandsMessage, @Query("orderBid") long encryOrderbid);

    //租客增加评价
    @GET("fronted/user/evaluation/add/user")
    Flowable<JMMCResponse<Boolean>> ownerEvaluate(@Query("userBid") long userBid,
                                                  @Query("carId") long carId,
                                                  @Query("evaluationContent") String evaluationContent,
                                                  @Query("userCommunicate") int userCommunicate,
                                                  @Query("carDriving") int carDriving,
                                                  @Query("carAttitude") int carAttitude);

    //租客支付宝支付订单
    @GET("fronted/users/zfb/payment")
    Flowable<JMMCResponse<String>> alipay(@Query("orderBid") long orderBid, @Query("token") String token, @Query("description") int description);

    //租客举报
    @GET("fronted/payment/report/case")
    Flowable<JMMCResponse<Boolean>> setReport(@Query("reportCasePhone") String reportCasePhone, @Query("reportCaseAddress") String reportCaseAddress, @Query("orderBid") long orderBid);
    /**********************************************  租客相关 ******** end *****************************************************/


    /*************************************************  支付接口 ******** begin *****************************************************/
    @POST("fronted/weixin/weixinPay")
    Flowable<JMMCResponse<WXPayInfo>> wxPay(@Query("totalAmount") double totalAmount,
                                            @Query("description") String description,
                                            @Query("orderBid") long orderBid,
                                            @Query("token") String token);
    /*************************************************  支付接口 ******** end *****************************************************/

    /*************************************************  查询相关接口 ******** begin *****************************************************/
    //哪些信息需要读取的
    @GET("fronted/payment/read/have")
    Flowable<JMMCResponse<List<MsgMo>>> getMsgList(@Query("token") String token);

    //设置信息已查看
    @GET("fronted/payment/read/have/reverse")
    Flowable<JMMCResponse<Boolean>> setMsgRead(@Query("pushBid") long pushBid);

    //租客支付前的订单查询
    @GET("fronted/payment/order/details")
    Flowable<JMMCResponse<OrderMo>> getOrderDetail(@Query("orderBid") long orderBid);
    /*************************************************  查询相关接口 ******** end *****************************************************/


    /*************************************************  金额相关接口 ******** begin *****************************************************/
    //车主提现
    @POST("fronted/user/withdrawal/insert")
    Flowable<JMMCResponse<Boolean>> withdraw(@Query("token") String token,
                                             @Query("withdrawalName") String withdrawalName,
                                             @Query("withdrawalBank") String withdrawalBank,
                                             @Query("withdrawalBankAccount") String withdrawalBankAccount,
                                             @Query("withdrawalMoney") String withdrawalMoney);
    /*************************************************  金额相关接口 ******** end *****************************************************/


    /*************************************************  租客银行信息相关接口 ******** begin *****************************************************/
    //保存用户银行卡信息(租客扣款)
    @POST("fronted/users/token/bank/card")
    Flowable<JMMCResponse<Boolean>> uploadBank(
            @Query("token") String token,
            @Query("bankCardNumber") String bankCardNumber,
            @Query("bankCardType") int bankCardType,
            @Query("bankCardKindId") long bankCardKindId,
            @Query("bankCardPhone") String bankCardPhone,
            @Query("realName") String realName);

    //用户删除银行卡信息
    @POST("fronted/users/token/bank/card/id")
    Flowable<JMMCResponse<Boolean>> deleteBankCard(@Query("token") String token,
                                                   @Query("bankCardBid") long bankCardBid);

    //查询用户银行卡列表
    @GET("fronted/users/token/bank/card/token")
    Flowable<JMMCResponse<List<BankMo>>> getBankList(@Query("token") String token);
    /*************************************************  租客银行信息相关接口 ******** end *****************************************************/


    /*************************************************  租客订单相关接口 ******** begin *****************************************************/
    @GET("fronted/user/payment/invoice")
    Flowable<JMMCResponse<List<OrderBillMo>>> getOrderBillList(@Query("token") String token);

    // 需要用encoderBid
    @POST("fronted/user/add/invoice")
    Flowable<JMMCResponse<String>> uploadPaperInvoice(
            @Query("token") String token,
            @Query("orderBid") long orderBid,
            @Query("invoiceType") int invoiceType,
            @Query("invoiceMessage") String invoiceMessage,
            @Query("invoiceMessageBid") long invoiceMessageBid,
            @Query("invoiceAddressBid") long invoiceAddressBid);

    /**
     * Shares the path of uploadPaperInvoice and differs only in its last key. This one sends
     * emailBid, while the paper variant sends invoiceAddressBid. The server sees two calls to one
     * endpoint, so invoiceType must match the variant used. An electronic type sent through the
     * paper method would arrive with no emailBid at all. The id arguments are primitive longs, so
     * they are always sent, and 0 goes out as a literal value rather than being omitted.
     */
    @POST("fronted/user/add/invoice")
    Flowable<JMMCResponse<String>> uploadElectronicInvoice(
            @Query("token") String token,
            @Query("orderBid") long orderBid,
            @Query("invoiceType") int invoiceType,
            @Query("invoiceMessage") String invoiceMessage,
            @Query("invoiceMessageBid") long invoiceMessageBid,
            @Query("emailBid") long emailBid);

    /**
     * Sends the Java argument `type` under the lowercase query key `orderstatus` and returns one
     * `OutOrderMo`. It differs from the next method only by the `/tenant` suffix on the path.
     */
    @GET("fronted/payment/full/order")
    Flowable<JMMCResponse<OutOrderMo>> getRenterOrderList(@Query("token") String token,
                                                          @Query("orderstatus") int type);

    /**
     * Has the same signature and payload type as `getRenterOrderList`; only the request path,
     * ending in `full/order/tenant`, separates the two. A swapped path would still compile and
     * return data of the same shape, so only the path tells the two order lists apart.
     */
    @GET("fronted/payment/full/order/tenant")
    Flowable<JMMCResponse<OutOrderMo>> getOwnerOrderList(@Query("token") String token,
                                                         @Query("orderstatus") int type);

    /**
     * Identifies the order by `orderId`, while most other order calls here use `orderBid`. It
     * spells its status key `orderStatus` in camel case, unlike the `orderstatus` key of the two
     * list queries above. The body of the reply is just a `Boolean`.
     */
    @POST("fronted/payment/full/order/tenant/agree")
    Flowable<JMMCResponse<Boolean>> setIsReceiveOrder(@Query("orderId") long orderId,
                                                      @Query("orderStatus") int orderStatus);
    /*************************************************  租客订单相关接口 ******** end *****************************************************/


    /*************************************************  用户账户相关接口 ******** begin *****************************************************/
    //获取用户发票信息列表
    @GET("fronted/users/token/invoice/messages")
    Flowable<JMMCResponse<List<BillMo>>> getBillList(@Query("token") String token);

    //获取用户发票收货地址列表
    @GET("fronted/users/token/invoice/select")
    Flowable<JMMCResponse<List<AddressMo>>> getAddressList(@Query("token") String token);

    //获取用户发票信息历史列表
    @GET("fronted/user/manage/invoice")
    Flowable<JMMCResponse<List<HistoryBillMo>>> getBillHistory(@Query("token") String token);

    //获取用户发票邮箱列表
    @GET("fronted/users/token/emails")
    Flowable<JMMCResponse<List<EmailMo>>> getEmailList(@Query("token") String token);

    //删除发票信息
    @POST("fronted/users/invoice/message/id")
    Flowable<JMMCResponse<Boolean>> deleteBill(@Query("invoiceMessageBid") long invoiceMessageBid);

    //删除发票收货地址
    @POST("fronted/users/invoice/address/id")
    Flowable<JMMCResponse<Boolean>> deleteAddress(@Query("invoiceAddressBid") long invoiceAddressBid);

    //删除邮箱
    @POST("fronted/users/email/id")
    Flowable<JMMCResponse<Boolean>> deleteEmail(@Query("emailBid") long emailBid);

    //新增发票信息
    @POST("fronted//users/token/invoice/message")
    Flowable<JMMCResponse<Boolean>> addBill(
            @Query("token") String token,
            @Query("invoiceMessageName") String invoiceMessageName,
            @Query("invoiceMessageIdentify") String invoiceMessageIdentify);

    //添加邮箱
    @POST("fronted/users/token/email")
    Flowable<JMMCResponse<Boolean>> addEmail(
            @Query("token") String token,
            @Query("email") String email);

    //添加发票收货地址
    @POST("fronted/users/token/invoice/address")
    Flowable<JMMCResponse<Boolean>> addAddress(
            @Query("token") String token,
            @Query("invoiceAddressUserName") String invoiceAddressUserName,
            @Query("invoiceAddressPhone") String invoiceAddressPhone,
            @Query("invoiceAddressArea") String invoiceAddressArea,
            @Query("invoiceAddress") String invoiceAddress,
            @Query("invoiceAddressPostcode") String invoiceAddressPostcode);
    /*************************************************  用户账户相关接口 ******** end *****************************************************/

    //生成支付宝Auth Info
    @GET("fronted/zmf/signature")
    Flowable<JMMCResponse<String>> zhimaAuth();

    //支付宝授权后回调
    @GET("fronted/users/zmf/authorization")
    Flowable<JMMCResponse<String>> getZMScore(@Query("code") String authCode);

    //芝麻分authInfo
    @GET("fronted/zmf/token/signature")
    Flowable<JMMCResponse<Boolean>> getZhimaScore(@Query("token") String token);
}
