/*
 * Shows a bottom-anchored dialog that fetches share data from the server, draws a QR code of the
 * share URL, and shares a web link to WeChat chats or Moments through the UMeng share API. Opening
 * the dialog fetches once with type 0, which only draws the QR code. Each WeChat or Moments tap
 * fetches again, then shares using the fresh title, text and URL. Each successful fetch overwrites
 * the three share fields, and every share uses the listener built in setListener.
 */
package com.miviza.dialog;

import android.content.ClipboardManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.entity.OpenCardShareEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 开户分享二维码
 */

public class OpenCardShareDialog extends RxAppCompatDialogFragment {

    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;

    private View view;
    //分享监听
    private UMShareListener shareListener;
    private String shareTitle = "";
    private String shareRecommend = "";
    private String shareURL = "";

    /**
     * Type codes for getShareDate. Any other value, such as the 0 used on open, fetches data and
     * draws the QR code without sharing.
     */
    private final int WECHAT = 1;
    private final int FRIENDS = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // Slides in and out with the bottom dialog animation, matching the bottom gravity set in
        // onStart.
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        view = inflater.inflate(R.layout.dialog_open_card_share, container, false);
        ButterKnife.bind(this, view);
        // Runs right after binding, so ivQRCode exists before the first request can return.
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses the full screen width and the current height, and pins the window to the bottom
        // edge.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.tvWechat, R.id.tvFriends, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWechat:
                // Each share tap sends a new request instead of reusing the data fetched on open.
                getShareDate(WECHAT);
                break;
            case R.id.tvFriends:
                getShareDate(FRIENDS);
                break;
            case R.id.btnClose:
                dismiss();
                break;
        }
    }

    private void initView() {
        setListener();
        getShareDate(0);
    }

    /**
     * 获取分享数据
     */
    private void getShareDate(final int type) {
        // On success, the share fields are replaced before the QR code is drawn and before any
        // share starts, so a share always uses the latest response.
        HttpUtils.getOpenCardShare(this, new DefaultObserver<Response<OpenCardShareEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<OpenCardShareEntity> response) {
                shareTitle = response.getResult().getTitle();
                shareRecommend = response.getResult().getContents();
                shareURL = response.getResult().getShareUrl();
                //设置二维码和数值
                //生成二维码
                ivQRCode.setImageBitmap(CodeUtils.createImage(shareURL, 400, 400,
                        BitmapFactory.decodeResource(getResources(), R.drawable.logo)));
                // Type 0 matches neither case, so only the QR code is updated.
                switch (type) {
                    case WECHAT:
                        shareWechat(shareURL, shareTitle, shareRecommend);
                        break;
                    case FRIENDS:
                        shareFriends(shareURL, shareTitle, shareRecommend);
                        break;
                }
            }

            @Override
            public void onRequestResultFail(Response<OpenCardShareEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    //设置分享监听
    private void setListener() {
        // Only errors reach the user, as a toast with the throwable's message; the start, result
        // and cancel callbacks do nothing.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.showShortToast(getActivity(), throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    /**
     * 分享微信好友
     */
    private void shareWechat(String url, String title, String recommend) {
        // Builds a web card with thumbnail, title and description, sends it to WeChat chats, and
        // reports back through shareListener.
        UMImage image = new UMImage(getActivity(), R.drawable.share_logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(recommend);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
    }

    /**
     * 分享朋友圈
     */
    private void shareFriends(String url, String title, String recommend) {
        // Same card as shareWechat, sent to WeChat Moments instead.
        UMImage image = new UMImage(getActivity(), R.drawable.share_logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(recommend);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web).share();
    }

    //分享QQ
    private void shareQQ(String url, String title, String recommend) {
        // Same card, sent to QQ.
        UMImage image = new UMImage(getActivity(), R.drawable.share_logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(recommend);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
    }

    //复制链接
    private void copyLink(String url, String title, String recommend) {
        // Copies just the url to the clipboard and confirms with a toast.
        ClipboardManager mClipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        mClipboardManager.setText(url);
        ToastUtils.showShortToast(getActivity(), "复制成功");
    }


}
