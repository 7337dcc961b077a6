/*
 * Shows the numbers held by the PhoneNumberPreemptionManager singleton as a list with their summed
 * prepay. On submit it asks the server to check them and, only if that check succeeds, saves an
 * order. The manager's list is the shared state: the adapter, the total, both requests and the
 * failure handling all read it, and the failure path removes rejected numbers from it. The success
 * path runs checkPreemptionPhoneNumber, then savePreemptionOrder, then saveOrdersucceed with the
 * order id and the displayed total. A rejected check instead trims the list, refreshes the view
 * and calls saveOrderFail once the user confirms.
 */
package com.miviza.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.adapter.PhoneNumberPreemptionDialogAdapter;
import com.miviza.base.BaseDialogFragment;
import com.miviza.entity.CheckPreemptionPhoneNumberEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.RechargeOrderEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.StringUtils;

public class PhoneNumberPreemptionDialog extends BaseDialogFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.btnSubmitPreemption)
    Button btnSubmitPreemption;
    private PhoneNumberPreemptionDialogAdapter adapter;
    private OnClickSubmitListener listener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_phone_number_preemption;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }

    @OnClick({R.id.btnSubmitPreemption,R.id.ivBlack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitPreemption:
                onClickSubmit();
                break;
            case R.id.ivBlack:
                dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        initAdapter();
        setView();
    }

    private void initAdapter() {
        // The list is read from the manager here and read again in handlePreemptionFailPhoneNumber
        // through setNewData, so the rows follow the manager after removals.
        adapter = new PhoneNumberPreemptionDialogAdapter(R.layout.item_phone_number_preemption_dialog, PhoneNumberPreemptionManager.getInstance().getList());
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Adds up each entry's prepay, preferring the excredit config's prepay when that config is
     * present; e.g. one entry with prepay "50" and one whose config prepay is "30" give 80. A
     * prepay string that is not a number makes Double.valueOf throw.
     */
    private void setView() {
        double money = 0;
        for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item : PhoneNumberPreemptionManager.getInstance().getList()) {
            if (item.getYytExcreditConfig() != null) {
                money += Double.valueOf(item.getYytExcreditConfig().getPrepay());
            } else {
                money += Double.valueOf(item.getPrepay());
            }
        }
        // This text is later sent as the order amount and handed to the listener, so it must be
        // recomputed whenever the list changes.
        tvAllMoney.setText(StringUtils.double2String(money));
    }

    /**
     * Validates the whole current list with the server before any order is saved; nothing is saved
     * unless onRequestResultSuccess runs.
     */
    private void onClickSubmit() {
        //验证
        HttpUtils.checkPreemptionPhoneNumber(PhoneNumberPreemptionManager.getInstance().getList(), PhoneNumberPreemptionDialog.this, new DefaultObserver<Response<CheckPreemptionPhoneNumberEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<CheckPreemptionPhoneNumberEntity> response) {
                saveOrder();
            }

            @Override
            public void onRequestResultFail(Response<CheckPreemptionPhoneNumberEntity> response, String code, String msg) {

            }

            @Override
            public void onFail(Response<CheckPreemptionPhoneNumberEntity> response) {
                // The failed numbers arrive as one comma-separated string; e.g. "A,B" splits into
                // two numbers, and each is removed from the manager.
                String failPhoneNumber = response.getResult().getFailPhoneNumber();
                // For this one server message the failing numbers are put in front of it so the
                // user sees which numbers are affected; any other message is shown unchanged.
                if ("预占费或预占时长与配置不符".equals(response.getResultMsg())) {
                    handlePreemptionFailPhoneNumber(failPhoneNumber + response.getResultMsg(), failPhoneNumber, failPhoneNumber.split(","));
                } else {
                    handlePreemptionFailPhoneNumber(response.getResultMsg(), failPhoneNumber, failPhoneNumber.split(","));
                }
            }
        });
    }

    /**
     * Sends the same list together with the total text shown in the dialog, so the amount sent
     * matches what the user sees.
     */
    private void saveOrder() {
        HttpUtils.savePreemptionOrder(PhoneNumberPreemptionManager.getInstance().getList(), tvAllMoney.getText().toString(), PhoneNumberPreemptionDialog.this, new DefaultObserver<Response<RechargeOrderEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<RechargeOrderEntity> response) {
                if (listener != null) {
                    // String.valueOf turns the returned order id into text for the listener; the
                    // dialog does not dismiss itself here.
                    listener.saveOrdersucceed(String.valueOf(response.getResult().getYytOrderId()), tvAllMoney.getText().toString());
                }
            }

            @Override
            public void onRequestResultFail(Response<RechargeOrderEntity> response, String code, String msg) {

            }
        });
    }

    /**
     * Removes each rejected number from the manager, recomputes the total, reloads the rows, then
     * shows a one-button confirm dialog whose press closes that dialog and reports saveOrderFail.
     */
    private void handlePreemptionFailPhoneNumber(String message, String failPhoneNumber, String[] phoneNumbers) {
        DialogUtils.showWaitDialog(getContext(), true, false);
        for (String number : phoneNumbers) {
            PhoneNumberPreemptionManager.getInstance().remove(number);
        }
        setView();
        DialogUtils.dismissWaitDialog();

        // Runs after setView so that the rows and the total both reflect the trimmed list.
        adapter.setNewData(PhoneNumberPreemptionManager.getInstance().getList());

        DialogUtils.selectDialog(getContext(), message, "确定", false, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
                if (listener != null) {
                    listener.saveOrderFail();
                }
            }
        });
    }
    public void setOnClickSubmitListener(OnClickSubmitListener listener) {
        this.listener = listener;
    }
    /**
     * saveOrdersucceed receives the order id and the total text; saveOrderFail follows a rejected
     * check after the user presses the confirm button.
     */
    public interface OnClickSubmitListener {
        void saveOrdersucceed(String orderId, String money);
        void saveOrderFail();
    }

}
