/*
 * Dialog for searching SIM ICCIDs by a query of at least five digits. It pages the results into a
 * list and returns the picked ICCID through OnClickItemListener before closing. The search context
 * (phone number, province, city, base type, segment and an optional starting ICCID) arrives as a
 * sticky ToICCIDSearchEntity on EventBus. The dialog registers in onCreateView, unregisters in
 * onDestroyView and removes the event once consumed. A manual search and the incoming event both
 * reset page to 1, and the load-more listener advances page and reuses the last query. Page 1
 * replaces the list, later pages append, and a page shorter than ten rows ends loading.
 */
package com.miviza.dialog;

import android.graphics.Color;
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

import androidx.fragment.app.DialogFragment;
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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 预约号码
 */

public class PhoneNumberReservationICCIDSearchDialog extends DialogFragment {
    @BindView(R.id.etICCID)
    EditText etICCID;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    private String phoneNumber;
    private String provinceNumber;
    private String cityNumber;
    private String baseType;
    private String segment;
    private ICCIDSearchAdapter adapter;
    /**
     * One-based page number, shared by the search button, the sticky-event handler and the
     * load-more listener.
     */
    private int page;
    /**
     * The last searched digits; load-more reuses this value, so extra pages belong to the query
     * already shown rather than to whatever the field holds now.
     */
    private String iccid;
    private View view;
    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**设置利用无标题的样式*/
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        /**设置透明背景*/
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /**设置触摸外部不会取消dialog*/
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_animation);

        view = inflater.inflate(R.layout.dialog_iccid_search, container, false);
        ButterKnife.bind(this, view);
        // Registering delivers any pending sticky ToICCIDSearchEntity to getData, which writes
        // into etICCID, so ButterKnife binding has to happen first.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Stretches the window to the full display width while keeping its current height; the
        // gravity set below centers it.
        getDialog().getWindow().setLayout((dm.widthPixels), getDialog().getWindow().getAttributes().height);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        params.gravity = Gravity.CENTER;

        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // The disappear animation is attached to the root view before the fragment stops.
        getView().setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_dialog_animation_disappear));
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus rejects registering the same subscriber twice, so each register in onCreateView
        // needs this matching unregister when the view goes away.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The sticky flag means an event posted before this dialog existed is still delivered when it
     * registers; the MAIN thread mode is needed because the handler touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ToICCIDSearchEntity data) {
        this.provinceNumber = data.getProvinceNumber();
        this.page = 1;
        this.cityNumber = data.getCityNumber();
        // A null or empty phone number is stored as "" instead of null before it goes into the
        // request.
        this.phoneNumber = TextUtils.isEmpty(data.getPhoneNumber()) ? "" : data.getPhoneNumber();
        this.iccid = data.getIccid();
        this.baseType = data.getBaseType();
        this.segment = data.getSegment();
        etICCID.setText(iccid);
        // Searches automatically only when the passed ICCID has at least five characters, the same
        // minimum the search button enforces; otherwise the field is only prefilled.
        if (!TextUtils.isEmpty(iccid)) {
            if (iccid.length() >= 5) {
                getICCID(page, iccid);
            }
        }

        // Removing the sticky event stops it from being delivered again the next time a dialog
        // registers.
        EventBus.getDefault().removeStickyEvent(data);
    }

    private void initView() {
        initAdapter();
    }

    @OnClick({R.id.btnSearch, R.id.ivBlack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                page = 1;
                // Empty input and input shorter than five characters get the same toast; e.g.
                // "1234" is rejected, while "12345" or longer is searched.
                iccid = etICCID.getText().toString().trim();
                if (TextUtils.isEmpty(iccid)) {
                    ToastUtils.showLongToast(getContext(), "请输入您ICCID号的后五位数字");
                } else {
                    if (iccid.length() < 5) {
                        ToastUtils.showLongToast(getContext(), "请输入您ICCID号的后五位数字");
                    } else {
                        etICCID.clearFocus();
                        getICCID(page, iccid);
                    }
                }
                break;
            case R.id.ivBlack:
                dismiss();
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
                // A click is handled only when a listener is set; the row's ICCID is passed on and
                // the dialog closes.
                if (onClickItemListener != null) {
                    onClickItemListener.OnClick(((ICCIDSearchEntity.SimListBean) adapter.getItem(position)).getIccid());
                    dismiss();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances before the request is sent, and getICCID receives the new value.
                page++;
                getICCID(page, iccid);
            }
        }, rvList);
    }


    /**
     * The page parameter is final and shadows the field, so the callback checks the page this
     * request asked for even if the field changes meanwhile.
     */
    private void getICCID(final int page, String iccid) {
        HttpUtils.getPhoneNumberReservationICCID(phoneNumber, page + "", iccid, provinceNumber, cityNumber, baseType, segment, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<ICCIDSearchEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<ICCIDSearchEntity> response) {
                if (response.getResult() != null&&response.getResult().getSimList()!=null) {
                    if (page == 1) {
                        adapter.setNewData(response.getResult().getSimList());
                        // Fewer than 10 rows marks the last page: e.g. 7 rows calls loadMoreEnd,
                        // while exactly 10 calls loadMoreComplete so that another page can be
                        // requested.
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
                    // A missing result or list clears everything shown, toasts that there is no
                    // content and ends loading.
                    adapter.setNewData(null);
                    ToastUtils.showShortToast(PhoneNumberReservationICCIDSearchDialog.this.getContext(), "暂无内容!");
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<ICCIDSearchEntity> response, String code, String msg) {
                adapter.setNewData(null);
            }
        });
    }
    /**
     * Receives the ICCID of the row the user tapped.
     */
    public interface OnClickItemListener {
        void OnClick(String id);
    }
}
