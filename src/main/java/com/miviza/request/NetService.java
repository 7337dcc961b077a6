/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation from these
 * annotations. A caller invokes a method with a body it has already built and subscribes to the
 * Observable it gets back. Each method maps to one POST, and its return type tells the converter
 * what to read the reply into, mostly the Response class around an entity. Several endpoints share
 * one entity type, so changing such a class changes the parsing of every reply that names it. The
 * three schedule calls fill the entity classes of the 工单进度 screen: filter options, one page of
 * orders and the package names.
 */
package com.miviza.request;

import com.miviza.entity.AccountEntity;
import com.miviza.entity.ActionCenterListEntity;
import com.miviza.entity.ActivityDataEntity;
import com.miviza.entity.AddBluetoothDeviceEntity;
import com.miviza.entity.AdvertisingPhotoEntity;
import com.miviza.entity.AgentTransferEntity;
import com.miviza.entity.AlipayQRCodeEntity;
import com.miviza.entity.BankCardRecordEntity;
import com.miviza.entity.BusinessHallDetailsEntity;
import com.miviza.entity.BusinessHallListEntity;
import com.miviza.entity.BusinessHallTransferEntity;
import com.miviza.entity.CRMUpdateToRegisterEntity;
import com.miviza.entity.CanWithdrawListEntity;
import com.miviza.entity.CheckPreemptionPhoneNumberEntity;
import com.miviza.entity.ChildBusinessHallEntity;
import com.miviza.entity.CostRankingEntity;
import com.miviza.entity.CrmDevelopUserEntity;
import com.miviza.entity.CurrentUserUploadIDCardEntity;
import com.miviza.entity.EarningsEntity;
import com.miviza.entity.ExpressDeliveryEntity;
import com.miviza.entity.FengXinCoinEntity;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.entity.GetSignEntity;
import com.miviza.entity.HomeHintDialogEntity;
import com.miviza.entity.HomeRecommendEntity;
import com.miviza.entity.HotCityEntity;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.entity.ICCIDSearchCRMEntity;
import com.miviza.entity.ICCIDSearchEntity;
import com.miviza.entity.IncomeEntity;
import com.miviza.entity.IncomeHistoryEntity;
import com.miviza.entity.IncomeStatisticalEntity;
import com.miviza.entity.IntegralHistoryEntity;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.entity.MessageEntity;
import com.miviza.entity.MoreUserInfoEntity;
import com.miviza.entity.MyBusinessHallStoreEntity;
import com.miviza.entity.MyBusinessHallUserEntity;
import com.miviza.entity.MyNumberSegmentEntity;
import com.miviza.entity.MyUserListEntity;
import com.miviza.entity.NewNoticeListEntity;
import com.miviza.entity.NewsContentEntity;
import com.miviza.entity.NewsListEntity;
import com.miviza.entity.NotCardEntity;
import com.miviza.entity.NotJoinedActivityNumberEntity;
import com.miviza.entity.NotTransferEntity;
import com.miviza.entity.NumberTransferEntity;
import com.miviza.entity.OCRTuTangEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.OpenCardShareEntity;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PayResultEntity;
import com.miviza.entity.PhoneNumberExpensesInfoEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PhoneNumberOccupyEntity;
import com.miviza.entity.PhoneNumberRuleListEntity;
import com.miviza.entity.PreemptionCountEntity;
import com.miviza.entity.PreemptionEntity;
import com.miviza.entity.PrepayNumberInfoEntity;
import com.miviza.entity.QueryBluetoothDeviceEntity;
import com.miviza.entity.QueryIMSIInfoEntity;
import com.miviza.entity.RealNameListEntity;
import com.miviza.entity.RealNameSMSVerifyEntity;
import com.miviza.entity.RealNameSaveUserInfoEntity;
import com.miviza.entity.RechargeOrderEntity;
import com.miviza.entity.RegisterEntity;
import com.miviza.entity.RegisterSelectSiteEntity;
import com.miviza.entity.ReserveEntity;
import com.miviza.entity.RewardWithdrawCashEntity;
import com.miviza.entity.RewardWithdrawCashHistoryEntity;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.ScheduleEntity;
import com.miviza.entity.SelectCityEntity;
import com.miviza.entity.ServiceProviderEntity;
import com.miviza.entity.ShareEntity;
import com.miviza.entity.SignResultEntity;
import com.miviza.entity.StatusEntity;
import com.miviza.entity.TXFaceParamEntity;
import com.miviza.entity.TXFaceResultEntity;
import com.miviza.entity.TXFaceVideoResultEntity;
import com.miviza.entity.TXNFCParamEntity;
import com.miviza.entity.TXNFCResultsEntity;
import com.miviza.entity.TXOCRParamEntity;
import com.miviza.entity.TransactionIconTypeEntity;
import com.miviza.entity.TransferDetailsEntity;
import com.miviza.entity.TransferEntity;
import com.miviza.entity.TransferHandleResultEntity;
import com.miviza.entity.UpdateInfoEntity;
import com.miviza.entity.UploadPhotoEntity;
import com.miviza.entity.UserDetailsEntity;
import com.miviza.entity.UserInfoEntity;
import com.miviza.entity.UserRankingEntity;
import com.miviza.entity.UserUsableIntegralEntity;
import com.miviza.entity.VersionHistoryEntity;
import com.miviza.entity.WalletHistoryEntity;
import com.miviza.entity.WalletWithdrawHintEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.entity.WechatQRCodeEntity;
import com.miviza.entity.WelcomePhotoEntity;
import com.miviza.entity.WithdrawCashHintEntity;
import com.miviza.entity.YYTBusinessIncomeEntity;
import com.miviza.entity.request.CheckPhonePackageDiscountEntity;
import com.miviza.entity.request.SubmitCrmOrderRequest;
import com.miviza.module.account.developUser.entity.DevelopUserInfoEntity;
import com.miviza.module.account.wallet.entity.WalletWithdrawData;
import com.miviza.module.account.warningUser.entity.WarningUserEntity;
import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.module.openCar.write.entity.WhiteCardResourceEntity;
import com.miviza.module.openCar.write.entity.WhiteCradWriteApplyEntity;
import com.miviza.module.openCar.write.entity.WhiteCradWriteDataEntity;
import com.miviza.module.openCar.write.entity.WriteCardNumberEntity;
import com.miviza.module.pay.entity.AlipayEntity;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.module.pay.entity.WechatEntity;
import com.miviza.module.search.entity.PhoneNumberRangeEntity;
import com.miviza.module.search.entity.PhoneNumberTypeSelectEntity;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterQueryEntity;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterYYTStatusEntity;
import com.miviza.module.transaction.promotionRewards.PromotionRewardsEntity;
import com.miviza.module.transaction.schedule.entity.ScheduleFilterEntity;
import com.miviza.module.transaction.schedule.entity.ScheduleNewEntity;
import com.miviza.module.transaction.schedule.entity.SchedulePackageEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网络请求接口. Every request is a POST with a JSON body (see NetworkUtils.getRequestBody), answered
 * in the Response envelope. A method whose first argument is a String posts to that URL, chosen at
 * run time by RetrofitClient (a path relative to BASE_URL such as "crmApp/login", or a full URL on
 * PAY_BASE_URL, OCR_BASE_URL or NAME_AUTH_BASE_URL); the others post to their own name under
 * BASE_URL.
 */
public interface NetService {

    /**
     * The URL is the string passed per call: Retrofit resolves a relative one against the base URL
     * and uses an absolute one as it stands. A null URL makes building the request throw before
     * anything is sent. The data is typed only as Object, so the payload comes back in whatever
     * default shape the converter gives an untyped value.
     */
    @POST
    Observable<Response<Object>> activationProvince(@Url String url, @Body RequestBody body);

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path rather than
     * replacing that path; this is why the base URL must end in "/", which Retrofit checks when it
     * is built.
     */
    @POST("addBluetoothDevice")
    Observable<Response<AddBluetoothDeviceEntity>> addBluetoothDevice(@Body RequestBody body);

    /**
     * The Observable is cold: each subscription sends its own POST, so subscribing twice, or a
     * retry operator resubscribing, repeats this request. Disposing before the reply arrives
     * cancels the underlying call.
     */
    @POST("applyWhiteCardData")
    Observable<Response<WhiteCradWriteApplyEntity>> applyWhiteCardData(@Body RequestBody body);

    /**
     * A RequestBody parameter is written out as it is, without a converter, so its content type
     * and bytes are exactly what the caller built; passing null makes Retrofit throw while
     * building the request.
     */
    @POST("autoLogin")
    Observable<Response<LoginEntity>> autoLogin(@Body RequestBody body);

    /**
     * The raw Response type gives the payload no entity type, so callers get no typed data from
     * this reply beyond what the Response class itself declares.
     */
    @POST("bindWeChat")
    Observable<Response> bindWeChat(@Body RequestBody body);

    /**
     * Takes its URL per call, like activationProvince, and like bindWeChat leaves the payload
     * untyped.
     */
    @POST
    Observable<Response> certificationAccount(@Url String url, @Body RequestBody body);

    @POST("changeRegisterPhoneNumber")
    Observable<Response> changeRegisterPhoneNumber(@Body RequestBody body);

    /**
     * Here the body is an entity object, so Retrofit hands it to the registered request-body
     * converter. If none accepts CheckPhonePackageDiscountEntity, creating the call fails with an
     * IllegalArgumentException before any request is made.
     */
    @POST("checkPhonePackageDiscount")
    Observable<Response> checkPhonePackageDiscount(@Body CheckPhonePackageDiscountEntity body);

    @POST("checkPreemptionPhoneNumber")
    Observable<Response<CheckPreemptionPhoneNumberEntity>> checkPreemptionPhoneNumber(@Body RequestBody body);

    @POST
    Observable<Response> checkSignUserInfo(@Url String url, @Body RequestBody body);

    /**
     * Reads into HttpResultStringEntity, as do getSignUrl, getSignatureResult, getSignatureUrl,
     * isNeedSign and the three photo-ICCID checks, so a change to that class alters the parsing of
     * all eight replies.
     */
    @POST
    Observable<Response<HttpResultStringEntity>> checkUserNeedSignature(@Url String url, @Body RequestBody body);

    /**
     * A reply with a non-2xx HTTP status reaches the subscriber through onError as an
     * HttpException, not as a Response, and a network failure arrives as an IOException; only 2xx
     * replies are converted.
     */
    @POST("delectAccount")
    Observable<Response> delectAccount(@Body RequestBody body);

    @POST("getAccountData")
    Observable<Response<AccountEntity>> getAccountData(@Body RequestBody body);

    @POST("getActionCenterList")
    Observable<Response<ActionCenterListEntity>> getActionCenterList(@Body RequestBody body);

    @POST("getActivityData")
    Observable<Response<ActivityDataEntity>> getActivityData(@Body RequestBody body);

    /**
     * This, getActivityIncomeHistoryYYT and getBusinessIncomeHistory all read into
     * IncomeHistoryEntity, so that one class must hold the fields of all three replies.
     */
    @POST("getActivityIncomeHistory")
    Observable<Response<IncomeHistoryEntity>> getActivityIncomeHistory(@Body RequestBody body);

    @POST("getActivityIncomeHistoryYYT")
    Observable<Response<IncomeHistoryEntity>> getActivityIncomeHistoryYYT(@Body RequestBody body);

    @POST("getAdvertisingPhoto")
    Observable<Response<AdvertisingPhotoEntity>> getAdvertisingPhoto(@Body RequestBody body);

    /**
     * getAgentHomeMessageDate, getAgentMessageDate and getBusinessHallMessageDate share
     * MessageEntity, so a field added for one reply is also looked for in the other two.
     */
    @POST("getAgentHomeMessageDate")
    Observable<Response<MessageEntity>> getAgentHomeMessageDate(@Body RequestBody body);

    @POST("getAgentMessageDate")
    Observable<Response<MessageEntity>> getAgentMessageDate(@Body RequestBody body);

    /**
     * getAgentTransferData and getBusinessHallTransferData post to separate paths and read into
     * separate entities, AgentTransferEntity and BusinessHallTransferEntity.
     */
    @POST("getAgentTransferData")
    Observable<Response<AgentTransferEntity>> getAgentTransferData(@Body RequestBody body);

    /**
     * As with the other calls that take a URL, an absolute URL here sends the POST to that host
     * instead of the base URL, while the client's interceptors still run on it.
     */
    @POST
    Observable<Response<AlipayEntity>> getAlipayData(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<AlipayQRCodeEntity>> getAlipayQRCodeData(@Url String url, @Body RequestBody body);

    @POST("getBankCardRecord")
    Observable<Response<BankCardRecordEntity>> getBankCardRecord(@Body RequestBody body);

    @POST("getBusinessHallDetails")
    Observable<Response<BusinessHallDetailsEntity>> getBusinessHallDetails(@Body RequestBody body);

    @POST("getBusinessHallList")
    Observable<Response<BusinessHallListEntity>> getBusinessHallList(@Body RequestBody body);

    @POST("getBusinessHallMessageDate")
    Observable<Response<MessageEntity>> getBusinessHallMessageDate(@Body RequestBody body);

    @POST("getBusinessHallTransferData")
    Observable<Response<BusinessHallTransferEntity>> getBusinessHallTransferData(@Body RequestBody body);

    @POST("getBusinessIncomeHistory")
    Observable<Response<IncomeHistoryEntity>> getBusinessIncomeHistory(@Body RequestBody body);

    @POST("getCanWithdrawList")
    Observable<Response<CanWithdrawListEntity>> getCanWithdrawList(@Body RequestBody body);

    /**
     * getCancellationUserData, getStopUserData and getWarningUserData all read into
     * WarningUserEntity, so the three replies must share one shape.
     */
    @POST("getCancellationUserData")
    Observable<Response<WarningUserEntity>> getCancellationUserData(@Body RequestBody body);

    @POST("getChildBusinessHall")
    Observable<Response<ChildBusinessHallEntity>> getChildBusinessHall(@Body RequestBody body);

    /**
     * getCostRankingData and getUserRankingData read into separate ranking entities.
     */
    @POST("getCostRankingData")
    Observable<Response<CostRankingEntity>> getCostRankingData(@Body RequestBody body);

    @POST("getCrmDevelopUser")
    Observable<Response<CrmDevelopUserEntity>> getCrmDevelopUser(@Body RequestBody body);

    /**
     * The payload is declared as String, so the converter must be able to read the reply's data as
     * a string; data of another shape fails conversion and arrives through onError.
     */
    @POST("getDevelopUserData")
    Observable<Response<String>> getDevelopUserData(@Body RequestBody body);

    @POST("getDevelopUserInfoList")
    Observable<Response<DevelopUserInfoEntity>> getDevelopUserInfoList(@Body RequestBody body);

    @POST("getEarnings")
    Observable<Response<EarningsEntity>> getEarnings(@Body RequestBody body);

    /**
     * Retrofit passes the full generic type to the converter, so the payload is read as an array
     * whose elements each become an ExpressDeliveryEntity.
     */
    @POST("getExpressDeliveryData")
    Observable<Response<List<ExpressDeliveryEntity>>> getExpressDeliveryData(@Body RequestBody body);

    @POST("getFengXinCoinQuantity")
    Observable<Response<FengXinCoinEntity>> getFengXinCoinQuantity(@Body RequestBody body);

    @POST("getHomeHintDialog")
    Observable<Response<HomeHintDialogEntity>> getHomeHintDialog(@Body RequestBody body);

    @POST("getHomeRecommendList")
    Observable<Response<HomeRecommendEntity>> getHomeRecommendList(@Body RequestBody body);

    /**
     * getICCID and getPhoneNumberReservationICCID both read into ICCIDSearchEntity, while
     * getICCIDCRM uses ICCIDSearchCRMEntity.
     */
    @POST("getICCID")
    Observable<Response<ICCIDSearchEntity>> getICCID(@Body RequestBody body);

    @POST("getICCIDCRM")
    Observable<Response<ICCIDSearchCRMEntity>> getICCIDCRM(@Body RequestBody body);

    @POST("getImageUrl")
    Observable<Response<GetImageUrlEntity>> getImageUrl(@Body RequestBody body);

    @POST("getIncomeList")
    Observable<Response<IncomeEntity>> getIncomeList(@Body RequestBody body);

    @POST("getIncomeStatisticalData")
    Observable<Response<IncomeStatisticalEntity>> getIncomeStatisticalData(@Body RequestBody body);

    @POST("getIntegralHistory")
    Observable<Response<IntegralHistoryEntity>> getIntegralHistory(@Body RequestBody body);

    @POST("getMessageCenterDate")
    Observable<Response<MessageCenterEntity>> getMessageCenterDate(@Body RequestBody body);

    @POST("getMoreUserInfo")
    Observable<Response<MoreUserInfoEntity>> getMoreUserInfo(@Body RequestBody body);

    @POST("getMyBusinessHallStoreDate")
    Observable<Response<MyBusinessHallStoreEntity>> getMyBusinessHallStoreDate(@Body RequestBody body);

    @POST("getMyBusinessHallUserDate")
    Observable<Response<MyBusinessHallUserEntity>> getMyBusinessHallUserDate(@Body RequestBody body);

    @POST("getMyNumberSegmentData")
    Observable<Response<MyNumberSegmentEntity>> getMyNumberSegmentData(@Body RequestBody body);

    @POST("getMyUserListDate")
    Observable<Response<MyUserListEntity>> getMyUserListDate(@Body RequestBody body);

    /**
     * Shares PayOrderEntity with submitPayPlatform, so both replies are parsed by one class.
     */
    @POST
    Observable<Response<PayOrderEntity>> getNameAuthPayInfo(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<NameRegisterQueryEntity>> getNameRegisterQueryData(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<NameRegisterYYTStatusEntity>> getNameRegisterYYTStatus(@Url String url, @Body RequestBody body);

    /**
     * getNewsList reads a NewsListEntity and getNewsContent a NewsContentEntity, while
     * getNewNoticeList reads its payload as a list.
     */
    @POST("getNewNoticeList")
    Observable<Response<List<NewNoticeListEntity>>> getNewNoticeList(@Body RequestBody body);

    @POST("getNewsContent")
    Observable<Response<NewsContentEntity>> getNewsContent(@Body RequestBody body);

    @POST("getNewsList")
    Observable<Response<NewsListEntity>> getNewsList(@Body RequestBody body);

    @POST("getNoCardNameSwitch")
    Observable<Response<StatusEntity>> getNoCardNameSwitch(@Body RequestBody body);

    @POST("getNotCardSiteData")
    Observable<Response<List<NotCardEntity>>> getNotCardSiteData(@Body RequestBody body);

    @POST("getNotJoinedActivityNumber")
    Observable<Response<NotJoinedActivityNumberEntity>> getNotJoinedActivityNumber(@Body RequestBody body);

    /**
     * getNotTransfer and getTransferredToMe both read into NotTransferEntity.
     */
    @POST("getNotTransfer")
    Observable<Response<NotTransferEntity>> getNotTransfer(@Body RequestBody body);

    @POST("getOpenAD")
    Observable<Response<String>> getOpenAD(@Body RequestBody body);

    @POST
    Observable<Response<OpenCardShareEntity>> getOpenCardShare(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<PackageListEntity>> getPackageList(@Url String url, @Body RequestBody body);

    @POST("getPhoneNumberExpensesInfo")
    Observable<Response<PhoneNumberExpensesInfoEntity>> getPhoneNumberExpensesInfo(@Body RequestBody body);

    /**
     * Its URL is chosen per call, yet it reads into the same PhoneNumberListEntity as the
     * fixed-path verificationPhoneNumberReservationPhoneNumber.
     */
    @POST
    Observable<Response<PhoneNumberListEntity>> getPhoneNumberList(@Url String url, @Body RequestBody body);

    /**
     * The only method whose Observable is not wrapped in Response: the whole reply body is
     * converted straight into PhoneNumberRangeEntity, so that class itself must describe the
     * reply's top level.
     */
    @POST("getPhoneNumberRangeList")
    Observable<PhoneNumberRangeEntity> getPhoneNumberRangeList(@Body RequestBody body);

    @POST("getPhoneNumberReservationICCID")
    Observable<Response<ICCIDSearchEntity>> getPhoneNumberReservationICCID(@Body RequestBody body);

    /**
     * This and getPhoneNumberTypeSelect both read a list payload: each array element becomes one
     * entity, and an empty array gives an empty list.
     */
    @POST("getPhoneNumberRuleList")
    Observable<Response<List<PhoneNumberRuleListEntity>>> getPhoneNumberRuleList(@Body RequestBody body);

    @POST("getPhoneNumberTypeSelect")
    Observable<Response<List<PhoneNumberTypeSelectEntity>>> getPhoneNumberTypeSelect(@Body RequestBody body);

    @POST("getPreemptionCount")
    Observable<Response<PreemptionCountEntity>> getPreemptionCount(@Body RequestBody body);

    @POST("getPrepayNumberInfo")
    Observable<Response<PrepayNumberInfoEntity>> getPrepayNumberInfo(@Body RequestBody body);

    @POST("getPromotionRewards")
    Observable<Response<PromotionRewardsEntity>> getPromotionRewards(@Body RequestBody body);

    @POST("getRealNameList")
    Observable<Response<RealNameListEntity>> getRealNameList(@Body RequestBody body);

    @POST("getRecommendCode")
    Observable<Response> getRecommendCode(@Body RequestBody body);

    @POST("getRegisterSelectSiteData")
    Observable<Response<RegisterSelectSiteEntity>> getRegisterSelectSiteData(@Body RequestBody body);

    @POST("getReserveData")
    Observable<Response<ReserveEntity>> getReserveData(@Body RequestBody body);

    /**
     * getRewardWithdrawCashHint, getRewardWithdrawCashHistoryList and getRewardWithdrawCashList
     * each read into their own entity.
     */
    @POST("getRewardWithdrawCashHint")
    Observable<Response<WithdrawCashHintEntity>> getRewardWithdrawCashHint(@Body RequestBody body);

    @POST("getRewardWithdrawCashHistoryList")
    Observable<Response<RewardWithdrawCashHistoryEntity>> getRewardWithdrawCashHistoryList(@Body RequestBody body);

    @POST("getRewardWithdrawCashList")
    Observable<Response<RewardWithdrawCashEntity>> getRewardWithdrawCashList(@Body RequestBody body);

    /**
     * Reads into ScheduleEntity, a different class from the ScheduleNewEntity that getScheduleList
     * fills.
     */
    @POST("getScheduleData")
    Observable<Response<ScheduleEntity>> getScheduleData(@Body RequestBody body);

    /**
     * In the ScheduleFilterEntity it fills, an option list missing from the reply stays null,
     * while a missing name or value of an option reads as "".
     */
    @POST("getScheduleFilter")
    Observable<Response<ScheduleFilterEntity>> getScheduleFilter(@Body RequestBody body);

    /**
     * One page per call; ScheduleNewEntity keeps totalPage as an int, so a reply without a page
     * count leaves it at 0.
     */
    @POST("getScheduleList")
    Observable<Response<ScheduleNewEntity>> getScheduleList(@Body RequestBody body);

    /**
     * Each package row carries only a bundleName, which reads as "" when missing.
     */
    @POST("getSchedulePackage")
    Observable<Response<SchedulePackageEntity>> getSchedulePackage(@Body RequestBody body);

    @POST("getSearchHotCityData")
    Observable<Response<HotCityEntity>> getSearchHotCityData(@Body RequestBody body);

    @POST("getSearchSelectCityData")
    Observable<Response<SelectCityEntity>> getSearchSelectCityData(@Body RequestBody body);

    @POST("getServiceProvider")
    Observable<Response<ServiceProviderEntity>> getServiceProvider(@Body RequestBody body);

    @POST("getShareDate")
    Observable<Response<ShareEntity>> getShareDate(@Body RequestBody body);

    @POST
    Observable<Response<GetSignEntity>> getSign(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<SignResultEntity>> getSignResult(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<HttpResultStringEntity>> getSignUrl(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<HttpResultStringEntity>> getSignatureResult(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<HttpResultStringEntity>> getSignatureUrl(@Url String url, @Body RequestBody body);

    @POST("getStopUserData")
    Observable<Response<WarningUserEntity>> getStopUserData(@Body RequestBody body);

    /**
     * Each TX call here takes its URL per call; getTXOCRResult alone among them returns a raw
     * Response with an untyped payload.
     */
    @POST
    Observable<Response<TXFaceParamEntity>> getTXFaceParam(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<TXFaceResultEntity>> getTXFaceResult(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<TXFaceVideoResultEntity>> getTXFaceVideoResult(@Url String url, @Body RequestBody body);

    /**
     * getTXNFCParam and getTXNFCResult pair a parameter entity with a result entity, as
     * getTXFaceParam and getTXFaceResult do.
     */
    @POST
    Observable<Response<TXNFCParamEntity>> getTXNFCParam(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<TXNFCResultsEntity>> getTXNFCResult(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<TXOCRParamEntity>> getTXOCRParam(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response> getTXOCRResult(@Url String url, @Body RequestBody body);

    /**
     * The list payload keeps the array order of the reply; nothing here sorts or filters it.
     */
    @POST("getTransactionIconTypeData")
    Observable<Response<List<TransactionIconTypeEntity>>> getTransactionIconTypeData(@Body RequestBody body);

    @POST("getTransfer")
    Observable<Response<TransferEntity>> getTransfer(@Body RequestBody body);

    @POST("getTransferDetails")
    Observable<Response<TransferDetailsEntity>> getTransferDetails(@Body RequestBody body);

    @POST("getTransferredToMe")
    Observable<Response<NotTransferEntity>> getTransferredToMe(@Body RequestBody body);

    @POST("getUpdateDate")
    Observable<Response<UpdateInfoEntity>> getUpdateDate(@Body RequestBody body);

    @POST("getUserDetails")
    Observable<Response<UserDetailsEntity>> getUserDetails(@Body RequestBody body);

    /**
     * Reads into the nested YytOrderInfoBean of UserDetailsEntity, not the whole entity that
     * getUserDetails fills, so a change to that nested class affects both replies.
     */
    @POST("getUserDetailsCRM")
    Observable<Response<UserDetailsEntity.YytOrderInfoBean>> getUserDetailsCRM(@Body RequestBody body);

    @POST("getUserInfo")
    Observable<Response<UserInfoEntity>> getUserInfo(@Body RequestBody body);

    @POST("getUserRankingData")
    Observable<Response<UserRankingEntity>> getUserRankingData(@Body RequestBody body);

    @POST("getUserUsableIntegral")
    Observable<Response<UserUsableIntegralEntity>> getUserUsableIntegral(@Body RequestBody body);

    @POST("getVersionHistory")
    Observable<Response<VersionHistoryEntity>> getVersionHistory(@Body RequestBody body);

    /**
     * One of seven methods with a String payload, with getDevelopUserData, getOpenAD, isOpenNFC,
     * phoneNumberTypeCheck, sendSMSCode and submitCrmOrder; none of them gives the data an entity
     * type.
     */
    @POST("getWalletData")
    Observable<Response<String>> getWalletData(@Body RequestBody body);

    /**
     * getWalletHistory, getWalletWithdraw and getWalletWithdrawHint each read into a different
     * entity, while getWalletData leaves its payload a String.
     */
    @POST("getWalletHistory")
    Observable<Response<WalletHistoryEntity>> getWalletHistory(@Body RequestBody body);

    @POST("getWalletWithdraw")
    Observable<Response<WalletWithdrawData>> getWalletWithdraw(@Body RequestBody body);

    @POST("getWalletWithdrawHint")
    Observable<Response<WalletWithdrawHintEntity>> getWalletWithdrawHint(@Body RequestBody body);

    @POST("getWarningUserData")
    Observable<Response<WarningUserEntity>> getWarningUserData(@Body RequestBody body);

    @POST("getWebURL")
    Observable<Response<WebURLEntity>> getWebURL(@Body RequestBody body);

    /**
     * getWechatData, getWechatQRCodeData, getAlipayData and getAlipayQRCodeData all take their URL
     * per call, so the caller decides which host the request goes to.
     */
    @POST
    Observable<Response<WechatEntity>> getWechatData(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<WechatQRCodeEntity>> getWechatQRCodeData(@Url String url, @Body RequestBody body);

    @POST("getWelcomePhoto")
    Observable<Response<WelcomePhotoEntity>> getWelcomePhoto(@Body RequestBody body);

    /**
     * getWhiteCardData, getWhiteCardResource and getWriteCardNumber each read into their own
     * entity from the write entity package, alongside applyWhiteCardData above.
     */
    @POST("getWhiteCardData")
    Observable<Response<WhiteCradWriteDataEntity>> getWhiteCardData(@Body RequestBody body);

    @POST("getWhiteCardResource")
    Observable<Response<WhiteCardResourceEntity>> getWhiteCardResource(@Body RequestBody body);

    @POST("getWriteCardNumber")
    Observable<Response<WriteCardNumberEntity>> getWriteCardNumber(@Body RequestBody body);

    @POST("getYYTBusinessIncome")
    Observable<Response<YYTBusinessIncomeEntity>> getYYTBusinessIncome(@Body RequestBody body);

    /**
     * holdWhiteCardNumber and releaseWhiteCard both return a raw Response, so callers get no typed
     * payload from either.
     */
    @POST("holdWhiteCardNumber")
    Observable<Response> holdWhiteCardNumber(@Body RequestBody body);

    @POST
    Observable<Response<HttpResultStringEntity>> isNeedSign(@Url String url, @Body RequestBody body);

    @POST("isOpenNFC")
    Observable<Response<String>> isOpenNFC(@Body RequestBody body);

    @POST
    Observable<Response<HttpResultStringEntity>> isPhotoICCIDNameAuth(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<HttpResultStringEntity>> isPhotoICCIDOpenCard(@Url String url, @Body RequestBody body);

    /**
     * The fixed-path counterpart of isPhotoICCIDNameAuth and isPhotoICCIDOpenCard, which take
     * their URLs per call; all three read into HttpResultStringEntity.
     */
    @POST("isPhotoIccidCRM")
    Observable<Response<HttpResultStringEntity>> isPhotoIccidCRM(@Body RequestBody body);

    @POST("isShowButton")
    Observable<Response> isShowButton(@Body RequestBody body);

    /**
     * login takes its URL per call while autoLogin posts to a fixed path; both read into
     * LoginEntity.
     */
    @POST
    Observable<Response<LoginEntity>> login(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response> loginFaceAuth(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response> loginStateCheck(@Url String url, @Body RequestBody body);

    @POST("logout")
    Observable<Response> logout(@Body RequestBody body);

    @POST("messageReaded")
    Observable<Response> messageReaded(@Body RequestBody body);

    @POST
    Observable<Response<OCRTuTangEntity>> ocrTuTang(@Url String url, @Body RequestBody body);

    @POST("phoneNumberTypeCheck")
    Observable<Response<String>> phoneNumberTypeCheck(@Body RequestBody body);

    @POST("preemption")
    Observable<Response<PreemptionEntity>> preemption(@Body RequestBody body);

    @POST("queryBluetoothDevice")
    Observable<Response<QueryBluetoothDeviceEntity>> queryBluetoothDevice(@Body RequestBody body);

    @POST("queryIMSIInfo")
    Observable<Response<QueryIMSIInfoEntity>> queryIMSIInfo(@Body RequestBody body);

    @POST
    Observable<Response<NameAuthIccidEntity>> queryNameAuthIccid(@Url String url, @Body RequestBody body);

    /**
     * Disposing the subscription before the reply arrives cancels the HTTP call; a later
     * subscription sends a new query.
     */
    @POST
    Observable<Response<PayResultEntity>> queryPayResult(@Url String url, @Body RequestBody body);

    @POST("register")
    Observable<Response<RegisterEntity>> register(@Body RequestBody body);

    @POST("releaseWhiteCard")
    Observable<Response> releaseWhiteCard(@Body RequestBody body);

    @POST("saveNewPassword")
    Observable<Response> saveNewPassword(@Body RequestBody body);

    /**
     * savePreemptionOrder and submitRechargeOrder both read into RechargeOrderEntity, separate
     * from the PreemptionEntity that preemption returns.
     */
    @POST("savePreemptionOrder")
    Observable<Response<RechargeOrderEntity>> savePreemptionOrder(@Body RequestBody body);

    /**
     * Reads a list of SelectCityEntity.ListBean, the class nested in the SelectCityEntity that
     * getSearchSelectCityData returns whole, so both replies share that nested type.
     */
    @POST("searchSelectCityData")
    Observable<Response<List<SelectCityEntity.ListBean>>> searchSelectCityData(@Body RequestBody body);

    @POST("sendSMSCode")
    Observable<Response<String>> sendSMSCode(@Body RequestBody body);

    @POST("submitAgentWithdrawApply")
    Observable<Response> submitAgentWithdrawApply(@Body RequestBody body);

    @POST
    Observable<Response> submitAppointmentNameAuth(@Url String url, @Body RequestBody body);

    @POST("submitCRMFace")
    Observable<Response> submitCRMFace(@Body RequestBody body);

    /**
     * submitCrmOrder and updateCrmAppRealInfo both take a SubmitCrmOrderRequest object, serialised
     * by the registered request-body converter rather than sent as a prebuilt RequestBody.
     */
    @POST("submitCrmOrder")
    Observable<Response<String>> submitCrmOrder(@Body SubmitCrmOrderRequest body);

    @POST("submitCurrentUserUploadIDCard")
    Observable<Response<CurrentUserUploadIDCardEntity>> submitCurrentUserUploadIDCard(@Body RequestBody body);

    @POST("submitExchangeCard")
    Observable<Response> submitExchangeCard(@Body RequestBody body);

    @POST("submitFeedback")
    Observable<Response> submitFeedback(@Body RequestBody body);

    @POST("submitFreeOrder")
    Observable<Response> submitFreeOrder(@Body RequestBody body);

    @POST
    Observable<Response> submitNameAuth(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response> submitNameRegister(@Url String url, @Body RequestBody body);

    @POST("submitNumberTransfer")
    Observable<Response<NumberTransferEntity>> submitNumberTransfer(@Body RequestBody body);

    /**
     * Reads into OpenCardOrderEntity; getOpenCardShare above takes its URL per call and reads into
     * OpenCardShareEntity.
     */
    @POST("submitOpenCardOrder")
    Observable<Response<OpenCardOrderEntity>> submitOpenCardOrder(@Body RequestBody body);

    @POST
    Observable<Response<PayOrderEntity>> submitPayPlatform(@Url String url, @Body RequestBody body);

    @POST("submitPhoneNumberOccupy")
    Observable<Response<PhoneNumberOccupyEntity>> submitPhoneNumberOccupy(@Body RequestBody body);

    /**
     * submitRealNameInfo returns a raw Response, while submitRealNameSMSVerify and
     * submitUserRealName read into their own entities.
     */
    @POST("submitRealNameInfo")
    Observable<Response> submitRealNameInfo(@Body RequestBody body);

    @POST("submitRealNameSMSVerify")
    Observable<Response<RealNameSMSVerifyEntity>> submitRealNameSMSVerify(@Body RequestBody body);

    @POST("submitRechargeOrder")
    Observable<Response<RechargeOrderEntity>> submitRechargeOrder(@Body RequestBody body);

    @POST("submitSIMOccupy")
    Observable<Response<SIMOccupyEntity>> submitSIMOccupy(@Body RequestBody body);

    @POST("submitTransfer")
    Observable<Response<TransferHandleResultEntity>> submitTransfer(@Body RequestBody body);

    @POST("submitUserInfo")
    Observable<Response> submitUserInfo(@Body RequestBody body);

    @POST("submitUserRealName")
    Observable<Response<RealNameSaveUserInfoEntity>> submitUserRealName(@Body RequestBody body);

    /**
     * Returns a raw Response, as do most submit, transfer and update calls below; their outcome
     * can only be read from what the Response class declares.
     */
    @POST("submitWalletWithdraw")
    Observable<Response> submitWalletWithdraw(@Body RequestBody body);

    @POST("submitWithdrawApply")
    Observable<Response> submitWithdrawApply(@Body RequestBody body);

    @POST("transferToWallet")
    Observable<Response> transferToWallet(@Body RequestBody body);

    /**
     * transferToWallet and transferToWalletNew post to separate paths with the same raw return, so
     * which endpoint is hit depends only on the method called.
     */
    @POST("transferToWalletNew")
    Observable<Response> transferToWalletNew(@Body RequestBody body);

    @POST("updateAccountData")
    Observable<Response> updateAccountData(@Body RequestBody body);

    @POST("updateCrmAppRealInfo")
    Observable<Response> updateCrmAppRealInfo(@Body SubmitCrmOrderRequest body);

    @POST("updateLoginStatus")
    Observable<Response> updateLoginStatus(@Body RequestBody body);

    /**
     * Unlike the raw-Response updates around it, this reads into CRMUpdateToRegisterEntity.
     */
    @POST("updateToRegister")
    Observable<Response<CRMUpdateToRegisterEntity>> updateToRegister(@Body RequestBody body);

    /**
     * Posts to a fixed path, while loginFaceAuth, which takes its URL per call, also returns a raw
     * Response.
     */
    @POST("uploadLoginFaceResult")
    Observable<Response> uploadLoginFaceResult(@Body RequestBody body);

    /**
     * 上传照片: the photo goes as the multipart part "myfile", the token/departmentId fields as query
     * parameters.
     */
    @Multipart
    @POST("uploadPhoto")
    Observable<Response<UploadPhotoEntity>> uploadPhoto(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    /**
     * The path is sent exactly as written in the annotation, so renaming a method does not change
     * the endpoint; only editing the annotation string does.
     */
    @POST("uploadWhiteCradResult")
    Observable<Response> uploadWhiteCradResult(@Body RequestBody body);

    /**
     * Returns a raw Response, whereas verificationPhoneNumberReservationPhoneNumber below reads
     * into PhoneNumberListEntity.
     */
    @POST("verificationPhoneNumberReservationCertificateInfo")
    Observable<Response> verificationPhoneNumberReservationCertificateInfo(@Body RequestBody body);

    @POST("verificationPhoneNumberReservationPhoneNumber")
    Observable<Response<PhoneNumberListEntity>> verificationPhoneNumberReservationPhoneNumber(@Body RequestBody body);
}
