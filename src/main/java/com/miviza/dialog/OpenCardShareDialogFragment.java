/*
 * Shows a bottom share sheet that fetches share content from the server, draws its URL as a code
 * image and can send it to WeChat chat or WeChat Moments through the Umeng share API. initView
 * first builds the share listener, then makes a type-0 fetch that only fills the fields and the
 * image. Each share button makes a new fetch. When that fetch succeeds, the link is shared with
 * that response's URL, title and text. Every successful fetch overwrites the title, text and URL
 * fields.
 */
package com.miviza.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

public class OpenCardShareDialogFragment extends RxAppCompatDialogFragment {
    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;
    private View view;
    /**
     * Holds the result of ButterKnife.bind and is released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * These start as empty strings and are replaced on each successful fetch.
     */
    private String shareTitle = "";
    private String shareRecommend = "";
    private String shareURL = "";
    /**
     * One listener is shared by every share call; setListener builds it before the first fetch
     * starts.
     */
    private UMShareListener shareListener;
    /**
     * Type codes for getShareDate; any other value, such as 0 from initView, only refreshes the
     * data. Because these are final ints with constant initializers, they can serve as switch case
     * labels.
     */
    private final int WECHAT = 1;
    private final int FRIENDS = 2;
    public OpenCardShareDialogFragment() {
    
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Window setup happens before the view is returned, because requestWindowFeature must be
        // called before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_animation);

        view = inflater.inflate(R.layout.fragment_open_card_share_dialog, container, false);

        // Binding comes before initView because the fetch callback writes to ivQRCode.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        WindowManager.LayoutParams layoutParams =getDialog().getWindow().getAttributes();
        // Full screen width, with the window anchored at the bottom of the screen.
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);

    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second onDestroyView from calling unbind again, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.btnClose, R.id.tvWechat, R.id.tvFriends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.tvWechat:
                getShareDate(WECHAT);

                break;
            case R.id.tvFriends:

                getShareDate(FRIENDS);
                break;
            default:
                break;
        }
    }

    private void initView() {

        setListener();
        getShareDate(0);
    }

    /**
     * type decides what follows a successful fetch: WECHAT shares to chat, FRIENDS shares to
     * Moments, and other values only update the screen. For example, tapping tvFriends calls
     * getShareDate(2); on success the image is redrawn and shareFriends receives the new URL.
     */
    private void getShareDate(final int type) {
        HttpUtils.getOpenCardShare(this, new DefaultObserver<Response<OpenCardShareEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<OpenCardShareEntity> response) {
                OpenCardShareEntity result = response.getResult();
                shareTitle = result.getTitle();
                shareRecommend = result.getContents();
                shareURL = result.getShareUrl();
                // Encodes shareURL into a 400 by 400 image with the logo bitmap decoded from
                // resources. It is redrawn on every successful fetch.
                ivQRCode.setImageBitmap(CodeUtils.createImage(shareURL,400, 400,
                        BitmapFactory.decodeResource(OpenCardShareDialogFragment.this.getResources(), R.drawable.logo)));


                switch (type){
                    case WECHAT:
                        shareWechat(shareURL,shareTitle,shareRecommend);
                        break;
                    case FRIENDS:
                        shareFriends(shareURL,shareTitle,shareRecommend);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onRequestResultFail(Response<OpenCardShareEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    private void setListener(){
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Only errors reach the user, as a toast with the throwable's message; start,
                // result and cancel are ignored.
                ToastUtils.showShortToast(getActivity(),throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    /**
     * Builds a web link card from the URL, title, description and share_logo thumbnail, then sends
     * it to WeChat chat with shareListener as the callback.
     */
    private void shareWechat(String url,String title, String description){
        UMImage logo = new UMImage(getActivity(), R.drawable.share_logo);

        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(logo);
        umWeb.setDescription(description);//描述

        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(umWeb)
                .share();
    }

    /**
     * Same card as shareWechat, sent to WeChat Moments through WEIXIN_CIRCLE.
     */
    private void shareFriends(String url,String title, String description){
        UMImage logo = new UMImage(getActivity(), R.drawable.share_logo);

        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(logo);
        umWeb.setDescription(description);//描述

        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .withMedia(umWeb)
                .share();
    }

    /**
     * Same card again, sent to QQ.
     */
    private void shareQQ(String url,String title, String description){
        UMImage logo = new UMImage(getActivity(), R.drawable.share_logo);

        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(logo);
        umWeb.setDescription(description);//描述

        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                .withMedia(umWeb)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Only the URL goes to the clipboard; title and description are not used. A confirmation toast
     * follows.
     */
    private void copyLink(String url,String title, String description){
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(url);
        ToastUtils.showShortToast(getActivity(),"复制成功");
    }
}
