/*
 * Runs a multi-step real-name authentication flow inside one activity by swapping fragments in a
 * single container. initView reads the intent extras and stores the token and phone number in
 * UserDataManager. It then picks a flow type from the order fee and customer identity fields and
 * builds the ordered list of step fragments. nextFragment and backFragment move an index through
 * that list, replace the container fragment and redraw the step indicator at the top. The public
 * fields hold values collected along the way, and backFragment clears the ones tied to the step
 * being returned to. A signing result that comes back to the activity is fetched, checked against
 * the expected name and ID number, and then advances the flow.
 */
package com.miviza.module.transaction.nameAuth.auth;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityNameAuthBinding;
import com.miviza.entity.SignResultEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthConfirmFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthInputInfoFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthPhoneInfoFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthPhotoFaceAndIDCardFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthPhotoICCIDAndIDCardFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthResultFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthUserAuthFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthWechatPayFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthWechatPayResultFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.white.WhiteCardWriteCardFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.white.WhiteCardWriteCardHintFragment;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.LocationManager;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the static startActivity, so the location permission is granted before this
 * activity exists.
 */
public class NameAuthActivity extends BaseActivity {
    /**
     * Set in getLayoutID. loadStepViewType, loadStepView, clickBack and loadSucceedView all read
     * views from it, so it must be inflated before initView runs.
     */
    private ActivityNameAuthBinding binding;

    /*-------------------传入参数-------------------*/
    public NameAuthIccidEntity iccidEntity;
    /**
     * Filled in initView from the intent extra of the same name, and false when that extra is
     * absent.
     */
    public boolean isNeedSign;
    public boolean isAppointment; // 是否预约
    public String nameAppointment; // 代开人姓名
    public String idCardAppointment; // 代开人身份证

    /*-------------------传出参数-------------------*/
    // 第一步页面输入后的参数
    public String userName; // 电子版用户姓名
    public String userIdCard; // 电子版用户身份证号码
    public String ivIDCardPhoto1Url; // 身份证正面照片 H5访问地址
    public String ivIDCardPhoto1UrlHashValue; // 身份证正面照片 H5访问地址 hash值
    public String ivIDCardPhoto1Base64; // 身份证正面照片 Base64
    public String userSite; // 前台证件归属地
    public String userSex; // 证件性别
    public String validDate; // 有效期
    public String ivIDCardPhoto2Url; // 身份证反面照片 H5访问地址
    public String ivIDCardPhoto2UrlHashValue; // 身份证反面照片 H5访问地址 hash值
    public String ivIDCardPhoto4Url; // 手持照片 H5访问地址
    public String ivIDCardPhoto4UrlHashValue; // 手持照片 H5访问地址 hash值
    // 第四步页面输入后的参数
    public String ivIDCardPhotoUrlICCIDAndIDCard; // 写卡时照片（身份证+卡） H5访问地址
    public String ivIDCardPhotoUrlICCIDAndIDCardHashValue; // 写卡时照片（身份证+卡） H5访问地址 hash值
    // 第五步页面输入后的参数
    public String ivIDCardPhotoUrlFace; // 人脸照片 H5访问地址
    public String ivIDCardPhotoUrlFaceHashValue; // 人脸照片 H5访问地址 Hash值

    /**
     * Chosen once in initView and never changed afterwards. It decides which fragments go into
     * fragmentList and how many indicator steps are shown.
     */
    public NameAuthTypeEnum typeEnum;
    /**
     * Index into fragmentList of the step on screen. It drops to -1 only inside backFragment,
     * which then finishes the activity.
     */
    private int stepPosition;
    /**
     * Built once in initView, and its order is the step order. Going back re-shows the same
     * fragment instances rather than new ones.
     */
    private List<Fragment> fragmentList;

    public String faceAuthImage; // 人脸认证图片（人脸验证）
    public String faceAuthImageHashValue; // 人脸认证图片HashValue（人脸验证）
    public String faceAuthVideoUrl; // 活体测试的视频
    /**
     * onDestroy recycles the four bitmaps held here. backFragment only drops its references to
     * them.
     */
    public Bitmap ivIDCardPhoto1Bitmap;

    public Bitmap ivIDCardPhoto2Bitmap;
    public Bitmap ivIDCardPhotoBitmapFace;
    public Bitmap ivIDCardPhotoBitmapICCIDAndIDCard;

    public String signUrl; // 签名 图片
    public String antiHarassmentSign; // 签名 电子版 防骚扰 sign

    public PayOrderEntity payOrderEntity;

    public String reservateTime;

    /**
     * Created lazily by getSignId and kept afterwards, so every sign-result request from this
     * activity uses the same id.
     */
    private String signID;

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version guard before
        // calling the base colour logic.
        if (Build.VERSION.SDK_INT >= 23) {
            // 状态栏使用深色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        // The binding is kept so later methods can reach views, and its root is returned as the
        // content view.
        binding = ActivityNameAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The back key goes to clickBack, which always returns true. The system's default back
     * handling and back-stack popping therefore never run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return clickBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests fine and coarse location first. Only when they are granted does it initialise
     * LocationManager, pass the five values as extras, start this activity and finish the caller.
     * initView reads those extras back under the same keys. On denial the callback does nothing
     * and the caller stays open.
     */
    public static void startActivity(FragmentActivity context, NameAuthIccidEntity iccidEntity, boolean isNeedSign, boolean isAppointment, String nameAppointment,String idCardAppointment) {
        MyAppUtils.applyPermission(context, "为了能正常使用开卡功能，请允许使用您设备的定位权限", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                LocationManager.getInstance().init(null);
                Intent intent = new Intent(context, NameAuthActivity.class);
                intent.putExtra("iccidEntity", iccidEntity);
                intent.putExtra("isNeedSign", isNeedSign);
                intent.putExtra("isAppointment", isAppointment);
                intent.putExtra("nameAppointment", nameAppointment);
                intent.putExtra("idCardAppointment", idCardAppointment);
                context.startActivity(intent);

                // Finishing the caller means it is not left beneath this flow once it starts.
                context.finish();
            }

            @Override
            public void onApplyFail() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    /**
     * 支付完成回到本页时，code 为 "1234" 则跳转到“微信支付成功跳转结果页”
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String code = intent.getStringExtra("code");
            if (!TextUtils.isEmpty(code) && "1234".equals(code)) {
                // The result page is pushed directly, so stepPosition and the step indicator keep
                // their previous values.
                getSupportFragmentManager().beginTransaction().replace(R.id.rlGroup, new NameAuthWechatPayResultFragment()).addToBackStack(null).commit();
            }
        }
    }


    /**
     * Each held bitmap is recycled and nulled, then the auth token set in initView is cleared from
     * the UserDataManager singleton.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (ivIDCardPhoto1Bitmap != null) {
            ivIDCardPhoto1Bitmap.recycle();
            ivIDCardPhoto1Bitmap = null;
        }

        if (ivIDCardPhoto2Bitmap != null) {
            ivIDCardPhoto2Bitmap.recycle();
            ivIDCardPhoto2Bitmap = null;
        }

        if (ivIDCardPhotoBitmapFace != null) {
            ivIDCardPhotoBitmapFace.recycle();
            ivIDCardPhotoBitmapFace = null;
        }

        if (ivIDCardPhotoBitmapICCIDAndIDCard != null) {
            ivIDCardPhotoBitmapICCIDAndIDCard.recycle();
            ivIDCardPhotoBitmapICCIDAndIDCard = null;
        }

        UserDataManager.getInstance().clearAuthToken();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 222 fetches the sign result. Cancelled results
        // and other request codes are ignored.
        if (resultCode == RESULT_OK && 222 == requestCode) {
            getSignResult();
        }
    }

    @Override
    public void initView() {
        CommonToolbar commonToolbar = new CommonToolbar(this);
        commonToolbar.setTitleText("实名认证")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickBack();
                    }
                });

        // iccidEntity must be in the intent, because the following lines dereference it without a
        // null check.
        iccidEntity = (NameAuthIccidEntity) getIntent().getSerializableExtra("iccidEntity");
        isNeedSign = getIntent().getBooleanExtra("isNeedSign", false);
        isAppointment = getIntent().getBooleanExtra("isAppointment", false);
        nameAppointment = getIntent().getStringExtra("nameAppointment");
        idCardAppointment = getIntent().getStringExtra("idCardAppointment");
        // Token and phone number go into the shared UserDataManager. onDestroy clears the token
        // again.
        UserDataManager.getInstance().setAuthToken(iccidEntity.getToken());
        UserDataManager.getInstance().setLoginOrRegisterPhoneNumber(iccidEntity.getPhoneNumber());

        // Order fee wins first. Example: fee "10" gives PAY even with name and ID filled in. An
        // empty fee with both name and ID gives AUTH, and an empty fee missing either one gives
        // PROVISION.
        if (!TextUtils.isEmpty(iccidEntity.getOrderFee())) {
            typeEnum = NameAuthTypeEnum.PAY;
        } else if (!TextUtils.isEmpty(iccidEntity.getIdNumber()) && !TextUtils.isEmpty(iccidEntity.getCustomerName())) {
            typeEnum = NameAuthTypeEnum.AUTH;
        } else {
            typeEnum = NameAuthTypeEnum.PROVISION;
        }
        // The indicator labels depend only on typeEnum and iccidEntity, so they are set once,
        // before the list is built.
        loadStepViewType(typeEnum);

        // Each branch lists its steps in screen order. Example: PROVISION, not reserved, ICCID
        // photo needed, card type not "B" gives PhoneInfo, InputInfo, UserAuth,
        // PhotoFaceAndIDCard, PhotoICCIDAndIDCard, then Confirm and Result: seven steps at indices
        // 0 to 6.
        fragmentList = new ArrayList<>();
        if (typeEnum == NameAuthTypeEnum.AUTH) { // 纯认证
            fragmentList.add(new NameAuthPhoneInfoFragment()); // 1.0
            fragmentList.add(new NameAuthUserAuthFragment()); // 2.0
            fragmentList.add(new NameAuthPhotoFaceAndIDCardFragment()); // 3.0
            if (iccidEntity.isNeedPhotoICCID()) {
                fragmentList.add(new NameAuthPhotoICCIDAndIDCardFragment()); // 4.0
            }
        } else if (typeEnum == NameAuthTypeEnum.PROVISION) { // 开卡
            fragmentList.add(new NameAuthPhoneInfoFragment()); // 1.0
            if (!iccidEntity.isReservate()) {
                fragmentList.add(new NameAuthInputInfoFragment()); // 开卡时2.0（仅开卡），校验输入的姓名和身份证号码
            }
            fragmentList.add(new NameAuthUserAuthFragment()); // 2.0
            fragmentList.add(new NameAuthPhotoFaceAndIDCardFragment()); // 3.0
            if (iccidEntity.isNeedPhotoICCID()) {
                fragmentList.add(new NameAuthPhotoICCIDAndIDCardFragment()); // 4.0
            }
        } else if (typeEnum == NameAuthTypeEnum.PAY) { // 有金额
            fragmentList.add(new NameAuthWechatPayFragment()); // 有金额才有，收款
            if (!iccidEntity.isReservate()) {
                fragmentList.add(new NameAuthInputInfoFragment()); // 开卡时2.0，校验输入的姓名和身份证号码
            }
            fragmentList.add(new NameAuthUserAuthFragment()); // 2.0
            fragmentList.add(new NameAuthPhotoFaceAndIDCardFragment()); // 3.0
            if (iccidEntity.isNeedPhotoICCID()) {
                fragmentList.add(new NameAuthPhotoICCIDAndIDCardFragment()); // 4.0
            }
        }

        // The write-card hint and write steps sit after the photo steps and before Confirm,
        // whatever the type.
        if (isWriteCard()) {
            fragmentList.add(new WhiteCardWriteCardHintFragment());
            fragmentList.add(new WhiteCardWriteCardFragment());
        }

        // Confirm and Result always close the list, so the last index is always the result page.
        fragmentList.add(new NameAuthConfirmFragment());
        fragmentList.add(new NameAuthResultFragment());

        stepPosition = 0;
        // loadStepView reads fragmentList, so it runs only after the list is complete. The first
        // fragment is shown with the same replace used for later steps.
        loadStepView(stepPosition);
        getSupportFragmentManager().beginTransaction().replace(R.id.rlGroup, fragmentList.get(stepPosition)).addToBackStack(null).commit();

        // 初始化定位信息
        LocationManager.getInstance().init(null);
    }

    /**
     * Synchronized on the activity, like backFragment and nextFragment, so changes to stepPosition
     * cannot interleave. Once loadSucceedView has shown either success image, back closes the page
     * instead of stepping back. It returns true in both cases, so back always counts as handled.
     */
    public synchronized Boolean clickBack() {
        // 已显示成功页时直接退出页面
        if(binding.ivSucceed5.getVisibility() == View.VISIBLE ||
                binding.ivSucceed6.getVisibility() == View.VISIBLE ){
            finish();
            return true;
        }
        backFragment();
        return true;
    }

    /**
     * Decrements the index and finishes when it falls below zero. Otherwise it re-shows the
     * earlier fragment instance and clears data gathered from that point on. Example: from
     * UserAuth at index 2 in non-reserved PROVISION, back lands on InputInfo at 1, which clears
     * the name, ID number, both ID photos and the face-auth image, hash and video.
     */
    public synchronized void backFragment() {
        stepPosition--;
        if (stepPosition < 0) { // 如果是第一页面，则退出页面
            finish();
            return;
        }
        // What gets cleared depends on the fragment being returned to, not on the one being left.
        Fragment fragment = fragmentList.get(stepPosition);
        if (fragment instanceof NameAuthPhoneInfoFragment ||
                fragment instanceof NameAuthInputInfoFragment) { // 如果是1.0开卡信息录入界面，则清除用户输入的信息
            userName = null;
            userIdCard = null;
            userSite = null;
            userSex = null;
            ivIDCardPhoto1Url = null;
            ivIDCardPhoto1Bitmap = null;
            ivIDCardPhoto1UrlHashValue = null;
            ivIDCardPhoto1Base64 = null;
            validDate = null;
            ivIDCardPhoto2Url = null;
            ivIDCardPhoto2Bitmap = null;
            ivIDCardPhoto2UrlHashValue = null;

            faceAuthImage = null;
            faceAuthImageHashValue = null;
            faceAuthVideoUrl = null;
        } else if (fragment instanceof NameAuthUserAuthFragment) { // 如果是2.0身份认证界面，则清除人脸照片信息
            ivIDCardPhotoUrlFace = null;
            ivIDCardPhotoBitmapFace = null;
            ivIDCardPhotoUrlFaceHashValue = null;
        } else if (fragment instanceof NameAuthPhotoFaceAndIDCardFragment) { // 如果是3.0上传人脸和身份证界面，则清除用户输入的信息
            ivIDCardPhotoBitmapICCIDAndIDCard = null;
            ivIDCardPhotoUrlICCIDAndIDCard = null;
            ivIDCardPhotoUrlICCIDAndIDCardHashValue = null;
        }
        // Navigation follows stepPosition. Going back replaces the container and adds to the back
        // stack, the same as going forward, rather than popping.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rlGroup, fragment).addToBackStack(null).commit();
        loadStepView(stepPosition);
    }

    /**
     * Advances one step with no bounds check. Callers must not call it from the last step, Result,
     * because fragmentList.get would then throw.
     */
    public synchronized void nextFragment() {
        stepPosition++;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rlGroup, fragmentList.get(stepPosition)).addToBackStack(null).commit();
        loadStepView(stepPosition);
    }

    /**
     * AUTH and reserved PAY or PROVISION use five indicator steps, hiding the sixth dot, its label
     * and the fifth connector. Non-reserved PAY or PROVISION show six steps, with an
     * information-check label at step 2 pushing the rest down. The upload label reads handheld
     * photo when no ICCID photo is needed, and upload photos otherwise.
     */
    public void loadStepViewType(NameAuthTypeEnum typeEnum) {
        if (typeEnum == NameAuthTypeEnum.AUTH) {
            binding.tvStep6.setVisibility(View.GONE);
            binding.tvStepHint6.setVisibility(View.GONE);
            binding.vStep5.setVisibility(View.GONE);

            binding.tvStepHint1.setText("订单确认");
            binding.tvStepHint2.setText("身份认证");
            binding.tvStepHint3.setText(!iccidEntity.isNeedPhotoICCID() ? "上传手持照" : "上传照片");
            binding.tvStepHint4.setText("确认提交");
            binding.tvStepHint5.setText("提交成功");
        } else if (typeEnum == NameAuthTypeEnum.PAY || typeEnum == NameAuthTypeEnum.PROVISION) {
            if (iccidEntity.isReservate()) {
                binding.tvStep6.setVisibility(View.GONE);
                binding.tvStepHint6.setVisibility(View.GONE);
                binding.vStep5.setVisibility(View.GONE);

                binding.tvStepHint1.setText("订单确认");
                binding.tvStepHint2.setText("身份认证");
                binding.tvStepHint3.setText(!iccidEntity.isNeedPhotoICCID() ? "上传手持照" : "上传照片");
                binding.tvStepHint4.setText("确认提交");
                binding.tvStepHint5.setText("提交成功");
            } else {
                binding.tvStep6.setVisibility(View.VISIBLE);
                binding.tvStepHint6.setVisibility(View.VISIBLE);
                binding.vStep5.setVisibility(View.VISIBLE);

                binding.tvStepHint1.setText("订单确认");
                binding.tvStepHint2.setText("信息校验");
                binding.tvStepHint3.setText("身份认证");
                binding.tvStepHint4.setText(!iccidEntity.isNeedPhotoICCID() ? "上传手持照" : "上传照片");
                binding.tvStepHint5.setText("确认提交");
                binding.tvStepHint6.setText("提交成功");
            }
        }
    }

    /**
     * Maps the current fragment to a 1-based indicator number, which is one higher for non-reserved
     * PAY and PROVISION because of the extra check step. Example: UserAuth in non-reserved
     * PROVISION gives 3, so dots 1 to 3 are
     * active and connectors 1 and 2 are shown. Out-of-range positions are ignored.
     */
    public void loadStepView(int position) {
        if (fragmentList == null || fragmentList.isEmpty() ||
                position < 0 || position >= fragmentList.size()) return;
        Fragment fragment = fragmentList.get(position);
        int postion = 0;
        // Must match the split in loadStepViewType: the same cases, AUTH or reserved, are the ones
        // that hide the sixth dot.
        boolean isFiveSteps = typeEnum == NameAuthTypeEnum.AUTH || iccidEntity.isReservate();
        // PhoneInfo and WechatPay both map to indicator 1. Later, both photo steps and both
        // write-card steps share the single upload number.
        if (fragment instanceof NameAuthPhoneInfoFragment ||
                fragment instanceof NameAuthWechatPayFragment) { // 启动第1步 - 订单确认
            postion = 1;
        } else if (fragment instanceof NameAuthInputInfoFragment) { // 启动第2步 - 信息校验（仅开卡）
            // InputInfo is only added to non-reserved PAY or PROVISION lists, so here 2 is always
            // the six-step check stage.
            postion = 2;
        } else if (fragment instanceof NameAuthUserAuthFragment) { // 启动第2步 - 身份认证
            if (isFiveSteps) {
                postion = 2;
            } else {
                postion = 3;
            }
        } else if (fragment instanceof NameAuthPhotoFaceAndIDCardFragment ||
                fragment instanceof NameAuthPhotoICCIDAndIDCardFragment ||
                fragment instanceof WhiteCardWriteCardHintFragment ||
                fragment instanceof WhiteCardWriteCardFragment) { // 启动第3步 - 上传照片
            if (isFiveSteps) {
                postion = 3;
            } else {
                postion = 4;
            }
        } else if (fragment instanceof NameAuthConfirmFragment) { // 启动第4步 - 确认提交
            if (isFiveSteps) {
                postion = 4;
            } else {
                postion = 5;
            }
        } else if (fragment instanceof NameAuthResultFragment) { // 启动第5步 - 提交成功
            if (isFiveSteps) {
                postion = 5;
            } else {
                postion = 6;
            }
        }

        // Dot n turns active when postion is at least n, and connector n and tick icon n appear
        // from postion n+1. Example: postion 4 activates dots 1 to 4 and shows connectors and
        // icons 1 to 3. A value of 0, for an unmatched fragment type, leaves everything inactive.
        changeTvStepStatus(binding.tvStep1, postion >= 1);
        changeTvStepStatus(binding.tvStep2, postion >= 2);
        changeVStepStatus(binding.vStep1, postion >= 2);
        changeIvStepStatus(binding.ivStep1, postion >= 2);
        changeTvStepStatus(binding.tvStep3, postion >= 3);
        changeVStepStatus(binding.vStep2, postion >= 3);
        changeIvStepStatus(binding.ivStep2, postion >= 3);
        changeTvStepStatus(binding.tvStep4, postion >= 4);
        changeVStepStatus(binding.vStep3, postion >= 4);
        changeIvStepStatus(binding.ivStep3, postion >= 4);
        changeTvStepStatus(binding.tvStep5, postion >= 5);
        changeVStepStatus(binding.vStep4, postion >= 5);
        changeIvStepStatus(binding.ivStep4, postion >= 5);
    }

    private void changeTvStepStatus(TextView textView, boolean b) {
        textView.setBackgroundResource(b ? R.drawable.bg_dot_f19200 : R.drawable.bg_dot_d9d9d9);
    }

    private void changeIvStepStatus(ImageView imageView, boolean b) {
        imageView.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * An active connector takes the app's primary colour, and an inactive one a fixed light grey.
     */
    private void changeVStepStatus(View view, boolean b) {
        view.setBackgroundColor(b ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#EBEBEB"));
    }

    /**
     * Hides the step indicator and shows ivSucceed5 for AUTH, or ivSucceed6 for any other type.
     * clickBack checks these two views to decide whether back closes the page.
     */
    public void loadSucceedView() {
        if (typeEnum == NameAuthTypeEnum.AUTH) {
            binding.clStepParent.setVisibility(View.GONE);
            binding.ivSucceed5.setVisibility(View.VISIBLE);
            binding.ivSucceed6.setVisibility(View.GONE);
        } else {
            binding.clStepParent.setVisibility(View.GONE);
            binding.ivSucceed5.setVisibility(View.GONE);
            binding.ivSucceed6.setVisibility(View.VISIBLE);
        }
    }

    public boolean isWriteCard() {
        // True only when the card type is exactly "B". Calling equals on the literal makes a null
        // card type give false instead of throwing.
        return "B".equals(iccidEntity.getCardType());
    }

    /**
     * 获取前台签名的结果，并校验输入的姓名和身份证号码是否正确
     */
    private void getSignResult() {
        // The request uses the source site and the cached id from getSignId, so repeated calls ask
        // about the same signing session.
        HttpUtils.getSignResult(iccidEntity.getSourceSite(), getSignId(), this, new DefaultObserver<Response<SignResultEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<SignResultEntity> result) {
                if (result.getResult() != null) {
                    // The check applies only when the entity already carries both name and ID
                    // number. Then the returned values must match them exactly. A mismatch shows a
                    // dialog and stays on the current step, while with no expected values any
                    // non-null result advances.
                    if (!TextUtils.isEmpty(iccidEntity.getCustomerName()) &&
                            !TextUtils.isEmpty(iccidEntity.getIdNumber())) {
                        if (!TextUtils.equals(result.getResult().getCustomerName(), iccidEntity.getCustomerName()) ||
                                !TextUtils.equals(result.getResult().getIdNumber(), iccidEntity.getIdNumber())) {
                            DialogUtils.selectDialog(getContext(), "对不起，您上传的证件信息不一致，请核对信息或重新上传照片", 17, "确定", false, false, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    DialogUtils.dismissSelectDialog();
                                }
                            });
                            return;
                        }
                    }
                    signNext(result.getResult());
                } else {
                    // A null result body shows a toast and leaves the step unchanged.
                    ToastUtils.showShortToast(getContext(), "签名结果有误");

                }

            }

            @Override
            public void onRequestResultFail(Response<SignResultEntity> result, String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Stores the signature URL and the liveness image, its hash and its video URL in the shared
     * fields, then moves one step forward. Going back to PhoneInfo or InputInfo clears the three
     * face-auth values again.
     */
    private void signNext(SignResultEntity signResultEntity) {
        signUrl = signResultEntity.getSignUrl();
        faceAuthImage = signResultEntity.getLivingKey();
        faceAuthImageHashValue = signResultEntity.getLivingHashValue();
        faceAuthVideoUrl = signResultEntity.getPhoto6();
        nextFragment();
    }

    /**
     * Built on first use from the current time in milliseconds followed by the ID number, then
     * reused. Example: a clock of 123 and ID number "456" give "123456", and later calls return
     * that same string.
     */
    public String getSignId() {
        if (TextUtils.isEmpty(signID)) {
            signID = System.currentTimeMillis() + iccidEntity.getIdNumber();
        }
        return signID;
    }


}
