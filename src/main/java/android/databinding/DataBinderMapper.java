/*
 * Links Android layout resources to their binding classes, and variable ids to names, using static
 * tables built once on first use. getDataBinder switches on an R.layout id and passes the given
 * root view and DataBindingComponent to that layout's static bind, returning null for an unknown
 * id. getLayoutId turns a tag such as "layout/ac_home_0" into its R.layout id through a HashMap,
 * answering 0 when the tag is null or absent. convertBrIdToString reads an int as a position in a
 * fixed name array and returns null outside it. An id from getLayoutId can go straight into
 * getDataBinder.
 */
package android.databinding;

import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.databinding.AcAboutUsBinding;
import com.selvarix.jmmc.databinding.AcAboutYxBinding;
import com.selvarix.jmmc.databinding.AcAddBank1Binding;
import com.selvarix.jmmc.databinding.AcAddBank2Binding;
import com.selvarix.jmmc.databinding.AcAddOrEditAddressBinding;
import com.selvarix.jmmc.databinding.AcAddOrEditBillBinding;
import com.selvarix.jmmc.databinding.AcAddOrEditEmailBinding;
import com.selvarix.jmmc.databinding.AcAddressListBinding;
import com.selvarix.jmmc.databinding.AcAddressSelectBinding;
import com.selvarix.jmmc.databinding.AcAllEvaluateBinding;
import com.selvarix.jmmc.databinding.AcAllServiceBinding;
import com.selvarix.jmmc.databinding.AcAuthBinding;
import com.selvarix.jmmc.databinding.AcBankCardBinding;
import com.selvarix.jmmc.databinding.AcBannerVpItemViewBinding;
import com.selvarix.jmmc.databinding.AcBillHistoryBinding;
import com.selvarix.jmmc.databinding.AcBillListBinding;
import com.selvarix.jmmc.databinding.AcBillManageBinding;
import com.selvarix.jmmc.databinding.AcBreakBinding;
import com.selvarix.jmmc.databinding.AcCameraBinding;
import com.selvarix.jmmc.databinding.AcCameraWithTailorBinding;
import com.selvarix.jmmc.databinding.AcCarAllocationBinding;
import com.selvarix.jmmc.databinding.AcCarBrandBinding;
import com.selvarix.jmmc.databinding.AcCarChangeBinding;
import com.selvarix.jmmc.databinding.AcCarDetailBinding;
import com.selvarix.jmmc.databinding.AcCarDetailServiceBinding;
import com.selvarix.jmmc.databinding.AcCarFiltrateBinding;
import com.selvarix.jmmc.databinding.AcCarLevelBinding;
import com.selvarix.jmmc.databinding.AcCarLimitBinding;
import com.selvarix.jmmc.databinding.AcCarOrderBinding;
import com.selvarix.jmmc.databinding.AcCarPicBinding;
import com.selvarix.jmmc.databinding.AcCarPicListBinding;
import com.selvarix.jmmc.databinding.AcCarShareTimeBinding;
import com.selvarix.jmmc.databinding.AcCitySelectBinding;
import com.selvarix.jmmc.databinding.AcCodeLoginBinding;
import com.selvarix.jmmc.databinding.AcCompleteCarInfoBinding;
import com.selvarix.jmmc.databinding.AcConversationBinding;
import com.selvarix.jmmc.databinding.AcDataListBinding;
import com.selvarix.jmmc.databinding.AcDetailInOutBinding;
import com.selvarix.jmmc.databinding.AcDetailInOutListBinding;
import com.selvarix.jmmc.databinding.AcEmailListBinding;
import com.selvarix.jmmc.databinding.AcEvaluateBinding;
import com.selvarix.jmmc.databinding.AcEvaluateContentBinding;
import com.selvarix.jmmc.databinding.AcFillCarInfoBinding;
import com.selvarix.jmmc.databinding.AcFindBinding;
import com.selvarix.jmmc.databinding.AcFindCarBinding;
import com.selvarix.jmmc.databinding.AcHomeBinding;
import com.selvarix.jmmc.databinding.AcHomeOldVersionBinding;
import com.selvarix.jmmc.databinding.AcHomeRefreshBinding;
import com.selvarix.jmmc.databinding.AcHowRentBinding;
import com.selvarix.jmmc.databinding.AcIntegralRuleBinding;
import com.selvarix.jmmc.databinding.AcInviteBinding;
import com.selvarix.jmmc.databinding.AcInviteDetailBinding;
import com.selvarix.jmmc.databinding.AcLicenseAuth1Binding;
import com.selvarix.jmmc.databinding.AcLicenseAuth2Binding;
import com.selvarix.jmmc.databinding.AcLicenseAuthBinding;
import com.selvarix.jmmc.databinding.AcLookCarSiteBinding;
import com.selvarix.jmmc.databinding.AcLookPic1Binding;
import com.selvarix.jmmc.databinding.AcLookPicBinding;
import com.selvarix.jmmc.databinding.AcMakeBillBinding;
import com.selvarix.jmmc.databinding.AcMakeBillByOrderBinding;
import com.selvarix.jmmc.databinding.AcMineBalanceBinding;
import com.selvarix.jmmc.databinding.AcMineBinding;
import com.selvarix.jmmc.databinding.AcMineCarBinding;
import com.selvarix.jmmc.databinding.AcMineCollectBinding;
import com.selvarix.jmmc.databinding.AcMineEvaluateBinding;
import com.selvarix.jmmc.databinding.AcMineOrderBinding;
import com.selvarix.jmmc.databinding.AcMineWalletBinding;
import com.selvarix.jmmc.databinding.AcMsgListBinding;
import com.selvarix.jmmc.databinding.AcNewerNoticeBinding;
import com.selvarix.jmmc.databinding.AcNicknameEditBinding;
import com.selvarix.jmmc.databinding.AcOrderCancelBinding;
import com.selvarix.jmmc.databinding.AcOrderDetailBinding;
import com.selvarix.jmmc.databinding.AcOrderInfoBinding;
import com.selvarix.jmmc.databinding.AcOrderSuccessBinding;
import com.selvarix.jmmc.databinding.AcOutPic1Binding;
import com.selvarix.jmmc.databinding.AcOutPic2Binding;
import com.selvarix.jmmc.databinding.AcOutPic3Binding;
import com.selvarix.jmmc.databinding.AcOutRecordBinding;
import com.selvarix.jmmc.databinding.AcOwnerGuaranteeBinding;
import com.selvarix.jmmc.databinding.AcOwnerIntegralBinding;
import com.selvarix.jmmc.databinding.AcOwnerOrderBinding;
import com.selvarix.jmmc.databinding.AcOwnerOrderDetailBinding;
import com.selvarix.jmmc.databinding.AcPVipBinding;
import com.selvarix.jmmc.databinding.AcPayOrderBinding;
import com.selvarix.jmmc.databinding.AcPayVipBinding;
import com.selvarix.jmmc.databinding.AcPicCompareBinding;
import com.selvarix.jmmc.databinding.AcPswForgetBinding;
import com.selvarix.jmmc.databinding.AcPswLoginBinding;
import com.selvarix.jmmc.databinding.AcPswResetBinding;
import com.selvarix.jmmc.databinding.AcRealnameAuth1Binding;
import com.selvarix.jmmc.databinding.AcRealnameAuth2Binding;
import com.selvarix.jmmc.databinding.AcRealnameAuth3Binding;
import com.selvarix.jmmc.databinding.AcRealnameAuth4Binding;
import com.selvarix.jmmc.databinding.AcRealnameAuthBinding;
import com.selvarix.jmmc.databinding.AcReceiveSelfBinding;
import com.selvarix.jmmc.databinding.AcRegisterBinding;
import com.selvarix.jmmc.databinding.AcReplacePicBinding;
import com.selvarix.jmmc.databinding.AcReport0Binding;
import com.selvarix.jmmc.databinding.AcReport1Binding;
import com.selvarix.jmmc.databinding.AcSdVipBinding;
import com.selvarix.jmmc.databinding.AcSdpWorthyBinding;
import com.selvarix.jmmc.databinding.AcSearchBinding;
import com.selvarix.jmmc.databinding.AcSelectAddressBinding;
import com.selvarix.jmmc.databinding.AcSelectModel1Binding;
import com.selvarix.jmmc.databinding.AcSelectModel2Binding;
import com.selvarix.jmmc.databinding.AcSelectModel3Binding;
import com.selvarix.jmmc.databinding.AcSelectPlateBinding;
import com.selvarix.jmmc.databinding.AcSelectRentDateBinding;
import com.selvarix.jmmc.databinding.AcServiceBinding;
import com.selvarix.jmmc.databinding.AcSetCommonInfoBinding;
import com.selvarix.jmmc.databinding.AcSetContactBinding;
import com.selvarix.jmmc.databinding.AcSetDescribeBinding;
import com.selvarix.jmmc.databinding.AcSetMileageBinding;
import com.selvarix.jmmc.databinding.AcSetPickBinding;
import com.selvarix.jmmc.databinding.AcSetPriceBinding;
import com.selvarix.jmmc.databinding.AcSetReceiveBinding;
import com.selvarix.jmmc.databinding.AcSetRenterBinding;
import com.selvarix.jmmc.databinding.AcSetShareBinding;
import com.selvarix.jmmc.databinding.AcSetShareTimeBinding;
import com.selvarix.jmmc.databinding.AcSetUnusableTimeBinding;
import com.selvarix.jmmc.databinding.AcSubCashBinding;
import com.selvarix.jmmc.databinding.AcSubmitOrderBinding;
import com.selvarix.jmmc.databinding.AcSureCarInfoBinding;
import com.selvarix.jmmc.databinding.AcTakeCarPicBinding;
import com.selvarix.jmmc.databinding.AcUpdateOrderBinding;
import com.selvarix.jmmc.databinding.AcUploadCarPapersBinding;
import com.selvarix.jmmc.databinding.AcUploadCiBinding;
import com.selvarix.jmmc.databinding.AcUserInfoBinding;
import com.selvarix.jmmc.databinding.AcVehicleConditionBinding;
import com.selvarix.jmmc.databinding.AcVipApplyBinding;
import com.selvarix.jmmc.databinding.AcVipHomeBinding;
import com.selvarix.jmmc.databinding.AcVipHomeCopyBinding;
import com.selvarix.jmmc.databinding.AcVipRightsBinding;
import com.selvarix.jmmc.databinding.AcWelcomeBinding;
import com.selvarix.jmmc.databinding.AcWithdrawBinding;
import com.selvarix.jmmc.databinding.AcZmSubCashBinding;
import com.selvarix.jmmc.databinding.ActivityMainBinding;
import com.selvarix.jmmc.databinding.BannerVpItemViewBinding;
import com.selvarix.jmmc.databinding.FrgMakeBillBinding;
import com.selvarix.jmmc.databinding.FrgPushMsgBinding;
import com.selvarix.jmmc.databinding.HomeBannerVpItemViewBinding;
import com.selvarix.jmmc.databinding.ItemDailyRecommendRvBinding;
import com.selvarix.jmmc.databinding.ItemHomeFeaturedActivityBinding;
import com.selvarix.jmmc.databinding.ItemHomeHeaderBinding;
import com.selvarix.jmmc.databinding.ItemHomeLongShareBinding;
import com.selvarix.jmmc.databinding.ItemHomeLongShareRvBinding;
import com.selvarix.jmmc.databinding.NoContentLayoutBinding;
import com.selvarix.jmmc.databinding.PopupOfAreaBinding;
import com.selvarix.jmmc.databinding.PopupOfRankingBinding;
import com.selvarix.jmmc.databinding.PopupOfRentBinding;
import com.selvarix.jmmc.databinding.RvItemViewAddBankBinding;
import com.selvarix.jmmc.databinding.RvItemViewAddCarBinding;
import com.selvarix.jmmc.databinding.RvItemViewAddPicBinding;
import com.selvarix.jmmc.databinding.RvItemViewAddressBinding;
import com.selvarix.jmmc.databinding.RvItemViewBankBinding;
import com.selvarix.jmmc.databinding.RvItemViewBillBinding;
import com.selvarix.jmmc.databinding.RvItemViewBillHistoryBinding;
import com.selvarix.jmmc.databinding.RvItemViewBlBinding;
import com.selvarix.jmmc.databinding.RvItemViewBrandBinding;
import com.selvarix.jmmc.databinding.RvItemViewBrandTitleBinding;
import com.selvarix.jmmc.databinding.RvItemViewBreakBinding;
import com.selvarix.jmmc.databinding.RvItemViewByStagesBinding;
import com.selvarix.jmmc.databinding.RvItemViewCarAllocationBinding;
import com.selvarix.jmmc.databinding.RvItemViewCarLimitBinding;
import com.selvarix.jmmc.databinding.RvItemViewCarLimitTextBinding;
import com.selvarix.jmmc.databinding.RvItemViewCarPicBinding;
import com.selvarix.jmmc.databinding.RvItemViewCityBinding;
import com.selvarix.jmmc.databinding.RvItemViewComBinding;
import com.selvarix.jmmc.databinding.RvItemViewDetailInOutBinding;
import com.selvarix.jmmc.databinding.RvItemViewDredgeCityBinding;
import com.selvarix.jmmc.databinding.RvItemViewDtBinding;
import com.selvarix.jmmc.databinding.RvItemViewEvaluateBinding;
import com.selvarix.jmmc.databinding.RvItemViewFiltrateContentBinding;
import com.selvarix.jmmc.databinding.RvItemViewFiltrateTitleBinding;
import com.selvarix.jmmc.databinding.RvItemViewFindBinding;
import com.selvarix.jmmc.databinding.RvItemViewFindCarBinding;
import com.selvarix.jmmc.databinding.RvItemViewHistoryBinding;
import com.selvarix.jmmc.databinding.RvItemViewHotSearchBinding;
import com.selvarix.jmmc.databinding.RvItemViewHotSeriesBinding;
import com.selvarix.jmmc.databinding.RvItemViewHotSeriesTitleBinding;
import com.selvarix.jmmc.databinding.RvItemViewMakeBillBinding;
import com.selvarix.jmmc.databinding.RvItemViewMineCarBinding;
import com.selvarix.jmmc.databinding.RvItemViewMineCollectBinding;
import com.selvarix.jmmc.databinding.RvItemViewMsgBinding;
import com.selvarix.jmmc.databinding.RvItemViewNewCarBinding;
import com.selvarix.jmmc.databinding.RvItemViewOrderBinding;
import com.selvarix.jmmc.databinding.RvItemViewOutRecordBinding;
import com.selvarix.jmmc.databinding.RvItemViewOwnerOrderBinding;
import com.selvarix.jmmc.databinding.RvItemViewPayBinding;
import com.selvarix.jmmc.databinding.RvItemViewSeriesBinding;
import com.selvarix.jmmc.databinding.RvItemViewTblBinding;
import com.selvarix.jmmc.databinding.RvItemViewTclBinding;
import com.selvarix.jmmc.databinding.RvItemViewTcnlBinding;
import com.selvarix.jmmc.databinding.RvItemViewTextBgBinding;
import com.selvarix.jmmc.databinding.RvItemViewTextColorBinding;
import com.selvarix.jmmc.databinding.RvItemViewTextTickBinding;
import com.selvarix.jmmc.databinding.RvItemViewTipsBinding;
import com.selvarix.jmmc.databinding.RvItemViewUdBinding;
import com.selvarix.jmmc.databinding.RvItemViewUserAddressBinding;
import com.selvarix.jmmc.databinding.RvItemViewUserEmailBinding;
import com.selvarix.jmmc.databinding.RvItemViewVerifiedCarBinding;
import com.selvarix.jmmc.databinding.RvItemViewVoBinding;
import com.selvarix.jmmc.databinding.RvItemViewWrBinding;
import com.selvarix.jmmc.databinding.TipsOfCommercialInsuranceBinding;
import com.selvarix.jmmc.databinding.TipsOfDrivingLicenseOwnerBinding;
import com.selvarix.jmmc.databinding.TipsOfGradeBinding;
import com.selvarix.jmmc.databinding.TipsOfInsuranceBinding;
import com.selvarix.jmmc.databinding.TipsOfReceiveOrderBinding;
import com.selvarix.jmmc.databinding.TipsOfRulesBinding;
import com.selvarix.jmmc.databinding.TipsOfSetShareBinding;
import com.selvarix.jmmc.databinding.TipsOfSubCashBinding;
import com.selvarix.recyclerview.databinding.DataBindingVariableIdBinding;

import java.util.HashMap;

/**
 * Holds no instance state: every table it reads lives in the two static nested holders, so any
 * number of DataBinderMapper objects answer identically. Tag lookup and id dispatch live in two
 * separate structures, a HashMap for strings and a switch for ints. A layout added to one must
 * also be added to the other. Otherwise a tag would resolve to an id that getDataBinder then turns
 * into null, or a bindable id would have no tag that leads to it.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  /**
   * Nested holder class. The JVM initializes it only when sKeys is first read, so the array is not
   * built until convertBrIdToString runs. Class initialization also makes that one-time build
   * visible to every thread that reads the field afterwards, without any locking in this code.
   */
  private static class InnerBrLookup {
    /**
     * Positions in this array are the ids convertBrIdToString accepts: 0 is "_all", 1 is
     * "assistAllocations", and the last of its 76 entries, "workIsChecked", sits at 75. The
     * strings are in sorted order, with "mIsChecked" ahead of "maxHolidayPrice" because uppercase
     * letters sort before lowercase ones. Inserting, removing or reordering an entry shifts every
     * later position, which changes the name that each later int converts to.
     */
    static String[] sKeys = new String[]{
        "_all",
        "assistAllocations",
        "avatar",
        "backNum",
        "basicAllocations",
        "carCategory",
        "carColorIndex",
        "carGasIndex",
        "carInfo",
        "carMileageIndex",
        "carMo",
        "count",
        "currentIndex",
        "date",
        "discounts",
        "email",
        "endTime",
        "hasLoginPsw",
        "holidayPrice",
        "identity",
        "imageUrl",
        "index",
        "isBackToDoor",
        "isChecked",
        "isChecked0",
        "isChecked1",
        "isChecked2",
        "isChecked3",
        "isChecked4",
        "isChecked5",
        "isCollect",
        "isDoorToDoor",
        "isFrontBumper",
        "isInsurance",
        "isLeftDoor",
        "isLimit",
        "isLogin",
        "isMetalPlate",
        "isNeedInsurance",
        "isPick",
        "isPickFromDoor",
        "isRealNameAuth",
        "isRenter",
        "isRightDoor",
        "isSend",
        "isSendToDoor",
        "isTailBumper",
        "isWeekendChecked",
        "isWorkdayChecked",
        "mIsChecked",
        "maxHolidayPrice",
        "mo",
        "money",
        "nickName",
        "normalPrice",
        "onClickPresenter",
        "onLongClickPresenter",
        "orderMo",
        "outNum",
        "pickNum",
        "price",
        "rankingIndex",
        "rentIndex",
        "rentedPrice",
        "satIsChecked",
        "startTime",
        "totalCount",
        "totalMoney",
        "totalRent",
        "totalService",
        "totalSize",
        "user",
        "viewModel",
        "vipType",
        "weekIsChecked",
        "workIsChecked"};
  }

  /**
   * Second lazily initialized holder. Its static block fills sKeys the first time getLayoutId
   * touches the field. Within this class nothing writes to the map after that, so every later call
   * is a plain HashMap read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are resource-path tags and values are the matching R.layout ids, stored as boxed
     * Integers. The 222 given to the constructor is only a starting capacity, and HashMap grows
     * past it on its own, so adding layouts needs no change to this number.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(222);

    static {
      // Each key follows the pattern "layout/" plus the resource name plus "_0". For example,
      // getLayoutId("layout/ac_about_us_0") yields R.layout.ac_about_us. A tag with any other
      // ending, such as "layout/ac_about_us_1", is not in the map and comes back as 0.
      sKeys.put("layout/ac_about_us_0", com.selvarix.jmmc.R.layout.ac_about_us);
      sKeys.put("layout/ac_about_yx_0", com.selvarix.jmmc.R.layout.ac_about_yx);
      sKeys.put("layout/ac_add_bank1_0", com.selvarix.jmmc.R.layout.ac_add_bank1);
      sKeys.put("layout/ac_add_bank2_0", com.selvarix.jmmc.R.layout.ac_add_bank2);
      // Keys match only in full, because HashMap compares whole strings with equals. So
      // "layout/ac_add_or_edit_address_0" and "layout/ac_address_list_0" stay distinct despite the
      // shared prefix, and no partial tag finds either one.
      sKeys.put("layout/ac_add_or_edit_address_0", com.selvarix.jmmc.R.layout.ac_add_or_edit_address);
      sKeys.put("layout/ac_add_or_edit_bill_0", com.selvarix.jmmc.R.layout.ac_add_or_edit_bill);
      sKeys.put("layout/ac_add_or_edit_email_0", com.selvarix.jmmc.R.layout.ac_add_or_edit_email);
      sKeys.put("layout/ac_address_list_0", com.selvarix.jmmc.R.layout.ac_address_list);
      sKeys.put("layout/ac_address_select_0", com.selvarix.jmmc.R.layout.ac_address_select);
      sKeys.put("layout/ac_all_evaluate_0", com.selvarix.jmmc.R.layout.ac_all_evaluate);
      sKeys.put("layout/ac_all_service_0", com.selvarix.jmmc.R.layout.ac_all_service);
      sKeys.put("layout/ac_auth_0", com.selvarix.jmmc.R.layout.ac_auth);
      sKeys.put("layout/ac_bank_card_0", com.selvarix.jmmc.R.layout.ac_bank_card);
      // "layout/ac_banner_vp_item_view_0" and the later "layout/banner_vp_item_view_0" are
      // separate keys with separate ids. The ac_ prefix is part of the resource name, and the
      // lookup never strips it.
      sKeys.put("layout/ac_banner_vp_item_view_0", com.selvarix.jmmc.R.layout.ac_banner_vp_item_view);
      sKeys.put("layout/ac_bill_history_0", com.selvarix.jmmc.R.layout.ac_bill_history);
      sKeys.put("layout/ac_bill_list_0", com.selvarix.jmmc.R.layout.ac_bill_list);
      sKeys.put("layout/ac_bill_manage_0", com.selvarix.jmmc.R.layout.ac_bill_manage);
      sKeys.put("layout/ac_break_0", com.selvarix.jmmc.R.layout.ac_break);
      sKeys.put("layout/ac_camera_0", com.selvarix.jmmc.R.layout.ac_camera);
      sKeys.put("layout/ac_camera_with_tailor_0", com.selvarix.jmmc.R.layout.ac_camera_with_tailor);
      sKeys.put("layout/ac_car_allocation_0", com.selvarix.jmmc.R.layout.ac_car_allocation);
      sKeys.put("layout/ac_car_brand_0", com.selvarix.jmmc.R.layout.ac_car_brand);
      sKeys.put("layout/ac_car_change_0", com.selvarix.jmmc.R.layout.ac_car_change);
      sKeys.put("layout/ac_car_detail_0", com.selvarix.jmmc.R.layout.ac_car_detail);
      sKeys.put("layout/ac_car_detail_service_0", com.selvarix.jmmc.R.layout.ac_car_detail_service);
      sKeys.put("layout/ac_car_filtrate_0", com.selvarix.jmmc.R.layout.ac_car_filtrate);
      sKeys.put("layout/ac_car_level_0", com.selvarix.jmmc.R.layout.ac_car_level);
      sKeys.put("layout/ac_car_limit_0", com.selvarix.jmmc.R.layout.ac_car_limit);
      sKeys.put("layout/ac_car_order_0", com.selvarix.jmmc.R.layout.ac_car_order);
      sKeys.put("layout/ac_car_pic_0", com.selvarix.jmmc.R.layout.ac_car_pic);
      sKeys.put("layout/ac_car_pic_list_0", com.selvarix.jmmc.R.layout.ac_car_pic_list);
      sKeys.put("layout/ac_car_share_time_0", com.selvarix.jmmc.R.layout.ac_car_share_time);
      sKeys.put("layout/ac_city_select_0", com.selvarix.jmmc.R.layout.ac_city_select);
      sKeys.put("layout/ac_code_login_0", com.selvarix.jmmc.R.layout.ac_code_login);
      sKeys.put("layout/ac_complete_car_info_0", com.selvarix.jmmc.R.layout.ac_complete_car_info);
      sKeys.put("layout/ac_conversation_0", com.selvarix.jmmc.R.layout.ac_conversation);
      sKeys.put("layout/ac_data_list_0", com.selvarix.jmmc.R.layout.ac_data_list);
      sKeys.put("layout/ac_detail_in_out_0", com.selvarix.jmmc.R.layout.ac_detail_in_out);
      sKeys.put("layout/ac_detail_in_out_list_0", com.selvarix.jmmc.R.layout.ac_detail_in_out_list);
      sKeys.put("layout/ac_email_list_0", com.selvarix.jmmc.R.layout.ac_email_list);
      sKeys.put("layout/ac_evaluate_0", com.selvarix.jmmc.R.layout.ac_evaluate);
      sKeys.put("layout/ac_evaluate_content_0", com.selvarix.jmmc.R.layout.ac_evaluate_content);
      sKeys.put("layout/ac_fill_car_info_0", com.selvarix.jmmc.R.layout.ac_fill_car_info);
      sKeys.put("layout/ac_find_0", com.selvarix.jmmc.R.layout.ac_find);
      sKeys.put("layout/ac_find_car_0", com.selvarix.jmmc.R.layout.ac_find_car);
      // ac_home, ac_home_old_version and ac_home_refresh each have their own key. A tag for one
      // never resolves to another's id, since there is no prefix matching.
      sKeys.put("layout/ac_home_0", com.selvarix.jmmc.R.layout.ac_home);
      sKeys.put("layout/ac_home_old_version_0", com.selvarix.jmmc.R.layout.ac_home_old_version);
      sKeys.put("layout/ac_home_refresh_0", com.selvarix.jmmc.R.layout.ac_home_refresh);
      sKeys.put("layout/ac_how_rent_0", com.selvarix.jmmc.R.layout.ac_how_rent);
      sKeys.put("layout/ac_integral_rule_0", com.selvarix.jmmc.R.layout.ac_integral_rule);
      sKeys.put("layout/ac_invite_0", com.selvarix.jmmc.R.layout.ac_invite);
      sKeys.put("layout/ac_invite_detail_0", com.selvarix.jmmc.R.layout.ac_invite_detail);
      // ac_license_auth is put before ac_license_auth1 and ac_license_auth2, while the import list
      // orders them the other way. The order of puts does not affect lookups, because each put
      // targets its own key. Putting the same key twice would keep only the later value.
      sKeys.put("layout/ac_license_auth_0", com.selvarix.jmmc.R.layout.ac_license_auth);
      sKeys.put("layout/ac_license_auth1_0", com.selvarix.jmmc.R.layout.ac_license_auth1);
      sKeys.put("layout/ac_license_auth2_0", com.selvarix.jmmc.R.layout.ac_license_auth2);
      sKeys.put("layout/ac_look_car_site_0", com.selvarix.jmmc.R.layout.ac_look_car_site);
      sKeys.put("layout/ac_look_pic_0", com.selvarix.jmmc.R.layout.ac_look_pic);
      sKeys.put("layout/ac_look_pic1_0", com.selvarix.jmmc.R.layout.ac_look_pic1);
      sKeys.put("layout/ac_make_bill_0", com.selvarix.jmmc.R.layout.ac_make_bill);
      sKeys.put("layout/ac_make_bill_by_order_0", com.selvarix.jmmc.R.layout.ac_make_bill_by_order);
      sKeys.put("layout/ac_mine_0", com.selvarix.jmmc.R.layout.ac_mine);
      sKeys.put("layout/ac_mine_balance_0", com.selvarix.jmmc.R.layout.ac_mine_balance);
      sKeys.put("layout/ac_mine_car_0", com.selvarix.jmmc.R.layout.ac_mine_car);
      sKeys.put("layout/ac_mine_collect_0", com.selvarix.jmmc.R.layout.ac_mine_collect);
      sKeys.put("layout/ac_mine_evaluate_0", com.selvarix.jmmc.R.layout.ac_mine_evaluate);
      sKeys.put("layout/ac_mine_order_0", com.selvarix.jmmc.R.layout.ac_mine_order);
      sKeys.put("layout/ac_mine_wallet_0", com.selvarix.jmmc.R.layout.ac_mine_wallet);
      sKeys.put("layout/ac_msg_list_0", com.selvarix.jmmc.R.layout.ac_msg_list);
      sKeys.put("layout/ac_newer_notice_0", com.selvarix.jmmc.R.layout.ac_newer_notice);
      sKeys.put("layout/ac_nickname_edit_0", com.selvarix.jmmc.R.layout.ac_nickname_edit);
      sKeys.put("layout/ac_order_cancel_0", com.selvarix.jmmc.R.layout.ac_order_cancel);
      sKeys.put("layout/ac_order_detail_0", com.selvarix.jmmc.R.layout.ac_order_detail);
      sKeys.put("layout/ac_order_info_0", com.selvarix.jmmc.R.layout.ac_order_info);
      sKeys.put("layout/ac_order_success_0", com.selvarix.jmmc.R.layout.ac_order_success);
      sKeys.put("layout/ac_out_pic1_0", com.selvarix.jmmc.R.layout.ac_out_pic1);
      sKeys.put("layout/ac_out_pic2_0", com.selvarix.jmmc.R.layout.ac_out_pic2);
      sKeys.put("layout/ac_out_pic3_0", com.selvarix.jmmc.R.layout.ac_out_pic3);
      sKeys.put("layout/ac_out_record_0", com.selvarix.jmmc.R.layout.ac_out_record);
      sKeys.put("layout/ac_owner_guarantee_0", com.selvarix.jmmc.R.layout.ac_owner_guarantee);
      sKeys.put("layout/ac_owner_integral_0", com.selvarix.jmmc.R.layout.ac_owner_integral);
      sKeys.put("layout/ac_owner_order_0", com.selvarix.jmmc.R.layout.ac_owner_order);
      sKeys.put("layout/ac_owner_order_detail_0", com.selvarix.jmmc.R.layout.ac_owner_order_detail);
      sKeys.put("layout/ac_p_vip_0", com.selvarix.jmmc.R.layout.ac_p_vip);
      sKeys.put("layout/ac_pay_order_0", com.selvarix.jmmc.R.layout.ac_pay_order);
      sKeys.put("layout/ac_pay_vip_0", com.selvarix.jmmc.R.layout.ac_pay_vip);
      sKeys.put("layout/ac_pic_compare_0", com.selvarix.jmmc.R.layout.ac_pic_compare);
      sKeys.put("layout/ac_psw_forget_0", com.selvarix.jmmc.R.layout.ac_psw_forget);
      sKeys.put("layout/ac_psw_login_0", com.selvarix.jmmc.R.layout.ac_psw_login);
      sKeys.put("layout/ac_psw_reset_0", com.selvarix.jmmc.R.layout.ac_psw_reset);
      // The realname_auth family has five keys: the unnumbered one plus suffixes 1 to 4. The digit
      // belongs to the resource name and comes before the shared "_0" ending, as in
      // "layout/ac_realname_auth3_0".
      sKeys.put("layout/ac_realname_auth_0", com.selvarix.jmmc.R.layout.ac_realname_auth);
      sKeys.put("layout/ac_realname_auth1_0", com.selvarix.jmmc.R.layout.ac_realname_auth1);
      sKeys.put("layout/ac_realname_auth2_0", com.selvarix.jmmc.R.layout.ac_realname_auth2);
      sKeys.put("layout/ac_realname_auth3_0", com.selvarix.jmmc.R.layout.ac_realname_auth3);
      sKeys.put("layout/ac_realname_auth4_0", com.selvarix.jmmc.R.layout.ac_realname_auth4);
      sKeys.put("layout/ac_receive_self_0", com.selvarix.jmmc.R.layout.ac_receive_self);
      sKeys.put("layout/ac_register_0", com.selvarix.jmmc.R.layout.ac_register);
      sKeys.put("layout/ac_replace_pic_0", com.selvarix.jmmc.R.layout.ac_replace_pic);
      // In "layout/ac_report0_0", the first 0 is part of the layout name ac_report0 and only the
      // final "_0" is the tag ending. Recovering a name from a tag would therefore have to remove
      // exactly one "_0" from the end.
      sKeys.put("layout/ac_report0_0", com.selvarix.jmmc.R.layout.ac_report0);
      sKeys.put("layout/ac_report1_0", com.selvarix.jmmc.R.layout.ac_report1);
      sKeys.put("layout/ac_sd_vip_0", com.selvarix.jmmc.R.layout.ac_sd_vip);
      sKeys.put("layout/ac_sdp_worthy_0", com.selvarix.jmmc.R.layout.ac_sdp_worthy);
      sKeys.put("layout/ac_search_0", com.selvarix.jmmc.R.layout.ac_search);
      sKeys.put("layout/ac_select_address_0", com.selvarix.jmmc.R.layout.ac_select_address);
      sKeys.put("layout/ac_select_model1_0", com.selvarix.jmmc.R.layout.ac_select_model1);
      sKeys.put("layout/ac_select_model2_0", com.selvarix.jmmc.R.layout.ac_select_model2);
      sKeys.put("layout/ac_select_model3_0", com.selvarix.jmmc.R.layout.ac_select_model3);
      sKeys.put("layout/ac_select_plate_0", com.selvarix.jmmc.R.layout.ac_select_plate);
      sKeys.put("layout/ac_select_rent_date_0", com.selvarix.jmmc.R.layout.ac_select_rent_date);
      sKeys.put("layout/ac_service_0", com.selvarix.jmmc.R.layout.ac_service);
      sKeys.put("layout/ac_set_common_info_0", com.selvarix.jmmc.R.layout.ac_set_common_info);
      sKeys.put("layout/ac_set_contact_0", com.selvarix.jmmc.R.layout.ac_set_contact);
      sKeys.put("layout/ac_set_describe_0", com.selvarix.jmmc.R.layout.ac_set_describe);
      sKeys.put("layout/ac_set_mileage_0", com.selvarix.jmmc.R.layout.ac_set_mileage);
      sKeys.put("layout/ac_set_pick_0", com.selvarix.jmmc.R.layout.ac_set_pick);
      sKeys.put("layout/ac_set_price_0", com.selvarix.jmmc.R.layout.ac_set_price);
      sKeys.put("layout/ac_set_receive_0", com.selvarix.jmmc.R.layout.ac_set_receive);
      sKeys.put("layout/ac_set_renter_0", com.selvarix.jmmc.R.layout.ac_set_renter);
      sKeys.put("layout/ac_set_share_0", com.selvarix.jmmc.R.layout.ac_set_share);
      sKeys.put("layout/ac_set_share_time_0", com.selvarix.jmmc.R.layout.ac_set_share_time);
      sKeys.put("layout/ac_set_unusable_time_0", com.selvarix.jmmc.R.layout.ac_set_unusable_time);
      // ac_sub_cash here, ac_zm_sub_cash and tips_of_sub_cash further down are three separate
      // keys, each mapped to its own id.
      sKeys.put("layout/ac_sub_cash_0", com.selvarix.jmmc.R.layout.ac_sub_cash);
      sKeys.put("layout/ac_submit_order_0", com.selvarix.jmmc.R.layout.ac_submit_order);
      sKeys.put("layout/ac_sure_car_info_0", com.selvarix.jmmc.R.layout.ac_sure_car_info);
      sKeys.put("layout/ac_take_car_pic_0", com.selvarix.jmmc.R.layout.ac_take_car_pic);
      sKeys.put("layout/ac_update_order_0", com.selvarix.jmmc.R.layout.ac_update_order);
      sKeys.put("layout/ac_upload_car_papers_0", com.selvarix.jmmc.R.layout.ac_upload_car_papers);
      sKeys.put("layout/ac_upload_ci_0", com.selvarix.jmmc.R.layout.ac_upload_ci);
      sKeys.put("layout/ac_user_info_0", com.selvarix.jmmc.R.layout.ac_user_info);
      sKeys.put("layout/ac_vehicle_condition_0", com.selvarix.jmmc.R.layout.ac_vehicle_condition);
      sKeys.put("layout/ac_vip_apply_0", com.selvarix.jmmc.R.layout.ac_vip_apply);
      sKeys.put("layout/ac_vip_home_0", com.selvarix.jmmc.R.layout.ac_vip_home);
      // ac_vip_home_copy is a key of its own with its own id and is not an alias of ac_vip_home. A
      // tag for either one resolves only to that layout.
      sKeys.put("layout/ac_vip_home_copy_0", com.selvarix.jmmc.R.layout.ac_vip_home_copy);
      sKeys.put("layout/ac_vip_rights_0", com.selvarix.jmmc.R.layout.ac_vip_rights);
      sKeys.put("layout/ac_welcome_0", com.selvarix.jmmc.R.layout.ac_welcome);
      sKeys.put("layout/ac_withdraw_0", com.selvarix.jmmc.R.layout.ac_withdraw);
      sKeys.put("layout/ac_zm_sub_cash_0", com.selvarix.jmmc.R.layout.ac_zm_sub_cash);
      sKeys.put("layout/activity_main_0", com.selvarix.jmmc.R.layout.activity_main);
      sKeys.put("layout/banner_vp_item_view_0", com.selvarix.jmmc.R.layout.banner_vp_item_view);
      // This key maps its tag to R.layout.data_binding_variable_id from this app's R class.
      // getDataBinder, however, binds that id with DataBindingVariableIdBinding from the
      // com.selvarix.recyclerview.databinding package. Both the key and the case must be kept
      // aligned if that layout is renamed.
      sKeys.put("layout/data_binding_variable_id_0", com.selvarix.jmmc.R.layout.data_binding_variable_id);
      sKeys.put("layout/frg_make_bill_0", com.selvarix.jmmc.R.layout.frg_make_bill);
      sKeys.put("layout/frg_push_msg_0", com.selvarix.jmmc.R.layout.frg_push_msg);
      sKeys.put("layout/home_banner_vp_item_view_0", com.selvarix.jmmc.R.layout.home_banner_vp_item_view);
      sKeys.put("layout/item_daily_recommend_rv_0", com.selvarix.jmmc.R.layout.item_daily_recommend_rv);
      sKeys.put("layout/item_home_featured_activity_0", com.selvarix.jmmc.R.layout.item_home_featured_activity);
      sKeys.put("layout/item_home_header_0", com.selvarix.jmmc.R.layout.item_home_header);
      sKeys.put("layout/item_home_long_share_0", com.selvarix.jmmc.R.layout.item_home_long_share);
      sKeys.put("layout/item_home_long_share_rv_0", com.selvarix.jmmc.R.layout.item_home_long_share_rv);
      sKeys.put("layout/no_content_layout_0", com.selvarix.jmmc.R.layout.no_content_layout);
      sKeys.put("layout/popup_of_area_0", com.selvarix.jmmc.R.layout.popup_of_area);
      sKeys.put("layout/popup_of_ranking_0", com.selvarix.jmmc.R.layout.popup_of_ranking);
      sKeys.put("layout/popup_of_rent_0", com.selvarix.jmmc.R.layout.popup_of_rent);
      sKeys.put("layout/rv_item_view_add_bank_0", com.selvarix.jmmc.R.layout.rv_item_view_add_bank);
      sKeys.put("layout/rv_item_view_add_car_0", com.selvarix.jmmc.R.layout.rv_item_view_add_car);
      sKeys.put("layout/rv_item_view_add_pic_0", com.selvarix.jmmc.R.layout.rv_item_view_add_pic);
      sKeys.put("layout/rv_item_view_address_0", com.selvarix.jmmc.R.layout.rv_item_view_address);
      sKeys.put("layout/rv_item_view_bank_0", com.selvarix.jmmc.R.layout.rv_item_view_bank);
      sKeys.put("layout/rv_item_view_bill_0", com.selvarix.jmmc.R.layout.rv_item_view_bill);
      sKeys.put("layout/rv_item_view_bill_history_0", com.selvarix.jmmc.R.layout.rv_item_view_bill_history);
      sKeys.put("layout/rv_item_view_bl_0", com.selvarix.jmmc.R.layout.rv_item_view_bl);
      sKeys.put("layout/rv_item_view_brand_0", com.selvarix.jmmc.R.layout.rv_item_view_brand);
      sKeys.put("layout/rv_item_view_brand_title_0", com.selvarix.jmmc.R.layout.rv_item_view_brand_title);
      sKeys.put("layout/rv_item_view_break_0", com.selvarix.jmmc.R.layout.rv_item_view_break);
      sKeys.put("layout/rv_item_view_by_stages_0", com.selvarix.jmmc.R.layout.rv_item_view_by_stages);
      sKeys.put("layout/rv_item_view_car_allocation_0", com.selvarix.jmmc.R.layout.rv_item_view_car_allocation);
      sKeys.put("layout/rv_item_view_car_limit_0", com.selvarix.jmmc.R.layout.rv_item_view_car_limit);
      sKeys.put("layout/rv_item_view_car_limit_text_0", com.selvarix.jmmc.R.layout.rv_item_view_car_limit_text);
      sKeys.put("layout/rv_item_view_car_pic_0", com.selvarix.jmmc.R.layout.rv_item_view_car_pic);
      sKeys.put("layout/rv_item_view_city_0", com.selvarix.jmmc.R.layout.rv_item_view_city);
      sKeys.put("layout/rv_item_view_com_0", com.selvarix.jmmc.R.layout.rv_item_view_com);
      sKeys.put("layout/rv_item_view_detail_in_out_0", com.selvarix.jmmc.R.layout.rv_item_view_detail_in_out);
      sKeys.put("layout/rv_item_view_dredge_city_0", com.selvarix.jmmc.R.layout.rv_item_view_dredge_city);
      sKeys.put("layout/rv_item_view_dt_0", com.selvarix.jmmc.R.layout.rv_item_view_dt);
      sKeys.put("layout/rv_item_view_evaluate_0", com.selvarix.jmmc.R.layout.rv_item_view_evaluate);
      sKeys.put("layout/rv_item_view_filtrate_content_0", com.selvarix.jmmc.R.layout.rv_item_view_filtrate_content);
      sKeys.put("layout/rv_item_view_filtrate_title_0", com.selvarix.jmmc.R.layout.rv_item_view_filtrate_title);
      sKeys.put("layout/rv_item_view_find_0", com.selvarix.jmmc.R.layout.rv_item_view_find);
      sKeys.put("layout/rv_item_view_find_car_0", com.selvarix.jmmc.R.layout.rv_item_view_find_car);
      sKeys.put("layout/rv_item_view_history_0", com.selvarix.jmmc.R.layout.rv_item_view_history);
      sKeys.put("layout/rv_item_view_hot_search_0", com.selvarix.jmmc.R.layout.rv_item_view_hot_search);
      sKeys.put("layout/rv_item_view_hot_series_0", com.selvarix.jmmc.R.layout.rv_item_view_hot_series);
      sKeys.put("layout/rv_item_view_hot_series_title_0", com.selvarix.jmmc.R.layout.rv_item_view_hot_series_title);
      sKeys.put("layout/rv_item_view_make_bill_0", com.selvarix.jmmc.R.layout.rv_item_view_make_bill);
      sKeys.put("layout/rv_item_view_mine_car_0", com.selvarix.jmmc.R.layout.rv_item_view_mine_car);
      sKeys.put("layout/rv_item_view_mine_collect_0", com.selvarix.jmmc.R.layout.rv_item_view_mine_collect);
      sKeys.put("layout/rv_item_view_msg_0", com.selvarix.jmmc.R.layout.rv_item_view_msg);
      sKeys.put("layout/rv_item_view_new_car_0", com.selvarix.jmmc.R.layout.rv_item_view_new_car);
      sKeys.put("layout/rv_item_view_order_0", com.selvarix.jmmc.R.layout.rv_item_view_order);
      sKeys.put("layout/rv_item_view_out_record_0", com.selvarix.jmmc.R.layout.rv_item_view_out_record);
      sKeys.put("layout/rv_item_view_owner_order_0", com.selvarix.jmmc.R.layout.rv_item_view_owner_order);
      sKeys.put("layout/rv_item_view_pay_0", com.selvarix.jmmc.R.layout.rv_item_view_pay);
      sKeys.put("layout/rv_item_view_series_0", com.selvarix.jmmc.R.layout.rv_item_view_series);
      // Short names such as tbl, tcl and tcnl are kept exactly as the resource names.
      // "layout/rv_item_view_tcl_0" must match in full, so a shortened tag like
      // "layout/rv_item_view_tc_0" returns 0.
      sKeys.put("layout/rv_item_view_tbl_0", com.selvarix.jmmc.R.layout.rv_item_view_tbl);
      sKeys.put("layout/rv_item_view_tcl_0", com.selvarix.jmmc.R.layout.rv_item_view_tcl);
      sKeys.put("layout/rv_item_view_tcnl_0", com.selvarix.jmmc.R.layout.rv_item_view_tcnl);
      sKeys.put("layout/rv_item_view_text_bg_0", com.selvarix.jmmc.R.layout.rv_item_view_text_bg);
      sKeys.put("layout/rv_item_view_text_color_0", com.selvarix.jmmc.R.layout.rv_item_view_text_color);
      sKeys.put("layout/rv_item_view_text_tick_0", com.selvarix.jmmc.R.layout.rv_item_view_text_tick);
      sKeys.put("layout/rv_item_view_tips_0", com.selvarix.jmmc.R.layout.rv_item_view_tips);
      sKeys.put("layout/rv_item_view_ud_0", com.selvarix.jmmc.R.layout.rv_item_view_ud);
      sKeys.put("layout/rv_item_view_user_address_0", com.selvarix.jmmc.R.layout.rv_item_view_user_address);
      sKeys.put("layout/rv_item_view_user_email_0", com.selvarix.jmmc.R.layout.rv_item_view_user_email);
      sKeys.put("layout/rv_item_view_verified_car_0", com.selvarix.jmmc.R.layout.rv_item_view_verified_car);
      sKeys.put("layout/rv_item_view_vo_0", com.selvarix.jmmc.R.layout.rv_item_view_vo);
      sKeys.put("layout/rv_item_view_wr_0", com.selvarix.jmmc.R.layout.rv_item_view_wr);
      sKeys.put("layout/tips_of_commercial_insurance_0", com.selvarix.jmmc.R.layout.tips_of_commercial_insurance);
      sKeys.put("layout/tips_of_driving_license_owner_0", com.selvarix.jmmc.R.layout.tips_of_driving_license_owner);
      sKeys.put("layout/tips_of_grade_0", com.selvarix.jmmc.R.layout.tips_of_grade);
      sKeys.put("layout/tips_of_insurance_0", com.selvarix.jmmc.R.layout.tips_of_insurance);
      sKeys.put("layout/tips_of_receive_order_0", com.selvarix.jmmc.R.layout.tips_of_receive_order);
      sKeys.put("layout/tips_of_rules_0", com.selvarix.jmmc.R.layout.tips_of_rules);
      sKeys.put("layout/tips_of_set_share_0", com.selvarix.jmmc.R.layout.tips_of_set_share);
      // Last put of the block. Class initialization runs this whole block before any getLayoutId
      // call can read sKeys, so no caller ever sees a partly filled map.
      sKeys.put("layout/tips_of_sub_cash_0", com.selvarix.jmmc.R.layout.tips_of_sub_cash);
    }
  }

  /**
   * Holds nothing, since all three lookups read static holders. Creating several mappers builds no
   * extra tables.
   */
  public DataBinderMapper() {
  }

  /**
   * Dispatches on layoutId alone. The view and bindingComponent go untouched to the static bind of
   * that layout's binding class, and whatever bind returns is handed back. The method does not
   * check that the view was inflated from layoutId, so a mismatched pair reaches the binding class
   * of whatever layout the id names. An id with no case, including 0 from getLayoutId, drops out
   * of the switch and yields null, which callers have to expect.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Every case returns at once, so there is no fall-through and no break. Case labels must be
    // compile-time constants, and Java rejects two cases with the same value, so each id selects
    // at most one binding class.
    switch(layoutId) {
      // Trace: the tag "layout/ac_about_us_0" gives R.layout.ac_about_us through getLayoutId, and
      // passing that id here selects this case. The two lookups line up for this layout.
      case R.layout.ac_about_us:
        return AcAboutUsBinding.bind(view, bindingComponent);
      case R.layout.ac_about_yx:
        return AcAboutYxBinding.bind(view, bindingComponent);
      case R.layout.ac_add_bank1:
        return AcAddBank1Binding.bind(view, bindingComponent);
      case R.layout.ac_add_bank2:
        return AcAddBank2Binding.bind(view, bindingComponent);
      case R.layout.ac_add_or_edit_address:
        return AcAddOrEditAddressBinding.bind(view, bindingComponent);
      case R.layout.ac_add_or_edit_bill:
        return AcAddOrEditBillBinding.bind(view, bindingComponent);
      case R.layout.ac_add_or_edit_email:
        return AcAddOrEditEmailBinding.bind(view, bindingComponent);
      case R.layout.ac_address_list:
        return AcAddressListBinding.bind(view, bindingComponent);
      case R.layout.ac_address_select:
        return AcAddressSelectBinding.bind(view, bindingComponent);
      case R.layout.ac_all_evaluate:
        return AcAllEvaluateBinding.bind(view, bindingComponent);
      case R.layout.ac_all_service:
        return AcAllServiceBinding.bind(view, bindingComponent);
      case R.layout.ac_auth:
        return AcAuthBinding.bind(view, bindingComponent);
      case R.layout.ac_bank_card:
        return AcBankCardBinding.bind(view, bindingComponent);
      // ac_banner_vp_item_view, banner_vp_item_view and home_banner_vp_item_view are three
      // distinct ids bound by three distinct classes. The id chosen decides the class, not the
      // content of the view.
      case R.layout.ac_banner_vp_item_view:
        return AcBannerVpItemViewBinding.bind(view, bindingComponent);
      case R.layout.ac_bill_history:
        return AcBillHistoryBinding.bind(view, bindingComponent);
      case R.layout.ac_bill_list:
        return AcBillListBinding.bind(view, bindingComponent);
      case R.layout.ac_bill_manage:
        return AcBillManageBinding.bind(view, bindingComponent);
      case R.layout.ac_break:
        return AcBreakBinding.bind(view, bindingComponent);
      case R.layout.ac_camera:
        return AcCameraBinding.bind(view, bindingComponent);
      // ac_camera_with_tailor is a different int from ac_camera just above. Matching on the whole
      // value never confuses them, despite the shared name prefix.
      case R.layout.ac_camera_with_tailor:
        return AcCameraWithTailorBinding.bind(view, bindingComponent);
      case R.layout.ac_car_allocation:
        return AcCarAllocationBinding.bind(view, bindingComponent);
      case R.layout.ac_car_brand:
        return AcCarBrandBinding.bind(view, bindingComponent);
      case R.layout.ac_car_change:
        return AcCarChangeBinding.bind(view, bindingComponent);
      case R.layout.ac_car_detail:
        return AcCarDetailBinding.bind(view, bindingComponent);
      case R.layout.ac_car_detail_service:
        return AcCarDetailServiceBinding.bind(view, bindingComponent);
      case R.layout.ac_car_filtrate:
        return AcCarFiltrateBinding.bind(view, bindingComponent);
      case R.layout.ac_car_level:
        return AcCarLevelBinding.bind(view, bindingComponent);
      case R.layout.ac_car_limit:
        return AcCarLimitBinding.bind(view, bindingComponent);
      case R.layout.ac_car_order:
        return AcCarOrderBinding.bind(view, bindingComponent);
      case R.layout.ac_car_pic:
        return AcCarPicBinding.bind(view, bindingComponent);
      case R.layout.ac_car_pic_list:
        return AcCarPicListBinding.bind(view, bindingComponent);
      case R.layout.ac_car_share_time:
        return AcCarShareTimeBinding.bind(view, bindingComponent);
      case R.layout.ac_city_select:
        return AcCitySelectBinding.bind(view, bindingComponent);
      case R.layout.ac_code_login:
        return AcCodeLoginBinding.bind(view, bindingComponent);
      case R.layout.ac_complete_car_info:
        return AcCompleteCarInfoBinding.bind(view, bindingComponent);
      case R.layout.ac_conversation:
        return AcConversationBinding.bind(view, bindingComponent);
      case R.layout.ac_data_list:
        return AcDataListBinding.bind(view, bindingComponent);
      case R.layout.ac_detail_in_out:
        return AcDetailInOutBinding.bind(view, bindingComponent);
      case R.layout.ac_detail_in_out_list:
        return AcDetailInOutListBinding.bind(view, bindingComponent);
      case R.layout.ac_email_list:
        return AcEmailListBinding.bind(view, bindingComponent);
      case R.layout.ac_evaluate:
        return AcEvaluateBinding.bind(view, bindingComponent);
      case R.layout.ac_evaluate_content:
        return AcEvaluateContentBinding.bind(view, bindingComponent);
      case R.layout.ac_fill_car_info:
        return AcFillCarInfoBinding.bind(view, bindingComponent);
      case R.layout.ac_find:
        return AcFindBinding.bind(view, bindingComponent);
      case R.layout.ac_find_car:
        return AcFindCarBinding.bind(view, bindingComponent);
      // The three home layouts each go to their own class. A root inflated from ac_home_refresh
      // has to arrive with R.layout.ac_home_refresh; passing R.layout.ac_home would send it to
      // AcHomeBinding instead.
      case R.layout.ac_home:
        return AcHomeBinding.bind(view, bindingComponent);
      case R.layout.ac_home_old_version:
        return AcHomeOldVersionBinding.bind(view, bindingComponent);
      case R.layout.ac_home_refresh:
        return AcHomeRefreshBinding.bind(view, bindingComponent);
      case R.layout.ac_how_rent:
        return AcHowRentBinding.bind(view, bindingComponent);
      case R.layout.ac_integral_rule:
        return AcIntegralRuleBinding.bind(view, bindingComponent);
      case R.layout.ac_invite:
        return AcInviteBinding.bind(view, bindingComponent);
      case R.layout.ac_invite_detail:
        return AcInviteDetailBinding.bind(view, bindingComponent);
      // ac_license_auth comes ahead of its numbered variants here, as in the map. The position of
      // a case has no effect on which case runs, because matching is by value.
      case R.layout.ac_license_auth:
        return AcLicenseAuthBinding.bind(view, bindingComponent);
      case R.layout.ac_license_auth1:
        return AcLicenseAuth1Binding.bind(view, bindingComponent);
      case R.layout.ac_license_auth2:
        return AcLicenseAuth2Binding.bind(view, bindingComponent);
      case R.layout.ac_look_car_site:
        return AcLookCarSiteBinding.bind(view, bindingComponent);
      case R.layout.ac_look_pic:
        return AcLookPicBinding.bind(view, bindingComponent);
      case R.layout.ac_look_pic1:
        return AcLookPic1Binding.bind(view, bindingComponent);
      // ac_make_bill and ac_make_bill_by_order, plus frg_make_bill and rv_item_view_make_bill
      // further down, are four separate ids with four separate binding classes.
      case R.layout.ac_make_bill:
        return AcMakeBillBinding.bind(view, bindingComponent);
      case R.layout.ac_make_bill_by_order:
        return AcMakeBillByOrderBinding.bind(view, bindingComponent);
      case R.layout.ac_mine:
        return AcMineBinding.bind(view, bindingComponent);
      case R.layout.ac_mine_balance:
        return AcMineBalanceBinding.bind(view, bindingComponent);
      case R.layout.ac_mine_car:
        return AcMineCarBinding.bind(view, bindingComponent);
      case R.layout.ac_mine_collect:
        return AcMineCollectBinding.bind(view, bindingComponent);
      case R.layout.ac_mine_evaluate:
        return AcMineEvaluateBinding.bind(view, bindingComponent);
      case R.layout.ac_mine_order:
        return AcMineOrderBinding.bind(view, bindingComponent);
      case R.layout.ac_mine_wallet:
        return AcMineWalletBinding.bind(view, bindingComponent);
      case R.layout.ac_msg_list:
        return AcMsgListBinding.bind(view, bindingComponent);
      case R.layout.ac_newer_notice:
        return AcNewerNoticeBinding.bind(view, bindingComponent);
      case R.layout.ac_nickname_edit:
        return AcNicknameEditBinding.bind(view, bindingComponent);
      case R.layout.ac_order_cancel:
        return AcOrderCancelBinding.bind(view, bindingComponent);
      case R.layout.ac_order_detail:
        return AcOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.ac_order_info:
        return AcOrderInfoBinding.bind(view, bindingComponent);
      case R.layout.ac_order_success:
        return AcOrderSuccessBinding.bind(view, bindingComponent);
      // The out_pic cases are numbered 1 to 3, and this switch has no case for an unnumbered
      // ac_out_pic. Any such id would fall through to null.
      case R.layout.ac_out_pic1:
        return AcOutPic1Binding.bind(view, bindingComponent);
      case R.layout.ac_out_pic2:
        return AcOutPic2Binding.bind(view, bindingComponent);
      case R.layout.ac_out_pic3:
        return AcOutPic3Binding.bind(view, bindingComponent);
      case R.layout.ac_out_record:
        return AcOutRecordBinding.bind(view, bindingComponent);
      case R.layout.ac_owner_guarantee:
        return AcOwnerGuaranteeBinding.bind(view, bindingComponent);
      case R.layout.ac_owner_integral:
        return AcOwnerIntegralBinding.bind(view, bindingComponent);
      case R.layout.ac_owner_order:
        return AcOwnerOrderBinding.bind(view, bindingComponent);
      case R.layout.ac_owner_order_detail:
        return AcOwnerOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.ac_p_vip:
        return AcPVipBinding.bind(view, bindingComponent);
      case R.layout.ac_pay_order:
        return AcPayOrderBinding.bind(view, bindingComponent);
      case R.layout.ac_pay_vip:
        return AcPayVipBinding.bind(view, bindingComponent);
      case R.layout.ac_pic_compare:
        return AcPicCompareBinding.bind(view, bindingComponent);
      case R.layout.ac_psw_forget:
        return AcPswForgetBinding.bind(view, bindingComponent);
      case R.layout.ac_psw_login:
        return AcPswLoginBinding.bind(view, bindingComponent);
      case R.layout.ac_psw_reset:
        return AcPswResetBinding.bind(view, bindingComponent);
      // Five realname_auth cases start here, each with its own class. Adding another step means a
      // new case here and a new key in InnerLayoutIdLookup. Otherwise its tag resolves to an id
      // that this switch maps to null.
      case R.layout.ac_realname_auth:
        return AcRealnameAuthBinding.bind(view, bindingComponent);
      case R.layout.ac_realname_auth1:
        return AcRealnameAuth1Binding.bind(view, bindingComponent);
      case R.layout.ac_realname_auth2:
        return AcRealnameAuth2Binding.bind(view, bindingComponent);
      case R.layout.ac_realname_auth3:
        return AcRealnameAuth3Binding.bind(view, bindingComponent);
      case R.layout.ac_realname_auth4:
        return AcRealnameAuth4Binding.bind(view, bindingComponent);
      case R.layout.ac_receive_self:
        return AcReceiveSelfBinding.bind(view, bindingComponent);
      case R.layout.ac_register:
        return AcRegisterBinding.bind(view, bindingComponent);
      case R.layout.ac_replace_pic:
        return AcReplacePicBinding.bind(view, bindingComponent);
      // The digit in AcReport0Binding mirrors the layout name ac_report0. The int being matched is
      // whatever R assigns to that layout, not the digit.
      case R.layout.ac_report0:
        return AcReport0Binding.bind(view, bindingComponent);
      case R.layout.ac_report1:
        return AcReport1Binding.bind(view, bindingComponent);
      case R.layout.ac_sd_vip:
        return AcSdVipBinding.bind(view, bindingComponent);
      case R.layout.ac_sdp_worthy:
        return AcSdpWorthyBinding.bind(view, bindingComponent);
      case R.layout.ac_search:
        return AcSearchBinding.bind(view, bindingComponent);
      case R.layout.ac_select_address:
        return AcSelectAddressBinding.bind(view, bindingComponent);
      // The select_model cases, numbered 1 to 3, work like the out_pic ones: three distinct ids
      // and three classes, with no unnumbered layout among them.
      case R.layout.ac_select_model1:
        return AcSelectModel1Binding.bind(view, bindingComponent);
      case R.layout.ac_select_model2:
        return AcSelectModel2Binding.bind(view, bindingComponent);
      case R.layout.ac_select_model3:
        return AcSelectModel3Binding.bind(view, bindingComponent);
      case R.layout.ac_select_plate:
        return AcSelectPlateBinding.bind(view, bindingComponent);
      case R.layout.ac_select_rent_date:
        return AcSelectRentDateBinding.bind(view, bindingComponent);
      case R.layout.ac_service:
        return AcServiceBinding.bind(view, bindingComponent);
      case R.layout.ac_set_common_info:
        return AcSetCommonInfoBinding.bind(view, bindingComponent);
      case R.layout.ac_set_contact:
        return AcSetContactBinding.bind(view, bindingComponent);
      case R.layout.ac_set_describe:
        return AcSetDescribeBinding.bind(view, bindingComponent);
      case R.layout.ac_set_mileage:
        return AcSetMileageBinding.bind(view, bindingComponent);
      case R.layout.ac_set_pick:
        return AcSetPickBinding.bind(view, bindingComponent);
      case R.layout.ac_set_price:
        return AcSetPriceBinding.bind(view, bindingComponent);
      case R.layout.ac_set_receive:
        return AcSetReceiveBinding.bind(view, bindingComponent);
      case R.layout.ac_set_renter:
        return AcSetRenterBinding.bind(view, bindingComponent);
      case R.layout.ac_set_share:
        return AcSetShareBinding.bind(view, bindingComponent);
      case R.layout.ac_set_share_time:
        return AcSetShareTimeBinding.bind(view, bindingComponent);
      case R.layout.ac_set_unusable_time:
        return AcSetUnusableTimeBinding.bind(view, bindingComponent);
      case R.layout.ac_sub_cash:
        return AcSubCashBinding.bind(view, bindingComponent);
      case R.layout.ac_submit_order:
        return AcSubmitOrderBinding.bind(view, bindingComponent);
      case R.layout.ac_sure_car_info:
        return AcSureCarInfoBinding.bind(view, bindingComponent);
      case R.layout.ac_take_car_pic:
        return AcTakeCarPicBinding.bind(view, bindingComponent);
      case R.layout.ac_update_order:
        return AcUpdateOrderBinding.bind(view, bindingComponent);
      case R.layout.ac_upload_car_papers:
        return AcUploadCarPapersBinding.bind(view, bindingComponent);
      case R.layout.ac_upload_ci:
        return AcUploadCiBinding.bind(view, bindingComponent);
      case R.layout.ac_user_info:
        return AcUserInfoBinding.bind(view, bindingComponent);
      case R.layout.ac_vehicle_condition:
        return AcVehicleConditionBinding.bind(view, bindingComponent);
      case R.layout.ac_vip_apply:
        return AcVipApplyBinding.bind(view, bindingComponent);
      case R.layout.ac_vip_home:
        return AcVipHomeBinding.bind(view, bindingComponent);
      // ac_vip_home_copy has its own case and class, separate from ac_vip_home above. Passing one
      // id never reaches the other's binding.
      case R.layout.ac_vip_home_copy:
        return AcVipHomeCopyBinding.bind(view, bindingComponent);
      case R.layout.ac_vip_rights:
        return AcVipRightsBinding.bind(view, bindingComponent);
      case R.layout.ac_welcome:
        return AcWelcomeBinding.bind(view, bindingComponent);
      case R.layout.ac_withdraw:
        return AcWithdrawBinding.bind(view, bindingComponent);
      case R.layout.ac_zm_sub_cash:
        return AcZmSubCashBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.banner_vp_item_view:
        return BannerVpItemViewBinding.bind(view, bindingComponent);
      // This is the only case whose binding class comes from
      // com.selvarix.recyclerview.databinding. The id that selects it is still read from the
      // com.selvarix.jmmc R class, like every other case.
      case R.layout.data_binding_variable_id:
        return DataBindingVariableIdBinding.bind(view, bindingComponent);
      case R.layout.frg_make_bill:
        return FrgMakeBillBinding.bind(view, bindingComponent);
      case R.layout.frg_push_msg:
        return FrgPushMsgBinding.bind(view, bindingComponent);
      case R.layout.home_banner_vp_item_view:
        return HomeBannerVpItemViewBinding.bind(view, bindingComponent);
      // The item_home_ cases that follow are ordinary entries in the same switch. Dispatch treats
      // every layout id alike, whatever its name prefix.
      case R.layout.item_daily_recommend_rv:
        return ItemDailyRecommendRvBinding.bind(view, bindingComponent);
      case R.layout.item_home_featured_activity:
        return ItemHomeFeaturedActivityBinding.bind(view, bindingComponent);
      case R.layout.item_home_header:
        return ItemHomeHeaderBinding.bind(view, bindingComponent);
      case R.layout.item_home_long_share:
        return ItemHomeLongShareBinding.bind(view, bindingComponent);
      case R.layout.item_home_long_share_rv:
        return ItemHomeLongShareRvBinding.bind(view, bindingComponent);
      // Trace: the tag "layout/no_content_layout_0" resolves through getLayoutId to
      // R.layout.no_content_layout, and that id lands here. So a layout reached by tag needs both
      // the map key and this case.
      case R.layout.no_content_layout:
        return NoContentLayoutBinding.bind(view, bindingComponent);
      case R.layout.popup_of_area:
        return PopupOfAreaBinding.bind(view, bindingComponent);
      case R.layout.popup_of_ranking:
        return PopupOfRankingBinding.bind(view, bindingComponent);
      case R.layout.popup_of_rent:
        return PopupOfRentBinding.bind(view, bindingComponent);
      // The rv_item_view_ cases start here and run to rv_item_view_wr. Each follows the same
      // one-line pattern, so adding a row layout means adding one more case of this form.
      case R.layout.rv_item_view_add_bank:
        return RvItemViewAddBankBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_add_car:
        return RvItemViewAddCarBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_add_pic:
        return RvItemViewAddPicBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_address:
        return RvItemViewAddressBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_bank:
        return RvItemViewBankBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_bill:
        return RvItemViewBillBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_bill_history:
        return RvItemViewBillHistoryBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_bl:
        return RvItemViewBlBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_brand:
        return RvItemViewBrandBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_brand_title:
        return RvItemViewBrandTitleBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_break:
        return RvItemViewBreakBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_by_stages:
        return RvItemViewByStagesBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_car_allocation:
        return RvItemViewCarAllocationBinding.bind(view, bindingComponent);
      // rv_item_view_car_limit and rv_item_view_car_limit_text are separate ids. Passing the plain
      // car_limit id with a root from the _text layout would still pick RvItemViewCarLimitBinding.
      case R.layout.rv_item_view_car_limit:
        return RvItemViewCarLimitBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_car_limit_text:
        return RvItemViewCarLimitTextBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_car_pic:
        return RvItemViewCarPicBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_city:
        return RvItemViewCityBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_com:
        return RvItemViewComBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_detail_in_out:
        return RvItemViewDetailInOutBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_dredge_city:
        return RvItemViewDredgeCityBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_dt:
        return RvItemViewDtBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_evaluate:
        return RvItemViewEvaluateBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_filtrate_content:
        return RvItemViewFiltrateContentBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_filtrate_title:
        return RvItemViewFiltrateTitleBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_find:
        return RvItemViewFindBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_find_car:
        return RvItemViewFindCarBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_history:
        return RvItemViewHistoryBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_hot_search:
        return RvItemViewHotSearchBinding.bind(view, bindingComponent);
      // hot_series and hot_series_title dispatch to two different classes. The title variant is
      // not a mode of the series binding but a layout of its own.
      case R.layout.rv_item_view_hot_series:
        return RvItemViewHotSeriesBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_hot_series_title:
        return RvItemViewHotSeriesTitleBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_make_bill:
        return RvItemViewMakeBillBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_mine_car:
        return RvItemViewMineCarBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_mine_collect:
        return RvItemViewMineCollectBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_msg:
        return RvItemViewMsgBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_new_car:
        return RvItemViewNewCarBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_order:
        return RvItemViewOrderBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_out_record:
        return RvItemViewOutRecordBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_owner_order:
        return RvItemViewOwnerOrderBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_pay:
        return RvItemViewPayBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_series:
        return RvItemViewSeriesBinding.bind(view, bindingComponent);
      // tbl, tcl and tcnl are matched as three ids, each with its own class. The names are used
      // exactly as given.
      case R.layout.rv_item_view_tbl:
        return RvItemViewTblBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_tcl:
        return RvItemViewTclBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_tcnl:
        return RvItemViewTcnlBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_text_bg:
        return RvItemViewTextBgBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_text_color:
        return RvItemViewTextColorBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_text_tick:
        return RvItemViewTextTickBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_tips:
        return RvItemViewTipsBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_ud:
        return RvItemViewUdBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_user_address:
        return RvItemViewUserAddressBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_user_email:
        return RvItemViewUserEmailBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_verified_car:
        return RvItemViewVerifiedCarBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_vo:
        return RvItemViewVoBinding.bind(view, bindingComponent);
      case R.layout.rv_item_view_wr:
        return RvItemViewWrBinding.bind(view, bindingComponent);
      // The tips_of_ cases close the switch. Any layoutId not matched by this point has hit no
      // case at all.
      case R.layout.tips_of_commercial_insurance:
        return TipsOfCommercialInsuranceBinding.bind(view, bindingComponent);
      case R.layout.tips_of_driving_license_owner:
        return TipsOfDrivingLicenseOwnerBinding.bind(view, bindingComponent);
      case R.layout.tips_of_grade:
        return TipsOfGradeBinding.bind(view, bindingComponent);
      case R.layout.tips_of_insurance:
        return TipsOfInsuranceBinding.bind(view, bindingComponent);
      case R.layout.tips_of_receive_order:
        return TipsOfReceiveOrderBinding.bind(view, bindingComponent);
      case R.layout.tips_of_rules:
        return TipsOfRulesBinding.bind(view, bindingComponent);
      case R.layout.tips_of_set_share:
        return TipsOfSetShareBinding.bind(view, bindingComponent);
      // Last case. Together with ac_sub_cash and ac_zm_sub_cash above, this gives three
      // sub_cash-related ids, each with its own binding class.
      case R.layout.tips_of_sub_cash:
        return TipsOfSubCashBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case, such as the 0 that getLayoutId returns for an unknown
    // tag. It returns null instead of throwing, which leaves the caller to decide what a missing
    // binding means.
    return null;
  }

  /**
   * Overload that takes an array of views instead of a single root. It returns null whatever it is
   * given, so no layout gets a binding object from this path. The single-View getDataBinder never
   * calls it, and the two overloads share no code.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Resolves a tag to its layout id through the lazily filled map. The first non-null call here
   * triggers InnerLayoutIdLookup's static block, so that one call pays for all 212 puts and later
   * calls only read.
   */
  int getLayoutId(String tag) {
    // The null check runs before the map is touched. A null tag therefore returns 0 without
    // loading InnerLayoutIdLookup, even though HashMap itself would accept a null key.
    if (tag == null) {
      // 0 is the shared not-found answer for both a null and an unknown tag, so callers cannot
      // tell the two apart from the result. Android resource ids are never 0, so it cannot collide
      // with a real layout.
      return 0;
    }
    // get returns null for any tag not put in the static block, for example "layout/ac_home_1" or
    // a tag without the "layout/" part. Keeping the result as an Integer lets that null be tested
    // before unboxing.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test avoids the NullPointerException that unboxing null to int would
    // throw. A hit such as "layout/ac_mine_0" unboxes to R.layout.ac_mine.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id back into its name by indexing InnerBrLookup.sKeys. Whatever the
   * id, the first call loads that holder and builds the array.
   */
  String convertBrIdToString(int id) {
    // Range check against the array length. With 76 names, ids 0 to 75 are valid, so -1 and 76
    // both return null instead of throwing ArrayIndexOutOfBoundsException. Reading length here
    // initializes the holder even when the id turns out to be out of range.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      // A miss is signalled with null here, unlike getLayoutId, which falls back to 0. Callers
      // have to check the string before using it.
      return null;
    }
    // Worked example: id 0 gives "_all", id 23 gives "isChecked", id 55 gives "onClickPresenter",
    // and id 72 gives "viewModel".
    return InnerBrLookup.sKeys[id];
  }
}
