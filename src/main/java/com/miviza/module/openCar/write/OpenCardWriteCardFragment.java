package com.miviza.module.openCar.write;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentWhiteCardWriteCardBinding;
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.module.openCar.write.entity.WhiteCradWriteDataEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;

/**
 * Write step of the white-card path (cardMode 1). It fetches the card data for the chosen serial,
 * writes it to the card in the slot, reports the outcome and, on success, stores the written
 * ICCID on the host before moving on. A failure leaves the user here; tapping the text retries.
 */
public class OpenCardWriteCardFragment extends BaseFragment {
    private FragmentWhiteCardWriteCardBinding binding;
    private OpenCardNewActivity activity;
    /**
     * True while a write round is running, so a tap on the text cannot start a second one.
     */
    private boolean isWriting;

    @Override
    public Object getLayoutID() {
        binding = FragmentWhiteCardWriteCardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }
        // 写卡失败时点击重试
        binding.tvProgress.setOnClickListener(v -> {
            if (!isWriting && activity != null && !activity.whiteCradSucceed) {
                getWhiteCardData();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (activity == null || activity.iccidEntity == null) {
            return;
        }
        // Coming back to this step after a successful write does not write the card again.
        if (activity.whiteCradSucceed) {
            showProgress(100, "写卡成功", false);
            return;
        }
        getWhiteCardData();
    }

    /**
     * 获取写卡数据
     */
    private void getWhiteCardData() {
        // Card type "B" is the white card, as NameAuthActivity.isWriteCard reads it.
        isWriting = true;
        showProgress(10, "正在获取写卡数据...", false);
        HttpUtils.getWhiteCardData(activity.yytOrderId, activity.iccidEntity.getBaseType(), activity.iccidEntity.getIccserial(),
                activity.iccidEntity.getImsi(), "B", this, new DefaultObserver<Response<WhiteCradWriteDataEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<WhiteCradWriteDataEntity> response) {
                        if (response.getResult() == null || response.getResult().getWritecardSim() == null) {
                            writeFail("写卡数据有误");
                            return;
                        }
                        writeCard(response.getResult().getWritecardSim());
                    }

                    @Override
                    public void onRequestResultFail(Response<WhiteCradWriteDataEntity> response, String resultCode, String resultMsg) {
                        writeFail(resultMsg);
                    }
                });
    }

    /**
     * 写卡
     */
    private void writeCard(WhiteCradWriteDataEntity.WritecardSimBean data) {
        showProgress(40, "正在写卡，请勿拔出SIM卡...", false);
        WhiteCardWriter.write(getContext(), data, new WhiteCardWriter.OnWriteListener() {
            @Override
            public void onSucceed(String iccid) {
                XLog.d("写卡 -> 写卡:成功");
                uploadResult(iccid, true);
            }

            @Override
            public void onFail(String msg) {
                XLog.d("写卡 -> 写卡:" + msg);
                uploadResult(data.getIccid(), false);
                writeFail(msg);
            }
        });
    }

    /**
     * 白卡写入结果上报. Only a reported success moves the flow on.
     */
    private void uploadResult(String iccid, boolean isSuccess) {
        if (isSuccess) {
            showProgress(80, "正在上报写卡结果...", false);
        }
        HttpUtils.uploadWhiteCradResult(activity.yytOrderId, iccid, isSuccess, this, new DefaultObserver<Response>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response response) {
                if (!isSuccess) {
                    return;
                }
                isWriting = false;
                activity.whiteCradSucceed = true;
                activity.iccidEntity.setIccid(iccid);
                showProgress(100, "写卡成功", false);
                if (activity.isStartNext()) {
                    activity.nextFragment();
                }
            }

            @Override
            public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                if (isSuccess) {
                    writeFail(resultMsg);
                }
            }
        });
    }

    private void writeFail(String msg) {
        isWriting = false;
        showProgress(0, (TextUtils.isEmpty(msg) ? "写卡失败" : msg) + "，点击重试", true);
    }

    private void showProgress(int progress, String text, boolean isError) {
        binding.pbProgress.setVisibility(isError ? View.GONE : View.VISIBLE);
        binding.pbProgress.setProgress(progress);
        binding.tvProgress.setText(text);
        binding.tvProgress.setTextColor(isError ? Color.RED : Color.BLACK);
    }
}
