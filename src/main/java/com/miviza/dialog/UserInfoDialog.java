/*
 * Shows a centered, full-screen-width dialog that collects a name, an address and an ID card
 * number, prefilled from a sticky ToStringMoreEntity on EventBus. onCreateView inflates the
 * layout, binds the views with ButterKnife and only then registers with EventBus, so a pending
 * sticky event reaches getData once the EditText fields exist; onDestroyView unregisters.
 * Submitting runs the checks in onViewClicked and, if all pass, hands the trimmed values to the
 * OnClickConfirmListener set by the caller and dismisses.
 */
package com.miviza.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.eventbusEntity.ToStringMoreEntity;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoDialog extends DialogFragment {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etSite)
    EditText etSite;
    @BindView(R.id.etIDCard)
    EditText etIDCard;
    private View view;
    private OnClickConfirmListener onClickConfirmListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉dialog的title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the inflated layout's own background shows around
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // 点击空白处dialog不消失
        getDialog().setCanceledOnTouchOutside(false);
        //设置成底部显示或其他位置动画。在style中设置
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        view = inflater.inflate(R.layout.fragment_user_info_dialog, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind: a sticky event that is already posted is delivered during
        // register, and getData writes straight into the bound fields.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * 宽度全屏
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the display's full pixel width, while the height stays whatever the window
        // attributes already hold, so the content height is kept.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        //设置dialog的位置居中
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //退出dialog，底部向下移出的动画
    @Override
    public void onStop() {
        // The exit animation is attached to the root view before the fragment stops.
        getView().setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_dialog_animation_disappear));
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ToStringMoreEntity data) {
        // Only non-empty values overwrite a field, so an empty part of the event leaves that
        // EditText as it was.
        if (!TextUtils.isEmpty(data.getData1())) {
            etName.setText(data.getData1());
        }
        if (!TextUtils.isEmpty(data.getData2())) {
            etSite.setText(data.getData2());
        }
        if (!TextUtils.isEmpty(data.getData3())) {
            etIDCard.setText(data.getData3());
        }
    }

    @OnClick({R.id.ivBlack, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBlack:
                dismiss();
                break;
            case R.id.btnSubmit:
                // All three inputs are trimmed first, so whitespace-only input counts as empty;
                // for example a name of two spaces fails the first check below.
                String name = etName.getText().toString().trim();
                String site = etSite.getText().toString().trim();
                String idCard = etIDCard.getText().toString().trim();
                // Checks run in this order, and the first failure shows its toast and returns,
                // leaving the dialog open with the input kept.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLongToast(getContext(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(site)) {
                    ToastUtils.showLongToast(getContext(), "请输入证件地址");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.showLongToast(getContext(), "请输入身份证号码");
                    return;
                }
                // Only a non-empty ID number reaches the format check in VerifyUtils.
                if (!VerifyUtils.isIDCardNumber(idCard)) {
                    ToastUtils.showLongToast(getContext(), "请输入正确的身份证号码");
                    return;
                }
                // The listener receives the trimmed values before the dialog is dismissed.
                onClickConfirmListener.ClickConfirm(name, site, idCard);
                dismiss();
                break;
        }
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    private void initView() {

    }

    public interface OnClickConfirmListener {
        public void ClickConfirm(String name, String site, String idCard);
    }

}
