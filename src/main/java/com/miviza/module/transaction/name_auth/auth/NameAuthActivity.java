/*
 * Runs a multi-step identity-verification flow inside one activity. The entity passed as the
 * "data" extra picks a flow type. That type fixes an ordered list of fragments, and stepPosition
 * indexes the one shown in rlGroup. nextFragment and backFragment move that index by one, swap the
 * fragment and redraw the step bar through loadStepView, whose thresholds must match the list
 * built in initView. The entity's token sits in UserDataManager from initView until onDestroy, and
 * back steps backwards until loadSucceedView shows a success image, after which it closes the
 * activity.
 */
package com.miviza.module.transaction.name_auth.auth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityNameAuthBinding;
import com.miviza.entity.PayOrderEntity;
import com.miviza.module.transaction.name_auth.auth.entity.NameAuthIccidEntity;
import com.miviza.module.transaction.name_auth.auth.fragment.NameAuthConfirmFragment;
import com.miviza.module.transaction.name_auth.auth.fragment.NameAuthInputInfoFragment;
import com.miviza.module.transaction.name_auth.auth.fragment.NameAuthPhoneInfoFragment;
import com.miviza.module.transaction.name_auth.auth.fragment.NameAuthPhotoFragment;
import com.miviza.module.transaction.name_auth.auth.fragment.NameAuthResultFragment;
import com.miviza.module.transaction.name_auth.auth.fragment.NameAuthUserAuthFragment;
import com.miviza.module.transaction.name_auth.auth.fragment.NameAuthWechatPayFragment;
import com.miviza.module.transaction.name_auth.auth.fragment.NameAuthWechatPayResultFragment;
import com.miviza.module.transaction.name_auth.auth.fragment.white.WhiteCardWriteCardFragment;
import com.miviza.module.transaction.name_auth.auth.fragment.white.WhiteCardWriteCardHintFragment;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class NameAuthActivity extends BaseActivity {

    private ActivityNameAuthBinding binding;
    /**
     * Chosen once in initView; loadStepViewType, loadStepView and loadSucceedView all branch on
     * it, so it must be set before any of them runs.
     */
    public NameAuthTypeEnum typeEnum;
    /**
     * Index into fragmentList of the step on screen; it drops to -1 only when backing out of step
     * 0, which finishes the activity.
     */
    private int stepPosition;
    /**
     * Ordered steps for the current typeEnum; the same fragment instances are shown again whenever
     * a step is revisited.
     */
    private List<Fragment> fragmentList;

    /**
     * Must arrive as the "data" intent extra, since initView reads its token straight away and
     * both the flow type and isWriteCard depend on it.
     */
    public NameAuthIccidEntity iccidEntity;

    public PayOrderEntity payOrderEntity;

    public String faceAuthImage;
    public String ivIDCardPhoto1Url;
    public String ivIDCardPhoto2Url;
    public String ivIDCardPhoto4Url;
    public String ivIDCardPhoto1Base64;

    public String userName;
    public String userSex;
    public String userIdCard;
    public String validDate;
    public String userSite;

    @Override
    protected int setStatusBarColor() {
        // On API 23 and up this asks for dark status-bar icons before the base class applies its
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        // binding is assigned only here, so every method that touches the step bar or success
        // images relies on this having run first.
        binding = ActivityNameAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Once loadSucceedView has shown either success image the flow is over, so back closes
            // the screen instead of revisiting earlier steps.
            if (binding.ivSucceed5.getVisibility() == View.VISIBLE || binding.ivSucceed6.getVisibility() == View.VISIBLE) {
                finish();
                return true;
            }

            // Any other back press moves one step back and is consumed, so the default back
            // handling never runs for this key.
            backFragment();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            String code = intent.getStringExtra("code");
            if (!TextUtils.isEmpty(code)) {
                // Only this exact code swaps in the pay result fragment; a missing or different
                // code leaves the screen as it is, and the swap changes neither stepPosition nor
                // the step bar.
                if ("1234".equals(code)) {//微信支付、测试结果
                    //支付成功
                    getSupportFragmentManager().beginTransaction().replace(R.id.rlGroup, new NameAuthWechatPayResultFragment()).addToBackStack(null).commit();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with setAuthToken in initView so the token is dropped when this flow ends.
        UserDataManager.getInstance().clearAuthToken();
    }

    @Override
    public void initView() {
        // toolbar
        new CommonToolbar(this)
                .setTitleText("实名认证")
                .setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickBack();
                    }
                })
        ;

        iccidEntity = (NameAuthIccidEntity) getIntent().getSerializableExtra("data");

        // getToken gives "" rather than null, so an entity without a token stores an empty token.
        UserDataManager.getInstance().setAuthToken(iccidEntity.getToken());

        //判断实名认证、激活、充值类型
        if (!TextUtils.isEmpty(iccidEntity.getOrderFee())) {//充值
            // orderFee is checked first, so an entity with a fee plus an ID number and name still
            // takes the PAY flow; AUTH needs both ID number and name, otherwise the flow is
            // PROVISION.
            typeEnum = NameAuthTypeEnum.PAY;
        } else if (!TextUtils.isEmpty(iccidEntity.getIdNumber()) && !TextUtils.isEmpty(iccidEntity.getCustomerName())) {//实名
            typeEnum = NameAuthTypeEnum.AUTH;
        } else {//激活
            typeEnum = NameAuthTypeEnum.PROVISION;
        }

        //根据认证类型加载页面
        loadStepViewType(typeEnum);
        // Labels and visibility are set first; position 0 then lights only the first dot.
        stepPosition = 0;
        loadStepView(stepPosition);

        // Resulting orders, e.g. PROVISION with a writable card: PhoneInfo 0, InputInfo 1, Photo
        // 2, UserAuth 3, write-card hint 4, write card 5, Confirm 6, Result 7; AUTH without one:
        // PhoneInfo 0, Photo 1, UserAuth 2, Confirm 3, Result 4.
        fragmentList = new ArrayList<>();
        if (typeEnum == NameAuthTypeEnum.AUTH) {
            fragmentList.add(new NameAuthPhoneInfoFragment());
            fragmentList.add(new NameAuthPhotoFragment());
            fragmentList.add(new NameAuthUserAuthFragment());
        } else if (typeEnum == NameAuthTypeEnum.PROVISION) {
            fragmentList.add(new NameAuthPhoneInfoFragment());
            fragmentList.add(new NameAuthInputInfoFragment());
            fragmentList.add(new NameAuthPhotoFragment());
            fragmentList.add(new NameAuthUserAuthFragment());
        } else if (typeEnum == NameAuthTypeEnum.PAY) {
            fragmentList.add(new NameAuthWechatPayFragment());
            fragmentList.add(new NameAuthInputInfoFragment());
            fragmentList.add(new NameAuthPhotoFragment());
            fragmentList.add(new NameAuthUserAuthFragment());
        }
        // Writable cards insert two steps before confirmation, pushing Confirm and Result up by
        // two; loadStepView follows this through step5.
        if (isWriteCard()) {
            fragmentList.add(new WhiteCardWriteCardHintFragment());
            fragmentList.add(new WhiteCardWriteCardFragment());
        }
        fragmentList.add(new NameAuthConfirmFragment());
        fragmentList.add(new NameAuthResultFragment());

        // Every transition uses replace with addToBackStack, so the fragment manager's stack grows
        // on forward and backward moves alike.
        getSupportFragmentManager().beginTransaction().replace(R.id.rlGroup, fragmentList.get(stepPosition)).addToBackStack(null).commit();

    }


    public synchronized void clickBack() {
        // Sends the toolbar arrow through the same back-key logic, so both paths behave
        // identically.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    public synchronized void backFragment() {
        stepPosition--;
        // Going below step 0 means leaving the flow, so the activity finishes without redrawing
        // the step bar.
        if (stepPosition < 0) {
            finish();
            return;
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.rlGroup, fragmentList.get(stepPosition)).addToBackStack(null).commit();
        loadStepView(stepPosition);
    }

    public synchronized void nextFragment() {
        stepPosition++;
        // There is no upper bound check: fragmentList.get throws if this is called on the last
        // step, so callers advance only while a later step exists.
        getSupportFragmentManager().beginTransaction().replace(R.id.rlGroup, fragmentList.get(stepPosition)).addToBackStack(null).commit();
        loadStepView(stepPosition);
    }


    /**
     * 加载步骤条类型
     */
    public void loadStepViewType(NameAuthTypeEnum typeEnum) {

        // AUTH uses five labels, so the sixth dot, its label and the fifth connector are hidden.
        if (typeEnum == NameAuthTypeEnum.AUTH) {

            binding.tvStep6.setVisibility(View.GONE);
            binding.tvStepHint6.setVisibility(View.GONE);

            binding.vStep5.setVisibility(View.GONE);

            binding.tvStepHint1.setText("订单确认");
            binding.tvStepHint2.setText("上传手持照");
            binding.tvStepHint3.setText("身份认证");
            binding.tvStepHint4.setText("确认提交");
            binding.tvStepHint5.setText("提交成功");


        } else if (typeEnum == NameAuthTypeEnum.PAY || typeEnum == NameAuthTypeEnum.PROVISION) {

            binding.tvStep6.setVisibility(View.VISIBLE);
            binding.tvStepHint6.setVisibility(View.VISIBLE);

            binding.vStep5.setVisibility(View.VISIBLE);

            binding.tvStepHint1.setText("订单确认");
            binding.tvStepHint2.setText("信息校验");
            binding.tvStepHint3.setText("上传手持照");
            binding.tvStepHint4.setText("身份认证");
            binding.tvStepHint5.setText("确认提交");
            binding.tvStepHint6.setText("提交成功");
        }
    }

    /**
     * 加载步骤条视图
     */
    public void loadStepView(int position) {

        // Each dot, connector and tick lights once position reaches its step; the first three
        // connectors and ticks follow positions 1 to 3 directly.
        changeTvStepStatus(binding.tvStep1, position >= 0);
        changeTvStepStatus(binding.tvStep2, position >= 1);
        changeVStepStatus(binding.vStep1, position >= 1);
        changeIvStepStatus(binding.ivStep1, position >= 1);
        changeTvStepStatus(binding.tvStep3, position >= 2);
        changeVStepStatus(binding.vStep2, position >= 2);
        changeIvStepStatus(binding.ivStep2, position >= 2);
        changeTvStepStatus(binding.tvStep4, position >= 3);
        changeVStepStatus(binding.vStep3, position >= 3);
        changeIvStepStatus(binding.ivStep3, position >= 3);

        // From dot 5 on, the thresholds depend only on write-card steps: step5 is 6 with a
        // writable card and 4 otherwise, in both type branches. Example: PROVISION without one
        // puts Confirm at 4 and Result at 5, so dot 5 lights at 4 and dot 6 at 5; with one, the
        // write-card steps at 4 and 5 leave both dark until 6 and 7.
        int step5;
        if (typeEnum == NameAuthTypeEnum.AUTH) {
            if(isWriteCard()){
                step5 = 6;
            }else{
                step5 = 4;
            }
        } else {
            if(isWriteCard()){
                step5 = 6;
            }else{
                step5 = 4;
            }
        }

        changeTvStepStatus(binding.tvStep5, position >= step5);
        changeVStepStatus(binding.vStep4, position >= step5);
        changeIvStepStatus(binding.ivStep4, position >= step5);
        changeTvStepStatus(binding.tvStep6, position >= step5 + 1);
        changeVStepStatus(binding.vStep5, position >= step5 + 1);
    }

    private void changeTvStepStatus(TextView textView, boolean isSelect) {
        // Swaps between the selected and unselected dot drawables.
        textView.setBackgroundResource(isSelect ? R.drawable.bg_dot_f19200 : R.drawable.bg_dot_d9d9d9);
    }

    private void changeIvStepStatus(ImageView imageView, boolean isSelect) {
        // Unselected ticks are GONE, so they take no layout space.
        imageView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    private void changeVStepStatus(View view, boolean isSelect) {
        // Selected connectors use colorPrimary, the rest a fixed hex colour.
        view.setBackgroundColor(isSelect ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#EBEBEB"));
    }

    /**
     * 加载成功提交视图
     */
    public void loadSucceedView() {
        // Hides the whole step bar and shows one success image chosen by type; either image being
        // visible makes the back key finish the activity.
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

    public boolean isWriteCard(){
        // getCardType never returns null, so an unset card type simply counts as not writable.
        return "B".equals(iccidEntity.getCardType());
    }
}
