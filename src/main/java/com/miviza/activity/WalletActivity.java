/*
 * Shows the user's wallet balance and runs a withdrawal flow through several dialogs and network
 * calls. Each onResume fetches the balance into tvMoney and allMoney and records in isTakeOut
 * whether withdrawal is allowed. The submit button then opens an agent or a regular amount dialog,
 * chosen by MyAppUtils.isAgent. Once an amount is confirmed and withdrawal is allowed, a hint
 * request sends pre-tax and after-tax amounts and shows a confirmation dialog; the matching
 * submitWalletWithdraw overload then posts the request and refreshes the balance. Regular users
 * whose hint state is not "0" go through WeChat authorization and binding first, and a successful
 * bind restarts the submit flow.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.AgentWalletWithdrawCashDialog;
import com.miviza.dialog.WalletWithdrawCashDialog;
import com.miviza.dialog.WalletWithdrawCashHintDialog;
import com.miviza.entity.WalletWithdrawHintEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 钱包界面
 */
public class WalletActivity extends BaseActivity {
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    /**
     * Balance parsed from the last wallet response, or 0 after a failed fetch; onClickSubmit opens
     * no dialog while it is exactly 0 and passes it to the amount dialogs as the "money" argument.
     */
    private double allMoney;
    /**
     * Assigned only in initUMListener, just before the bind dialog that hands it to
     * getPlatformInfo is shown.
     */
    private UMAuthListener authListener;
    /**
     * Set from each wallet response: true exactly when its isNegative is "N". It starts false, and
     * false makes every withdrawal stop at the unsettled-deduction notice.
     */
    private boolean isTakeOut;

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; it draws dark status bar icons for a
        // light bar, while the base class still supplies the color.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the balance and isTakeOut current after returning from
        // another screen or app.
        getData();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                onClickSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        CommonToolbar toolbar = new CommonToolbar(this);
        toolbar.setTitleText("我的钱包").setLeftPicture(R.drawable.toolbar_return).setRightText("提现明细", R.color.colorPrimary)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right toolbar text opens the withdrawal history, passing "C" as its type
                // extra.
                Intent intent = new Intent(WalletActivity.this, IncomeHistoryActivity.class);
                intent.putExtra("type", "C");
                startActivity(intent);
            }
        });
        // Starting at 0 means a tap before the first response arrives is rejected by
        // onClickSubmit.
        allMoney = 0D;
    }

    private void getData() {
        HttpUtils.getWalletData(this, new DefaultObserver<Response<String>>(this) {
            @Override
            public void onRequestResultSuccess(Response<String> response) {
                String state = response.getIsNegative();
                // Any other value, including null, blocks withdrawal.
                isTakeOut = "N".equals(state);
                // The raw result string is both shown and parsed, so display and balance come from
                // one value: "12.50" shows "￥ 12.50" and sets allMoney to 12.5.
                tvMoney.setText("￥ " +response.getResult());
                allMoney = Double.valueOf(response.getResult());
            }

            @Override
            public void onRequestResultFail(Response<String> response, String code, String message) {
                // A failed fetch resets the display and balance but leaves isTakeOut at its
                // previous value.
                tvMoney.setText("￥ 0");
                allMoney = 0;
            }
        });
    }

    private void onClickSubmit() {
        // An exact comparison: any positive balance, such as 0.01, passes on to the amount dialog.
        if (allMoney == 0) {
            ToastUtils.showShortToast(this, "余额不满足提现条件");
            return;
        }
        // Agents enter bank details in their dialog and follow the four-argument showHintDialog
        // path; everyone else uses the WeChat path.
        if (MyAppUtils.isAgent()){
            final AgentWalletWithdrawCashDialog dialog = new AgentWalletWithdrawCashDialog();
            Bundle args = new Bundle();
            args.putDouble("money", allMoney);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "WalletWithdrawCashDialog");
            dialog.setListener(new AgentWalletWithdrawCashDialog.OnClickConfirmListener() {
                @Override
                public void onClickConfirm(double wihdrawNumber,String bankName,String bankCard,String bankInfo) {
                    // isTakeOut is read when the amount is confirmed rather than when the dialog
                    // opened, so a refresh in between is taken into account.
                    dialog.dismiss();
                    if (!isTakeOut) {
                        // This notice has one button that only closes it, so the withdrawal is
                        // abandoned at this point.
                        DialogUtils.selectDialog(WalletActivity.this, "您有活动收入扣减项目未结清！请您转入钱包结清后再提现！", "确定", false, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        });
                    } else {
                        showHintDialog(wihdrawNumber,bankName,bankCard,bankInfo);
                    }
                }
            });
        }else {
            final WalletWithdrawCashDialog dialog = new WalletWithdrawCashDialog();
            Bundle args = new Bundle();
            args.putDouble("money", allMoney);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "WalletWithdrawCashDialog");
            dialog.setListener(new WalletWithdrawCashDialog.OnClickConfirmListener() {
                @Override
                public void onClickConfirm(double wihdrawNumber) {
                    dialog.dismiss();
                    if (!isTakeOut) {
                        DialogUtils.selectDialog(WalletActivity.this, "您有活动收入扣减项目未结清！请您转入钱包结清后再提现！", "确定", false, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        });
                    } else {
                        showHintDialog(wihdrawNumber);
                    }
                }
            });
        }
    }

    /**
     * WeChat path. beforeTax is String.valueOf of the double, so 100 gives "100.0". afterTax comes
     * from StringUtils.getTax applied to a BigDecimal built from double2String of the amount. Both
     * strings go to the server as they are, and double2String is applied again only for the
     * dialog's display.
     */
    private void showHintDialog(final double wihdrawNumber) {
        // 税前
        final String beforeTax = String.valueOf(wihdrawNumber);
        // 税后
        final String afterTax = StringUtils.getTax(new BigDecimal(StringUtils.double2String(wihdrawNumber))).toString();
        HttpUtils.getWalletWithdrawHint(beforeTax, afterTax, this, new DefaultObserver<Response<WalletWithdrawHintEntity>>(this) {
            @Override
            public void onRequestResultSuccess(final Response<WalletWithdrawHintEntity> response) {
                String state = response.getResult().getState();
                // Only state "0" opens the confirmation dialog; any other value, including null,
                // starts WeChat binding instead.
                if ("0".equals(state)) {
                    // 已绑定微信
                    final WalletWithdrawCashHintDialog dialog = new WalletWithdrawCashHintDialog();
                    Bundle args = new Bundle();
                    args.putString("beforeTax", StringUtils.double2String(beforeTax));
                    args.putString("afterTax", StringUtils.double2String(afterTax));
                    dialog.setArguments(args);
                    dialog.show(getSupportFragmentManager(), "WalletWithdrawCashDialog");
                    dialog.setListener(new WalletWithdrawCashHintDialog.OnClickConfirmListener() {
                        @Override
                        public void onClickConfirm() {
                            dialog.dismiss();
                            // The captured response carries the WeChat name from this hint into
                            // the withdrawal request.
                            submitWalletWithdraw(beforeTax, afterTax, response.getResult().getWeixinName());
                        }
                    });
                } else {
                    // 未绑定微信
                    initUMListener();
                }
            }

            // Nothing happens on failure, so the flow stops here.
            @Override
            public void onRequestResultFail(Response<WalletWithdrawHintEntity> response, String code, String message) {
            }
        });
    }

    /**
     * Bank path used by agents: the hint's state is not checked, the confirmation dialog always
     * opens on success, and the bank details are carried through to the five-argument submit.
     */
    private void showHintDialog(double wihdrawNumber,final String bankName,final String bankCard,final String bankInfo) {
        final String beforeTax = String.valueOf(wihdrawNumber);
        final String afterTax = StringUtils.getTax(new BigDecimal(StringUtils.double2String(wihdrawNumber))).toString();
        HttpUtils.getWalletWithdrawHint(beforeTax, afterTax, this, new DefaultObserver<Response<WalletWithdrawHintEntity>>(this) {
            @Override
            public void onRequestResultSuccess(final Response<WalletWithdrawHintEntity> response) {
                final WalletWithdrawCashHintDialog dialog = new WalletWithdrawCashHintDialog();
                    Bundle args = new Bundle();
                    args.putString("beforeTax", StringUtils.double2String(beforeTax));
                    args.putString("afterTax", StringUtils.double2String(afterTax));
                    dialog.setArguments(args);
                    dialog.show(getSupportFragmentManager(), "WalletWithdrawCashDialog");
                    dialog.setListener(new WalletWithdrawCashHintDialog.OnClickConfirmListener() {
                        @Override
                        public void onClickConfirm() {
                            dialog.dismiss();
                            submitWalletWithdraw(beforeTax, afterTax,bankName,bankCard,bankInfo);
                        }
                    });

            }

            @Override
            public void onRequestResultFail(Response<WalletWithdrawHintEntity> response, String code, String message) {
            }
        });
    }

    private void initUMListener() {
        // The listener must exist before showWechatDialog runs, because its bind button passes
        // authListener to getPlatformInfo.
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> userInfo) {
                // The WeChat "name" and "openid" go to the server; on success bindWeChat calls
                // onClickSubmit, so the user starts again from the amount dialog.
                bindWeChat(userInfo.get("name"), userInfo.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(WalletActivity.this, "绑定失败", Toast.LENGTH_LONG).show();
                XLog.e("微信绑定失败:" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                XLog.e("取消微信绑定");
            }
        };
        showWechatDialog();
    }

    private void showWechatDialog() {
        // Cancel only closes the dialog; Bind asks UMShareAPI for WeChat user info and closes the
        // dialog without waiting for the result.
        DialogUtils.selectDialog(this, "您没有绑定微信,请绑定微信后继续", "取消", "绑定", false, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                UMShareAPI.get(WalletActivity.this).getPlatformInfo(WalletActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    private void bindWeChat(String nickName, String openId) {
        HttpUtils.bindWeChat(nickName, openId, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response response) {
                // Restarting from onClickSubmit opens a fresh amount dialog instead of reusing the
                // earlier amount.
                onClickSubmit();
            }

            @Override
            public void onRequestResultFail(Response response, String code, String message) {
            }
        });
    }

    /**
     * After a successful submit, both overloads call getData so tvMoney, allMoney and isTakeOut
     * reflect the server; failures are left without handling.
     */
    private void submitWalletWithdraw(String moneyPreTax, String moneyAfterTax, String weixinName) {
        HttpUtils.submitWalletWithdraw(moneyPreTax, moneyAfterTax, weixinName, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(WalletActivity.this, "提现申请提交成功");
                getData();
            }

            @Override
            public void onRequestResultFail(Response response, String code, String message) {
            }
        });
    }

    /**
     * Bank-details variant for agents, with the same success handling as the WeChat variant.
     */
    private void submitWalletWithdraw(String moneyPreTax, String moneyAfterTax, String bankName,String bankCard,String bankInfo ) {
        HttpUtils.submitWalletWithdraw(moneyPreTax, moneyAfterTax, bankName,bankCard,bankInfo, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(WalletActivity.this, "提现申请提交成功");
                getData();
            }

            @Override
            public void onRequestResultFail(Response response, String code, String message) {
            }
        });
    }
}
