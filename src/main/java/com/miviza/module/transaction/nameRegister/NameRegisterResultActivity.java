/*
 * The closing screen of the re-registration flow. Both the toolbar back icon and the bottom button
 * call onClickFinish, which opens MainActivity and finishes this activity, so neither control
 * returns to the previous screen.
 */
package com.miviza.module.transaction.nameRegister;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityNameRegisterResultBinding;
import com.miviza.module.MainActivity;
import com.miviza.view.CommonToolbar;

public class NameRegisterResultActivity extends BaseActivity {
    private ActivityNameRegisterResultBinding binding;

    @Override
    protected int setStatusBarColor() {
        // The light status bar flag requires API 23, so older devices keep the default icon
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        binding = ActivityNameRegisterResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        new CommonToolbar(this).setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickFinish();
                    }
                });
        initListener();
    }

    private void initListener() {
        binding.btnQuery.setOnClickListener(v -> onClickFinish());
    }

    private void onClickFinish() {
        // No intent flags are set here; only this activity is finished explicitly.
        startActivity(new Intent(getActivity(), MainActivity.class));
        finish();
    }
}
