/*
 * Renders the account page of a home screen and routes each tap on it to another screen, a phone
 * dialer, the clipboard or a web page. initView builds the toolbar, and onResume sets the title
 * and calls initLoginView, which shows or hides parts of the page based on UserDataManager's login
 * state and MyAppUtils.isAgent(). onViewClicked dispatches by view id, and several targets run
 * only after MyAppUtils.isLogined passes. Data reaches the next screen through sticky EventBus
 * posts made just before startActivity. getWebURL asks HttpUtils for page data by type code and
 * opens WebActivity in URL mode or inline-content mode.
 */
package com.miviza.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.AboutActivity;
import com.miviza.activity.DeviceBindActivity;
import com.miviza.activity.FeedbackActivity;
import com.miviza.activity.HelpCenterActivity;
import com.miviza.activity.MessageCenterActivity;
import com.miviza.activity.NewsListActivity;
import com.miviza.activity.UploadIDCardActivity;
import com.miviza.activity.UserInfoActivity;
import com.miviza.activity.WebActivity;
import com.miviza.base.BaseFragment;
import com.miviza.dialog.ShareDialog;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToLoginChangeEntity;
import com.miviza.eventbusEntity.ToNewsListEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * The page holds no cached user data: every refresh reads UserDataManager again, both from
 * onResume and after a confirmed logout.
 */
@Deprecated
public class HomeMyFragment extends BaseFragment {

    /**
     * Not annotation-bound, so the binding never sets or clears it; it is built in initView, and
     * onResume and initLoginView dereference it, so initView must run first.
     */
    private CommonToolbar toolbar;

    /**
     * Visible only while logged in; initLoginView hides it and shows tvLogin in its place when
     * logged out.
     */
    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;

    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;

    @BindView(R.id.btnOutLogin)
    Button btnOutLogin;

    @BindView(R.id.tvAgency)
    TextView tvAgency;

    @BindView(R.id.llAgency)
    LinearLayout llAgency;

    /**
     * Filled from getYytCode() on each logged-in refresh; copyRecommendCode copies that same
     * value.
     */
    @BindView(R.id.tvRecommendCode)
    TextView tvRecommendCode;

    @BindView(R.id.llRecommendCode)
    LinearLayout llRecommendCode;

    @BindView(R.id.tvAwardRegulation)
    TextView tvAwardRegulation;

    @BindView(R.id.tvNews)
    TextView tvNews;

    @BindView(R.id.tvProfessionalWorkRegulation)
    TextView tvProfessionalWorkRegulation;

    @BindView(R.id.tvEquipmentBind)
    TextView tvEquipmentBind;

    @BindView(R.id.rlMessage)
    RelativeLayout rlMessage;

    @BindView(R.id.vMessageRedDot)
    View vMessageRedDot;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_home_my;
    }

    @Override
    public void initView() {
        // CommonToolbar is built over fragmenView, the inflated layout, so the layout must hold
        // the toolbar's views.
        toolbar = new CommonToolbar(fragmenView);
        toolbar.setRightPicture(R.drawable.icon_my_edit);
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit icon is hidden while logged out, but the check still guards the click
                // before UserInfoActivity is opened.
                if (MyAppUtils.isLogined(getContext())) {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a logged-in agent gets the first title; logged-out users and logged-in non-agents
        // get the same default title.
        if (UserDataManager.getInstance().isLogined()) {
            toolbar.setTitleText(MyAppUtils.isAgent() ? "我的星桥" : "我的移动营业厅");
        } else {
            toolbar.setTitleText("我的移动营业厅");
        }

        // Runs on every resume, so a login or logout made on another screen shows as soon as this
        // page is visible again.
        initLoginView();
    }

    @OnClick({R.id.ivIcon, R.id.tvLogin, R.id.tvName, R.id.llAgency, R.id.llRecommendCode, R.id.tvAwardRegulation, R.id.tvEquipmentBind, R.id.tvAnnouncement1, R.id.tvAnnouncement2, R.id.tvHelpCenter, R.id.tvShare, R.id.tvFeedback, R.id.tvAboutMe, R.id.btnOutLogin, R.id.rlMessage, R.id.tvNews, R.id.tvProfessionalWorkRegulation})
    public void onViewClicked(View view) {
        // Each id in the @OnClick list reaches this switch through the binding's click listeners;
        // ids with no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.ivIcon:
                if (MyAppUtils.isLogined(getContext())) {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
                break;
            case R.id.tvLogin:
                if (!UserDataManager.getInstance().isLogined()) {
                    MyAppUtils.intoLogin(getContext());
                }
                break;
            case R.id.llAgency:
                // ACTION_DIAL only fills in the dialer, so no call starts without the user.
                // getLoginData() is dereferenced unguarded, which relies on llAgency being visible
                // only to logged-in non-agents.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + UserDataManager.getInstance().getLoginData().getParentPhoneNumber());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.llRecommendCode:
                copyRecommendCode();
                break;
            case R.id.llMyIDCard://我的身份证
                // Comparing from the literal side means a null flag simply skips the upload
                // screen; only the exact value "0" opens it.
                if ("0".equals(UserDataManager.getInstance().getLoginData().getIsrealname())) {
                    startActivity(new Intent(getContext(), UploadIDCardActivity.class));
                }
                break;
            case R.id.tvAwardRegulation:
                // The type code is passed to the server unchanged; getWebURL decides from the
                // reply how the page is shown.
                getWebURL("Y1");
                break;
            case R.id.tvEquipmentBind:
                startActivity(new Intent(getContext(), DeviceBindActivity.class));
                break;
            case R.id.rlMessage://消息中心
                if (MyAppUtils.isLogined(getContext())) {
                    startActivity(new Intent(getContext(), MessageCenterActivity.class));
                }
                break;
            case R.id.tvAnnouncement1://公告
                // The sticky post comes before startActivity so the event is already held when
                // NewsListActivity subscribes; the letter in the event is the only difference
                // between the two announcement entries.
                EventBus.getDefault().postSticky(new ToNewsListEntity("H"));
                startActivity(new Intent(getContext(), NewsListActivity.class));
                break;
            case R.id.tvAnnouncement2://公告
                EventBus.getDefault().postSticky(new ToNewsListEntity("Q"));
                startActivity(new Intent(getContext(), NewsListActivity.class));
                break;
            case R.id.tvHelpCenter://帮助中心
                if (MyAppUtils.isLogined(getContext())) {
                    startActivity(new Intent(getContext(), HelpCenterActivity.class));
                }
                break;
            case R.id.tvShare://分享给好友
                if (MyAppUtils.isLogined(getContext())) {
                    // The dialog is shown through the fragment manager under a fixed tag.
                    new ShareDialog().show(getFragmentManager(), "ShareDialogFragment");
                }
                break;
            case R.id.tvFeedback://意见反馈
                if (MyAppUtils.isLogined(getContext())) {
                    startActivity(new Intent(getContext(), FeedbackActivity.class));
                }
                break;
            case R.id.tvAboutMe:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.btnOutLogin://退出登录
                // The two listeners pair with the two labels in order: the first only closes the
                // dialog, the second performs the logout.
                DialogUtils.selectDialog(getContext(), "是否退出登录", 17, "取消", "确定", true, false,
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // In-memory login data is cleared first because initLoginView
                                // below reads isLogined(); the stored token is then removed, and a
                                // non-sticky event tells only subscribers registered at that
                                // moment.
                                UserDataManager.getInstance().logout();
                                SharedPreferencesUtils.removeData(getContext(), "TOKEN");
                                EventBus.getDefault().post(new ToLoginChangeEntity().setLogin(false));
                                toolbar.setTitleText("我的移动营业厅");
                                initLoginView();
                                DialogUtils.dismissSelectDialog();
                            }
                        }
                );
                break;
            case R.id.tvNews://动态
                getWebURL("D1");
                break;
            case R.id.tvProfessionalWorkRegulation://专业工作规范
                getWebURL("D2");
                break;
            default:
                break;
        }
    }

    /**
     * Every view that depends on login state is set in both branches, so calling this repeatedly
     * with any state leaves no stale visibility behind.
     */
    private void initLoginView() {
        if (UserDataManager.getInstance().isLogined()) {
            llParent.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            tvName.setText(UserDataManager.getInstance().getLoginData().getUserName());
            tvPhoneNumber.setText(UserDataManager.getInstance().getLoginData().getPhoneNumber());
            tvRecommendCode.setText(UserDataManager.getInstance().getLoginData().getYytCode());
            btnOutLogin.setVisibility(View.VISIBLE);
            toolbar.getRightImageView().setVisibility(View.VISIBLE);

            // Agents see the news and work-regulation entries instead of the agency row, and
            // non-agents the reverse.
            if (MyAppUtils.isAgent()) {
                tvNews.setVisibility(View.VISIBLE);
                tvProfessionalWorkRegulation.setVisibility(View.VISIBLE);
                llAgency.setVisibility(View.GONE);
            } else {
                tvNews.setVisibility(View.GONE);
                tvProfessionalWorkRegulation.setVisibility(View.GONE);

                llAgency.setVisibility(View.VISIBLE);
                tvAgency.setText(UserDataManager.getInstance().getLoginData().getParentDeptName());
            }
        } else {
            // Name and phone are emptied and the edit icon, agency row, agent entries and logout
            // button are all hidden.
            llParent.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);

            tvName.setText("");
            tvPhoneNumber.setText("");

            toolbar.getRightImageView().setVisibility(View.GONE);

            llAgency.setVisibility(View.GONE);
            tvNews.setVisibility(View.GONE);
            tvProfessionalWorkRegulation.setVisibility(View.GONE);
            btnOutLogin.setVisibility(View.GONE);
        }
    }

    /**
     * The request is tied to the host activity, so the host must be an RxAppCompatActivity or the
     * cast throws ClassCastException.
     */
    private void getWebURL(String type) {
        HttpUtils.getWebURL(type, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<WebURLEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                // A null result or an empty list ends the request with no screen and no message;
                // only the first list item is ever read.
                if (response.getResult() != null && response.getResult().getNewsList().size() != 0) {
                    if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                            return;
                        }
                        // The title falls back to "" when rname is empty; the posted event is
                        // sticky so WebActivity can read it after it starts.
                        EventBus.getDefault().postSticky(new ToWebEntity(
                                TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                response.getResult().getNewsList().get(0).getToUrl(), true, ""));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    } else {
                        // Inline mode needs contents text; an empty one returns without opening
                        // anything.
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                            return;
                        }
                        EventBus.getDefault().postSticky(new ToWebEntity(
                                TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                "", false, response.getResult().getNewsList().get(0).getContents()));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String errorCode, String errorMsg) {
                // Any failed request gives the same short toast whatever the error code or
                // message.
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });
    }

    /**
     * 复制发展人代码
     */
    private void copyRecommendCode() {
        // android.content.ClipboardManager's setText replaces the clipboard with plain text, so
        // whatever the user had copied before is lost.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(UserDataManager.getInstance().getLoginData().getYytCode());
        ToastUtils.showShortToast(getActivity(), "已复制到剪贴板");
    }

}
