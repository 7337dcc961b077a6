/*
 * Drives a business-handling screen made of a phone top-up form, a set of clickable entries that
 * open other screens, and an agreement gate in front of the account-opening share dialog. The
 * preset amount grid and the custom amount field both write the shared money field. The pay button
 * validates that field, sends it as an order, and then shows the payment dialog with the returned
 * order id. onResume shows one of two tables by login state and role, and for logged-in non-agents
 * it fetches a count for the red badge. The share entry checks a per-user preference, and until
 * that preference is set a countdown dialog must run out before the agree button can store it and
 * open the share dialog.
 */
package com.miviza.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.miviza.R;
import com.miviza.activity.ExchangeCardOCRActivity;
import com.miviza.activity.IMSIQueryActivity;
import com.miviza.activity.MarketingActivitiesActivity;
import com.miviza.activity.PhoneNumberReservationActivity;
import com.miviza.activity.RealNameListActivity;
import com.miviza.activity.ScheduleActivity;
import com.miviza.activity.SuperiorGoodNumberManagerActivity;
import com.miviza.adapter.RechargeAdapter;
import com.miviza.app.MyApp;
import com.miviza.base.BaseFragment;
import com.miviza.dialog.OpenCardShareDialogFragment;
import com.miviza.dialog.PayDialog;
import com.miviza.entity.ActivityDataEntity;
import com.miviza.entity.RechargeEntity;
import com.miviza.entity.RechargeOrderEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeTransactionFragment extends BaseFragment {


    /**
     * Holds the six preset amounts. The text watcher walks its data to mark the entry whose amount
     * equals the typed text.
     */
    private RechargeAdapter rechargeAdapter;
    /**
     * Amount as text, written by a grid tap or by any non-empty edit of etRechargeMoney and read
     * by the pay button. Clearing the field does not reset it, so the last non-empty value is what
     * gets submitted.
     */
    private String money;
    /**
     * Dialog for the most recently created order, replaced on each successful submission.
     */
    private PayDialog payDialog;

    @BindView(R.id.rvRecharge)
    RecyclerView rvRecharge;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    /**
     * Only toggles the visibility of llCustomMoneyParent. Unchecking hides the row but keeps its
     * text and the money value.
     */
    @BindView(R.id.cbCustomMoney)
    CheckBox cbCustomMoney;
    @BindView(R.id.llCustomMoneyParent)
    LinearLayout llCustomMoneyParent;
    @BindView(R.id.etRechargeMoney)
    EditText etRechargeMoney;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.tvGoodNumberManager)
    TextView tvGoodNumberManager;
    @BindView(R.id.tlSuperior)
    TableLayout tlSuperior;
    @BindView(R.id.tlSubordinate)
    TableLayout tlSubordinate;
    /**
     * Badge for the activity count. It is hidden at zero and capped at 99 by showRedDot.
     */
    @BindView(R.id.tvRedDotHint)
    TextView tvRedDotHint;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_home_transaction;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserDataManager.getInstance().isLogined()) {
            if (MyAppUtils.isAgent()) {
                // Agents see tlSuperior only, and no count request is made for them.
                tlSuperior.setVisibility(View.VISIBLE);
                tlSubordinate.setVisibility(View.GONE);
            } else {
                tlSuperior.setVisibility(View.GONE);
                tlSubordinate.setVisibility(View.VISIBLE);
                // The count request is made only for logged-in non-agents. In every other case
                // tvRedDotHint keeps whatever state it had.
                getActivityCount();
            }
        } else {
            // When logged out, both tables are hidden.
            tlSuperior.setVisibility(View.GONE);
            tlSubordinate.setVisibility(View.GONE);
        }

    }

    /**
     * Ends the agreement countdown so its ticks stop updating the dialog once the fragment's view
     * is destroyed; nulling the field makes a later call skip this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @OnClick({R.id.btnPay, R.id.flMarketingActivities, R.id.tvChangeSim, R.id.tvGoodNumberManager, R.id.tvHistoricalInquiry,
            R.id.tvImsiQuery, R.id.tvPackageChange, R.id.tvPhoneNumberReservation, R.id.tvRealName, R.id.tvSchedule, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submits whatever money currently holds, from a grid tap or the custom field. Only
            // the login check happens here; all input checks are in submitRechargeOrder.
            case R.id.btnPay://充值支付
                if (MyAppUtils.isLogined(getContext())) {
                    submitRechargeOrder(etPhoneNumber.getText().toString().trim(), money);
                }
                break;
            case R.id.flMarketingActivities://活动营销
                startActivity(new Intent(getContext(), MarketingActivitiesActivity.class));
                break;
            case R.id.tvChangeSim://换卡
                // The && skips the second check, which is also given the fragment manager, when
                // the user is not logged in.
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUser(getContext(), getFragmentManager()))
                    startActivity(new Intent(getContext(), ExchangeCardOCRActivity.class));
                break;
            case R.id.tvGoodNumberManager://优质号码管理
                startActivity(new Intent(getContext(), SuperiorGoodNumberManagerActivity.class));
                break;
            case R.id.tvHistoricalInquiry://历史查询
                // Historical inquiry and package change only show a not-yet-available toast.
                ToastUtils.showShortToast(getContext(), "暂未开放,敬请期待");
                break;
            case R.id.tvImsiQuery://IMSI查询
                // IMSI query, real-name and schedule screens open only for logged-in non-agents.
                // For agents these taps do nothing here.
                if (MyAppUtils.isLogined(getContext()) && !MyAppUtils.isAgent(getContext())) {
                    startActivity(new Intent(getContext(), IMSIQueryActivity.class));
                }
                break;
            case R.id.tvPackageChange://套餐变更
                ToastUtils.showShortToast(getContext(), "暂未开放,敬请期待");
                break;
            case R.id.tvPhoneNumberReservation://号码预占
                if (MyAppUtils.isLogined(getContext()))
                    startActivity(new Intent(getContext(), PhoneNumberReservationActivity.class));
                break;
            case R.id.tvRealName://实名认证
                if (MyAppUtils.isLogined(getContext()) && !MyAppUtils.isAgent(getContext()))
                    startActivity(new Intent(getContext(), RealNameListActivity.class));
                break;
            case R.id.tvSchedule://进度查询
                if (MyAppUtils.isLogined(getContext()) && !MyAppUtils.isAgent(getContext())) {
                    startActivity(new Intent(getContext(), ScheduleActivity.class));
                }
                break;
            case R.id.tvShare://开户分享
                // No login check is made on this path; it goes straight to the agreement gate.
                showOpenCardHintDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // initListener must run after initRechargeAdapter, because the text watcher reads
        // rechargeAdapter whenever the amount text changes.
        new CommonToolbar(fragmenView).setTitleText("业务办理");
        initRechargeAdapter();
        initListener();
    }

    private void initRechargeAdapter() {
        // Six presets start unselected. With three columns they fill two rows.
        List<RechargeEntity> list = new ArrayList<>();
        list.add(new RechargeEntity(20, false));
        list.add(new RechargeEntity(30, false));
        list.add(new RechargeEntity(50, false));
        list.add(new RechargeEntity(100, false));
        list.add(new RechargeEntity(200, false));
        list.add(new RechargeEntity(300, false));
        // Vertical scrolling is turned off and auto-measure is enabled, so the grid sizes itself
        // to its two rows instead of scrolling inside itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvRecharge.setLayoutManager(gridLayoutManager);
        rechargeAdapter = new RechargeAdapter(getContext(), R.layout.item_recharge, list);
        rvRecharge.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the 50 entry, for example, stores "50" and writes it into
                // etRechargeMoney. That edit fires the text watcher, which does the highlighting,
                // so the tap never calls setSelected itself.
                money = rechargeAdapter.getItem(position).getMoney() + "";
                etRechargeMoney.setText(money);
                etRechargeMoney.clearFocus();
            }
        });
    }

    private void initListener() {
        etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored: money keeps its last value and the highlight stays as it
                // was.
                if (!TextUtils.isEmpty(s.toString())) {
                    money = s.toString();
                    int moneyInt;
                    try {
                        // Text that is not an int, such as "12a" or anything beyond
                        // Integer.MAX_VALUE, becomes -1. No preset equals -1, so every entry is
                        // deselected.
                        moneyInt = Integer.valueOf(money);
                    } catch (NumberFormatException e) {
                        moneyInt = -1;
                    }
                    // At most one entry ends up selected. For example, "100" selects the 100
                    // entry, while "150" selects none and clears an earlier highlight.
                    for (RechargeEntity rechargeEntity : rechargeAdapter.getData()) {
                        try {
                            if (rechargeEntity.getMoney() == moneyInt) {
                                rechargeEntity.setSelected(true);
                            } else {
                                rechargeEntity.setSelected(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The whole grid is redrawn because any entry may have changed state.
                    rechargeAdapter.notifyDataSetChanged();
                }
            }
        });
        cbCustomMoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llCustomMoneyParent.setVisibility(View.VISIBLE);
                } else {
                    llCustomMoneyParent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 提交充值订单
     */
    private void submitRechargeOrder(String phoneNumber, String money) {
        // Checks run in a fixed order: empty number, number format per VerifyUtils, missing
        // amount, non-integer amount, then the upper limit. The first failure shows a toast and
        // returns before any request is made.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入需要充值的手机号");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShortToast(getContext(), "请选择充值金额");
            return;
        }
        int moneyInt;
        try {
            moneyInt = Integer.valueOf(money);
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast(getContext(), "请输入正确的充值金额");
            return;
        }
        // Only the upper limit is checked here: 5000 passes and 5001 is refused.
        if (moneyInt > 5000) {
            ToastUtils.showShortToast(getContext(), "充值金额单笔不多余5000元");
            return;
        }
        // The amount is sent as text rather than as moneyInt, and that same text is passed on to
        // the payment dialog.
        HttpUtils.submitRechargeOrder(phoneNumber, money, (RxAppCompatActivity) getActivity(),
                new DefaultObserver<Response<RechargeOrderEntity>>(getActivity()) {
                    @Override
                    public void onRequestResultSuccess(Response<RechargeOrderEntity> data) {
                        Bundle bundle = new Bundle();
                        // Recharge orders are passed as type 2 together with the number, the
                        // amount and the server order id. Because of the false flag, QR-code
                        // payment stays available.
                        bundle.putInt("PAY_TYPE", 2);//2充值订单
                        bundle.putString("PAY_phoneNumber", phoneNumber);//手机号
                        bundle.putString("PAY_money", money);//金额
                        bundle.putString("PAY_orderCode", String.valueOf(data.getResult().getYytOrderId()));//充值订单号
                        bundle.putBoolean("PAY_hide_QRCode", false);//不隐藏二维码支付
                        // A new dialog is created for every successful order. The failure callback
                        // shows nothing here.
                        payDialog = new PayDialog();
                        payDialog.setArguments(bundle);
                        payDialog.show(getFragmentManager(), "PayQRCodeDialog");
                    }

                    @Override
                    public void onRequestResultFail(Response<RechargeOrderEntity> data, String code, String message) {

                    }
                });
    }


    /**
     * 显示分享弹框,是否阅读处理用户协议
     */
    private void showOpenCardHintDialog() {
        // The key joins a fixed prefix with the logged-in phone number, so each user on the device
        // accepts separately. A missing entry reads as false.
        Boolean openHint = (Boolean) SharedPreferencesUtils.getData(getContext(), "OpenCardHintDialog"
                + UserDataManager.getInstance().getLoginData().getPhoneNumber(), false);
        // True means this user already pressed agree once, so the countdown dialog is skipped.
        if (openHint) {
            showOpenCardDialog();
        } else {
            selectDialog();
        }
    }

    private void showOpenCardDialog() {
        // A fresh share dialog is created each time. It is reached either directly or from the
        // agree button after the countdown.
        OpenCardShareDialogFragment openCardShareDialogFragment = new OpenCardShareDialogFragment();
        openCardShareDialogFragment.show(getFragmentManager(), "OpenCardShareDialogFragment");
    }

    /**
     * 获取活动数量
     */
    private void getActivityCount() {
        // A successful response with a result shows its count. A null result or a failed request
        // both hide the badge through showRedDot(0).
        HttpUtils.getActivityCount((RxAppCompatActivity) getActivity(), new DefaultObserver<Response<ActivityDataEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<ActivityDataEntity> data) {
                if (data.getResult() != null) {
                    showRedDot(data.getResult().getCount());
                } else {
                    showRedDot(0);
                }
            }

            @Override
            public void onRequestResultFail(Response<ActivityDataEntity> data, String code, String message) {
                showRedDot(0);
            }
        });
    }

    public void showRedDot(int num) {
        // Zero hides the badge and values above 99 show "99", so 150 shows "99". Other values are
        // shown as they are, for example 7 shows "7".
        if (num == 0) {
            tvRedDotHint.setVisibility(View.GONE);
        } else if (num > 99) {
            tvRedDotHint.setVisibility(View.VISIBLE);
            tvRedDotHint.setText("99");
        } else {
            tvRedDotHint.setVisibility(View.VISIBLE);
            tvRedDotHint.setText(String.valueOf(num));
        }
    }


    /**
     * Subscription of the countdown started in selectDialog, kept between onSubscribe and
     * onDestroyView.
     */
    private Disposable disposable;

    public void selectDialog() {
        // Shows the agreement text with cancel and agree buttons. Agree does nothing until the
        // countdown completes; after that it stores acceptance and opens the share dialog.
        final NormalDialog dialog = new NormalDialog(getContext());
        dialog.isTitleShow(false)
                .content("分享链接是开户功能，分享后任何人都可以通过此链接开户，请在使用本功能前确认您已知悉，如开户用户有任何违规行为，您本人将承担连带责任。")
                .btnNum(2);
        // The getColor overload with a theme argument exists from API 23, and older devices use
        // the single-argument form. Agree gets colorAccent while it is inactive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorAccent, null));
        } else {
            dialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorAccent));
        }
        // Back presses and outside taps cannot close the dialog, so only its buttons can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //设置点击默认关闭dialog，最终由Rx倒计时完成后统一控制
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            // Agree is a no-op during the countdown. onComplete replaces both listeners.
            @Override
            public void onBtnClick() {

            }
        });
        dialog.show();
        // interval(0, 1s) emits 0, 1, 2, 3 and 4 at zero to four seconds, and take(5) then
        // completes. Results are observed on the main thread because every handler changes dialog
        // views.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(5).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                                       Observer<Long>() {
                                                                                                                           @Override
                                                                                                                           public void onSubscribe(Disposable d) {
                                                                                                                               // Kept so onDestroyView can dispose the countdown while it
                                                                                                                               // is still running.
                                                                                                                               disposable = d;
                                                                                                                               // Sets the label to 3 before the first tick.
                                                                                                                               // setUiBeforShow is called after each text change so
                                                                                                                               // that the shown dialog picks up the new text.
                                                                                                                               dialog.btnText("取消",
                                                                                                                                       "同意（3）");
                                                                                                                               dialog.setUiBeforShow();
                                                                                                                           }

                                                                                                                           @Override
                                                                                                                           public void onNext(Long t) {
                                                                                                                               // The label is 3 minus the tick: 0 gives 3, 1 gives
                                                                                                                               // 2, 2 gives 1 and 3 gives 0. Tick 4 arrives
                                                                                                                               // together with completion, whose handler replaces
                                                                                                                               // the label right after.
                                                                                                                               dialog.btnText("取消",
                                                                                                                                       "同意（" + (3L -
                                                                                                                                               t) + "）");
                                                                                                                               dialog.setUiBeforShow();
                                                                                                                           }

                                                                                                                           @Override
                                                                                                                           public void onError(Throwable
                                                                                                                                                       e) {


                                                                                                                           }

                                                                                                                           @Override
                                                                                                                           public void onComplete() {
                                                                                                                               // After about four seconds the count is removed and
                                                                                                                               // agree takes colorPrimary like cancel, marking it
                                                                                                                               // active.
                                                                                                                               dialog.btnText("取消",
                                                                                                                                       "同意");
                                                                                                                               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                                                                                                   dialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null));
                                                                                                                               } else {
                                                                                                                                   dialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary));
                                                                                                                               }
                                                                                                                               // Both listeners are replaced. Cancel still only
                                                                                                                               // dismisses, while agree stores true under the key
                                                                                                                               // read by showOpenCardHintDialog, dismisses and
                                                                                                                               // opens the share dialog, so later share taps skip
                                                                                                                               // this dialog.
                                                                                                                               dialog.setOnBtnClickL(
                                                                                                                                       new OnBtnClickL() {
                                                                                                                                           @Override
                                                                                                                                           public void onBtnClick() {
                                                                                                                                               dialog.dismiss();
                                                                                                                                           }
                                                                                                                                       },
                                                                                                                                       new OnBtnClickL() {
                                                                                                                                           @Override
                                                                                                                                           public void onBtnClick() {
                                                                                                                                               SharedPreferencesUtils.putData(getContext(), "OpenCardHintDialog"
                                                                                                                                                       + UserDataManager.getInstance().getLoginData().getPhoneNumber(), true);
                                                                                                                                               dialog.dismiss();
                                                                                                                                               showOpenCardDialog();
                                                                                                                                           }
                                                                                                                                       });
                                                                                                                               dialog.setUiBeforShow();
                                                                                                                           }
                                                                                                                       });

    }


}
