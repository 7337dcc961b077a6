/*
 * Shows a centred, full-width dialog that searches SIM entries by ICCID and passes the chosen
 * ICCID back to a listener. Query parameters (phone, province, city, ICCID) arrive in a sticky
 * ToICCIDSearchEntity event once onCreateView registers with EventBus, and an ICCID of five or
 * more characters starts a search at once. The search button runs the same request on typed input.
 * The list's load-more callback requests the next page with the stored ICCID. All three paths
 * share the page, ICCID and region fields, and each new search resets page to 1.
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

import androidx.annotation.Nullable;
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

public class ICCIDSearchDialogFragment extends DialogFragment {
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.etICCID)
    EditText etICCID;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private View view;
    private String phoneNumber;
    private String provinceNumber;
    private String cityNumber;
    /**
     * One-based page index sent to the server. It is reset to 1 for a new query and incremented by
     * load-more.
     */
    private int page;
    /**
     * ICCID of the current query, reused by load-more so that later pages match the first.
     */
    private String iccid;
    private ICCIDSearchAdapter adapter;
    /**
     * Set through setOnClickItemListener; while it is null, list taps do nothing and the dialog
     * stays open.
     */
    private OnClickItemListener onClickItemListener;

    public ICCIDSearchDialogFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window setup happens before the view is returned, because requestWindowFeature must be
        // called before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_animation);

        view = inflater.inflate(R.layout.fragment_iccid_search_dialog,container,false);
        ButterKnife.bind(this,view);
        // Registration follows ButterKnife.bind because a pending sticky event can be delivered
        // during register, and getData writes to etICCID.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the full screen width in pixels, while the height keeps the value already
        // in the window attributes.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        WindowManager.LayoutParams layoutParams =getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Attaches the disappear animation to the content view as the dialog stops.
        getView().setAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.bottom_dialog_animation_disappear));
        super.onStop();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Mirrors the register call in onCreateView, so each view creation pairs one register with
        // one unregister.
        EventBus.getDefault().unregister(this);


    }


    /**
     * Sticky, so parameters posted before the dialog is shown still arrive. The event is removed
     * at the end so a later dialog does not receive it again. A null or empty phone becomes "",
     * while province, city and ICCID are kept as given. Example: iccid "1234" only fills the
     * field, while "12345" requests page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ToICCIDSearchEntity entity) {
        provinceNumber = entity.getProvinceNumber();
        page = 1;
        cityNumber = entity.getCityNumber();
        phoneNumber = TextUtils.isEmpty(entity.getPhoneNumber())?"":entity.getPhoneNumber();
        iccid = entity.getIccid();
        etICCID.setText(iccid);
        if (!TextUtils.isEmpty(iccid)&& iccid.length() >= 5){
            getICCID(page,iccid);
        }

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
                // Empty input and input shorter than five characters show the same prompt for the
                // last five ICCID digits and send nothing. Valid input resets page to 1, so the
                // results replace the list.
                String input = etICCID.getText().toString().trim();
                if (TextUtils.isEmpty(input)){
                    ToastUtils.showLongToast(getContext(),"请输入您ICCID号的后五位数字");
                    return;
                }
                if (input.length() < 5){
                    ToastUtils.showLongToast(getContext(),"请输入您ICCID号的后五位数字");
                    return;
                }
                page = 1;
                iccid = input;
                etICCID.clearFocus();
                getICCID(page,iccid);

                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ICCIDSearchAdapter(R.layout.item_iccid_search,null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onClickItemListener != null){
                    // Reads the row from the outer adapter field and casts it to SimListBean. Its
                    // ICCID goes to the listener before the dialog closes.
                    ICCIDSearchEntity.SimListBean itemEntity = (ICCIDSearchEntity.SimListBean) ICCIDSearchDialogFragment.this.adapter.getItem(position);
                    onClickItemListener.OnClick(itemEntity.getIccid());
                    dismiss();
                }

            }
        });


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page advances before the call, and iccid still holds the last query, so pages 2,
                // 3 and so on continue the same search.
                page ++;
                getICCID(page,iccid);
            }
        },rvList);

    }

    /**
     * The final page parameter shadows the field, so the callback sees the page this request asked
     * for. The page goes out as a string, and the host activity is cast to RxAppCompatActivity, so
     * it must be one.
     */
    private void getICCID(final int page, String iccid) {
        HttpUtils.getICCID(phoneNumber, page + "", iccid, provinceNumber,
                cityNumber, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<ICCIDSearchEntity>>(getActivity()) {
                    @Override
                    public void onRequestResultSuccess(Response<ICCIDSearchEntity> response) {
                        // A null result or null list clears the whole list, shows a no-content
                        // toast and ends load-more, even when a later page was requested.
                        if (response.getResult()==null||response.getResult().getSimList()== null){
                            adapter.setNewData(null);
                            ToastUtils.showShortToast(ICCIDSearchDialogFragment.this.getContext(),"暂无内容!");
                            adapter.loadMoreEnd();
                        }else{
                            // Page 1 replaces the data and later pages append to it. Fewer than 10
                            // rows marks the last page. For example, 7 rows on page 3 are appended
                            // and load-more ends, while exactly 10 rows leave it open for page 4.
                            if (page ==1){
                                adapter.setNewData(response.getResult().getSimList());
                                if (response.getResult().getSimList().size() < 10){
                                    adapter.loadMoreEnd();
                                }else{
                                    adapter.loadMoreComplete();
                                }
                            }else{
                                adapter.addData(response.getResult().getSimList());
                                if (response.getResult().getSimList().size() < 10){
                                    adapter.loadMoreEnd();
                                }else{
                                    adapter.loadMoreComplete();
                                }
                            }

                        }

                    }

                    @Override
                    public void onRequestResultFail(Response<ICCIDSearchEntity> response, String errorCode, String errorMessage) {
                        // On failure a toast is shown and the list is cleared, whatever page was
                        // being fetched.
                        ToastUtils.showLongToast(ICCIDSearchDialogFragment.this.getContext(),"列表获取失败!请稍后再试!");
                        adapter.setNewData(null);

                    }
                });

    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Callback for a tapped row, which receives that row's ICCID.
     */
    public interface OnClickItemListener{
        void OnClick(String iccid);
    }
}
