/*
 * Runs a timed card-opening wizard in one activity: step fragments are swapped into a single
 * container while a five-slot step indicator follows the current position. The first step is
 * always the package fragment. On the first advance, nextFragment builds the rest of the fragment
 * list from cardMode, so cardMode has to be set by then, or resetStep called to rebuild the list.
 * Forward moves go through nextFragment, which pushes each fragment onto the back stack; back
 * moves go through onKeyDown and newBackFragment, which lower the same stepPosition before the
 * framework pops the stack. A 30-minute countdown started in initView sets isTimeout, which
 * nextFragment and isStartNext check before letting the flow go on.
 */
package com.miviza.module.open_car;

import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.base.BaseFragment;
import com.miviza.entity.ICCIDSearchEntity;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.module.open_car.write.OpenCardWriteCardFragment;
import com.miviza.module.open_car.write.OpenCardWriteCardHintFragment;
import com.miviza.module.open_car.wu.OpenCardNotCardFragment;
import com.miviza.module.open_car.you.OpenCardFaceAuthFragment;
import com.miviza.module.open_car.you.OpenCardFacePhotoFragment;
import com.miviza.module.open_car.you.OpenCardICCIDFragment;
import com.miviza.module.open_car.you.OpenCardIDCardPhotoFragment;
import com.miviza.module.open_car.you.OpenCardPackageFragment;
import com.miviza.module.open_car.you.OpenCardSubmitOrderFragment;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.UnitTransformUtils;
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

/**
 * 营业厅开卡页面
 */
public class OpenCardNewActivity extends BaseActivity {
    /**
     * Indicator slots: each step has an icon and a label, and steps 1 to 4 also have a connector
     * view leading to the next step.
     */
    @BindView(R.id.ivStep1)
    ImageView ivStep1;
    @BindView(R.id.tvStep1)
    TextView tvStep1;
    @BindView(R.id.vStep1)
    View vStep1;
    @BindView(R.id.ivStep2)
    ImageView ivStep2;
    @BindView(R.id.tvStep2)
    TextView tvStep2;
    @BindView(R.id.vStep2)
    View vStep2;
    @BindView(R.id.ivStep3)
    ImageView ivStep3;
    @BindView(R.id.tvStep3)
    TextView tvStep3;
    @BindView(R.id.vStep3)
    View vStep3;
    @BindView(R.id.ivStep4)
    ImageView ivStep4;
    @BindView(R.id.tvStep4)
    TextView tvStep4;
    @BindView(R.id.vStep4)
    View vStep4;
    @BindView(R.id.ivStep5)
    ImageView ivStep5;
    @BindView(R.id.tvStep5)
    TextView tvStep5;
    /**
     * Container that every step fragment replaces.
     */
    @BindView(R.id.rlGroup)
    FrameLayout rlGroup;
    @BindView(R.id.clStepParent)
    ConstraintLayout clStepParent;
    /**
     * Countdown row: tvTime shows the remaining time between two hint texts.
     */
    @BindView(R.id.llTimeParent)
    LinearLayout llTimeParent;
    @BindView(R.id.tvTimeHint1)
    TextView tvTimeHint1;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTimeHint2)
    TextView tvTimeHint2;

    private CommonToolbar toolbar;
    /**
     * Index into fragmentList of the step on screen; it drops to -1 when backing out of the first
     * step, which finishes the activity.
     */
    private int stepPosition;
    /**
     * Step fragments in wizard order; it holds only the package fragment until the first
     * nextFragment call adds the rest for the current cardMode.
     */
    private List<BaseFragment> fragmentList;
    /**
     * Public order data that other classes can read and write; in this class only the identity
     * fields are cleared on entering position 2, and ivIDCardPhoto4Url on entering position 4.
     */
    public ICCIDSearchEntity.SimListBean iccidEntity;
    public PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity;
    public PackageListEntity.ProdOfferInfoBean.ProdOfferListBean packageEntity;
    public List<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean> packageFreeList;
    public List<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean> packageNormalList;
    public int packagePosition, packageType;
    public double packageMoney = 0, prestoreMoney = 0, lowestMoney = 0, phoneNumberMoney = 0, firstMoney = 0, allMoney = 0,
            needMoney = 0, prepayMoney = 0;
    public boolean whiteCradSucceed;
    public String spare, spareType, validDate, changYouRemark;
    public int changYouMonth, changYouPosition;
    public double changYouDiscountMoney;
    //0：ICCID；1：序列号；2：无卡
    public int cardMode;
    public String userName, userIdCard, userSite, userSex;
    public String ivIDCardPhoto1Base64, ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto4Url;
    public String yytOrderId;
    public String faceAuthImage;
    /**
     * Set to zero in initView; nothing else here changes it.
     */
    public int faceAuthFailCount;
    /**
     * Created lazily by the first tick and dropped on completion.
     */
    private SimpleDateFormat formatter;
    /**
     * Set once the countdown completes; it blocks nextFragment and makes isStartNext return false.
     */
    private boolean isTimeout;
    public int termCount;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_open_card_new;
    }

    @Override
    protected int setStatusBarColor() {
        // On API 23 and up, asks for dark status-bar icons; older versions keep the default.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the sticky subscriber stops getting events
        // once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The step state is rolled back on the down event. Super then tracks the press and, on the
        // matching up event, calls onBackPressed, which pops the fragment back stack by one entry.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            newBackFragment();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        toolbar = new CommonToolbar(this).setTitleText("营业厅开卡")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dispatches a back key press so the toolbar arrow goes through onKeyDown
                        // the same way as the hardware key.
                        simulationClickBack();
                    }
                });


        // The countdown starts with the activity rather than with a given step, so the 30 minutes
        // cover the whole flow.
        startTiming();
        loadStep1View();

        // The first transaction also goes on the back stack, so while moving forward and back its
        // depth stays at stepPosition + 1.
        stepPosition = 0;
        fragmentList = new ArrayList<>();
        fragmentList.add(new OpenCardPackageFragment());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rlGroup, fragmentList.get(stepPosition))
                .addToBackStack(null).commit();


        // Because getInfo is sticky, it still receives a phone number that was posted before this
        // call.
        EventBus.getDefault().register(this);
        faceAuthFailCount = 0;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInfo(PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity) {
        this.phoneNumberEntity = entity;
        // Removing the sticky event stops a later registration from getting the same selection
        // again.
        EventBus.getDefault().removeStickyEvent(entity);
    }

    /**
     * Shows all five indicator slots with the ICCID-flow labels and clears the right margin that
     * loadNotCardView puts on step 3.
     */
    public void loadHaveCardView() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivStep3.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        ivStep3.setLayoutParams(params);
        ivStep4.setVisibility(View.VISIBLE);
        ivStep5.setVisibility(View.VISIBLE);
        tvStep4.setVisibility(View.VISIBLE);
        tvStep5.setVisibility(View.VISIBLE);
        vStep3.setVisibility(View.VISIBLE);
        vStep4.setVisibility(View.VISIBLE);

        tvStep2.setText("扫描ICCID");
        tvStep3.setText("身份认证");
    }

    /**
     * Shrinks the indicator to three slots for the no-card flow by hiding steps 4 and 5 and their
     * connectors, gives step 3 a 30dp right margin, and relabels steps 2 and 3 as shipping address
     * and place order.
     */
    public void loadNotCardView() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivStep3.getLayoutParams();
        params.setMargins(0, 0, UnitTransformUtils.dp2px(this, 30), 0);
        ivStep3.setLayoutParams(params);
        ivStep4.setVisibility(View.GONE);
        ivStep5.setVisibility(View.GONE);
        tvStep4.setVisibility(View.GONE);
        tvStep5.setVisibility(View.GONE);
        vStep3.setVisibility(View.GONE);
        vStep4.setVisibility(View.GONE);

        tvStep2.setText("填写收货地址");
        tvStep3.setText("下单");
    }

    //选择套餐
    public void loadStep1View() {
        // Only slot 1 is active, with its completed icon and primary colour; the other slots are
        // grey and every connector is light grey.
        ivStep1.setImageResource(R.drawable.icon_new_open_card_step_1_complete);
        ivStep2.setImageResource(R.drawable.icon_new_open_card_step_2);
        ivStep3.setImageResource(R.drawable.icon_new_open_card_step_3);
        ivStep4.setImageResource(R.drawable.icon_new_open_card_step_4);
        ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5);

        tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep2.setTextColor(Color.parseColor("#666666"));
        tvStep3.setTextColor(Color.parseColor("#666666"));
        tvStep4.setTextColor(Color.parseColor("#666666"));
        tvStep5.setTextColor(Color.parseColor("#666666"));

        vStep1.setBackgroundColor(Color.parseColor("#EBEBEB"));
        vStep2.setBackgroundColor(Color.parseColor("#EBEBEB"));
        vStep3.setBackgroundColor(Color.parseColor("#EBEBEB"));
        vStep4.setBackgroundColor(Color.parseColor("#EBEBEB"));
    }

    //ICCID
    public void loadStep2View() {
        // Same pattern moved on by one: slots 1 and 2 are active, connector 1 is coloured, and
        // slot 1 switches to the generic completed icon.
        ivStep1.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep2.setImageResource(R.drawable.icon_new_open_card_step_2_complete);
        ivStep3.setImageResource(R.drawable.icon_new_open_card_step_3);
        ivStep4.setImageResource(R.drawable.icon_new_open_card_step_4);
        ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5);

        tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep3.setTextColor(Color.parseColor("#666666"));
        tvStep4.setTextColor(Color.parseColor("#666666"));
        tvStep5.setTextColor(Color.parseColor("#666666"));

        vStep1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        vStep2.setBackgroundColor(Color.parseColor("#EBEBEB"));
        vStep3.setBackgroundColor(Color.parseColor("#EBEBEB"));
        vStep4.setBackgroundColor(Color.parseColor("#EBEBEB"));

        // No-card mode keeps the address label set by loadNotCardView, while the other two modes
        // name the item to scan. Step 4 reads as handheld photo upload in ICCID mode and as card
        // writing otherwise.
        if (cardMode != 2) {
            tvStep2.setText(cardMode == 0 ? "扫描ICCID" : "扫描序列号");
        }
        tvStep4.setText(cardMode == 0 ? "上传手持照" : "写卡");
    }

    //身份证or订单
    public void loadStep3View() {
        // Slots 1 to 3 are active and connectors 1 and 2 coloured; labels stay as loadStep2View or
        // loadNotCardView set them.
        ivStep1.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep2.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep3.setImageResource(R.drawable.icon_new_open_card_step_3_complete);
        ivStep4.setImageResource(R.drawable.icon_new_open_card_step_4);
        ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5);

        tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep4.setTextColor(Color.parseColor("#666666"));
        tvStep5.setTextColor(Color.parseColor("#666666"));

        vStep1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        vStep2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        vStep3.setBackgroundColor(Color.parseColor("#EBEBEB"));
        vStep4.setBackgroundColor(Color.parseColor("#EBEBEB"));
    }

    //手持照or写卡
    public void loadStep4View() {
        // Also makes the timer row and the indicator visible, which the lower step views leave
        // alone.
        llTimeParent.setVisibility(View.VISIBLE);
        clStepParent.setVisibility(View.VISIBLE);

        ivStep1.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep2.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep3.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep4.setImageResource(R.drawable.icon_new_open_card_step_4_complete);
        ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5);

        tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep5.setTextColor(Color.parseColor("#666666"));

        vStep1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        vStep2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        vStep3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        vStep4.setBackgroundColor(Color.parseColor("#EBEBEB"));
    }


    /**
     * Final state: all five slots are active and every connector is coloured.
     */
    public void loadStep5View() {
        llTimeParent.setVisibility(View.VISIBLE);
        clStepParent.setVisibility(View.VISIBLE);

        ivStep1.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep2.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep3.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep4.setImageResource(R.drawable.icon_new_open_card_step_complete);
        ivStep5.setImageResource(R.drawable.icon_new_open_card_step_5_complete);

        tvStep1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvStep5.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        vStep1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        vStep2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        vStep3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        vStep4.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Counts down 30 minutes with one tick per second, updates the labels on the main thread, and
     * stops with the activity through bindToLifecycle.
     */
    private void startTiming() {
        // interval emits 0, 1, 2 and so on, starting at once; take(1800) ends after the value
        // 1799, about 1799 seconds in, and then onComplete runs.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(30 * 60)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on subscription, before the first tick, so the label reads 30
                        // minutes straight away.
                        isTimeout = false;
                        tvTimeHint1.setText("请在");
                        tvTimeHint2.setText("内完成开卡");
                        tvTime.setText("30分00秒");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (formatter == null) {
                            formatter = new SimpleDateFormat("mm分ss秒");
                            // UTC stops the formatter from adding the device time-zone offset, so
                            // the millisecond count prints as a plain minutes-and-seconds
                            // duration.
                            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                        }
                        // Remaining time in milliseconds: tick 0 gives 1800000 ms, shown as
                        // 30分00秒, and tick 1799 gives 1000 ms, shown as 00分01秒.
                        long timeLong = (30 * 60 - aLong) * 1000;
                        tvTime.setText(formatter.format(timeLong));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the last tick the labels switch to a timeout message, and
                        // isTimeout blocks any further steps.
                        isTimeout = true;
                        if (formatter != null) {
                            formatter = null;
                        }
                        tvTimeHint1.setText("");
                        tvTimeHint2.setText(",请退出后重新开卡");
                        tvTime.setText("开卡已超时");
                    }
                });
    }

    /**
     * Sends a full down and up pair because the back action is split: onKeyDown rolls back
     * stepPosition on the down event, while the fragment pop happens only on the up event.
     */
    public synchronized void simulationClickBack() {
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Advances one step. After a timeout it refuses with a closing dialog; otherwise it raises
     * stepPosition, builds the list on the first advance, stops at the last fragment for the mode,
     * updates the indicator and swaps in the fragment.
     */
    public synchronized void nextFragment() {
        if (isTimeout) {
            // The dialog finishes the activity when confirmed; stepPosition stays unchanged
            // because the increment comes after this check.
            DialogUtils.selectDialog(getContext(),
                    "开卡已超时！请您退出后重试！", 17, "确定", false, false, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            DialogUtils.dismissSelectDialog();
                            finish();
                        }
                    });
            return;
        }

        stepPosition++;

        // Built only when leaving step 0 with just the package fragment present; resetStep shrinks
        // the list back so it can be rebuilt for a new cardMode. Resulting sizes: mode 0 has 6
        // fragments (last index 5), mode 1 has 8 on Android 9 and up and 6 below, and mode 2 has
        // 2.
        if (stepPosition == 1 && fragmentList.size() == 1) {
            if (cardMode == 2) {
                fragmentList.add(new OpenCardNotCardFragment());
            } else {
                fragmentList.add(new OpenCardICCIDFragment());
                fragmentList.add(new OpenCardIDCardPhotoFragment());
                fragmentList.add(new OpenCardFaceAuthFragment());
                fragmentList.add(new OpenCardFacePhotoFragment());
                if (cardMode == 1) {
                    //序列号
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        //9.0以上
                        fragmentList.add(new OpenCardWriteCardHintFragment());
                        fragmentList.add(new OpenCardWriteCardFragment());
                    }
                }
                fragmentList.add(new OpenCardSubmitOrderFragment());
            }
        }

        // Going past the end undoes the increment and returns with no transaction, so an extra
        // call on the last step does nothing. Mode 1 uses the list size because its length depends
        // on the Android version; mode 0 is fixed at index 5 and mode 2 at index 1, matching the
        // sizes built above.
        if (cardMode == 1) {
            //9.0以上
            if (stepPosition > fragmentList.size() - 1) {
                stepPosition = fragmentList.size() - 1;
                return;
            }
        } else if (cardMode == 0) {
            if (stepPosition > 5) {
                stepPosition = 5;
                return;
            }
        } else if (cardMode == 2) {
            if (stepPosition > 1) {
                stepPosition = 1;
                return;
            }
        }

        // Maps list positions to indicator slots. In mode 0, positions 1, 2, 4 and 5 go to slots
        // 2, 3, 4 and 5, and position 3 keeps slot 3. In mode 1 on Android 9 and up, positions 1
        // and 2 work as in mode 0, 5 goes to slot 4 and 7 to slot 5. Mode 2 only reaches position
        // 1.
        switch (stepPosition) {
            case 1:
                loadStep2View();
                break;
            case 2:
                // Clears the identity fields and ID photo URLs, so each forward entry into
                // position 2 starts with none of them set.
                userName = null;
                userIdCard = null;
                userSite = null;
                userSex = null;
                ivIDCardPhoto1Url = null;
                validDate = null;
                ivIDCardPhoto2Url = null;
                loadStep3View();
                break;
            case 4:
                if (cardMode == 0) {
                    loadStep4View();
                }
                // Cleared on entering position 4 in every mode that reaches it.
                ivIDCardPhoto4Url = null;
                break;
            case 5:
                if (cardMode == 0) {
                    loadStep5View();
                } else {
                    loadStep4View();
                }
                break;
            case 7:
                if (cardMode == 1) {
                    loadStep5View();
                }
                break;

        }
        // Each forward step replaces the container and goes on the back stack, which the back key
        // pops later.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rlGroup, fragmentList.get(stepPosition))
                .addToBackStack(null).commit();
    }


    /**
     * Steps back one position and restores the indicator. It leaves fragments alone, because the
     * back key's default handling pops the stack afterwards; going below 0 finishes the activity.
     */
    public synchronized void newBackFragment() {
        stepPosition--;
        if (stepPosition == -1) {
            finish();
            return;
        }

        // Mirrors the forward mapping: each case restores the slot the position showed when first
        // reached. For example, mode 0 going from 5 to 4 returns to slot 4, while mode 1 going
        // from 5 to 4 returns to slot 3. Positions with no case keep the current indicator,
        // because moving forward out of them did not change it.
        switch (stepPosition) {
            case 0:
                loadStep1View();
                break;
            case 1:
                loadStep2View();
                break;
            case 3:
                if (cardMode == 0) {
                    loadStep3View();
                }
                break;
            case 4:
                if (cardMode == 1) {
                    loadStep3View();
                } else {
                    loadStep4View();
                }
                break;
            case 6:
                if (cardMode == 1) {
                    loadStep4View();
                }
                break;
        }
    }

    /**
     * Timeout gate for callers that act before advancing: it returns true while time remains, and
     * once time runs out it shows a dialog that finishes the activity on confirm and returns
     * false.
     */
    public boolean isStartNext() {
        if (isTimeout) {
            DialogUtils.selectDialog(getContext(),
                    "订单已超时！请重新开卡！", 17, "确定", false, false, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            DialogUtils.dismissSelectDialog();
                            finish();
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Returns to the package step and keeps only that fragment instance, so the next nextFragment
     * rebuilds the list for whatever cardMode is set by then. The indicator, the fragment on
     * screen and the back stack stay as they are.
     */
    public void resetStep() {
        stepPosition = 0;
        BaseFragment fragment = fragmentList.get(0);
        fragmentList.clear();
        fragmentList.add(fragment);
    }
}
