/*
 * Runs a card-opening wizard. One activity hosts a series of fragments in a single container and
 * tracks the current index in stepPosition. The values the steps collect (number, package, SIM,
 * identity data, photo links, signature and money) live in public fields that the fragments share.
 * nextFragment builds the rest of the fragment list on the first advance according to cardMode,
 * swaps in the next fragment with a back-stack entry, and repaints a five-step progress bar. The
 * back key and the toolbar arrow both lead to newBackFragment, which steps back and clears what
 * later steps produced. A fifteen-minute countdown starts with the screen; once it ends, advancing
 * shows a dialog that closes the activity, and a signature result from onActivityResult is checked
 * against the captured name and ID number before the flow jumps ahead.
 */
package com.miviza.module.openCar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.ActivityOpenCardNewBinding;
import com.miviza.entity.ICCIDSearchEntity;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.SignResultEntity;
import com.miviza.module.openCar.write.OpenCardWriteCardFragment;
import com.miviza.module.openCar.write.OpenCardWriteCardHintFragment;
import com.miviza.module.openCar.wu.OpenCardNotCardFragment;
import com.miviza.module.openCar.you.OpenCardFaceAuthFragment;
import com.miviza.module.openCar.you.OpenCardICCIDFragment;
import com.miviza.module.openCar.you.OpenCardPackageFragment;
import com.miviza.module.openCar.you.OpenCardPhotoFaceFragment;
import com.miviza.module.openCar.you.OpenCardPhotoICCIDAndIDCardFragment;
import com.miviza.module.openCar.you.OpenCardPhotoIDCardFragment;
import com.miviza.module.openCar.you.OpenCardSubmitOrderFragment;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.LocationManager;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UnitTransformUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenCardNewActivity extends BaseActivity {

    /**
     * Created in getLayoutID; every view access below goes through it, so initView and the
     * step-bar methods depend on that having run first.
     */
    private ActivityOpenCardNewBinding binding;

    @Override
    public Object getLayoutID() {
        binding = ActivityOpenCardNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        // On API 23 and later the light-status-bar flag gives the status bar dark icons; older
        // versions keep the base behaviour, and the base colour is returned either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    private CommonToolbar toolbar;
    /**
     * Index into fragmentList of the step on screen; 0 is always the package step, and
     * newBackFragment finishes the activity when it drops to -1.
     */
    private int stepPosition;
    /**
     * Starts with only the package fragment; nextFragment, resetStep and signNext change its
     * contents, so the same index can mean a different fragment depending on cardMode and on
     * whether signNext has run.
     */
    private List<BaseFragment> fragmentList;
    public boolean isNeedSign;
    /**
     * Set from the sticky event in getInfo; initView, loadHaveCardView, loadStep2View,
     * nextFragment and signNext all call isNeedPhotoICCID on it, so it has to be delivered before
     * any of them runs.
     */
    public PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity;
    public String userName, userIdCard, userSex, userSite;
    public String validDate;
    public PackageListEntity.ProdOfferInfoBean.ProdOfferListBean packageEntity;//当前的套餐
    public ICCIDSearchEntity.SimListBean iccidEntity;
    /**
     * Recycled in onDestroy; newBackFragment only drops these references.
     */
    public Bitmap ivIDCardPhoto1Bitmap, ivIDCardPhoto2Bitmap, ivIDCardPhotoBitmapFace, ivIDCardPhotoBitmapICCIDAndIDCard;
    public String ivIDCardPhoto1Url, ivIDCardPhoto1Base64, ivIDCardPhoto1UrlHashValue;
    public String ivIDCardPhoto2Url, ivIDCardPhoto2UrlHashValue;
    public String ivIDCardPhoto4Url, ivIDCardPhoto4UrlHashValue; // 手持照片
    public String faceAuthImage, faceAuthImageHashValue;
    public String faceAuthVideoUrl;
    public String ivIDCardPhotoUrlFace, ivIDCardPhotoUrlFaceHashValue;
    public String ivIDCardPhotoUrlICCIDAndIDCard, ivIDCardPhotoUrlICCIDAndIDCardHashValue;
    public String signID, signWebUrl, signUrl;
    public int faceAuthFailCount;

    /**
     * Value 2 builds the two-step no-card path, 0 labels step 2 as an ICCID scan and may add the
     * ICCID-and-ID-card photo step, and 1 labels it as a serial-number scan and adds the
     * write-card steps from API 28.
     */
    public int cardMode;//开卡的类型

    /**
     * None of these amounts is read or written anywhere in this class.
     */
    public double packageMoney = 0, prestoreMoney = 0, lowestMoney = 0, phoneNumberMoney = 0, firstMoney = 0;
    public double allMoney = 0;//总共需要交的钱
    public double needMoney = 0;//充值是需要交的钱
    public double prepayMoney = 0;

    public int termCount;//分期

    public int packageType;
    public List<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean> packageNormalList;//当前的套餐列表 普通
    public List<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean> packageFreeList;//当前的套餐列表 充话费
    public int packagePosition;//选择套餐回来的

    public boolean isReduce20;//选择套餐回来的 是否减20
    public int changYouPosition;//当前选择的畅由的套餐
    public int changYouMonth;//选择套餐回来的 畅由的月数
    public double changYouDiscountMoney;//选择套餐回来的 畅由的折扣 减免的
    public String changYouRemark;//选择套餐回来的 畅由的折扣约束
    public String spareType, antiHarassmentSign, yytOrderId, spare;

    public boolean whiteCradSucceed;//是否白卡成功
    public boolean canUseReserveGift;//是否可以选择预约送礼

    @Override
    public void initView() {
        toolbar = new CommonToolbar(this)
                .setTitleText("营业厅开卡")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simulationClickBack();
                    }
                });
        // The fifteen-minute limit starts as soon as the screen is set up, before the first step
        // is shown.
        startTiming();
        loadStep1View();
        // Only the package step is known here; the rest of the list depends on cardMode, which is
        // read only when nextFragment first advances.
        stepPosition = 0;
        fragmentList = new ArrayList<>();
        fragmentList.add(new OpenCardPackageFragment());
        // The first step also gets a back-stack entry, like every step added by nextFragment, so
        // each back press has a fragment entry to pop.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rlGroup, fragmentList.get(stepPosition))
                .addToBackStack(null)
                .commit();
        // Registering delivers a pending sticky phone-number event to getInfo. Because it is a
        // MAIN-mode subscriber and initView runs on the main thread, the delivery happens inside
        // register, which the step-4 label update below relies on.
        EventBus.getDefault().register(this);

        faceAuthFailCount = 0;
        LocationManager.getInstance().init(null);
        binding.tvStep4.setText(phoneNumberEntity.isNeedPhotoICCID() ? "上传照片" : "上传手持照");
    }

    /**
     * Sticky, so a record posted before this activity existed still arrives. Its number is also
     * stored as the login/register phone number, and the sticky event is removed so a later
     * registration does not receive the same record again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getInfo(PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity) {
        this.phoneNumberEntity = phoneNumberEntity;
        UserDataManager.getInstance().setLoginOrRegisterPhoneNumber(this.phoneNumberEntity.getPhoneNumber());
        EventBus.getDefault().removeStickyEvent(phoneNumberEntity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees each captured photo's pixel memory, and nulling the field keeps anything
        // from drawing a recycled bitmap afterwards.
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

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 9222 is handled, by fetching the signature record;
        // cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9222:
                    getSignResult();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // newBackFragment moves the index and clears later data first; super.onKeyDown then begins
        // the framework's default back handling, which pops the fragment back-stack entry that
        // nextFragment added.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                newBackFragment();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载有卡需要的
     */
    public void loadHaveCardView() {
        // Removing the step-3 icon's margin and showing steps 4 and 5 with their connectors undoes
        // the three-step layout of loadNotCardView.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.ivStep3.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, 0);
        binding.ivStep3.setLayoutParams(marginLayoutParams);
        binding.ivStep4.setVisibility(View.VISIBLE);
        binding.ivStep5.setVisibility(View.VISIBLE);
        binding.tvStep4.setVisibility(View.VISIBLE);
        binding.tvStep5.setVisibility(View.VISIBLE);
        binding.vStep3.setVisibility(View.VISIBLE);
        binding.vStep4.setVisibility(View.VISIBLE);


        binding.tvStep2.setText("扫描ICCID");
        binding.tvStep3.setText("身份认证");
        binding.tvStep4.setText(phoneNumberEntity.isNeedPhotoICCID() ? "上传照片" : "上传手持照");
    }

    /**
     * 加载没有电子卡需要的
     */
    public void loadNotCardView() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.ivStep3.getLayoutParams();
        // The 30dp right margin on the step-3 icon spaces the shortened bar once steps 4 and 5 and
        // their connectors are hidden below.
        marginLayoutParams.setMargins(0, 0, UnitTransformUtils.dp2px(this, 30), 0);
        binding.ivStep3.setLayoutParams(marginLayoutParams);
        binding.ivStep4.setVisibility(View.GONE);
        binding.ivStep5.setVisibility(View.GONE);
        binding.tvStep4.setVisibility(View.GONE);
        binding.tvStep5.setVisibility(View.GONE);
        binding.vStep3.setVisibility(View.GONE);
        binding.vStep4.setVisibility(View.GONE);

        binding.tvStep2.setText("填写收货地址");
        binding.tvStep3.setText("下单");
    }

    /**
     * 第一步的步骤样式
     */
    private void loadStep1View() {
        // Each loadStepNView repaints the whole bar. Earlier steps get the generic complete icon,
        // step N its own complete icon and later steps their plain icon; labels up to N and
        // connectors before N use colorPrimaryDark, and the rest stay grey.
        binding.ivStep1.setImageResource(R.drawable.icon_new_open_card_step_1_complete);
        binding.ivStep2.setImageResource(R.drawable.icon_new_open_card_step_2);
        binding.ivStep3.setImageResource(R.drawable.icon_new_open_card_step_3);
        binding.ivStep4.setImageResource(R.drawable.icon_new_open_card_step_4);
        binding.ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5);

        binding.tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep2.setTextColor(Color.parseColor("#666666"));
        binding.tvStep3.setTextColor(Color.parseColor("#666666"));
        binding.tvStep4.setTextColor(Color.parseColor("#666666"));
        binding.tvStep5.setTextColor(Color.parseColor("#666666"));

        binding.vStep1.setBackgroundColor(Color.parseColor("#EBEBEB"));
        binding.vStep2.setBackgroundColor(Color.parseColor("#EBEBEB"));
        binding.vStep3.setBackgroundColor(Color.parseColor("#EBEBEB"));
        binding.vStep4.setBackgroundColor(Color.parseColor("#EBEBEB"));
    }

    private void loadStep2View() {
        binding.ivStep1.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep2.setImageResource(R.drawable.icon_new_open_card_step_2_complete);
        binding.ivStep3.setImageResource(R.drawable.icon_new_open_card_step_3);
        binding.ivStep4.setImageResource(R.drawable.icon_new_open_card_step_4);
        binding.ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5);

        binding.tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep3.setTextColor(Color.parseColor("#666666"));
        binding.tvStep4.setTextColor(Color.parseColor("#666666"));
        binding.tvStep5.setTextColor(Color.parseColor("#666666"));

        binding.vStep1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.vStep2.setBackgroundColor(Color.parseColor("#EBEBEB"));
        binding.vStep3.setBackgroundColor(Color.parseColor("#EBEBEB"));
        binding.vStep4.setBackgroundColor(Color.parseColor("#EBEBEB"));

        // In the no-card mode 2 the step-2 label keeps whatever was set before, such as the
        // address label from loadNotCardView. Mode 0 reads as an ICCID scan, and any other mode as
        // a serial-number scan.
        if (cardMode != 2) {
            binding.tvStep2.setText(cardMode == 0 ? "扫描ICCID" : "扫描序列号");
        }
        // Step 4 is the photo step only in mode 0, labelled by whether the number needs an ICCID
        // photo. Every other mode labels it as card writing, mode 2 included, where
        // loadNotCardView hides that label.
        binding.tvStep4.setText(cardMode == 0 ? phoneNumberEntity.isNeedPhotoICCID() ? "上传照片" : "上传手持照" : "写卡");
    }

    private void loadStep3View() {
        binding.ivStep1.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep2.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep3.setImageResource(R.drawable.icon_new_open_card_step_3_complete);
        binding.ivStep4.setImageResource(R.drawable.icon_new_open_card_step_4);
        binding.ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5);

        binding.tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep4.setTextColor(Color.parseColor("#666666"));
        binding.tvStep5.setTextColor(Color.parseColor("#666666"));

        binding.vStep1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.vStep2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.vStep3.setBackgroundColor(Color.parseColor("#EBEBEB"));
        binding.vStep4.setBackgroundColor(Color.parseColor("#EBEBEB"));
    }

    private void loadStep4View() {
        // Steps 4 and 5 also force the timer row and step bar visible, which steps 1 to 3 never
        // touch.
        binding.llTimeParent.setVisibility(View.VISIBLE);
        binding.clStepParent.setVisibility(View.VISIBLE);
        binding.ivStep1.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep2.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep3.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep4.setImageResource(R.drawable.icon_new_open_card_step_4_complete);
        binding.ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5);

        binding.tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep5.setTextColor(Color.parseColor("#666666"));

        binding.vStep1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.vStep2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.vStep3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.vStep4.setBackgroundColor(Color.parseColor("#EBEBEB"));
    }

    private void loadStep5View() {
        binding.llTimeParent.setVisibility(View.VISIBLE);
        binding.clStepParent.setVisibility(View.VISIBLE);
        binding.ivStep1.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep2.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep3.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep4.setImageResource(R.drawable.icon_new_open_card_step_complete);
        binding.ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5_complete);

        binding.tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.tvStep5.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        binding.vStep1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.vStep2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.vStep3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.vStep4.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Set when the countdown completes; while it is true, nextFragment and isStartNext refuse to
     * continue. Only a new countdown subscription resets it.
     */
    private boolean isTimeout;
    private SimpleDateFormat formatter;

    private void startTiming() {
        // 900 seconds: interval ticks immediately and then once a second, take(second) passes
        // ticks 0 to 899, and then the stream completes.
        long second = 15 * 60;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Resets the flag and shows the full 15:00 before the first tick arrives.
                        isTimeout = false;
                        binding.tvTimeHint1.setText("请在");
                        binding.tvTimeHint2.setText("内完成开卡");
                        binding.tvTime.setText("15分00秒");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (formatter == null) {
                            formatter = new SimpleDateFormat("mm分ss秒");
                            // The remaining time is formatted as if it were an instant after the
                            // epoch, so UTC keeps the local offset out of the minutes; in a
                            // UTC+05:30 zone they would read 30 minutes off.
                            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                        }
                        // Example: tick 0 gives (900 - 0) * 1000 = 900000 ms, shown as 15 minutes
                        // 00 seconds; the last tick, 899, gives 1000 ms, shown as 00 minutes 01
                        // seconds.
                        binding.tvTime.setText(formatter.format((second - aLong) * 1000));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Reached right after the 900th tick: the order counts as timed out, and
                        // the hint changes to a message to exit and start again.
                        isTimeout = true;
                        if (formatter != null) {
                            formatter = null;
                        }
                        binding.tvTimeHint1.setText("");
                        binding.tvTimeHint2.setText(",请退出后重新开卡");
                        binding.tvTime.setText("开卡已超时");
                    }
                });
    }

    /**
     * 根据需要加载对应的步骤View
     */
    private void loadStepView(Fragment fragment) {
        // Maps each fragment type to its bar position: package 1, ICCID 2, ID-card photo and face
        // auth 3, photo face, ICCID-and-ID-card photo and both write-card fragments 4, submit
        // order 5. The no-card fragment shares position 2 with the ICCID scan.
        if (fragment instanceof OpenCardPackageFragment) {
            loadStep1View();
        } else if (fragment instanceof OpenCardICCIDFragment) {
            loadStep2View();
        } else if (fragment instanceof OpenCardPhotoIDCardFragment) {
            loadStep3View();
        } else if (fragment instanceof OpenCardFaceAuthFragment) {
            loadStep3View();
        } else if (fragment instanceof OpenCardPhotoFaceFragment) {
            loadStep4View();
        } else if (fragment instanceof OpenCardPhotoICCIDAndIDCardFragment) {
            loadStep4View();
        } else if (fragment instanceof OpenCardWriteCardHintFragment) {
            loadStep4View();
        } else if (fragment instanceof OpenCardWriteCardFragment) {
            loadStep4View();
        } else if (fragment instanceof OpenCardSubmitOrderFragment) {
            loadStep5View();
        } else if (fragment instanceof OpenCardNotCardFragment) {
            loadStep2View();
        }
    }

    public synchronized void nextFragment() {//开始下一步
        // Once timed out, stepPosition is left alone and the dialog's single button closes the
        // activity.
        if (isTimeout) {
            DialogUtils.selectDialog(getContext(), "开卡已超时！请您退出后重试！", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    DialogUtils.dismissSelectDialog();
                    finish();
                }
            });
            return;
        }

        // The index moves first, so the checks below see the target step.
        stepPosition += 1;
        BaseFragment fragment = null;

        // The full list is built only on the advance from the package step while it is still the
        // only entry, as resetStep restores it. Example: cardMode 1 on API 28 gives package,
        // ICCID, ID card, face auth, photo face, write-card hint, write card and submit order,
        // eight steps with indices 0 to 7.
        if (stepPosition == 1 && fragmentList.size() == 1) {
            if (cardMode == 2) {//无卡
                fragmentList.add(new OpenCardNotCardFragment());
            } else {
                fragmentList.add(new OpenCardICCIDFragment());
                fragmentList.add(new OpenCardPhotoIDCardFragment());
                fragmentList.add(new OpenCardFaceAuthFragment());
                fragmentList.add(new OpenCardPhotoFaceFragment());
                // Mode 0 adds the ICCID-and-ID-card photo step only when the number asks for it,
                // and mode 1 adds the two write-card steps only from API 28; otherwise the list
                // has six steps.
                if (cardMode == 0 && phoneNumberEntity.isNeedPhotoICCID()) {
                    fragmentList.add(new OpenCardPhotoICCIDAndIDCardFragment());
                } else if (cardMode == 1 && Build.VERSION.SDK_INT >= 28) {
                    fragmentList.add(new OpenCardWriteCardHintFragment());
                    fragmentList.add(new OpenCardWriteCardFragment());
                }
                fragmentList.add(new OpenCardSubmitOrderFragment());
            }

        }

        // Past the last step no fragment is shown and nothing is committed.
        if (stepPosition >= fragmentList.size()) {
            return;
        }

        fragment = fragmentList.get(stepPosition);
        loadStepView(fragment);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rlGroup, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 点击导航栏回退按钮
     */
    public synchronized void simulationClickBack() {
        // A back key press is dispatched to this activity, so the toolbar arrow goes through
        // onKeyDown, the same path as the hardware key, and the step index and back stack move
        // together.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both events are needed because Activity.onKeyDown only starts tracking the back key; the
        // framework calls onBackPressed, which pops the fragment back stack, on the matching up
        // event.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * 回退一步，并清除之后步骤填写的数据
     */
    public synchronized void newBackFragment() {
        // After the decrement, stepPosition names the step being returned to; going back from step
        // 0 gives -1 and finishes the activity.
        stepPosition -= 1;
        if (stepPosition == -1) {
            finish();
            return;
        }

        if (stepPosition >= fragmentList.size()) {
            return;
        }

        BaseFragment fragment = fragmentList.get(stepPosition);
        // The bar is repainted for the step being returned to before its inputs are cleared.
        loadStepView(fragment);

        // Returning to the package step drops only the chosen SIM, and returning to the ICCID step
        // drops all identity, photo, face and signature data along with isNeedSign. Each later
        // branch drops only the output of the step just left. After signNext the photo-face step
        // follows the ID-card step, so going back to the ID-card step still clears the face values
        // that signNext filled in.
        if (fragment instanceof OpenCardPackageFragment) {
            iccidEntity = null;
        } else if (fragment instanceof OpenCardICCIDFragment) {
            userName = null;
            userIdCard = null;
            userSite = null;
            userSex = null;
            ivIDCardPhoto1Url = null;
            ivIDCardPhoto1Bitmap = null;
            ivIDCardPhoto1UrlHashValue = null;
            validDate = null;
            ivIDCardPhoto2Url = null;
            ivIDCardPhoto2Bitmap = null;
            ivIDCardPhoto2UrlHashValue = null;
            faceAuthImage = null;
            faceAuthImageHashValue = null;
            faceAuthVideoUrl = null;
            ivIDCardPhotoUrlFace = null;
            ivIDCardPhotoBitmapFace = null;
            ivIDCardPhotoUrlFaceHashValue = null;
            ivIDCardPhotoUrlICCIDAndIDCard = null;
            ivIDCardPhotoBitmapICCIDAndIDCard = null;
            ivIDCardPhotoUrlICCIDAndIDCardHashValue = null;
            signID = null;
            signWebUrl = null;
            signUrl = null;
            isNeedSign = false;
        } else if (fragment instanceof OpenCardPhotoIDCardFragment) {
            faceAuthImage = null;
            faceAuthImageHashValue = null;
            faceAuthVideoUrl = null;
        } else if (fragment instanceof OpenCardFaceAuthFragment) {
            ivIDCardPhotoUrlFace = null;
            ivIDCardPhotoBitmapFace = null;
            ivIDCardPhotoUrlFaceHashValue = null;
        } else if (fragment instanceof OpenCardPhotoFaceFragment) {
            ivIDCardPhotoUrlICCIDAndIDCard = null;
            ivIDCardPhotoBitmapICCIDAndIDCard = null;
            ivIDCardPhotoUrlICCIDAndIDCardHashValue = null;
        }
    }

    /**
     * 是否开始下一步
     */
    public boolean isStartNext() {
        // Same timeout check as nextFragment, but it reports the result instead of advancing; by
        // the time it returns false the closing dialog is already showing.
        if (isTimeout) {
            DialogUtils.selectDialog(getContext(), "订单已超时！请重新开卡！", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    DialogUtils.dismissSelectDialog();
                    finish();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * 重置到第一步
     */
    public void resetStep() {
        // Leaves only the package fragment, so the next nextFragment call sees index 1 and size 1
        // and rebuilds the list from the current cardMode. It changes neither the back stack nor
        // the step bar, and it needs the list to be non-empty.
        stepPosition = 0;
        BaseFragment fragment = fragmentList.get(0);
        fragmentList.clear();
        fragmentList.add(fragment);
    }

    /**
     * 签名结果
     */
    private void getSignResult() {
        // Looks up the record with the signID held in the shared state.
        HttpUtils.getSignResult(null, signID, this, new DefaultObserver<Response<SignResultEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<SignResultEntity> response) {
                if (response.getResult() != null) {
                    // Without a captured name or ID number there is nothing to compare, so the
                    // record is accepted as it is. Otherwise both the customer name and the ID
                    // number must match the captured ones, and a mismatch only shows a dialog and
                    // stays on the current step.
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userIdCard)) {
                        signNext(response.getResult());
                    } else {
                        if (!TextUtils.equals(response.getResult().getCustomerName(), userName)
                                || !TextUtils.equals(response.getResult().getIdNumber(), userIdCard)) {
                            DialogUtils.selectDialog(getContext(), "对不起，您上传的证件信息信息不一致，请核对信息或重新上传照片", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    DialogUtils.dismissSelectDialog();
                                }
                            });
                        } else {
                            signNext(response.getResult());
                        }
                    }
                } else {
                    ToastUtils.showShortToast(getContext(), "签名结果有误");
                }
            }

            @Override
            public void onRequestResultFail(Response<SignResultEntity> response, String code, String msg) {

            }
        });
    }

    /**
     * Copies the signature URL and the face key, hash and video into the shared fields, then
     * rebuilds the list from its first three fragments, leaving out the face-auth step and any
     * write-card steps. This needs at least three entries, so it works only on a card-present
     * list. Example: at stepPosition 2, the ID-card step, nextFragment moves to index 3, which is
     * now photo face rather than face auth.
     */
    private void signNext(SignResultEntity resultEntity) {
        signUrl = resultEntity.getSignUrl();
        faceAuthImage = resultEntity.getLivingKey();
        faceAuthImageHashValue = resultEntity.getLivingHashValue();
        faceAuthVideoUrl = resultEntity.getPhoto6();
        // The bar shows step 4 even when the timeout check below stops the advance.
        loadStep4View();
        BaseFragment packageFragment = fragmentList.get(0);
        BaseFragment iccidFragment = fragmentList.get(1);
        BaseFragment idCardFragment = fragmentList.get(2);
        fragmentList.clear();
        fragmentList.add(packageFragment);
        fragmentList.add(iccidFragment);
        fragmentList.add(idCardFragment);
        fragmentList.add(new OpenCardPhotoFaceFragment());
        // As in nextFragment, only mode 0 with a number that needs an ICCID photo keeps that extra
        // photo step.
        if (cardMode == 0 && phoneNumberEntity.isNeedPhotoICCID())
            fragmentList.add(new OpenCardPhotoICCIDAndIDCardFragment());
        fragmentList.add(new OpenCardSubmitOrderFragment());
        if (isStartNext()) {
            nextFragment();
        }
    }

}
