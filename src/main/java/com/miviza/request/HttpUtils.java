/*
 * Exposes the app's image display and network calls as static methods, and the class keeps no
 * state of its own. The image helpers build a Glide request from a context, a source (Bitmap, URL
 * string or resource id) and optional placeholder, error and size settings, then bind it to an
 * ImageView. The Base64 and Uri helpers set the view directly instead. Nearly all other methods
 * call RetrofitClient.getInstance() on each call and forward their arguments in the same order,
 * along with an opaque tag object where one is taken and an RxJava Observer. These methods return
 * void, so results reach the caller only through that observer; the one exception is a
 * loginStateCheck form that returns the Observable itself. Two withdraw-apply methods first fill
 * an empty awardType and then call the fuller overload in this class, which does the forwarding.
 */
package com.miviza.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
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

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

import org.json.JSONObject;

/**
 * HttpRequest
 */

public class HttpUtils {
    //用于显示图片的方法bitmap
    public static void displayImage(Context context, Bitmap bitmapUrl, ImageView imageView) {
        // Glide takes the Bitmap as its model and binds it to imageView, and into replaces any
        // earlier Glide request on the same view, so the last call on a view wins. Unlike the
        // String and Uri overloads, this one has no null check, so a null context goes straight
        // into Glide.with.
        Glide.with(context)
                .load(bitmapUrl)
                .into(imageView);
    }

    //用于显示图片的方法-base64
    public static void displayImageBase64(String imageBase64, ImageView imageView) {
        // This decodes synchronously on the calling thread, with no Glide cache. Base64.decode throws
        // IllegalArgumentException on text that is not valid Base64, and a null imageBase64 fails
        // before any decoding.
        byte[] decode = Base64.decode(imageBase64, Base64.DEFAULT);
        // decodeByteArray reads the whole array from offset 0. It returns null rather than
        // throwing when the bytes are not an image format it recognises, for example valid Base64
        // that encodes plain text.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // A null bitmap from the decode step is passed on as is, which clears the view instead of
        // keeping its old image. No Glide request is made here, so there is no placeholder, error
        // image or caching.
        imageView.setImageBitmap(bitmap);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, String imgUrl, ImageView imageView) {
        // A null context ends the call silently, and the view keeps whatever it showed. Only this
        // helper and the Uri helper have this guard; the others pass context straight to
        // Glide.with.
        if (context == null)
            return;
        // The String goes to Glide unchanged, so it can be a network URL or any other string model
        // Glide can resolve. No placeholder or error drawable is set, so the view is blank while
        // loading and stays blank after a failure.
        Glide.with(context)
                .load(imgUrl)
                .into(imageView);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, Uri imgUrl, ImageView imageView) {
        // Only context is checked, not the Uri, and context is not otherwise used, because the
        // view loads the Uri itself.
        if (context == null)
            return;
        // setImageURI resolves and decodes the Uri on the calling thread, outside Glide, so there
        // is no caching, resizing, placeholder or error image. A null Uri clears the view.
        imageView.setImageURI(imgUrl);
    }

    //用于显示图片的方法
    public static void displayErrorImage(Context context, String imgUrl, ImageView imageView, int errorId) {
        // error(errorId) replaces the view content when the load fails. Glide also falls back to
        // it when imgUrl is null, because no fallback drawable is set. With no placeholder, the
        // view is blank until the image or the error drawable arrives.
        Glide.with(context)
                .load(imgUrl)
                .error(errorId)
                .into(imageView);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, String imgUrl, ImageView imageView, int defaultId) {
        // placeholder(defaultId) shows while the URL loads. No error drawable is set, so after a
        // failed load Glide falls back to the placeholder and defaultId stays visible.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(defaultId)
                .into(imageView);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, String imgUrl, ImageView imageView, int defaultId, int errorId) {
        // Combines both settings: defaultId while loading, and errorId after a failure or for a
        // null imgUrl. Both ints are drawable resource ids that Glide resolves against the
        // context.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(defaultId)
                .error(errorId)
                .into(imageView);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, String imgUrl, ImageView imageView, int defaultId, int errorId, int width, int height) {
        // override fixes the decoded size in pixels instead of using the view's measured size. For
        // example, 300 and 200 ask Glide for a bitmap sized for 300 by 200, which keeps large
        // source images from being decoded at full size.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(defaultId)
                .error(errorId)
                .override(width, height)
                .into(imageView);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, String imgUrl, ImageView imageView, int defaultId, int width, int height) {
        // This form takes six arguments, and the seven-argument form adds errorId between
        // defaultId and width. Three trailing ints here are read as defaultId, width and height,
        // so a call that means to pass an error id must use the seven-argument form.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(defaultId)
                .override(width, height)
                .into(imageView);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, int mipmap_id, ImageView imageView) {
        // Glide treats the int as an Android resource id, such as a mipmap or drawable, and loads
        // it from the app's resources. The int overloads differ from the String ones only in this
        // model type, so overload choice depends on whether an id or a string is passed.
        Glide
                .with(context)
                .load(mipmap_id)
                .into(imageView);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, int mipmap_id, ImageView imageView, int id_default) {
        // id_default shows while the resource is decoded. With no error drawable set, it stays in
        // place if the decode fails.
        Glide.with(context)
                .load(mipmap_id)
                .placeholder(id_default)
                .into(imageView);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, int mipmap_id, ImageView imageView, int defaultId, int errorId) {
        // defaultId covers the decode, and errorId replaces it if the resource id cannot be
        // loaded, for example an id that names no image.
        Glide.with(context)
                .load(mipmap_id)
                .placeholder(defaultId)
                .error(errorId)
                .into(imageView);
    }

    //用于显示图片的方法
    public static void displayImage(Context context, int mipmap_id, ImageView imageView, int defaultId, int errorId, int width, int height) {
        // This is the resource form with a fixed target size: width and height are pixels passed
        // to override, so the resource is decoded at that size rather than at the ImageView's
        // measured size.
        Glide.with(context)
                .load(mipmap_id)
                .placeholder(defaultId)
                .error(errorId)
                .override(width, height)
                .into(imageView);
    }


    /**
     * 获取可申请号码地市
     */
    public static void getSearchSelectCityData(Object tag, Observer<Response<SelectCityEntity>> subscriber) {
        // Takes no query input. The city list comes back through subscriber as a SelectCityEntity,
        // and tag is forwarded unchanged.
        RetrofitClient.getInstance().getSearchSelectCityData(tag, subscriber);
    }

    /**
     * 搜索可申请号码地市
     *
     * @param search_name
     * @param tag
     * @param subscriber
     */
    public static void searchSelectCityData(String search_name, Object tag, Observer<Response<List<SelectCityEntity.ListBean>>> subscriber) {
        // search_name is passed on as typed. The observer receives a List of
        // SelectCityEntity.ListBean, the nested item type, rather than a whole SelectCityEntity as
        // in getSearchSelectCityData.
        RetrofitClient.getInstance().searchSelectCityData(search_name, tag, subscriber);
    }

    /**
     * 搜索热门地市
     *
     * @param tag
     * @param subscriber
     */
    public static void getSearchHotCityData(Object tag, Observer<Response<HotCityEntity>> subscriber) {
        // Takes no parameters beyond tag and subscriber. The response type is HotCityEntity,
        // distinct from the SelectCityEntity used by the two city methods above.
        RetrofitClient.getInstance().getSearchHotCityData(tag, subscriber);
    }

    /**
     * 获取注册可选地区的运营商地市列表
     */
    public static void getRegisterSelectSiteData(String provinceNumber, String flagType, Object tag, Observer<Response<RegisterSelectSiteEntity>> subscriber) {
        // provinceNumber and flagType are both Strings, so swapping them still compiles. Keep their order
        // when editing call sites.
        RetrofitClient.getInstance().getRegisterSelectSiteData(provinceNumber, flagType, tag, subscriber);
    }

    /**
     * 获取开屏广告图
     */
    public static void getAdvertisingPhoto(Object tag, Observer<Response<AdvertisingPhotoEntity>> subscriber) {
        // Takes only tag and subscriber. The result type is AdvertisingPhotoEntity, separate from
        // the WelcomePhotoEntity that getWelcomePhoto returns, so the two images come from
        // different calls.
        RetrofitClient.getInstance().getAdvertisingPhoto(tag, subscriber);
    }

    /**
     * 获取欢迎页图片
     */
    public static void getWelcomePhoto(Object tag, Observer<Response<WelcomePhotoEntity>> subscriber) {
        // Like getAdvertisingPhoto, this needs no input; its entity type and RetrofitClient method
        // are what set it apart.
        RetrofitClient.getInstance().getWelcomePhoto(tag, subscriber);
    }

    /**
     * 获取更新信息
     */
    public static void getUpdateDate(Object tag, Observer<Response<UpdateInfoEntity>> subscriber) {
        // Forwards to the RetrofitClient method of the same name. The result is typed as
        // UpdateInfoEntity and reaches the caller only through subscriber.
        RetrofitClient.getInstance().getUpdateDate(tag, subscriber);
    }

    /**
     * 机卡绑定查询IMSI
     *
     * @param tag
     * @param subscriber
     */
    public static void queryIMSIInfo(String imsi, Object tag, Observer<Response<QueryIMSIInfoEntity>> subscriber) {
        // The imsi string goes out unchanged, with no format or length check in this class, so an
        // empty or null value is forwarded as is.
        RetrofitClient.getInstance().queryIMSIInfo(imsi, tag, subscriber);
    }

    /**
     * 机卡绑定查询配件名称
     *
     * @param tag
     * @param subscriber
     */
    public static void queryBluetoothDevice(Object tag, Observer<Response<QueryBluetoothDeviceEntity>> subscriber) {
        // Takes no arguments besides tag, and the device list arrives as
        // QueryBluetoothDeviceEntity.
        RetrofitClient.getInstance().queryBluetoothDevice(tag, subscriber);
    }

    /**
     * 机卡绑定提交申请
     *
     * @param tag
     * @param subscriber
     */
    public static void addBluetoothDevice(String bluetooth1, Object tag, Observer<Response<AddBluetoothDeviceEntity>> subscriber) {
        // bluetooth1 is the only device value sent. It is forwarded without validation, and the
        // outcome comes back as AddBluetoothDeviceEntity.
        RetrofitClient.getInstance().addBluetoothDevice(bluetooth1, tag, subscriber);
    }

    /**
     * 获取用户可用积分
     *
     * @param tag
     * @param subscriber
     */
    public static void getUserUsableIntegral(Object tag, Observer<Response<UserUsableIntegralEntity>> subscriber) {
        // A read-only query with no inputs; the usable points come back as
        // UserUsableIntegralEntity.
        RetrofitClient.getInstance().getUserUsableIntegral(tag, subscriber);
    }

    /**
     * 获取用户可用风信币数量
     */
    public static void getFengXinCoinQuantity(Object tag, Observer<Response<FengXinCoinEntity>> subscriber) {
        // Another query with no inputs; the quantity arrives wrapped in FengXinCoinEntity.
        RetrofitClient.getInstance().getFengXinCoinQuantity(tag, subscriber);
    }

    /**
     * 获取网址
     */
    public static void getWebURL(String type, Object tag, Observer<Response<WebURLEntity>> subscriber) {
        // type selects which address is requested. The String is forwarded unchanged, so this
        // class does not define or check the accepted values.
        RetrofitClient.getInstance().getWebURL(type, tag, subscriber);
    }

    /**
     * 获取预警用户数据
     */
    public static void getWarningUserData(int page, Object tag, Observer<Response<WarningUserEntity>> subscriber) {
        // page is an int passed as is. This method and the next two share the WarningUserEntity
        // result type and differ only in the RetrofitClient method they call.
        RetrofitClient.getInstance().getWarningUserData(page, tag, subscriber);
    }

    /**
     * 获取停机用户数据
     */
    public static void getStopUserData(int page, Object tag, Observer<Response<WarningUserEntity>> subscriber) {
        // Same shape as getWarningUserData: an int page goes in and a WarningUserEntity comes out,
        // through a different RetrofitClient method.
        RetrofitClient.getInstance().getStopUserData(page, tag, subscriber);
    }

    /**
     * 获取注销用户数据
     */
    public static void getCancellationUserData(int page, Object tag, Observer<Response<WarningUserEntity>> subscriber) {
        // The third of the three WarningUserEntity list calls. page has no bounds check here, so a
        // zero or negative page is forwarded as given.
        RetrofitClient.getInstance().getCancellationUserData(page, tag, subscriber);
    }

    /**
     * 发送短信验证码
     */
    public static void sendSMSCode(String phone, String type, JSONObject jsonObject, Object tag, Observer<Response<String>> subscriber) {
        // phone, type and an extra JSONObject are sent together. The jsonObject is passed by
        // reference and not copied here, and the reply is typed as a plain String inside Response.
        RetrofitClient.getInstance().sendSMSCode(phone, type, jsonObject, tag, subscriber);
    }

    /**
     * 自动登录
     */
    public static void autoLogin(String token, Object tag, Observer<Response<LoginEntity>> subscriber) {
        // token is the only credential passed. The observer gets the same LoginEntity type as the
        // password and SMS logins below.
        RetrofitClient.getInstance().autoLogin(token, tag, subscriber);
    }

    /**
     * 手机号/邮箱登录
     *
     * @param phoneNumber 手机号
     * @param password    密码
     * @param isEmployee
     * @param tag
     * @param subscriber
     */
    public static void login(String phoneNumber, String password, boolean isEmployee, Object tag, Observer<Response<LoginEntity>> subscriber) {
        // isEmployee is the only boolean. phoneNumber and password are adjacent Strings, so their
        // order must be kept; this class neither encodes nor checks the password.
        RetrofitClient.getInstance().login(phoneNumber, password, isEmployee, tag, subscriber);
    }

    /**
     * 短信登录
     */
    public static void loginSMS(String phoneNumber, String SMSCode, Object tag, Observer<Response<LoginEntity>> subscriber) {
        // phoneNumber and SMSCode are adjacent Strings, forwarded in this order. The result type
        // matches the other two logins.
        RetrofitClient.getInstance().loginSMS(phoneNumber, SMSCode, tag, subscriber);
    }

    /***
     * 用户头像上传
     */
    public static void uploadPhoto(int orientation, String fileName, Object tag, Observer<Response<UploadPhotoEntity>> subscriber) {
        // fileName is the String form of the image input, and the byte[] overload below takes the
        // content directly. Both forward orientation untouched.
        RetrofitClient.getInstance().uploadPhoto(orientation, fileName, tag, subscriber);
    }

    /***
     * 用户头像上传
     */
    public static void uploadPhoto(int orientation, byte[] fileData, Object tag, Observer<Response<UploadPhotoEntity>> subscriber) {
        // Java picks this overload when the caller passes a byte array. An uncast null would be
        // ambiguous between this and the String form and would not compile.
        RetrofitClient.getInstance().uploadPhoto(orientation, fileData, tag, subscriber);
    }

    /**
     * 用户图片上传（身份证、护照等电子版）
     *
     * @param orientation 0-横、1-竖
     */
    public static void uploadPhotoGetImage(int orientation, String fileName, Object tag, Observer<Response<GetImageUrlEntity>> subscriber) {
        // Same split as uploadPhoto, but the result is GetImageUrlEntity, and orientation is not
        // range-checked here.
        RetrofitClient.getInstance().uploadPhotoGetImage(orientation, fileName, tag, subscriber);
    }

    /**
     * 用户图片上传（身份证、护照等电子版）
     *
     * @param orientation 0-横、1-竖
     */
    public static void uploadPhotoGetImage(int orientation, byte[] fileData, Object tag, Observer<Response<GetImageUrlEntity>> subscriber) {
        // The byte[] form of uploadPhotoGetImage. An uncast null here is likewise ambiguous with
        // the String overload.
        RetrofitClient.getInstance().uploadPhotoGetImage(orientation, fileData, tag, subscriber);
    }

    /**
     * 获取开拓用户列表
     */
    public static void getDevelopUserInfoList(String phoneNumber, int page, Object tag, Observer<Response<DevelopUserInfoEntity>> subscriber) {
        // phoneNumber is sent beside the int page, both unchanged, and the list comes back as
        // DevelopUserInfoEntity.
        RetrofitClient.getInstance().getDevelopUserInfoList(phoneNumber, page, tag, subscriber);
    }

    /**
     * 获取规则号码规则列表
     *
     * @param tag
     * @param subscriber
     */
    public static void getPhoneNumberRuleList(Object tag, Observer<Response<List<PhoneNumberRuleListEntity>>> subscriber) {
        // Takes no inputs. The observer is typed for a plain List of PhoneNumberRuleListEntity
        // inside Response, not for a single wrapper entity.
        RetrofitClient.getInstance().getPhoneNumberRuleList(tag, subscriber);
    }

    /**
     * 获取号段范围列表（开头、结尾）
     *
     * @param provinceNumber
     * @param cityNumber
     * @param baseType
     * @param tag
     * @param subscriber
     */
    public static void getPhoneNumberRangeList(String provinceNumber, String cityNumber, String baseType, Object tag, Observer<PhoneNumberRangeEntity> subscriber) {
        // Unlike the other wrappers, the observer here takes PhoneNumberRangeEntity directly, not
        // a Response wrapping it, so callers handle a different outer type. provinceNumber,
        // cityNumber and baseType are three adjacent Strings.
        RetrofitClient.getInstance().getPhoneNumberRangeList(provinceNumber, cityNumber, baseType, tag, subscriber);
    }

    /**
     * 获取号码等级筛选项
     *
     * @param tag
     * @param subscriber
     */
    public static void getPhoneNumberTypeSelect(Object tag, Observer<Response<List<PhoneNumberTypeSelectEntity>>> subscriber) {
        // Takes no inputs; the results arrive as a List of PhoneNumberTypeSelectEntity inside
        // Response.
        RetrofitClient.getInstance().getPhoneNumberTypeSelect(tag, subscriber);
    }

    /**
     * 获取号码列表
     *
     * @param phoneNumber
     * @param provinceNumber
     * @param cityNumber
     * @param page
     * @param ruleType
     * @param priceEnd
     * @param priceStart
     * @param segment
     * @param baseType
     * @param tag
     * @param subscriber
     */
    public static void getPhoneNumberList(String phoneNumber, String provinceNumber, String cityNumber, int page, String ruleType, String priceEnd, String priceStart, String segment, String baseType, Object tag, Observer<Response<PhoneNumberListEntity>> subscriber) {
        // segment and baseType are adjacent Strings, as are phoneNumber, provinceNumber and cityNumber. Swapping any of
        // them compiles silently and sends a different query.
        RetrofitClient.getInstance().getPhoneNumberList(phoneNumber, provinceNumber, cityNumber, page, ruleType, priceEnd, priceStart, segment, baseType, tag, subscriber);
    }

    /**
     * 首页自定义搜索接口
     *
     * @param provinceNumber
     * @param cityNumber
     * @param ruleType
     * @param gradeType
     * @param tag
     * @param subscriber
     */
    public static void getHomePhoneNumberList(String provinceNumber,
                                              String cityNumber,
                                              int page,
                                              String ruleType,
                                              String gradeType,
                                              Object tag,
                                              Observer<Response<PhoneNumberListEntity>> subscriber) {
        // page is the only int. It sits between the province/city pair and the ruleType/gradeType
        // pair, and both pairs are Strings whose order must be kept.
        RetrofitClient.getInstance().getHomePhoneNumberList(provinceNumber, cityNumber, page, ruleType, gradeType, tag, subscriber);
    }

    /**
     * 获取套餐列表
     *
     * @param phoneNumber
     * @param provinceNumber
     * @param cityNumber
     * @param tag
     * @param subscriber
     * @param telNum     如果是无卡预开户功能需要,传递号码，否则传""
     */
    public static void getPackageList(String phoneNumber, String provinceNumber, String cityNumber, String gradeId, String prepare, String telNum, Object tag, Observer<Response<PackageListEntity>> subscriber) {
        // Six Strings come before tag, with telNum last after prepare. gradeId and prepare are
        // adjacent, so a swap between them compiles.
        RetrofitClient.getInstance().getPackageList(phoneNumber, provinceNumber, cityNumber, gradeId, prepare, telNum, tag, subscriber);
    }

    /**
     * 提交号码预占
     *
     * @param phoneNumber
     * @param tag
     * @param subscriber
     */
    public static void submitPhoneNumberOccupy(String phoneNumber, Object tag, Observer<Response<PhoneNumberOccupyEntity>> subscriber) {
        // Sends only the phoneNumber; the result is PhoneNumberOccupyEntity.
        RetrofitClient.getInstance().submitPhoneNumberOccupy(phoneNumber, tag, subscriber);
    }

    /**
     * 提交号码预占查询SIM卡
     *
     * @param iccid
     * @param tag
     * @param subscriber
     */
    public static void submitSIMOccupy(String iccid, Object tag, Observer<Response<SIMOccupyEntity>> subscriber) {
        // iccid is forwarded unchanged. The result type, SIMOccupyEntity, differs from the one
        // submitPhoneNumberOccupy returns.
        RetrofitClient.getInstance().submitSIMOccupy(iccid, tag, subscriber);
    }

    /**
     * 提交开卡订单
     */
    public static void submitOpenCardOrder(boolean isHandWrite,
                                           String customerName,
                                           String sex,
                                           String idNumber,
                                           String addr,
                                           String photo1,
                                           String photo2,
                                           String photo3,
                                           String phoneNumber,
                                           String provinceNumber,
                                           String cityNumber,
                                           String bundleName,
                                           String offerId,
                                           String bundleFee,
                                           String minFee,
                                           String preFee,
                                           String sellFee,
                                           String firstPayFee,
                                           String totalFee,
                                           String realFee,
                                           boolean isConvert,
                                           String bonusConvertFee,
                                           boolean isWhite,
                                           String iccid,
                                           String agentId,
                                           String postName,
                                           String postPhone,
                                           String postAddr,
                                           String yytOrderId,
                                           Object tag,
                                           Observer<Response<OpenCardOrderEntity>> subscriber) {
        // The shortest of the four submitOpenCardOrder forms that start with isHandWrite:
        // isHandWrite is a boolean here, which alone sets it apart from the String-isHandWrite
        // forms, and it has no photo4, livingUrl or prePay. Three booleans (isHandWrite, isConvert
        // and isWhite) sit among 26 Strings.
        RetrofitClient.getInstance().submitOpenCardOrder(isHandWrite,
                customerName,
                sex,
                idNumber,
                addr,
                photo1,
                photo2,
                photo3,
                phoneNumber,
                provinceNumber,
                cityNumber,
                bundleName,
                offerId,
                bundleFee,
                minFee,
                preFee,
                sellFee,
                firstPayFee,
                totalFee,
                realFee,
                isConvert,
                bonusConvertFee,
                isWhite,
                iccid,
                agentId,
                postName,
                postPhone,
                postAddr,
                yytOrderId,
                tag,
                subscriber);
    }

    /**
     * 提交开卡订单
     */
    public static void submitOpenCardOrder(String isHandWrite,
                                           String customerName,
                                           String sex,
                                           String idNumber,
                                           String addr,
                                           String photo1,
                                           String photo2,
                                           String photo3,
                                           String photo4,
                                           String livingUrl,
                                           String phoneNumber,
                                           String provinceNumber,
                                           String cityNumber,
                                           String bundleName,
                                           String offerId,
                                           String bundleFee,
                                           String minFee,
                                           String preFee,
                                           String sellFee,
                                           String firstPayFee,
                                           String prePay,
                                           String totalFee,
                                           String realFee,
                                           boolean isConvert,
                                           String bonusConvertFee,
                                           boolean isWhite,
                                           String iccid,
                                           String agentId,
                                           String postName,
                                           String postPhone,
                                           String postAddr,
                                           String yytOrderId,
                                           Object tag,
                                           Observer<Response<OpenCardOrderEntity>> subscriber) {
        // Takes isHandWrite as a String and adds photo4, livingUrl and prePay. prePay sits between
        // firstPayFee and totalFee, so an argument list copied from the boolean form shifts by one
        // from that point.
        RetrofitClient.getInstance().submitOpenCardOrder(isHandWrite,
                customerName,
                sex,
                idNumber,
                addr,
                photo1,
                photo2,
                photo3,
                photo4,
                livingUrl,
                phoneNumber,
                provinceNumber,
                cityNumber,
                bundleName,
                offerId,
                bundleFee,
                minFee,
                preFee,
                sellFee,
                firstPayFee,
                prePay,
                totalFee,
                realFee,
                isConvert,
                bonusConvertFee,
                isWhite,
                iccid,
                agentId,
                postName,
                postPhone,
                postAddr,
                yytOrderId,
                tag,
                subscriber);
    }

    /**
     * 提交开卡订单
     */
    public static void submitOpenCardOrder(String isHandWrite,
                                           String customerName,
                                           String sex,
                                           String idNumber,
                                           String addr,
                                           String photo1,
                                           String photo2,
                                           String photo3,
                                           String photo4,
                                           String livingUrl,
                                           String photo6,

                                           String hashValue1,
                                           String hashValue2,
                                           String hashValue3,
                                           String hashValue4,
                                           String livingHashValue,
                                           String phoneNumber,
                                           String provinceNumber,
                                           String cityNumber,
                                           String bundleName,
                                           String offerId,
                                           String bundleFee,
                                           String minFee,
                                           String preFee,
                                           String sellFee,
                                           String firstPayFee,
                                           String prePay,
                                           String totalFee,
                                           String realFee,
                                           boolean isConvert,
                                           String bonusConvertFee,
                                           boolean isWhite,
                                           String iccid,
                                           String agentId,
                                           String postName,
                                           String postPhone,
                                           String postAddr,
                                           String yytOrderId,
                                           String contactType,
                                           String contactNum,
                                           String isHighConsumption,
                                           String highConsumptionAmount,
                                           int contractMonth,
                                           String freeOfferFlag,
                                           String type,
                                           boolean isPaid,
                                           String baseType,
                                           String signUrl,
                                           String userWishType,
                                           Object tag,
                                           Observer<Response<OpenCardOrderEntity>> subscriber) {
        // This overload also carries photo4, photo6, the four hashValue fields and the living
        // check fields. All of them are forwarded, so callers must fill each one.
        RetrofitClient.getInstance().submitOpenCardOrder(isHandWrite,
                customerName,
                sex,
                idNumber,
                addr,
                photo1,
                photo2,
                photo3,
                photo4,
                livingUrl,
                photo6,
                hashValue1,
                hashValue2,
                hashValue3,
                hashValue4,
                livingHashValue,
                phoneNumber,
                provinceNumber,
                cityNumber,
                bundleName,
                offerId,
                bundleFee,
                minFee,
                preFee,
                sellFee,
                firstPayFee,
                prePay,
                totalFee,
                realFee,
                isConvert,
                bonusConvertFee,
                isWhite,
                iccid,
                agentId,
                postName,
                postPhone,
                postAddr,
                yytOrderId,
                contactType,
                contactNum,
                isHighConsumption,
                highConsumptionAmount,
                contractMonth,
                freeOfferFlag,
                type,
                isPaid,
                baseType,
                signUrl,
                userWishType,
                tag,
                subscriber);
    }

    /**
     * 提交开卡订单
     *
     * @param photo2
     * @param photo3
     * @param hashValue1
     */
    public static void submitOpenCardOrder(String customerName,
                                           String idNumber,
                                           String phoneNumber,
                                           String provinceNumber,
                                           String cityNumber,
                                           String bundleName,
                                           String offerId,
                                           String bundleFee,
                                           String minFee,
                                           String preFee,
                                           String sellFee,
                                           String firstPayFee,
                                           String prePay,
                                           String totalFee,
                                           String realFee,
                                           boolean isConvert,
                                           String bonusConvertFee,
                                           boolean isWhite,
                                           String iccid,
                                           String agentId,
                                           String postName,
                                           String postPhone,
                                           String postAddr,
                                           String yytOrderId,
                                           String photo1,
                                           String photo2,
                                           String photo3,
                                           String hashValue1,
                                           String hashValue2,
                                           String hashValue3,
                                           String contactType,
                                           String contactNum,
                                           String isHighConsumption,
                                           String highConsumptionAmount,
                                           boolean isPaid,
                                           String baseType,
                                           Object tag,
                                           Observer<Response<OpenCardOrderEntity>> subscriber) {
        // This form starts with customerName and has no isHandWrite, sex or addr. Its photos and
        // hash values come after yytOrderId instead of near the front, so positions differ from
        // every other submitOpenCardOrder form, and only three photo/hash pairs are sent.
        RetrofitClient.getInstance().submitOpenCardOrder(customerName,
                idNumber,
                phoneNumber,
                provinceNumber,
                cityNumber,
                bundleName,
                offerId,
                bundleFee,
                minFee,
                preFee,
                sellFee,
                firstPayFee,
                prePay,
                totalFee,
                realFee,
                isConvert,
                bonusConvertFee,
                isWhite,
                iccid,
                agentId,
                postName,
                postPhone,
                postAddr,
                yytOrderId,
                photo1,
                photo2,
                photo3,
                hashValue1,
                hashValue2,
                hashValue3,
                contactType,
                contactNum,
                isHighConsumption,
                highConsumptionAmount,
                isPaid,
                baseType,
                tag,
                subscriber);
    }

    /**
     * 获取分享数据
     *
     * @param tag
     * @param subscriber
     */
    public static void getShareDate(Object tag, Observer<Response<ShareEntity>> subscriber) {
        // Takes no inputs; the share content comes back as ShareEntity.
        RetrofitClient.getInstance().getShareDate(tag, subscriber);
    }

    /**
     * 我的营业厅列表（门店）
     *
     * @param userName
     * @param payFlag
     * @param page      页码
     * @param tag
     * @param subscriber
     */
    public static void getMyBusinessHallStoreDate(String userName, String payFlag, int page, Object tag, Observer<Response<MyBusinessHallStoreEntity>> subscriber) {
        // userName and payFlag are both Strings and sit next to each other; keep the order shown in
        // the doc.
        RetrofitClient.getInstance().getMyBusinessHallStoreDate(userName, payFlag, page, tag, subscriber);
    }

    /**
     * 我的营业厅用户列表
     *
     * @param searchType
     * @param searchValue
     * @param page
     * @param state
     * @param tag
     * @param subscriber
     */
    public static void getMyBusinessHallUserDate(int searchType, String searchValue, int page, String state, Object tag, Observer<Response<MyBusinessHallUserEntity>> subscriber) {
        // searchType and page are both ints, separated by searchValue, and state follows page.
        // Swapping the two ints compiles, so keep this order.
        RetrofitClient.getInstance().getMyBusinessHallUserDate(searchType, searchValue, page, state, tag, subscriber);
    }


    /**
     * 获取开拓用户
     *
     * @param searchType
     */
    public static void getCrmDevelopUser(int searchType, String searchValue, int page, String state, Object tag, Observer<Response<CrmDevelopUserEntity>> subscriber) {
        // Same argument layout as getMyBusinessHallUserDate, with CrmDevelopUserEntity as the
        // result. The two accept the same values but call different RetrofitClient methods.
        RetrofitClient.getInstance().getCrmDevelopUser(searchType, searchValue, page, state, tag, subscriber);
    }

    /**
     * 我的用户列表
     *
     * @param page
     * @param tag
     * @param subscriber
     */
    public static void getMyUserListDate(int page, String phoneNumber, Object tag, Observer<Response<MyUserListEntity>> subscriber) {
        // page comes first and phoneNumber second here, the reverse of getDevelopUserInfoList's
        // order.
        RetrofitClient.getInstance().getMyUserListDate(page, phoneNumber, tag, subscriber);
    }

    /**
     * 消息中心
     *
     * @param tag
     * @param subscriber
     */
    public static void getMessageCenterDate(String infoType, Object tag, Observer<Response<MessageCenterEntity>> subscriber) {
        // infoType selects the message category and is forwarded as a String without checks.
        RetrofitClient.getInstance().getMessageCenterDate(infoType, tag, subscriber);
    }

    /**
     * 首页推荐号码
     *
     * @param tag
     * @param subscriber
     */
    public static void getHomeRecommendList(int page, Object tag, Observer<Response<HomeRecommendEntity>> subscriber) {
        // This short form fills recommendNumber with an empty string. For example,
        // getHomeRecommendList(2, tag, s) becomes RetrofitClient's getHomeRecommendList(2, "",
        // tag, s).
        RetrofitClient.getInstance().getHomeRecommendList(page, "",tag, subscriber);
    }

    /**
     * 首页推荐号码
     *
     * @param tag
     * @param subscriber
     */
    public static void getHomeRecommendList(int page, String recommendNumber, Object tag, Observer<Response<HomeRecommendEntity>> subscriber) {
        // The full form passes recommendNumber as given, so a null here reaches RetrofitClient
        // where the short form would send an empty string.
        RetrofitClient.getInstance().getHomeRecommendList(page, recommendNumber,tag, subscriber);
    }

    /**
     * 获取排班信息
     */
    public static void getScheduleData(int page, String phoneNumber, boolean isNotReady, Object tag, Observer<Response<ScheduleEntity>> subscriber) {
        // page leads as an int, and isNotReady is the only boolean, after phoneNumber.
        RetrofitClient.getInstance().getScheduleData(page, phoneNumber, isNotReady, tag, subscriber);
    }

    /**
     * 提现金额列表
     */
    public static void getCanWithdrawList(Object tag, Observer<Response<CanWithdrawListEntity>> subscriber) {
        // Takes no inputs. The amounts come back as CanWithdrawListEntity, the same type that
        // getAgentCanWithdrawList uses, but from a different RetrofitClient method.
        RetrofitClient.getInstance().getCanWithdrawList(tag, subscriber);
    }

    /**
     * 风信渠道提现金额列表
     */
    public static void getAgentCanWithdrawList(Object tag, Observer<Response<CanWithdrawListEntity>> subscriber) {
        // The agent counterpart of getCanWithdrawList, with the same result type and no inputs.
        RetrofitClient.getInstance().getAgentCanWithdrawList(tag, subscriber);
    }

    /**
     * 提现申请
     */
    public static void submitWithdrawApply(String awardId, String payOrderId, Object tag, Observer<Response> subscriber) {
        // The observer uses the raw Response type, so no typed body is declared for this reply.
        // awardId and payOrderId are adjacent Strings.
        RetrofitClient.getInstance().submitWithdrawApply(awardId, payOrderId, tag, subscriber);
    }

    /**
     * 风信渠道提现申请
     *
     * @param withdrawPassWord 提现密码
     */
    @Deprecated
    public static void submitAgentWithdrawApply(String awardId, Object tag, Observer<Response> subscriber) {
        // Marked @Deprecated, so each call draws a compiler warning. Only awardId is sent
        // alongside tag, and the reply is a raw Response.
        RetrofitClient.getInstance().submitAgentWithdrawApply(awardId, tag, subscriber);
    }

    /**
     * 获取用户排行数据
     */
    public static void getUserRankingData(Object tag, Observer<Response<UserRankingEntity>> subscriber) {
        // Takes no inputs; the ranking data arrives as UserRankingEntity.
        RetrofitClient.getInstance().getUserRankingData(tag, subscriber);
    }

    /**
     * 获取消费排行数据
     */
    public static void getCostRankingData(Object tag, Observer<Response<CostRankingEntity>> subscriber) {
        // The counterpart of getUserRankingData, with CostRankingEntity as the result type.
        RetrofitClient.getInstance().getCostRankingData(tag, subscriber);
    }

    /**
     * 反馈信息提交
     */
    public static void submitFeedback(String feedbackContent, String feedbackPhone, String feedbackTag, Object tag, Observer<Response> subscriber) {
        // Three Strings in the order content, phone, feedbackTag. feedbackTag is a request field,
        // separate from the Object tag that follows it.
        RetrofitClient.getInstance().submitFeedback(feedbackContent, feedbackPhone, feedbackTag, tag, subscriber);
    }

    /**
     * 营业厅消息通知
     *
     * @param tag
     * @param subscriber
     */
    public static void getBusinessHallMessageDate(String pushType, String page, Object tag, Observer<Response<MessageEntity>> subscriber) {
        // page is a String here, so callers convert it, for example 1 becomes "1"; pushType comes
        // first.
        RetrofitClient.getInstance().getBusinessHallMessageDate(pushType, page, tag, subscriber);
    }

    /**
     * 风信渠道消息通知
     *   @param type 1 首页消息通知；2类型消息
     *   @param page
     * @param tag
     * @param subscriber
     */
    public static void getAgentMessageDate(String type, String page, Object tag, Observer<Response<MessageEntity>> subscriber) {
        // type and page are both Strings, so the page number must be converted to text, and
        // swapping the two compiles silently.
        RetrofitClient.getInstance().getAgentMessageDate(type, page, tag, subscriber);
    }

    /**
     * 风信渠道首页消息通知
     *
     * @param tag
     * @param subscriber
     */
    public static void getAgentHomeMessageDate(Object tag, Observer<Response<MessageEntity>> subscriber) {
        // Takes no type or page, unlike getAgentMessageDate, yet returns the same MessageEntity.
        RetrofitClient.getInstance().getAgentHomeMessageDate(tag, subscriber);
    }

    /**
     * 话费充值提交订单
     *
     * @param phoneNumber
     * @param recharge_amount
     * @param tag
     * @param subscriber
     */
    public static void submitRechargeOrder(String phoneNumber, String recharge_amount, Object tag, Observer<Response<RechargeOrderEntity>> subscriber) {
        // recharge_amount is a String, so its formatting, such as decimals, is left to the caller
        // and forwarded as typed.
        RetrofitClient.getInstance().submitRechargeOrder(phoneNumber, recharge_amount, tag, subscriber);
    }

    /**
     *  拉取网页钱包
     * @param orderPrice
     * @param payType
     * @param awardId
     *
     */
    public static void submitPayPlatform(String orderPrice, boolean isWX, String payType, String orderId, String userId, String awardId, Object tag, Observer<Response<PayOrderEntity>> subscriber) {
        // This overload and the next differ only in the type of the second parameter: boolean
        // isWX here, String payChannel below. A boolean literal binds here, and a String or null
        // binds below.
        RetrofitClient.getInstance().submitPayPlatform(orderPrice, isWX, payType, orderId, userId, awardId, tag, subscriber);
    }

    /**
     * 支付平台
     *
     * @param orderPrice
     * @param payType
     * @param awardId
     *
     */
    public static void submitPayPlatform(String orderPrice, String payChannel, String payType, String orderId, String userId, String awardId, Object tag, Observer<Response<PayOrderEntity>> subscriber) {
        // A null payChannel binds here, because the boolean overload cannot take null.
        RetrofitClient.getInstance().submitPayPlatform(orderPrice, payChannel, payType, orderId, userId, awardId, tag, subscriber);
    }

    /**
     * 支付平台-新钱包
     *
     * @param orderPrice
     * @param payChannel
     * @param payType
     * @param userOrOrderId
     *
     */
    public static void submitPayPlatformNewPay(String orderPrice,  String payChannel, String payType, String userOrOrderId, Object tag, Observer<Response<PayOrderEntity>> subscriber) {
        // Takes four Strings and no awardId. The single userOrOrderId stands where the older forms
        // sent orderId and userId separately.
        RetrofitClient.getInstance().submitPayPlatformNewPay(orderPrice, payChannel,  payType, userOrOrderId, tag, subscriber);
    }

    /**
     * 提交运营提现申请
     *
     * @param orderPrice
     * @param sqPrice
     * @param shPrice
     * @param awardId
     * @param username
     * @param bankNumber
     * @param registerBank
     * @param tag
     * @param subscriber
     */
    public static void submitRewardWithdrawCashApply(String orderPrice, String sqPrice, String shPrice, String awardId, String username, String bankNumber, String registerBank, Object tag, Observer<Response<PayOrderEntity>> subscriber) {
        // Delegates to the ten-argument overload in this class rather than to RetrofitClient, with
        // awardType set to an empty string. A call with seven Strings therefore sends awardType as
        // "".
        submitRewardWithdrawCashApply(orderPrice, sqPrice, shPrice, awardId, username, bankNumber, registerBank, "", tag, subscriber);
    }

    /**
     * 提交运营提现申请
     *
     * @param orderPrice
     * @param sqPrice
     * @param shPrice
     * @param awardId
     * @param username
     * @param bankNumber
     * @param registerBank
     * @param awardType
     * @param tag
     * @param subscriber
     */
    public static void submitRewardWithdrawCashApply(String orderPrice, String sqPrice, String shPrice, String awardId, String username, String bankNumber, String registerBank, String awardType, Object tag, Observer<Response<PayOrderEntity>> subscriber) {
        // The full form: all eight Strings, awardType included, go to RetrofitClient in order, and
        // the reply is typed as PayOrderEntity.
        RetrofitClient.getInstance().submitRewardWithdrawCashApply(orderPrice, sqPrice, shPrice, awardId, username, bankNumber, registerBank, awardType, tag, subscriber);
    }

    /**
     * 提交运营提现申请
     *
     * @param orderPrice
     * @param sqPrice
     * @param shPrice
     * @param awardId
     * @param weixinName
     * @param weixinAccount
     * @param tag
     * @param subscriber
     */
    public static void submitWechatRewardWithdrawCashApply(String orderPrice, String sqPrice, String shPrice, String awardId, String weixinName, String weixinAccount, Object tag, Observer<Response<PayOrderEntity>> subscriber) {
        // Same pattern as the bank form: awardType defaults to an empty string, and the
        // nine-argument overload in this class does the forwarding.
        submitWechatRewardWithdrawCashApply(orderPrice, sqPrice, shPrice, awardId, weixinName, weixinAccount, "", tag, subscriber);
    }

    /**
     * 提交运营提现申请
     *
     * @param orderPrice
     * @param sqPrice
     * @param shPrice
     * @param awardId
     * @param weixinName
     * @param weixinAccount
     * @param awardType
     * @param tag
     * @param subscriber
     */
    public static void submitWechatRewardWithdrawCashApply(String orderPrice, String sqPrice, String shPrice, String awardId, String weixinName, String weixinAccount, String awardType, Object tag, Observer<Response<PayOrderEntity>> subscriber) {
        // The WeChat form, with weixinName and weixinAccount in place of the bank fields.
        // awardType is forwarded as given.
        RetrofitClient.getInstance().submitWechatRewardWithdrawCashApply(orderPrice, sqPrice, shPrice, awardId, weixinName, weixinAccount, awardType, tag, subscriber);
    }

    /**
     * 获取实名认证短信验证码
     */
    public static void submitRealNameSMSVerify(String phone, String code, Object tag, Observer<Response<RealNameSMSVerifyEntity>> subscriber) {
        // phone and code are adjacent Strings, and the reply is typed as RealNameSMSVerifyEntity.
        RetrofitClient.getInstance().submitRealNameSMSVerify(phone, code, tag, subscriber);
    }

    /**
     * 提交身份信息
     */
    public static void submitUserRealName(String phoneNumber, String username, String idNumber, String photo1, String photo2, String photo3, Object tag, Observer<Response<RealNameSaveUserInfoEntity>> subscriber) {
        // Six Strings, with the three photo fields last, all forwarded unchanged; the result is
        // RealNameSaveUserInfoEntity.
        RetrofitClient.getInstance().submitUserRealName(phoneNumber, username, idNumber, photo1, photo2, photo3, tag, subscriber);
    }

    /**
     * 提交登陆用户身份信息
     */
    public static void submitCurrentUserUploadIDCard(String idnumberName, String idnumberCard, String idnumberAddr, String photo1, String photo2, Object tag, Observer<Response<CurrentUserUploadIDCardEntity>> subscriber) {
        // Sends only two photos, after name, card number and address, and no hash values go with
        // them in this call.
        RetrofitClient.getInstance().submitCurrentUserUploadIDCard(idnumberName, idnumberCard, idnumberAddr, photo1, photo2, tag, subscriber);
    }

    /**
     * 发展新用户
     */
    public static void register(String selectAgentID, String provinceCode, String areaCode, String agentCode, String phone, String code, String personName, String idNumber, String address, String imageUrl1, String imageUrl2, String hashValue1, String hashValue2, String livingUrl, String livingHashValue, String photo6, String pwd, Object tag, Observer<Response<RegisterEntity>> subscriber) {
        // Seventeen Strings follow one another here, ending with photo6 and pwd. Positions
        // must match RetrofitClient.register exactly, because no type check catches a swap.
        RetrofitClient.getInstance().register(selectAgentID, provinceCode, areaCode, agentCode, phone, code, personName, idNumber, address, imageUrl1, imageUrl2, hashValue1, hashValue2, livingUrl, livingHashValue, photo6, pwd, tag, subscriber);
    }

    /**
     * 获取其他号码提交需要参数
     *
     * @param phoneNumber
     * @param type
     * @param tag
     * @param subscriber
     */
    public static void getPhoneNumberExpensesInfo(String phoneNumber, String type, Object tag, Observer<Response<PhoneNumberExpensesInfoEntity>> subscriber) {
        // phoneNumber then type, both Strings; the result is PhoneNumberExpensesInfoEntity.
        RetrofitClient.getInstance().getPhoneNumberExpensesInfo(phoneNumber, type, tag, subscriber);
    }

    /**
     * 获取预存号码信息
     *
     * @param phoneNumber
     * @param type
     * @param tag
     * @param subscriber
     */
    public static void getPrepayNumberInfo(String phoneNumber, String type, Object tag, Observer<Response<PrepayNumberInfoEntity>> subscriber) {
        // Takes the same argument pair as getPhoneNumberExpensesInfo but has a different result
        // type, PrepayNumberInfoEntity, and calls a different RetrofitClient method.
        RetrofitClient.getInstance().getPrepayNumberInfo(phoneNumber, type, tag, subscriber);
    }

    /**
     * 获取未转户列表
     *
     * @param sioId
     * @param tag
     * @param subscriber
     */
    @Deprecated
    public static void getNotTransfer(String phoneNumber, int page, Object tag, Observer<Response<NotTransferEntity>> subscriber) {
        // Deprecated, so each call draws a compiler warning. It sends phoneNumber and an int page,
        // and NotTransferEntity comes back.
        RetrofitClient.getInstance().getNotTransfer(phoneNumber, page, tag, subscriber);
    }

    /**
     * 获取已转户列表
     *
     * @param sioId
     * @param tag
     * @param subscriber
     */
    @Deprecated
    public static void getTransfer(String phoneNumber, String agentId, int page, Object tag, Observer<Response<TransferEntity>> subscriber) {
        // phoneNumber and agentId are both Strings, so keep their order.
        RetrofitClient.getInstance().getTransfer(phoneNumber, agentId, page, tag, subscriber);
    }

    /**
     * 转户至我的列表
     *
     * @param sioId
     * @param tag
     * @param subscriber
     */
    @Deprecated
    public static void getTransferredToMe(String phoneNumber, int page, Object tag, Observer<Response<NotTransferEntity>> subscriber) {
        // Deprecated like its neighbours. It shares the NotTransferEntity result with
        // getNotTransfer but calls a different RetrofitClient method.
        RetrofitClient.getInstance().getTransferredToMe(phoneNumber, page, tag, subscriber);
    }

    /***
     * 代中列表
     * @param phoneNumber
     * @param deptName
     * @param page
     * @param isAssigned
     */
    public static void getAgentTransferData(String phoneNumber, String deptName, int page, String isAssigned, Object tag, Observer<Response<AgentTransferEntity>> subscriber) {
        // page is the only int here; the Strings around it can be swapped without a
        // compile error.
        RetrofitClient.getInstance().getAgentTransferData(phoneNumber, deptName, page, isAssigned, tag, subscriber);
    }

    /***
     * 本级转户
     * @param phoneNumber
     * @param page
     */
    public static void getBusinessHallTransferData(String phoneNumber, int page, Object tag, Observer<Response<BusinessHallTransferEntity>> subscriber) {
        // Takes only phoneNumber and an int page; the result type is BusinessHallTransferEntity.
        RetrofitClient.getInstance().getBusinessHallTransferData(phoneNumber, page, tag, subscriber);
    }

    /***
     * 下级营业厅转户
     */
    public static void getChildBusinessHall(Object tag, Observer<Response<ChildBusinessHallEntity>> subscriber) {
        // Takes no inputs; the observer receives ChildBusinessHallEntity.
        RetrofitClient.getInstance().getChildBusinessHall(tag, subscriber);
    }

    /**
     * 转户提交
     */
    public static void submitNumberTransfer(String phoneNumber, String departmentId, Object tag, Observer<Response<NumberTransferEntity>> subscriber) {
        // phoneNumber and departmentId are adjacent Strings; the result is NumberTransferEntity.
        RetrofitClient.getInstance().submitNumberTransfer(phoneNumber, departmentId, tag, subscriber);
    }

    /**
     * 号码转户详情
     */
    public static void getTransferDetails(String month, String phoneNumber, String hisState, int page, Object tag, Observer<Response<TransferDetailsEntity>> subscriber) {
        // Three Strings (month, phoneNumber and hisState) come before an int page. month leads
        // here, unlike most list calls in this class.
        RetrofitClient.getInstance().getTransferDetails(month, phoneNumber, hisState, page, tag, subscriber);
    }

    /**
     * 获取版本历史记录
     */
    public static void getVersionHistory(Object tag, Observer<Response<VersionHistoryEntity>> subscriber) {
        // Takes no inputs; VersionHistoryEntity is returned through subscriber.
        RetrofitClient.getInstance().getVersionHistory(tag, subscriber);
    }

    /**
     * 获取用户信息
     *
     * @param tag
     * @param subscriber
     */
    public static void getUserInfo(Object tag, Observer<Response<UserInfoEntity>> subscriber) {
        // Takes no inputs. User data comes back as UserInfoEntity, unlike getMoreUserInfo, which
        // uses MoreUserInfoEntity.
        RetrofitClient.getInstance().getUserInfo(tag, subscriber);
    }

    /**
     * 提交用户信息
     *
     * @param userName
     * @param phoneNumber
     * @param provinceNumber
     * @param cityNumber
     * @param weixinAccount
     * @param weixinName
     * @param alipayAccount
     * @param alipayName
     * @param smsPwd
     */
    public static void submitUserInfo(String userName, String phoneNumber, String provinceNumber, String cityNumber, String weixinAccount, String weixinName, String alipayAccount, String alipayName, String smsPwd, Object tag, Observer<Response> subscriber) {
        // Nine Strings in fixed order, including WeChat and Alipay pairs where each account comes
        // before its name; smsPwd is last. The reply is a raw Response.
        RetrofitClient.getInstance().submitUserInfo(userName, phoneNumber, provinceNumber, cityNumber, weixinAccount, weixinName, alipayAccount, alipayName, smsPwd, tag, subscriber);
    }

    /**
     * 红人收益
     *
     * @param tag
     * @param subscriber
     */
    public static void getEarnings(Object tag, Observer<Response<EarningsEntity>> subscriber) {
        // Takes no inputs; EarningsEntity carries the result.
        RetrofitClient.getInstance().getEarnings(tag, subscriber);
    }

    /**
     * 获取账户数据
     *
     * @param tag
     * @param subscriber
     */
    public static void getAccountData(Object tag, Observer<Response<AccountEntity>> subscriber) {
        // Takes no inputs; AccountEntity carries the result.
        RetrofitClient.getInstance().getAccountData(tag, subscriber);
    }

    /**
     * 获取开拓用户数据
     *
     * @param tag
     * @param subscriber
     */
    public static void getDevelopUserData(Object tag, Observer<Response<String>> subscriber) {
        // The reply is declared as a String inside Response, so any parsing into objects happens
        // in the caller.
        RetrofitClient.getInstance().getDevelopUserData(tag, subscriber);
    }

    /**
     * 获取运营商列表
     *
     * @param tag
     * @param subscriber
     */
    public static void getServiceProvider(String provinceNumber, String cityNumber, Object tag, Observer<Response<ServiceProviderEntity>> subscriber) {
        // provinceNumber then cityNumber; the result is ServiceProviderEntity.
        RetrofitClient.getInstance().getServiceProvider(provinceNumber, cityNumber, tag, subscriber);
    }

    /**
     * 奖励提现列表
     *
     * @param awardType
     * @param tag
     * @param subscriber
     */
    public static void getRewardWithdrawCashList(String awardType, Object tag, Observer<Response<RewardWithdrawCashEntity>> subscriber) {
        // awardType is the only filter; the result is RewardWithdrawCashEntity.
        RetrofitClient.getInstance().getRewardWithdrawCashList(awardType, tag, subscriber);
    }

    /**
     * 提现记录
     */
    public static void getRewardWithdrawCashHistoryList(String awardType, String page, String payStatus, String payChannel, String month, Object tag, Observer<Response<RewardWithdrawCashHistoryEntity>> subscriber) {
        // Five Strings, page among them, so paging values are sent as text. awardType leads and
        // month is last.
        RetrofitClient.getInstance().getRewardWithdrawCashHistoryList(awardType, page, payStatus, payChannel, month, tag, subscriber);
    }

    /**
     * 获取提现金额单位
     */
    public static void getRewardWithdrawCashHint(String payType, String bankCardNumber, String sqFee, String shFee, String userName, Object tag, Observer<Response<WithdrawCashHintEntity>> subscriber) {
        // Takes payType, the card number, two fee Strings and userName. sqFee comes before shFee,
        // matching the sqPrice/shPrice order of submitRewardWithdrawCashApply.
        RetrofitClient.getInstance().getRewardWithdrawCashHint(payType, bankCardNumber, sqFee, shFee, userName, tag, subscriber);
    }


    /**
     * 微信绑定
     *
     * @param weixinName
     * @param tag
     * @param subscriber
     */
    public static void bindWeChat(String weixinName, String openId, Object tag, Observer<Response> subscriber) {
        // weixinName comes before openId, and the reply is a raw Response.
        RetrofitClient.getInstance().bindWeChat(weixinName, openId, tag, subscriber);
    }

    /**
     * 获取微信
     *
     * @param transSeq
     * @param tag
     * @param subscriber
     */
    public static void getWechatData(String transSeq, String mac, Object tag, Observer<Response<WechatEntity>> subscriber) {
        // transSeq and mac are sent together. mac is forwarded as received and is not computed
        // here.
        RetrofitClient.getInstance().getWechatData(transSeq, mac, tag, subscriber);
    }

    /**
     * 获取微信
     *
     * @param transSeq
     * @param tag
     * @param subscriber
     */
    public static void getWechatDataNameAuthCRM(String transSeq, String mac, String crmType, String sourceSite, Object tag, Observer<Response<WechatEntity>> subscriber) {
        // Calls RetrofitClient.getWechatDataNameAuth with four Strings, the form that carries
        // crmType and sourceSite. The YYT wrapper below reaches a five-String overload of the same
        // name.
        RetrofitClient.getInstance().getWechatDataNameAuth(transSeq, mac, crmType, sourceSite, tag, subscriber);
    }

    /**
     * 获取微信
     *
     * @param transSeq
     * @param tag
     * @param subscriber
     */
    public static void getWechatDataNameAuthYYT(String transSeq, String mac, String token, String shareType, String sourceSite, Object tag, Observer<Response<WechatEntity>> subscriber) {
        // This is the same RetrofitClient method name as the CRM variant; the extra sourceSite
        // argument selects the other overload.
        RetrofitClient.getInstance().getWechatDataNameAuth(transSeq, mac, token, shareType, sourceSite, tag, subscriber);
    }

    /**
     * 获取支付宝
     *
     * @param mac
     * @param tag
     * @param subscriber
     */
    public static void getAlipayData(String account_serial_number, String mac, Object tag, Observer<Response<AlipayEntity>> subscriber) {
        // account_serial_number then mac; AlipayEntity is the result type.
        RetrofitClient.getInstance().getAlipayData(account_serial_number, mac, tag, subscriber);
    }

    /**
     * 查询支付结果
     */
    public static void queryPayResult(String account_serial_number, Object tag, Observer<Response<PayResultEntity>> subscriber) {
        // Takes the same account_serial_number as getAlipayData, with PayResultEntity as the
        // result.
        RetrofitClient.getInstance().queryPayResult(account_serial_number, tag, subscriber);
    }

    /**
     * 兑换提交
     *
     * @param isHandWrite
     * @param phoneNumber
     * @param newIccid
     * @param idNumber
     * @param customerName
     * @param photo1
     * @param photo2
     * @param photo3
     * @param callLog1
     * @param callLog2
     * @param callLog3
     */
    public static void submitExchangeCard(String isHandWrite, String phoneNumber, String newIccid, String idNumber, String customerName, String photo1, String photo2, String photo3, String callLog1, String callLog2, String callLog3, Object tag, Observer<Response> subscriber) {
        // Eleven Strings, with the three callLog fields last. The longer overload below inserts
        // eight more Strings before them, so the callLogs move from positions 9 to 11 to positions
        // 17 to 19.
        RetrofitClient.getInstance().submitExchangeCard(isHandWrite, phoneNumber, newIccid, idNumber, customerName, photo1, photo2, photo3, callLog1, callLog2, callLog3, tag, subscriber);
    }

    /**
     * 兑换提交
     *
     * @param phoneNumber
     * @param newIccid
     * @param idNumber
     * @param photo1
     * @param photo2
     * @param photo3
     * @param photo4
     * @param livingUrl
     * @param hashValue1
     * @param hashValue2
     * @param hashValue3
     * @param hashValue4
     * @param livingHashValue
     */
    public static void submitExchangeCard(String isHandWrite, String phoneNumber, String newIccid, String idNumber, String customerName, String photo1, String photo2, String photo3, String photo4, String livingUrl, String hashValue1, String hashValue2, String hashValue3, String hashValue4, String livingHashValue, String photo6, String callLog1, String callLog2, String callLog3, Object tag, Observer<Response> subscriber) {
        // This form adds photo4, livingUrl, the four hashValue fields, livingHashValue and photo6.
        RetrofitClient.getInstance().submitExchangeCard(isHandWrite, phoneNumber, newIccid, idNumber, customerName, photo1, photo2, photo3, photo4, livingUrl, hashValue1, hashValue2, hashValue3, hashValue4, livingHashValue, photo6, callLog1, callLog2, callLog3, tag, subscriber);
    }

    /**
     * 是否显示点击弹窗
     *
     * @param tag
     * @param subscriber
     */
    public static void isShowButton(Object tag, Observer<Response> subscriber) {
        // Takes no inputs; a raw Response carries the reply.
        RetrofitClient.getInstance().isShowButton(tag, subscriber);
    }

    /**
     * 修改密码
     *
     * @param phoneNumber
     * @param newPWD
     * @param tag
     * @param subscriber
     */
    public static void saveNewPassword(String phoneNumber, String newPWD, Object tag, Observer<Response> subscriber) {
        // phoneNumber and newPWD are forwarded as plain arguments; this class does not hash or
        // encode newPWD.
        RetrofitClient.getInstance().saveNewPassword(phoneNumber, newPWD, tag, subscriber);
    }

    /**
     * 获取新闻列表
     *
     * @param newsCode   新闻编号（hot - 热点、img - , news -）
     * @param pageNumber 页码
     * @param tag
     * @param subscriber
     */
    public static void getNewsList(String newsCode, String pageNumber, Object tag, Observer<Response<NewsListEntity>> subscriber) {
        // pageNumber is a String, and newsCode is forwarded without checking it against any set of
        // codes.
        RetrofitClient.getInstance().getNewsList(newsCode, pageNumber, tag, subscriber);
    }

    /**
     * 获取指定新闻的内容
     *
     * @param newsId
     * @param tag
     * @param subscriber
     */
    public static void getNewsContent(String newsId, Object tag, Observer<Response<NewsContentEntity>> subscriber) {
        // Takes only newsId; the result is NewsContentEntity.
        RetrofitClient.getInstance().getNewsContent(newsId, tag, subscriber);
    }

    /**
     * 积分账号
     *
     * @param tag
     * @param subscriber
     */
    public static void getIntegralHistory(String pageNumber, Object tag, Observer<Response<IntegralHistoryEntity>> subscriber) {
        // pageNumber is a String, as in getNewsList; the result is IntegralHistoryEntity.
        RetrofitClient.getInstance().getIntegralHistory(pageNumber, tag, subscriber);
    }

    /**
     * 解析ICCID
     */
    public static void getICCID(String phoneNumber, String page, String iccid, String provinceNumber, String cityNumber, String baseType, String segment, Object tag, Observer<Response<ICCIDSearchEntity>> subscriber) {
        // Seven Strings, page among them as text. baseType comes before segment here, while
        // getPhoneNumberList takes segment before baseType.
        RetrofitClient.getInstance().getICCID(phoneNumber, page, iccid, provinceNumber, cityNumber, baseType, segment, tag, subscriber);
    }

    /**
     * 解析ICCID-CRM
     */
    public static void getICCIDCRM(String phoneNumber, String page, String iccid, String provinceNumber, String
            cityNumber, String baseType, String segment, Object tag, Observer<Response<ICCIDSearchCRMEntity>> subscriber) {
        // Uses the same seven-String order as getICCID, so values can be passed identically. Only
        // the result type, ICCIDSearchCRMEntity, and the RetrofitClient method differ.
        RetrofitClient.getInstance().getICCIDCRM(phoneNumber, page, iccid, provinceNumber, cityNumber, baseType, segment, tag, subscriber);
    }

    /**
     * 获取用户信息
     */
    public static void getUserDetails(String id, Object tag, Observer<Response<UserDetailsEntity>> subscriber) {
        // id is the only input; the result is UserDetailsEntity.
        RetrofitClient.getInstance().getUserDetails(id, tag, subscriber);
    }


    /**
     * 获取用户信息
     */
    public static void getUserDetailsCRM(String id, Object tag, Observer<Response<UserDetailsEntity.YytOrderInfoBean>> subscriber) {
        // The observer is typed for UserDetailsEntity.YytOrderInfoBean, the nested bean, not the
        // whole UserDetailsEntity as in getUserDetails.
        RetrofitClient.getInstance().getUserDetailsCRM(id, tag, subscriber);
    }

    /**
     * 营业厅详情
     */
    public static void getBusinessHallDetails(String phoneNumber, Object tag, Observer<Response<BusinessHallDetailsEntity>> subscriber) {
        // Takes only phoneNumber; the result is BusinessHallDetailsEntity.
        RetrofitClient.getInstance().getBusinessHallDetails(phoneNumber, tag, subscriber);
    }

    /**
     * 营业厅列表
     *
     * @param name
     * @param type 查询条件(1:营业厅名,2:联系人手机号,3:sioid)
     */
    public static void getBusinessHallList(String name, String type, Object tag, Observer<Response<BusinessHallListEntity>> subscriber) {
        // name holds the search text, and type says which field it is matched against. Both are
        // Strings forwarded unchanged.
        RetrofitClient.getInstance().getBusinessHallList(name, type, tag, subscriber);
    }

    /**
     * 本级转户转户
     *
     * @param phoneNumber
     * @param departmentId
     * @param type
     */
    public static void submitTransfer(String phoneNumber, String departmentId, String type, Object tag, Observer<Response<TransferHandleResultEntity>> subscriber) {
        // Compared with submitNumberTransfer, this adds type after departmentId and returns
        // TransferHandleResultEntity.
        RetrofitClient.getInstance().submitTransfer(phoneNumber, departmentId, type, tag, subscriber);
    }

    /**
     * 成品卡开户免实名认证列表
     */
    public static void getRealNameList(String type, String phoneNumber, String ctPage, Object tag, Observer<Response<RealNameListEntity>> subscriber) {
        // ctPage is a String page value, last before tag, with type and phoneNumber before it.
        RetrofitClient.getInstance().getRealNameList(type, phoneNumber, ctPage, tag, subscriber);
    }

    /**
     * 提交实名认证信息
     */
    public static void submitRealNameInfo(String isHandWrite, String yytOrderId, String phoneNumber, String username, String idNumber, String addr, String photo1, String photo2, String photo3, Object tag, Observer<Response> subscriber) {
        // Nine Strings. yytOrderId sits second, before phoneNumber, and the three photos come
        // last.
        RetrofitClient.getInstance().submitRealNameInfo(isHandWrite, yytOrderId, phoneNumber, username, idNumber, addr, photo1, photo2, photo3, tag, subscriber);
    }

    /**
     * 获取未参与号码数
     */
    public static void getNotJoinedActivityNumber(Object tag, Observer<Response<NotJoinedActivityNumberEntity>> subscriber) {
        // Takes no inputs; the count comes back as NotJoinedActivityNumberEntity.
        RetrofitClient.getInstance().getNotJoinedActivityNumber(tag, subscriber);
    }

    /**
     * 获取开卡提交分享资源
     */
    public static void getOpenCardShare(Object tag, Observer<Response<OpenCardShareEntity>> subscriber) {
        // The tag-only form of getOpenCardShare. The overload below adds a phoneNumber and returns
        // the same entity type.
        RetrofitClient.getInstance().getOpenCardShare(tag, subscriber);
    }

    /**
     * 获取开卡提交分享资源v2
     * @param phoneNumber
     */
    public static void getOpenCardShare(String phoneNumber, Object tag, Observer<Response<OpenCardShareEntity>> subscriber) {
        // The tag-only overload takes no phoneNumber.
        RetrofitClient.getInstance().getOpenCardShare(phoneNumber, tag, subscriber);
    }

    /**
     * 验证号码预约证件信息
     *
     * @param name
     * @param certificate
     * @param isRA
     * @param phoneNumber
     * @param departmentId
     * @param tag
     * @param subscriber
     */
    public static void verificationPhoneNumberReservationCertificateInfo(String name, String certificate, boolean isRA, String phoneNumber, String departmentId, Object tag, Observer<Response> subscriber) {
        // phoneNumber and departmentId are adjacent Strings.
        RetrofitClient.getInstance().verificationPhoneNumberReservationCertificateInfo(name, certificate, isRA, phoneNumber, departmentId, tag, subscriber);
    }

    /**
     * 验证号码预约所需要号码
     *
     * @param phoneNumber
     * @param tag
     * @param subscriber
     */
    public static void verificationPhoneNumberReservationPhoneNumber(String phoneNumber, Object tag, Observer<Response<PhoneNumberListEntity>> subscriber) {
        // Takes only phoneNumber. The result reuses PhoneNumberListEntity, the type the number
        // searches return.
        RetrofitClient.getInstance().verificationPhoneNumberReservationPhoneNumber(phoneNumber, tag, subscriber);
    }

    /**
     * 解析ICCID-预约
     */
    public static void getPhoneNumberReservationICCID(String occupyTelnum, String accessToken, String provinceId, String tariff, String planDesc, String iccid, String cardResourceType, Object tag, Observer<Response<ICCIDSearchEntity>> subscriber) {
        // Seven Strings, from occupyTelnum to cardResourceType. accessToken, the second of them,
        // is passed on as received.
        RetrofitClient.getInstance().getPhoneNumberReservationICCID(occupyTelnum, accessToken, provinceId, tariff, planDesc, iccid, cardResourceType, tag, subscriber);
    }

    /**
     * 获取号码预占次数
     *
     * @param tag
     * @param subscriber
     */
    public static void getPreemptionCount(Object tag, Observer<Response<PreemptionCountEntity>> subscriber) {
        // Takes no inputs; PreemptionCountEntity is the result.
        RetrofitClient.getInstance().getPreemptionCount(tag, subscriber);
    }

    /**
     * 批量提取号泡集合
     *
     * @param telLists
     * @param tag
     * @param subscriber
     */
    public static void checkPreemptionPhoneNumber(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> telLists, Object tag, Observer<Response<CheckPreemptionPhoneNumberEntity>> subscriber) {
        // telLists is passed by reference and not copied here. Its elements are the
        // PhoneNumberListBean items nested in PhoneNumberListEntity.
        RetrofitClient.getInstance().checkPreemptionPhoneNumber(telLists, tag, subscriber);
    }

    /**
     * 提交批量预占订单号
     *
     * @param telLists
     * @param totalAmount
     * @param tag
     * @param subscriber
     */
    public static void savePreemptionOrder(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> telLists, String totalAmount, Object tag, Observer<Response<RechargeOrderEntity>> subscriber) {
        // Takes the same list type as checkPreemptionPhoneNumber plus a totalAmount String; the
        // result is RechargeOrderEntity.
        RetrofitClient.getInstance().savePreemptionOrder(telLists, totalAmount, tag, subscriber);
    }

    /***
     * 单个号码预占
     *
     * @param telLists
     * @param tag
     * @param subscriber
     */
    @Deprecated
    public static void preemption(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> telLists, Object tag, Observer<Response<PreemptionEntity>> subscriber) {
        // Deprecated. It takes the same list type as the batch calls and returns PreemptionEntity.
        RetrofitClient.getInstance().preemption(telLists, tag, subscriber);
    }

    /**
     * 绑定新手机
     *
     * @param phoneNum
     * @param tag
     * @param subscriber
     */
    public static void changeRegisterPhoneNumber(String phoneNum, Object tag, Observer<Response> subscriber) {
        // Takes only phoneNum; the reply is a raw Response.
        RetrofitClient.getInstance().changeRegisterPhoneNumber(phoneNum, tag, subscriber);
    }

    /**
     * 获取用户信息
     *
     * @param tag
     * @param subscriber
     */
    public static void getMoreUserInfo(Object tag, Observer<Response<MoreUserInfoEntity>> subscriber) {
        // Takes no inputs; the result is MoreUserInfoEntity.
        RetrofitClient.getInstance().getMoreUserInfo(tag, subscriber);
    }

    /**
     * 登出
     */
    public static void logout(String phoneNumber, String type, String password, String verificationCode, Object tag, Observer<Response> subscriber) {
        // Four Strings: phoneNumber, type, password and verificationCode. password and
        // verificationCode are adjacent, so keep them in order.
        RetrofitClient.getInstance().logout(phoneNumber, type, password, verificationCode, tag, subscriber);
    }

    /**
     * 获取最新的公告
     */
    public static void getNewNoticeList(String siloId, Object tag, Observer<Response<List<NewNoticeListEntity>>> subscriber) {
        // siloId is the only filter, and the reply is a List of NewNoticeListEntity.
        RetrofitClient.getInstance().getNewNoticeList(siloId, tag, subscriber);
    }

    /**
     * 标记消息已读
     *
     * @param messageId
     * @param tag
     * @param subscriber
     */
    public static void messageReaded(String messageId, Object tag, Observer<Response> subscriber) {
        // Takes only messageId; the reply is a raw Response.
        RetrofitClient.getInstance().messageReaded(messageId, tag, subscriber);
    }

    /**
     * 获取行为中心数据
     */
    public static void getActionCenterList(String infoCode, Object tag, Observer<Response<ActionCenterListEntity>> subscriber) {
        // Takes only infoCode; the result is ActionCenterListEntity.
        RetrofitClient.getInstance().getActionCenterList(infoCode, tag, subscriber);
    }

    /**
     * Returns activity counts through subscriber and shares the ActivityDataEntity type with
     * getActivityList.
     */
    public static void getActivityCount(Object tag, Observer<Response<ActivityDataEntity>> subscriber) {
        RetrofitClient.getInstance().getActivityCount(tag, subscriber);
    }

    /**
     * Same result type as getActivityCount but a different RetrofitClient method, so only the
     * method called tells the two apart.
     */
    public static void getActivityList(Object tag, Observer<Response<ActivityDataEntity>> subscriber) {
        RetrofitClient.getInstance().getActivityList(tag, subscriber);
    }

    /**
     * The tag form of getReserveData; the two overloads below take no tag at all.
     */
    public static void getReserveData(Object tag, Observer<Response<ReserveEntity>> subscriber) {
        RetrofitClient.getInstance().getReserveData(tag, subscriber);
    }

    /**
     * The tagless overload, which Java picks when only an observer is passed; it forwards to
     * RetrofitClient.getReserveData(subscriber).
     */
    public static void getReserveData(Observer<Response<ReserveEntity>> subscriber) {
        RetrofitClient.getInstance().getReserveData(subscriber);
    }

    /**
     * Also tagless, but it calls getReserveDataMain, a separate RetrofitClient method, with the
     * same ReserveEntity result.
     */
    public static void getReserveDataMain(Observer<Response<ReserveEntity>> subscriber) {
        RetrofitClient.getInstance().getReserveDataMain(subscriber);
    }

    /**
     * The wallet data is declared as a String inside Response, so decoding it is left to the
     * caller.
     */
    public static void getWalletData(Object tag, Observer<Response<String>> subscriber) {
        RetrofitClient.getInstance().getWalletData(tag, subscriber);
    }

    /**
     * 获取提现额度
     */
    public static void getWalletWithdraw(String amount, Object tag, Observer<Response<WalletWithdrawData>> subscribe) {
        // amount is a String forwarded as typed. The parameter named subscribe plays the same role
        // as subscriber elsewhere.
        RetrofitClient.getInstance().getWalletWithdraw(amount, tag, subscribe);
    }

    /**
     * 获取提现手续费提示
     */
    public static void getWalletWithdrawHint(String sqFee, String shFee, Object tag, Observer<Response<WalletWithdrawHintEntity>> subscribe) {
        // Takes sqFee and shFee in that order, as getRewardWithdrawCashHint does; the result is
        // WalletWithdrawHintEntity.
        RetrofitClient.getInstance().getWalletWithdrawHint(sqFee, shFee, tag, subscribe);
    }

    /**
     * 提交风信wallet地址
     */
    public static void submitWalletWithdraw(String thisAmount, String addAmount, String addTaxable, String thisTaxable, String realAmount, String count, String orderFee, String shFee, String name, Object tag, Observer<Response> subscriber) {
        // This is the WeChat form: its last argument, name, is sent as weixinName.
        RetrofitClient.getInstance().submitWalletWithdraw(thisAmount, addAmount, addTaxable, thisTaxable, realAmount, count, orderFee, shFee, name, tag, subscriber);
    }

    /**
     * userName, bankCard and bankName replace the single name of the overload above, and all three
     * are Strings.
     */
    public static void submitWalletWithdraw(String thisAmount, String addAmount, String addTaxable, String thisTaxable, String realAmount, String count, String orderFee, String shFee, String userName, String bankCard, String bankName, Object tag, Observer<Response> subscriber) {
        // This is the bank-card form with 11 Strings against 9, and bankName is last. Calls bind to
        // one form or the other by argument count.
        RetrofitClient.getInstance().submitWalletWithdraw(thisAmount, addAmount, addTaxable, thisTaxable, realAmount, count, orderFee, shFee, userName, bankCard, bankName, tag, subscriber);
    }

    /**
     * 获取支付宝号码收益记录
     */
    public static void getActivityIncomeHistory(String page, String month, Object tag, Observer<Response<IncomeHistoryEntity>> subscriber) {
        // page and month are both Strings. The IncomeHistoryEntity result is shared with the next
        // two methods.
        RetrofitClient.getInstance().getActivityIncomeHistory(page, month, tag, subscriber);
    }

    /**
     * 获取运营商支付宝号码收益记录
     */
    public static void getActivityIncomeHistoryYYT(String page, String month, Object tag, Observer<Response<IncomeHistoryEntity>> subscriber) {
        // Same arguments and result as getActivityIncomeHistory, but it calls
        // getActivityIncomeHistoryYYT.
        RetrofitClient.getInstance().getActivityIncomeHistoryYYT(page, month, tag, subscriber);
    }

    /**
     * 获取业务办理记录
     */
    public static void getBusinessIncomeHistory(String page, String month, Object tag, Observer<Response<IncomeHistoryEntity>> subscriber) {
        // Takes the same page/month String pair and calls getBusinessIncomeHistory on
        // RetrofitClient.
        RetrofitClient.getInstance().getBusinessIncomeHistory(page, month, tag, subscriber);
    }

    /**
     * 获取钱包提现记录
     */
    public static void getWalletHistory(int page, String month, Object tag, Observer<Response<WalletHistoryEntity>> subscriber) {
        // page is an int here, unlike the String page of the income history calls above.
        RetrofitClient.getInstance().getWalletHistory(page, month, tag, subscriber);
    }

    /**
     * 获取我的收益列表
     */
    public static void getActivityIncomeList(int ctPage, int pageSize, Object tag, Observer<Response<IncomeEntity>> subscriber) {
        // Two ints, ctPage then pageSize, and swapping them compiles; for example, page 2 with 20
        // items must be passed as 2 then 20.
        RetrofitClient.getInstance().getActivityIncomeList(ctPage, pageSize, tag, subscriber);
    }

    /**
     * month, fee and awardType are three Strings in this order, and the reply is a raw Response.
     */
    public static void transferToWallet(String month, String fee, String awardType, Object tag, Observer<Response> subscriber) {
        // This moves the transfer chosen by month. transferToWalletNew below sends a list of ids
        // with one fee.
        RetrofitClient.getInstance().transferToWallet(month, fee, awardType, tag, subscriber);
    }

    /**
     * 支出明细-打包划转
     */
    public static void transferToWalletNew(List<String> idList, String fee, String awardType, Object tag, Observer<Response> subscriber) {
        // idList is forwarded as given; an empty list is not rejected here.
        RetrofitClient.getInstance().transferToWalletNew(idList, fee, awardType, tag, subscriber);
    }

    /**
     * 获取业务办理收益列表
     */
    public static void getBusinessIncomeList(Object tag, Observer<Response<IncomeEntity>> subscriber) {
        // Takes no inputs and returns IncomeEntity, the same type as getActivityIncomeList and
        // getChannelRewardsList.
        RetrofitClient.getInstance().getBusinessIncomeList(tag, subscriber);
    }

    /**
     * 获取渠道奖励列表
     */
    public static void getChannelRewardsList(Object tag, Observer<Response<IncomeEntity>> subscriber) {
        // Takes no inputs; the IncomeEntity result comes through getChannelRewardsList.
        RetrofitClient.getInstance().getChannelRewardsList(tag, subscriber);
    }

    /***
     * 获取微信二维码资源
     */
    public static void getWechatQRCodeData(String transSeq, Object tag, Observer<Response<WechatQRCodeEntity>> subscriber) {
        // Takes only transSeq; the result is WechatQRCodeEntity.
        RetrofitClient.getInstance().getWechatQRCodeData(transSeq, tag, subscriber);
    }

    /**
     * 获取支付宝二维码资源
     *
     * @param transSeq
     */
    public static void getAlipayQRCodeData(String transSeq, Object tag, Observer<Response<AlipayQRCodeEntity>> subscriber) {
        // Takes only transSeq; the result is AlipayQRCodeEntity.
        RetrofitClient.getInstance().getAlipayQRCodeData(transSeq, tag, subscriber);
    }

    /**
     * 获取运营商业务收益记录
     */
    public static void getYYTBusinessIncome(int page, String month, Object tag, Observer<Response<YYTBusinessIncomeEntity>> subscriber) {
        // An int page, then a month String; the result is YYTBusinessIncomeEntity.
        RetrofitClient.getInstance().getYYTBusinessIncome(page, month, tag, subscriber);
    }

    /**
     * 获取渠道奖励明细列表
     */
    public static void getChannelRewardDetail(int page, String queryDate, Object tag, Observer<Response<YYTBusinessIncomeEntity>> subscriber) {
        // Same types as getYYTBusinessIncome, with queryDate in place of month.
        RetrofitClient.getInstance().getChannelRewardDetail(page, queryDate, tag, subscriber);
    }

    /**
     * 获取银行卡记录
     */
    public static void getBankCardRecord(int ctPage, Object tag, Observer<Response<BankCardRecordEntity>> subscriber) {
        // ctPage is an int here, unlike the String ctPage of getRealNameList.
        RetrofitClient.getInstance().getBankCardRecord(ctPage, tag, subscriber);
    }

    /**
     * 获取推荐码
     */
    public static void getRecommendCode(Object tag, Observer<Response> subscriber) {
        // Takes no inputs; the reply is a raw Response.
        RetrofitClient.getInstance().getRecommendCode(tag, subscriber);
    }

    /**
     * Takes only an int page; the result is MyNumberSegmentEntity.
     */
    public static void getMyNumberSegmentData(int page, Object tag, Observer<Response<MyNumberSegmentEntity>> subscriber) {
        RetrofitClient.getInstance().getMyNumberSegmentData(page, tag, subscriber);
    }

    /**
     * monthStart comes before monthEnd. Both are Strings, so a reversed range compiles and is sent
     * as is.
     */
    public static void getIncomeStatisticalData(String monthStart, String monthEnd, Object tag, Observer<Response<IncomeStatisticalEntity>> subscriber) {
        RetrofitClient.getInstance().getIncomeStatisticalData(monthStart, monthEnd, tag, subscriber);
    }

    /**
     * 获取可以写入的号码列表
     *
     * @param ctPage
     * @param tag
     * @param subscribe
     */
    public static void getWriteCardNumber(String ctPage, String iccserial, String baseType, String provinceNumber, String cityNumber, Object tag, Observer<Response<WriteCardNumberEntity>> subscribe) {
        // ctPage is a String here, followed by iccserial, baseType and the province/city pair, in
        // that order.
        RetrofitClient.getInstance().getWriteCardNumber(ctPage, iccserial, baseType, provinceNumber, cityNumber, tag, subscribe);
    }

    /**
     * 白卡写之前占用卡操作
     *
     * @param phoneNumber
     * @param iccserial
     * @param cityNumber
     * @param tag
     * @param subscribe
     */
    public static void holdWhiteCardNumber(String phoneNumber, String iccserial, String cityNumber, Object tag, Observer<Response> subscribe) {
        // Takes phoneNumber, iccserial and cityNumber, and a raw Response reports the hold.
        RetrofitClient.getInstance().holdWhiteCardNumber(phoneNumber, iccserial, cityNumber, tag, subscribe);
    }

    /**
     * 释放白卡
     *
     * @param phoneNumber
     * @param iccserial
     * @param subscribe
     */
    public static void whiteCradRelease(String phoneNumber, String iccserial, Observer<Response> subscribe) {
        // The wrapper name whiteCradRelease differs from RetrofitClient's releaseWhiteCard, and no
        // tag is taken or sent.
        RetrofitClient.getInstance().releaseWhiteCard(phoneNumber, iccserial, subscribe);
    }

    /**
     * 申请白卡写入数据
     */
    public static void applyWhiteCardData(String iccserial, Object tag, Observer<Response<WhiteCradWriteApplyEntity>> subscribe) {
        // Takes only iccserial; the result is WhiteCradWriteApplyEntity.
        RetrofitClient.getInstance().applyWhiteCardData(iccserial, tag, subscribe);
    }

    /**
     * 白卡写入数据
     */
    public static void getWhiteCardData(String iccserial, String xIccserial, String random, String fromCityNumber, String toCityNumber, Object tag, Observer<Response<WhiteCradWriteDataEntity>> subscribe) {
        // Five Strings: iccserial, xIccserial, random, then a from/to city pair in which
        // fromCityNumber must come before toCityNumber.
        RetrofitClient.getInstance().getWhiteCardData(iccserial, xIccserial, random, fromCityNumber, toCityNumber, tag, subscribe);
    }

    /**
     * 白卡写入结果上报
     */
    public static void uploadWhiteCradResult(String iccid, String iccserial, boolean isSuccess, Object tag, Observer<Response> subscribe) {
        // isSuccess reports the write outcome for the given iccid and iccserial pair.
        RetrofitClient.getInstance().uploadWhiteCradResult(iccid, iccserial, isSuccess, tag, subscribe);
    }

    /**
     * 获取白卡资源(并且命中)
     */
    public static void getWhiteCardResource(String phoneNumber, String iccserial, Object tag, Observer<Response<WhiteCardResourceEntity>> subscribe) {
        // Takes phoneNumber and iccserial; the result is WhiteCardResourceEntity.
        RetrofitClient.getInstance().getWhiteCardResource(phoneNumber, iccserial, tag, subscribe);
    }

    /**
     * 获取OCR参数
     */
    public static void getTXOCRParam(Observer<Response<TXOCRParamEntity>> subscribe) {
        // Takes only an observer, with no tag; the result is TXOCRParamEntity.
        RetrofitClient.getInstance().getTXOCRParam(subscribe);
    }

    /**
     * 获取OCR结果
     *
     */
    public static void getTXOCRResult(String sign, String orderNo, String appid, Observer<Response> subscribe) {
        // sign, orderNo and appid are all Strings with no tag; keep their order.
        RetrofitClient.getInstance().getTXOCRResult(sign, orderNo, appid, subscribe);
    }

    /**
     * 获取人脸识别凭证
     */
    public static void getTXFaceParam(String sourcePhotoStr, Observer<Response<TXFaceParamEntity>> subscribe) {
        // The single-String form: a call with one String binds here, and a call with two binds to
        // the name/idNo form below.
        RetrofitClient.getInstance().getTXFaceParam(sourcePhotoStr, subscribe);
    }

    /**
     * name comes before idNo, and the result type is the same TXFaceParamEntity.
     */
    public static void getTXFaceParam(String name, String idNo, Observer<Response<TXFaceParamEntity>> subscribe) {
        // This form sends name and idNo; the overload above sends sourcePhotoStr instead.
        RetrofitClient.getInstance().getTXFaceParam(name, idNo, subscribe);
    }

    /**
     * 获取人脸识别结果
     *
     * @param nonce
     * @param orderNo
     * @param appid
     * @param token
     * @param departmentId
     * @param subscribe
     */
    public static void getTXFaceResult(String nonce, String orderNo, String appid, String token, String departmentId, Observer<Response<TXFaceResultEntity>> subscribe) {
        // Five Strings and no tag; the video variant below takes the same list.
        RetrofitClient.getInstance().getTXFaceResult(nonce, orderNo, appid, token, departmentId, subscribe);
    }

    /**
     * 获取人脸识别结果--视频
     *
     * @param nonce
     * @param orderNo
     * @param appid
     * @param token
     * @param departmentId
     * @param subscribe
     */
    public static void getTXFaceVideoResult(String nonce, String orderNo, String appid, String token, String departmentId, Observer<Response<TXFaceVideoResultEntity>> subscribe) {
        // Takes the same five Strings as getTXFaceResult. Only the result type,
        // TXFaceVideoResultEntity, and the RetrofitClient method differ.
        RetrofitClient.getInstance().getTXFaceVideoResult(nonce, orderNo, appid, token, departmentId, subscribe);
    }

    /**
     * 弹窗
     *
     * @param tag
     * @param subscribe
     */
    public static void getHomeHintDialog(Object tag, Observer<Response<HomeHintDialogEntity>> subscribe) {
        // Takes tag and an observer named subscribe; the result is HomeHintDialogEntity.
        RetrofitClient.getInstance().getHomeHintDialog(tag, subscribe);
    }

    /**************************************NFC识别*************************************/

    /**
     * 获取腾讯NFC入参
     *
     * @param subscribe
     */
    public static void getTXNFCParam(Observer<Response<TXNFCParamEntity>> subscribe) {
        // Takes only an observer; the result is TXNFCParamEntity.
        RetrofitClient.getInstance().getTXNFCParam(subscribe);
    }

    /**
     * 获取NFC结果
     *
     * @param nonce
     * @param orderNo
     * @param appid
     * @param reqId
     * @param subscribe
     */
    public static void getTXNFCResult(String nonce, String orderNo, String appid, String reqId, Observer<Response<TXNFCResultsEntity>> subscribe) {
        // orderNo and appid are forwarded as given; this class neither encrypts nor
        // encodes them.
        RetrofitClient.getInstance().getTXNFCResult(nonce, orderNo, appid, reqId, subscribe);
    }

    /**
     * 获取是否开启NFC
     *
     * @param subscribe
     */
    public static void isOpenNFC(Observer<Response<String>> subscribe) {
        // The reply is a String inside Response, and reading it is left to the caller.
        RetrofitClient.getInstance().isOpenNFC(subscribe);
    }

    /**************************************end NFC识别*************************************/

    /**
     * 记录人脸识别登录结果
     *
     * @param isCrm
     * @param phoneNumber
     * @param tag
     * @param subscribe
     */
    public static void uploadLoginFaceResult(boolean isCrm, String phoneNumber, Object tag, Observer<Response> subscribe) {
        // isCrm leads as the only boolean, and phoneNumber follows.
        RetrofitClient.getInstance().uploadLoginFaceResult(isCrm, phoneNumber, tag, subscribe);
    }

    /**
     * The observer takes a raw Response, so no typed body is declared for the reply.
     */
    public static void delectAccount(String userName, String idNumber, Observer<Response> subscribe) {
        // This has no tag; userName and idNumber are both Strings, so keep their order.
        RetrofitClient.getInstance().delectAccount(userName, idNumber, subscribe);
    }

    /**
     * 获取需要实名认证的ICCID-yyt
     *
     * @param iccid
     */
    public static void queryNameAuthIccid(String iccid, Observer<Response<NameAuthIccidEntity>> observer) {
        // Takes iccid and an observer, with no tag; the result is NameAuthIccidEntity.
        RetrofitClient.getInstance().queryNameAuthIccid(iccid, observer);
    }

    /**
     * 获取实名认证支付数据
     */
    public static void getNameAuthPayInfoYYT(String payChannel, String orderFee, String yytOrderId, String token, Observer<Response<PayOrderEntity>> observer) {
        // Four Strings and no tag: payChannel, orderFee, yytOrderId and token. The result is
        // PayOrderEntity.
        RetrofitClient.getInstance().getNameAuthPayInfoYYT(payChannel, orderFee, yytOrderId, token, observer);
    }

    /**
     * 获取实名认证支付数据
     */
    public static void getNameAuthPayInfoCRM(String payType,
                                             String bizOrderAmount,
                                             String sourceSite,
                                             String commodityName,
                                             String phoneNumber,
                                             String crmPrepareInfoId,
                                             String crmType,
                                             String iccid,
                                             Observer<Response<PayOrderEntity>> observer) {
        // There are eight positional Strings with no tag, so keep their order.
        RetrofitClient.getInstance().getNameAuthPayInfoCRM(payType, bizOrderAmount, sourceSite, commodityName, phoneNumber, crmPrepareInfoId, crmType, iccid, observer);
    }

    /**
     * 提交开户请求
     */
    public static void submitNameAuth(String payChannel,
                                      String phoneNumber,
                                      String iccid,
                                      String idNumber,
                                      String customerName,
                                      String sex,
                                      String addr,
                                      String date,
                                      String photo1,
                                      String photo2,
                                      String photo3,
                                      String photo4,
                                      String livingUrl,
                                      String hashValue1,
                                      String hashValue2,
                                      String hashValue3,
                                      String hashValue4,
                                      String livingHashValue,
                                      String photo6,
                                      String isimPayId,
                                      String payOrderId,
                                      String yytOrderId,
                                      String token,
                                      String sourceSite,
                                      String crmType,
                                      String crmPrepareInfoId,
                                      String customerId,
                                      String signUrl,
                                      String userWishType,
                                      String reservateTime,
                                      Observer<Response> observer) {
        // Thirty Strings in a row, with no tag, so a swap between any two of them compiles.
        RetrofitClient.getInstance().submitNameAuth(payChannel,
                phoneNumber,
                iccid,
                idNumber,
                customerName,
                sex,
                addr,
                date,
                photo1,
                photo2,
                photo3,
                photo4,
                livingUrl,
                hashValue1,
                hashValue2,
                hashValue3,
                hashValue4,
                livingHashValue,
                photo6,
                isimPayId,
                payOrderId,
                yytOrderId,
                token,
                sourceSite,
                crmType,
                crmPrepareInfoId,
                customerId,
                signUrl,
                userWishType,
                reservateTime,
                observer);
    }

    /**
     * 获取异网号码登记
     */
    public static void getNameRegisterQueryData(String phoneNumber, Object tag, Observer<Response<NameRegisterQueryEntity>> observer) {
        // Takes phoneNumber and tag; the result is NameRegisterQueryEntity.
        RetrofitClient.getInstance().getNameRegisterQueryData(phoneNumber, tag, observer);
    }

    /**
     * 获取异网号码登记
     */
    public static void getNameRegisterYYTStatus(String phoneNumber, String sourceSite, Object tag, Observer<Response<NameRegisterYYTStatusEntity>> observer) {
        // phoneNumber then sourceSite; the result is NameRegisterYYTStatusEntity.
        RetrofitClient.getInstance().getNameRegisterYYTStatus(phoneNumber, sourceSite, tag, observer);
    }

    /**
     * 获取号码登记提交
     */
    public static void submitNameRegister(String sourceSite,
                                          String phoneNumber,
                                          String id,
                                          String bizOrderId,
                                          String isHandWrite,
                                          String idNumbery,
                                          String customerNamey,
                                          String idNumber,
                                          String customerName,
                                          String addr,
                                          String date,
                                          String photo1,
                                          String photo2,
                                          String photo3,
                                          String photo4,
                                          String livingUrl,
                                          String photo6,
                                          String hashValue1,
                                          String hashValue2,
                                          String hashValue3,
                                          String hashValue4,
                                          String livingHashValue,
                                          Object tag,
                                          Observer<Response> observer) {
        // Twenty-two Strings come before tag. idNumbery and customerNamey sit before idNumber and
        // customerName, so the two name/ID pairs can be swapped silently. photo6 comes before the
        // hash values here, whereas submitNameAuth puts it after livingHashValue.
        RetrofitClient.getInstance().submitNameRegister(sourceSite,
                phoneNumber,
                id,
                bizOrderId,
                isHandWrite,
                idNumbery,
                customerNamey,
                idNumber,
                customerName,
                addr,
                date,
                photo1,
                photo2,
                photo3,
                photo4,
                livingUrl,
                photo6,
                hashValue1,
                hashValue2,
                hashValue3,
                hashValue4,
                livingHashValue,
                tag,
                observer);
    }

    /**
     * 检测套餐是否享受办卡赠费
     */
    public static void checkPhonePackageDiscount(String idNumber, String discountType, Object tag, Observer<Response> observer) {
        // idNumber then discountType; the reply is a raw Response.
        RetrofitClient.getInstance().checkPhonePackageDiscount(idNumber, discountType, tag, observer);
    }

    /**
     * 无卡预开户提交
     */
    public static void submitNotCardOpenCardOrderNew(boolean isHandWrite,
                                                     String customerName,
                                                     String idNumber,
                                                     String phoneNumber,
                                                     String provinceNumber,
                                                     String cityNumber,
                                                     String bundleName,
                                                     String offerId,
                                                     String bundleFee,
                                                     String minFee,
                                                     String preFee,
                                                     String sellFee,
                                                     String firstPayFee,
                                                     String totalFee,
                                                     String realFee,
                                                     String toName,
                                                     String toPhone,
                                                     String deliveryName,
                                                     String deliveryId,
                                                     String mailFee,
                                                     String toAddr,
                                                     String type,
                                                     String photo1,
                                                     String photo2,
                                                     String photo3,
                                                     String hashValue1,
                                                     String hashValue2,
                                                     String hashValue3,
                                                     String contactType,
                                                     String contactNum,
                                                     String isHighConsumption,
                                                     String highConsumptionAmount,
                                                     int cytdContractMonth,
                                                     String freeOfferFlag,
                                                     boolean payState,
                                                     String baseTypeParam,
                                                     Object tag,
                                                     Observer<Response<OpenCardOrderEntity>> observer) {
        // Two booleans sit at opposite ends, isHandWrite first and payState near the end. Between them,
        // 32 Strings and one int rely on position alone.
        RetrofitClient.getInstance().submitNotCardOpenCardOrderNew(isHandWrite,
                customerName,
                idNumber,
                phoneNumber,
                provinceNumber,
                cityNumber,
                bundleName,
                offerId,
                bundleFee,
                minFee,
                preFee,
                sellFee,
                firstPayFee,
                totalFee,
                realFee,
                toName,
                toPhone,
                deliveryName,
                deliveryId,
                mailFee,
                toAddr,
                type,
                photo1,
                photo2,
                photo3,
                hashValue1,
                hashValue2,
                hashValue3,
                contactType,
                contactNum,
                isHighConsumption,
                highConsumptionAmount,
                cytdContractMonth,
                freeOfferFlag,
                payState,
                baseTypeParam,
                tag,
                observer);
    }

    /**
     * 获取无卡预开户送卡点
     */
    public static void getNotCardSiteData(String type, String code, Object tag, Observer<Response<List<NotCardEntity>>> observer) {
        // Takes type and code; the reply is a List of NotCardEntity.
        RetrofitClient.getInstance().getNotCardSiteData(type, code, tag, observer);
    }

    /**
     * 获取快递公司数据
     *
     * @param tag
     * @param observer
     */
    public static void getExpressDeliveryData(Object tag, Observer<Response<List<ExpressDeliveryEntity>>> observer) {
        // Takes no inputs; the reply is a List of ExpressDeliveryEntity.
        RetrofitClient.getInstance().getExpressDeliveryData(tag, observer);
    }

    /**
     * 获取交易操作图标数据
     *
     * @param tag
     * @param observer
     */
    public static void getTransactionIconTypeData(Object tag, Observer<Response<List<TransactionIconTypeEntity>>> observer) {
        // Takes no inputs; the reply is a List of TransactionIconTypeEntity.
        RetrofitClient.getInstance().getTransactionIconTypeData(tag, observer);
    }

    /**
     * 获取活动奖励
     *
     * @param telNum
     * @param tag
     * @param observer
     */
    public static void getPromotionRewards(String telNum, Object tag, Observer<Response<PromotionRewardsEntity>> observer) {
        // Takes only telNum; the result is PromotionRewardsEntity.
        RetrofitClient.getInstance().getPromotionRewards(telNum, tag, observer);
    }

    /**
     * 获取无卡开户是否下发送卡，获取全界面正在实名认证的号码
     */
    public static void getNoCardNameSwitch(Object tag, Observer<Response<StatusEntity>> observer) {
        // Takes no inputs; the result is StatusEntity.
        RetrofitClient.getInstance().getNoCardNameSwitch(tag, observer);
    }

    // 获取排期套餐列表
    public static void getSchedulePackage(Object tag, Observer<Response<SchedulePackageEntity>> observer) {
        // Takes no inputs; the result is SchedulePackageEntity.
        RetrofitClient.getInstance().getSchedulePackage(tag, observer);
    }

    // 获取排期筛选项
    public static void getScheduleFilter(Object tag, Observer<Response<ScheduleFilterEntity>> observer) {
        // Takes no inputs; the result is ScheduleFilterEntity.
        RetrofitClient.getInstance().getScheduleFilter(tag, observer);
    }

    // 获取排期号码列表
    public static void getScheduleList(int page,
                                       String activityState,
                                       String phoneNumber,
                                       String bundleName,
                                       String startDate,
                                       String endDate,
                                       String orderState,
                                       String shareType,
                                       String baseType,
                                       Object tag, Observer<Response<ScheduleNewEntity>> observer) {
        // page is the only int. orderState and shareType are adjacent Strings.
        RetrofitClient.getInstance().getScheduleList(page,
                activityState,
                phoneNumber,
                bundleName,
                startDate,
                endDate,
                orderState,
                shareType,
                baseType,
                tag, observer);
    }

    // 获取排期签名
    public static void getSign(String phoneNum,
                               String provinceNumber,
                               String provinceName,
                               String cityNumber,
                               String cityName,
                               String gradeId,
                               String price,
                               String minConsume,
                               String prepare,
                               Object tag, Observer<Response<GetSignEntity>> observer) {
        // All nine arguments before tag are Strings, so order matters.
        RetrofitClient.getInstance().getSign(phoneNum,
                provinceNumber,
                provinceName,
                cityNumber,
                cityName,
                gradeId,
                price,
                minConsume,
                prepare,
                tag, observer);
    }

    // 编辑账户信息
    public static void updateAccountData(String userName,String idNumber,String phoneNumber,String photoA,String photoB, Object tag, Observer<Response> observer) {
        // Five Strings are forwarded unchanged; photoA and photoB are not validated here.
        RetrofitClient.getInstance().updateAccountData(userName,idNumber,phoneNumber,photoA,photoB,tag, observer);
    }

    // 绿色通道
    public static void submitFreeOrder(String shareType,String yytOrderId, Object tag, Observer<Response> observer) {
        // shareType then yytOrderId; the reply is a raw Response.
        RetrofitClient.getInstance().submitFreeOrder(shareType,yytOrderId,tag, observer);
    }

    // 取开屏资源
    public static void getOpenAD(Object tag, Observer<Response<String>> observer) {
        // The resource is declared as a String inside Response, so parsing it is left to the
        // caller.
        RetrofitClient.getInstance().getOpenAD(tag, observer);
    }

    /**
     * 号码类型校验
     *
     * @param type
     * @param baseType
     */
    public static void phoneNumberTypeCheck(String type, String baseType, String phoneNumber, String departmentId, Object tag, Observer<Response<String>> observer) {
        // Four Strings: type, baseType, phoneNumber and departmentId. The first two are adjacent
        // and easy to swap.
        RetrofitClient.getInstance().phoneNumberTypeCheck(type, baseType, phoneNumber, departmentId, tag, observer);
    }

    /**
     * 省内激活
     *
     * @param phoneNum   手机号
     * @param idNumber
     * @param departmentId
     * @param needGps
     * @param tag
     * @param observer
     */
    public static void activationProvince(boolean isAcceptBusiness, String phoneNum, String idNumber, String departmentId, boolean needGps, Object tag, Observer<Response<Object>> observer) {
        // isAcceptBusiness and needGps are both booleans in separate positions; swapping them compiles.
        RetrofitClient.getInstance().activationProvince(isAcceptBusiness, phoneNum, idNumber, departmentId, needGps, tag, observer);
    }

    /**
     * 检测是否需要看到签名功能
     */
    public static void checkUserNeedSignature(String phoneNumber, String prodOfferId, String bundleName, String sourceSite, String departmentId, Object tag, Observer<Response<HttpResultStringEntity>> observer) {
        // Five Strings, from phoneNumber to departmentId. isNeedSign below takes the same five
        // values in a different order, with sourceSite first, so arguments cannot be copied
        // between the two.
        RetrofitClient.getInstance().checkUserNeedSignature(phoneNumber, prodOfferId, bundleName, sourceSite, departmentId, tag, observer);
    }

    /**
     * 取签名的URL
     */
    public static void getSignatureUrl(String customerName, String idNumber, String signId, Object tag, Observer<Response<HttpResultStringEntity>> observer) {
        // Takes customerName, idNumber and signId. The HttpResultStringEntity result type is
        // shared with the other signature calls.
        RetrofitClient.getInstance().getSignatureUrl(customerName, idNumber, signId, tag, observer);
    }

    /**
     * 获取签名结果
     */
    public static void getSignatureResult(String signNo, Object tag, Observer<Response<HttpResultStringEntity>> observer) {
        // Takes only signNo; the result is HttpResultStringEntity.
        RetrofitClient.getInstance().getSignatureResult(signNo, tag, observer);
    }

    /**
     * 照片识别开卡/号码预约，是否需要卡(true:需要)
     */
    public static void isPhotoICCIDOpenCard(Object tag, Observer<Response<HttpResultStringEntity>> observer) {
        // Takes no inputs; the answer comes back in an HttpResultStringEntity.
        RetrofitClient.getInstance().isPhotoICCIDOpenCard(tag, observer);
    }

    /**
     * 照片实名认证业务，是否需要卡
     */
    public static void isPhotoICCIDNameAuth(String departmentId, Object tag, Observer<Response<HttpResultStringEntity>> observer) {
        // Takes only departmentId; the result is HttpResultStringEntity.
        RetrofitClient.getInstance().isPhotoICCIDNameAuth(departmentId, tag, observer);
    }

    /**
     * 预约开户提交
     */
    public static void submitAppointmentNameAuth(String crmPrepareInfoId,
                                                 String name,
                                                 String idNumber,
                                                 String photo1,
                                                 String photo1HashValue,
                                                 String photo2,
                                                 String photo2HashValue,
                                                 String photo3,
                                                 String photo3HashValue,
                                                 Object tag,
                                                 Observer<Response> observer) {
        // Each photo is followed by its own hash value (photo1, then photo1HashValue, and so on),
        // so keep the pairs together when editing.
        RetrofitClient.getInstance().submitAppointmentNameAuth(crmPrepareInfoId,
                name,
                idNumber,
                photo1,
                photo1HashValue,
                photo2,
                photo2HashValue,
                photo3,
                photo3HashValue,
                tag,
                observer);
    }

    /**
     * 获取第三方或运营商id信息
     */
    public static void certificationAccount(String token,
                                            String phoneNumber,
                                            String password,
                                            String userName,
                                            String idNumber,
                                            String photoA,
                                            String photoAHashValue,
                                            String photoB,
                                            String photoBHashValue,
                                            String livingUrl,
                                            String livingHashValue,
                                            String photo6,
                                            boolean isCRMCertification,
                                            Object tag,
                                            Observer<Response> observer) {
        // isCRMCertification is the only non-String argument before tag; twelve Strings come before it.
        RetrofitClient.getInstance().certificationAccount(token, phoneNumber, password, userName, idNumber,
                photoA, photoAHashValue, photoB, photoBHashValue, livingUrl, livingHashValue, photo6, isCRMCertification,
                tag,
                observer);
    }


    /**
     * 登录状态检测
     */
    public static void loginStateCheck(String autoToken,
                                       boolean isCRMCertification,
                                       Object tag,
                                       Observer<Response> observer) {
        // The observer form returns nothing and hands the observer to RetrofitClient.
        RetrofitClient.getInstance().loginStateCheck(autoToken, isCRMCertification, tag, observer);
    }

    /**
     * The Observable form of loginStateCheck takes no observer: the caller receives the Observable
     * from RetrofitClient and subscribes to it itself.
     */
    public static Observable<Response> loginStateCheck(String autoToken,
                                                       boolean isCRMCertification,
                                                       Object tag) {
        // The return value is passed back unchanged, and this class adds no operators to it.
        return RetrofitClient.getInstance().loginStateCheck(autoToken, isCRMCertification, tag);
    }

    /**
     * 人脸识别登录验证
     * faceCode:加密串(人脸串转base64后加密)；current：是否当前数据是我的数据
     */
    public static void loginFaceAuth(String token,
                                     String type,
                                     String phoneNumber,
                                     String idCard,
                                     String idCardName,
                                     String photo6,
                                     String livingUrl,
                                     String livingHashValue,
                                     boolean isCRMCertification,
                                     Object tag,
                                     Observer<Response> observer) {
        // type and phoneNumber are both Strings and sit next to each other, as do idCardName and photo6.
        // isCRMCertification is the only boolean.
        RetrofitClient.getInstance().loginFaceAuth(token, type, phoneNumber, idCard,
                idCardName, photo6, livingUrl, livingHashValue, isCRMCertification,
                tag,
                observer);
    }

    /**
     * 提交CRM订单
     */
    public static void submitCrmOrder(SubmitCrmOrderRequest request,
                                      Object tag,
                                      Observer<Response<String>> observer) {
        // The whole order travels in one SubmitCrmOrderRequest object, so there is no positional
        // list to keep in order; the reply is a String.
        RetrofitClient.getInstance().submitCrmOrder(request, tag, observer);
    }

    /**
     * 更新实名信息
     */
    public static void updateCrmAppRealInfo(SubmitCrmOrderRequest request,
                                            Object tag,
                                            Observer<Response> observer) {
        // Uses the same SubmitCrmOrderRequest type as submitCrmOrder, but the reply is a raw
        // Response.
        RetrofitClient.getInstance().updateCrmAppRealInfo(request, tag, observer);
    }

    /**
     * 更新实名信息
     */
    public static void updateToRegister(String crmPrepareInfoId,
                                        Object tag,
                                        Observer<Response<CRMUpdateToRegisterEntity>> observer) {
        // Takes only crmPrepareInfoId; the result is CRMUpdateToRegisterEntity.
        RetrofitClient.getInstance().updateToRegister(crmPrepareInfoId, tag, observer);
    }

    /**
     * 提交人脸识别结果
     */
    public static void submitCRMFace(String type,
                                     String userId,
                                     String idCardName,
                                     String idCard,
                                     String photo6,
                                     String livingUrl,
                                     Object tag,
                                     Observer<Response> observer) {
        // Six Strings. idCardName comes before idCard here, matching getSignUrl and the reverse of
        // loginFaceAuth, where idCard comes first.
        RetrofitClient.getInstance().submitCRMFace(type, userId, idCardName, idCard, photo6, livingUrl,
                tag,
                observer);
    }

    // 是否选照片开卡
    public static void isPhotoIccidCRM(Object tag, Observer<Response<HttpResultStringEntity>> observer) {
        // Takes no inputs; the result is HttpResultStringEntity.
        RetrofitClient.getInstance().isPhotoIccidCRM(tag, observer);
    }

    // 是否使用印章
    public static void isNeedSign(String sourceSite, String phoneNumber, String departmentId, String prodOfferId, String bundleName,
                                  Object tag, Observer<Response<HttpResultStringEntity>> observer) {
        // Five Strings come before tag; departmentId and prodOfferId are adjacent.
        RetrofitClient.getInstance().isNeedSign(sourceSite, phoneNumber, departmentId, prodOfferId, bundleName,
                tag,
                observer);
    }

    // 获取签名Url
    public static void getSignUrl(String sourceSite, String customerId, String idCardName, String idCard, String phoneNumber, String departmentId,
                                  Object tag, Observer<Response<HttpResultStringEntity>> observer) {
        // Six Strings, with idCardName before idCard as in submitCRMFace.
        RetrofitClient.getInstance().getSignUrl(sourceSite, customerId, idCardName, idCard, phoneNumber, departmentId,
                tag,
                observer);
    }

    // 签名轮询
    public static void getSignResult(String sourceSite, String signId, Object tag, Observer<Response<SignResultEntity>> observer) {
        // sourceSite then signId; the result is SignResultEntity.
        RetrofitClient.getInstance().getSignResult(sourceSite, signId, tag, observer);
    }

    // 身份认证
    public static void checkSignUserInfo(String sourceSite, String photo4, String photo5, Object tag, Observer<Response> observer) {
        // Takes sourceSite, photo4 and photo5; the reply is a raw Response.
        RetrofitClient.getInstance().checkSignUserInfo(sourceSite, photo4, photo5, tag, observer);
    }

    // 长轮询-更新登录状态
    public static void updateLoginStatus(Observer<Response> observer) {
        // Takes only an observer, with no tag, and a raw Response carries the reply.
        RetrofitClient.getInstance().updateLoginStatus(observer);
    }

    // 图创接口
    public static void ocrTuTang(String imageBase64, String signId, String departmentId, Object tag, Observer<Response<OCRTuTangEntity>> observer) {
        // imageBase64, signId and departmentId are forwarded unchanged; this class does not check their
        // values.
        RetrofitClient.getInstance().ocrTuTang(imageBase64, signId, departmentId, tag, observer);
    }
}
