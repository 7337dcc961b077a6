/*
 * Binds WarningUserEntity rows to the list item layout. When UserDataManager's conceal setting is
 * on, it masks the phone number and user name. The setting is read on every bind, so rows bound
 * after it changes show the new mode. It also registers the phone view for child clicks, which
 * WarningUserActivity uses to open its copy-or-dial dialog.
 */
package com.miviza.module.account.warningUser.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.account.warningUser.entity.WarningUserEntity;
import com.miviza.utils.StringUtils;
import com.miviza.utils.UserDataManager;

import java.util.List;

public class WarningUserAdapter extends BaseQuickAdapter<WarningUserEntity.ServInfoListBean, BaseViewHolder> {

    private Context context;

    public WarningUserAdapter(Context context, int layoutResId, List<WarningUserEntity.ServInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningUserEntity.ServInfoListBean item) {
        // The number is masked first when concealing is on. The masked or raw number is then
        // passed, together with the row's base type, to handlePhoneBaseType, so base-type handling
        // always works on the string that is shown.
        helper.setText(R.id.tvPhoneNumber,
                StringUtils.handlePhoneBaseType(
                        UserDataManager.getInstance().isConcealInfo() ?
                                StringUtils.getConcealPhoneNumber(item.getPhoneNumber())
                                : item.getPhoneNumber()
                        , item.getBaseType()));
        // The name follows the same conceal setting as the phone number, so both are either masked
        // or shown in full together.
        helper.setText(R.id.tvAffiliation, UserDataManager.getInstance().isConcealInfo() ?
                StringUtils.getConcealName(item.getUserName()) : item.getUserName());
        helper.setText(R.id.tvSite, item.getProvinceName() + "-" + item.getCityName());
        helper.setText(R.id.tvState, item.getStopName());
        // Without this registration, WarningUserActivity's child-click listener would never be
        // called for tvPhoneNumber.
        helper.addOnClickListener(R.id.tvPhoneNumber);
    }
}
