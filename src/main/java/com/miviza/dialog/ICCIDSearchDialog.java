/*
 * A full-width dialog that searches SIM list entries by the last digits of an ICCID and returns
 * the chosen entry's ICCID. The search filters arrive as a sticky ToICCIDSearchEntity through
 * EventBus; the dialog registers when its view is created and unregisters when the view is
 * destroyed. The sticky handler and the search button both reset page to 1 and call getICCID,
 * while scrolling raises page and fetches the next page with the same filters. Tapping a result
 * passes its ICCID to the listener and closes the dialog.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.ICCIDSearchAdapter;
import com.miviza.entity.ICCIDSearchEntity;
import com.miviza.eventbusEntity.ToICCIDSearchEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ICCIDSearchDialog extends RxAppCompatDialogFragment {
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.etICCID)
    EditText etICCID;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private View view;

    /**
     * Filters from the sticky event. Every later page and every manual search reuses them
     * unchanged; a manual search replaces only iccid.
     */
    private String provinceNumber;
    private String cityNumber;
    private String phoneNumber;
    private String iccid;
    private String segment;
    private String baseType;


    private OnClickItemListener onClickItemListener;
    private int page;
    private ICCIDSearchAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window set-up runs before inflating: no title bar, a transparent background and the
        // bottom-slide window animation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(false);    //点击Dialog外部不消失
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        view = inflater.inflate(R.layout.dialog_iccid_search, container, false);
        // Binding happens before register because EventBus can deliver a pending sticky event
        // during register, and the handler writes into etICCID.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the full screen width while keeping its current height, then
        // re-reads the attributes to centre it.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Attaches the bottom disappear animation to the content view as the dialog stops.
        getView().setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_dialog_animation_disappear));
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each view lifetime registers once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ToICCIDSearchEntity entity) {
        provinceNumber = entity.getProvinceNumber();
        page = 1;
        cityNumber = entity.getCityNumber();
        // A missing phone number becomes an empty string before it goes into every request.
        phoneNumber = TextUtils.isEmpty(entity.getPhoneNumber()) ? "" : entity.getPhoneNumber();
        iccid = entity.getIccid();
        segment = entity.getSegment();
        baseType = entity.getBaseType();
        etICCID.setText(iccid);
        if (TextUtils.isEmpty(iccid) || iccid.length() < 5) {
            //do nothing
        } else {
            getICCID(page, iccid);
        }
        // Removing the sticky event stops it from being delivered again when a later dialog
        // instance registers.
        EventBus.getDefault().removeStickyEvent(entity);
    }

    private void initView() {
        initAdapter();
    }

    @OnClick({R.id.ivBlack, R.id.btnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBlack:
                dismiss();
                break;
            case R.id.btnSearch:
                String input = etICCID.getText().toString().trim();
                // Empty input and too-short input both show the same prompt asking for the last
                // five ICCID digits; at least 5 characters are required.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showLongToast(getContext(), "请输入您ICCID号的后五位数字");
                } else if (input.length() < 5) {
                    ToastUtils.showLongToast(getContext(), "请输入您ICCID号的后五位数字");
                } else {
                    page = 1;
                    // The typed value replaces iccid, so later load-more pages continue this
                    // search rather than the one from the event.
                    iccid = input;
                    etICCID.clearFocus();
                    getICCID(page, iccid);
                }
                break;
        }
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ICCIDSearchAdapter(R.layout.item_iccid_search, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap neither reports the item nor dismisses the dialog.
                if (onClickItemListener != null) {
                    ICCIDSearchEntity.SimListBean bean = (ICCIDSearchEntity.SimListBean) ICCIDSearchDialog.this.adapter.getItem(position);
                    onClickItemListener.OnClick(bean.getIccid());
                    dismiss();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is raised and then passed in. getICCID's callback checks its own page
                // parameter, so page 2 and later pages append.
                page++;
                getICCID(page, iccid);
            }
        }, rvList);
    }

    private void getICCID(int page, String iccid) {
        HttpUtils.getICCID(phoneNumber, page + "", iccid, provinceNumber, cityNumber, baseType, segment, this, new DefaultObserver<Response<ICCIDSearchEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<ICCIDSearchEntity> response) {
                // A missing result and a null SIM list both count as empty: the list is cleared, a
                // no-content toast appears and paging stops.
                if (response.getResult() != null && response.getResult().getSimList() != null) {
                    if (page == 1) {
                        adapter.setNewData(response.getResult().getSimList());
                        // Fewer than 10 items ends paging. For example, 4 rows on page 1 are shown
                        // and paging stops, while 10 rows leaves load-more armed.
                        if (response.getResult().getSimList().size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        adapter.addData(response.getResult().getSimList());
                        if (response.getResult().getSimList().size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    adapter.setNewData(null);
                    ToastUtils.showShortToast(ICCIDSearchDialog.this.getContext(), "暂无内容!");
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<ICCIDSearchEntity> response, String type, String msg) {
                // On failure a try-again-later toast is shown and the list is cleared.
                ToastUtils.showLongToast(ICCIDSearchDialog.this.getContext(), "列表获取失败!请稍后再试!");
                adapter.setNewData(null);
            }
        });
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void OnClick(String currIccid);
    }
}
