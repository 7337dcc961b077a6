/*
 * Shows two rankings, a user ranking and a cost ranking, each in its own non-scrolling
 * RecyclerView with a TextView header above it. initView sets the toolbar title and creates both
 * adapters with no data. Every onStart then sends both requests again, so the lists are refreshed
 * whenever the fragment starts. A successful response with a non-null list replaces that adapter's
 * rows and writes the result's count month into the matching header. A failed request only shows a
 * toast.
 */
package com.miviza.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.miviza.R;
import com.miviza.adapter.CostRanklistAdapter;
import com.miviza.adapter.UserRanklistAdapter;
import com.miviza.base.BaseFragment;
import com.miviza.entity.CostRankingEntity;
import com.miviza.entity.UserRankingEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class HomeRankListFragment extends BaseFragment {
    @BindView(R.id.rvUserRanklist)
    RecyclerView rvUserRanklist;
    @BindView(R.id.rvCostRanklist)
    RecyclerView rvCostRanklist;
    @BindView(R.id.tvUserRanklist)
    TextView tvUserRanklist;
    @BindView(R.id.tvCostRanklist)
    TextView tvCostRanklist;
    /**
     * Created in initAdapter with no data and filled only by the request callbacks below, which
     * dereference them, so initAdapter has to run before any response arrives.
     */
    private UserRanklistAdapter userAdapter;
    private CostRanklistAdapter costAdapter;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_home_rank_list;
    }

    @Override
    public void initView() {
        // fragmenView is the field name inherited from BaseFragment, used as it stands; the
        // toolbar is built over the fragment's inflated view.
        CommonToolbar commonToolbar = new CommonToolbar(fragmenView);
        commonToolbar.setTitleText("榜单");
        initAdapter();

    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }

    /**
     * Fetching here instead of in initData means both rankings are requested again each time the
     * fragment starts, not just once after creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        getCostRankingData();
        getUserRankingData();
    }

    private void initAdapter() {
        // The anonymous subclass returns false from canScrollVertically, which turns off vertical
        // scrolling for this list; the cost list below gets an identical manager.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.isAutoMeasureEnabled();

        rvUserRanklist.setLayoutManager(linearLayoutManager1);
        // Passing null as the data starts the adapter empty, and the list stays empty until
        // setNewData receives a response.
        userAdapter = new UserRanklistAdapter(getContext(), R.layout.item_ranklist, null);
        rvUserRanklist.setAdapter(userAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.isAutoMeasureEnabled();
        rvCostRanklist.setLayoutManager(linearLayoutManager2);
        costAdapter = new CostRanklistAdapter(getContext(), R.layout.item_ranklist, null);
        rvCostRanklist.setAdapter(costAdapter);

    }

    private void getUserRankingData() {
        // The cast assumes the host activity is an RxAppCompatActivity and throws
        // ClassCastException otherwise; getCostRankingData makes the same cast.
        HttpUtils.getUserRankingData((RxAppCompatActivity) getActivity(), new DefaultObserver<Response<UserRankingEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<UserRankingEntity> response) {
                // If the result or its list is null, nothing changes: the old rows and header stay
                // and no toast is shown.
                if (response.getResult() != null && response.getResult().getList() != null) {
                    userAdapter.setNewData(response.getResult().getList());
                    // The header text is a fixed label followed by the result's count month inside
                    // full-width parentheses.
                    tvUserRanklist.setText("示例通信营业厅用户排行（" + response.getResult().getCountMonth() + "）");
                }
            }

            @Override
            public void onRequestResultFail(Response<UserRankingEntity> response, String errCode, String errMsg) {
                // On failure the rows already shown are kept; only a short toast is displayed.
                ToastUtils.showShortToast(getContext(), "用户排行获取失败!请稍后再试!");
            }
        });
    }

    private void getCostRankingData() {
        // Unlike the user request, this observer is built with its no-argument constructor, but
        // success and failure are handled the same way.
        HttpUtils.getCostRankingData((RxAppCompatActivity) getActivity(), new DefaultObserver<Response<CostRankingEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<CostRankingEntity> response) {
                if (response.getResult() != null && response.getResult().getList() != null) {
                    costAdapter.setNewData(response.getResult().getList());
                    tvCostRanklist.setText("示例通信营业厅话费排行（" + response.getResult().getCountMonth() + "）");
                }
            }

            @Override
            public void onRequestResultFail(Response<CostRankingEntity> response, String errCode, String errMsg) {
                ToastUtils.showShortToast(getContext(), "话费排行获取失败!请稍后再试!");
            }
        });
    }
}
