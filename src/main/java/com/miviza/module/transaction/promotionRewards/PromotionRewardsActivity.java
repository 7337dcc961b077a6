/*
 * Builds the toolbar and list once in initView, then loads the rewards with an empty phone number;
 * each 查询 tap validates the field and re-runs the same request with its trimmed text. Every
 * successful answer overwrites both summary labels and replaces the adapter's rows, so results
 * never pile up across queries. A missing result resets the labels to zero, and a failed request
 * leaves the previous screen as it was apart from a toast.
 */
package com.miviza.module.transaction.promotionRewards;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityPromotionRewardsBinding;
import com.miviza.module.transaction.promotionRewards.adapter.PromotionRewardsAdapter;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

/**
 * 客户端推广数量
 * Shows the promotion count and reward of the hall's client code, with the promoted users. A
 * phone number narrows the list to that user; an empty field asks for all of them.
 */
public class PromotionRewardsActivity extends BaseActivity {
    private ActivityPromotionRewardsBinding binding;
    //适配器
    private PromotionRewardsAdapter adapter;

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status-bar icons need API 23 (M); on older levels the flag is skipped and only
            // the base behaviour applies.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        binding = ActivityPromotionRewardsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        //初始化顶部导航
        new CommonToolbar(this)
                .setTitleText("客户端推广数量")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        binding.rvList.setLayoutManager(new LinearLayoutManager(this)); // 推广用户列表
        adapter = new PromotionRewardsAdapter();
        binding.rvList.setAdapter(adapter);

        binding.btnQuery.setOnClickListener(v -> onClickQuery()); // 查询

        // Initial load with no phone filter, before the user has typed anything.
        getPromotionRewards("");
    }

    private void onClickQuery() {
        binding.etPhoneNumber.clearFocus(); // 请输入推广用户的手机号
        String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
        // An empty field fetches every promoted user. A non-empty one must be a phone number.
        if (!TextUtils.isEmpty(phoneNumber) && !VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的手机号");
            return;
        }
        // Passes "" when the field is empty, which is the same request as the initial load.
        getPromotionRewards(phoneNumber);
    }

    /**
     * 获取推广数量和推广奖励
     */
    private void getPromotionRewards(String phoneNumber) {
        HttpUtils.getPromotionRewards(phoneNumber, this, new DefaultObserver<Response<PromotionRewardsEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PromotionRewardsEntity> result) {
                // A null result resets both labels to zero and empties the list, so rows from an
                // earlier phone filter do not stay on screen.
                if (result.getResult() == null) {
                    binding.tvPromotionNumber.setText("推广数量：0");
                    binding.tvPromotionRewards.setText("推广奖励：0元");
                    adapter.setNewData(null);
                    ToastUtils.showShortToast(getContext(), "暂无内容!");
                    return;
                }
                binding.tvPromotionNumber.setText("推广数量：" + result.getResult().getPromotionNumber()); // 推广数量
                binding.tvPromotionRewards.setText("推广奖励：" + result.getResult().getPromotionRewards() + "元"); // 推广奖励
                // A null or empty list clears the rows left over from the previous query.
                adapter.setNewData(result.getResult().getList());
                // The toast only reports emptiness; the adapter has already been given the new
                // list above.
                if (result.getResult().getList() == null || result.getResult().getList().isEmpty()) {
                    ToastUtils.showShortToast(getContext(), "暂无内容!");
                }
            }

            @Override
            public void onRequestResultFail(Response<PromotionRewardsEntity> result, String code, String message) {
                // On failure the labels and rows keep the values of the previous successful query.
                ToastUtils.showShortToast(getContext(), "获取失败!请稍后再试!");
            }
        });
    }
}
