/*
 * Shows the wallet balance and drives a withdrawal through a chain of network calls and dialogs.
 * Every onResume and every successful submission refetch the balance into allMoney and the
 * settlement flag into isTakeOut, which onClickSubmit reads to gate the amount dialog and the step
 * after it. When MyAppUtils.isAgent() is true the user enters bank details and goes straight to
 * the fee breakdown. Other users first pass a hint check that either yields a WeChat name or
 * starts WeChat binding, and a successful binding runs onClickSubmit again. Confirming the
 * breakdown submits through the WeChat or the bank overload of submitWalletWithdraw.
 */
package com.miviza.module.account.wallet;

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
import com.miviza.activity.IncomeHistoryActivity;
import com.miviza.base.BaseActivity;
import com.miviza.entity.WalletWithdrawHintEntity;
import com.miviza.module.account.wallet.dialog.AgentWalletWithdrawCashDialog;
import com.miviza.module.account.wallet.dialog.WalletWithdrawCashDialog;
import com.miviza.module.account.wallet.dialog.WalletWithdrawCashHintDialog;
import com.miviza.module.account.wallet.entity.WalletWithdrawData;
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

public class WalletActivity extends BaseActivity {

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    /**
     * Last fetched balance; set to 0 when the fetch fails, which blocks withdrawal at the first
     * check in onClickSubmit.
     */
    private double allMoney;
    private boolean isTakeOut;
    /**
     * Held in a field because showWechatDialog's bind button reads it, so initUMListener must
     * assign it before that dialog is shown.
     */
    private UMAuthListener authListener;

    @Override
    protected int setStatusBarColor() {
        // On API 23 and later this asks for dark status-bar icons, for a light status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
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
        // Refetching in onResume keeps the balance and flag current after returning from other
        // screens, such as the income history or WeChat authorisation.
        getData();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                onClickSubmit();
                break;
        }
    }

    @Override
    public void initView() {
        new CommonToolbar(this).setTitleText("我的钱包")
                .setLeftPicture(R.drawable.toolbar_return)
                .setRightText("提现明细", R.color.colorPrimary)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WalletActivity.this, IncomeHistoryActivity.class);
                        // The history screen is opened with type "C".
                        intent.putExtra("type", "C");
                        startActivity(intent);
                    }
                });
        // Starting at 0 means a tap on submit before the first fetch returns only shows the
        // insufficient-balance toast.
        allMoney = 0;
    }

    private void getData() {
        HttpUtils.getWalletData(this, new DefaultObserver<Response<String>>(this) {
            @Override
            public void onRequestResultSuccess(Response<String> response) {
                // isTakeOut starts false and is set only here, true exactly when the negative flag
                // is "N". Until then both dialog paths end in the unsettled-items message.
                isTakeOut = "N".equals(response.getIsNegative());
                tvMoney.setText("￥ " + response.getResult());
                // The same response text is shown and parsed, so the dialog's "money" argument
                // matches the displayed figure.
                allMoney = Double.valueOf(response.getResult());
            }

            @Override
            public void onRequestResultFail(Response<String> response, String code, String msg) {
                tvMoney.setText("￥ " + "0");
                allMoney = 0;
            }
        });
    }

    private void onClickSubmit() {
        // Only an exact zero is stopped here; any other balance, read from the last fetch, opens
        // the amount dialog.
        if (allMoney == 0) {
            ToastUtils.showShortToast(this, "余额不满足提现条件");
            return;
        }
        if (MyAppUtils.isAgent()) {
            AgentWalletWithdrawCashDialog dialog = new AgentWalletWithdrawCashDialog();
            Bundle bundle = new Bundle();
            // The dialog gets the full balance under "money"; the amount it returns to the
            // listener may differ.
            bundle.putDouble("money", allMoney);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "WalletWithdrawCashDialog");
            dialog.setListener(new AgentWalletWithdrawCashDialog.OnClickConfirmListener() {
                @Override
                public void onClickConfirm(double money, String bankName, String bankCard, String bankInfo) {
                    dialog.dismiss();
                    // The amount dialog is closed before this check, so an unsettled account sees
                    // only the single-button message and has to start over.
                    if (!isTakeOut) {
                        DialogUtils.selectDialog(WalletActivity.this, "您有活动收入扣减项目未结清！请您转入钱包结清后再提现！", "确定", false, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        });
                    } else {
                        // The agent path skips the hint request and passes isWechat false with the
                        // bank details entered in the dialog.
                        showHintDialog(money, false, null, bankName, bankCard, bankInfo);
                    }
                }
            });
        } else {
            WalletWithdrawCashDialog dialog = new WalletWithdrawCashDialog();
            Bundle bundle = new Bundle();
            bundle.putDouble("money", allMoney);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "WalletWithdrawCashDialog");
            dialog.setListener(new WalletWithdrawCashDialog.OnClickConfirmListener() {
                @Override
                public void onClickConfirm(double money) {
                    dialog.dismiss();
                    if (!isTakeOut) {
                        DialogUtils.selectDialog(WalletActivity.this, "您有活动收入扣减项目未结清！请您转入钱包结清后再提现！", "确定", false, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        });
                    } else {
                        // The non-agent path goes through the one-argument overload, which decides
                        // between the WeChat payout and binding.
                        showHintDialog(money);
                    }
                }
            });
        }
    }

    private void showHintDialog(final double money) {
        // The amount goes to the server twice: as String.valueOf(money), and as a tax figure from
        // StringUtils.getTax on a BigDecimal built from the double2String form of the same amount.
        HttpUtils.getWalletWithdrawHint(String.valueOf(money), StringUtils.getTax(new BigDecimal(StringUtils.double2String(money))).toString(), this, new DefaultObserver<Response<WalletWithdrawHintEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WalletWithdrawHintEntity> response) {
                // Only state "0" continues, with the returned WeChat name; any other state starts
                // WeChat binding instead of a withdrawal.
                if ("0".equals(response.getResult().getState())) {
                    showHintDialog(money, true, response.getResult().getWeixinName(), null, null, null);
                } else {
                    initUMListener();
                }
            }

            // Nothing here continues the flow on failure, so the withdrawal simply stops.
            @Override
            public void onRequestResultFail(Response<WalletWithdrawHintEntity> response, String code, String msg) {

            }
        });
    }

    /**
     * isWechat picks the payout target: weChat is used only when it is true, and the three bank
     * fields only when it is false.
     */
    private void showHintDialog(double money, boolean isWechat, String weChat, String bankName, String bankCard, String bankInfo) {
        HttpUtils.getWalletWithdraw(String.valueOf(money), this, new DefaultObserver<Response<WalletWithdrawData>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WalletWithdrawData> response) {
                // The six breakdown values from the server are shown in this order: this amount,
                // added amount, added taxable, this taxable, real amount, count.
                WalletWithdrawCashHintDialog.showDialog(getSupportFragmentManager(), response.getResult().getThisAmount(), response.getResult().getAddAmount(), response.getResult().getAddTaxable(), response.getResult().getThisTaxable(), response.getResult().getRealAmount(), response.getResult().getCount(), new WalletWithdrawCashHintDialog.OnClickConfirmListener() {
                    @Override
                    public void onClickConfirm(WalletWithdrawCashHintDialog dialog) {
                        dialog.dismiss();
                        if (isWechat) {
                            // thisAmount is sent again as withdrawAmount, and realAmount again as
                            // withdrawRealAmount, so each pair always carries the same value.
                            submitWalletWithdraw(response.getResult().getThisAmount(), response.getResult().getAddAmount(), response.getResult().getAddTaxable(), response.getResult().getThisTaxable(), response.getResult().getRealAmount(), response.getResult().getCount(), response.getResult().getThisAmount(), response.getResult().getRealAmount(), weChat);
                        } else {
                            submitWalletWithdraw(response.getResult().getThisAmount(), response.getResult().getAddAmount(), response.getResult().getAddTaxable(), response.getResult().getThisTaxable(), response.getResult().getRealAmount(), response.getResult().getCount(), response.getResult().getThisAmount(), response.getResult().getRealAmount(), bankName, bankCard, bankInfo);
                        }
                    }
                });
            }

            @Override
            public void onRequestResultFail(Response<WalletWithdrawData> response, String code, String msg) {

            }
        });
    }

    /**
     * A new listener replaces any earlier one on each call; its callbacks report failure or cancel
     * but start nothing further.
     */
    private void initUMListener() {
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The UMeng profile map supplies "name" and "openid"; those two values are what
                // the server binds to the account.
                bindWeChat(map.get("name"), map.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(WalletActivity.this, "绑定失败", Toast.LENGTH_LONG).show();
                XLog.e("微信绑定失败:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                XLog.e("取消微信绑定");
            }
        };
        // Runs after authListener is assigned, because the bind button passes that field to
        // UMShareAPI.
        showWechatDialog();
    }

    private void showWechatDialog() {
        DialogUtils.selectDialog(this, "您没有绑定微信,请绑定微信后继续", "取消", "绑定", false, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                UMShareAPI.get(WalletActivity.this).getPlatformInfo(WalletActivity.this, SHARE_MEDIA.WEIXIN, authListener);//跳转微信授权
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    private void bindWeChat(String name, String openid) {
        HttpUtils.bindWeChat(name, openid, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response response) {
                // After binding, the whole withdrawal restarts from the amount dialog with the
                // current allMoney, so the hint check runs again.
                onClickSubmit();
            }

            @Override
            public void onRequestResultFail(Response response, String code, String msg) {

            }
        });
    }

    private void submitWalletWithdraw(String thisAmount, String addAmount, String addTaxable, String thisTaxable, String realAmount, String count, String withdrawAmount, String withdrawRealAmount, String wechatName) {
        HttpUtils.submitWalletWithdraw(thisAmount, addAmount, addTaxable, thisTaxable, realAmount, count, withdrawAmount, withdrawRealAmount, wechatName, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(WalletActivity.this, "提现申请提交成功");
                // Refetching updates both the shown balance and isTakeOut after the request is
                // accepted.
                getData();
            }

            @Override
            public void onRequestResultFail(Response response, String code, String msg) {
            }
        });
    }

    /**
     * The bank overload matches the WeChat one except that it sends bank name, card and info in
     * place of the WeChat name, and it handles success the same way.
     */
    private void submitWalletWithdraw(String thisAmount, String addAmount, String addTaxable, String thisTaxable, String realAmount, String count, String withdrawAmount, String withdrawRealAmount, String bankName, String bankCard, String bankInfo) {
        HttpUtils.submitWalletWithdraw(thisAmount, addAmount, addTaxable, thisTaxable, realAmount, count, withdrawAmount, withdrawRealAmount, bankName, bankCard, bankInfo, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(WalletActivity.this, "提现申请提交成功");
                getData();
            }

            @Override
            public void onRequestResultFail(Response response, String code, String msg) {
            }
        });
    }
}
