/*
 * Bottom-anchored, cancellable dialog that shares a phone-number reservation link through the
 * Umeng share SDK. Tapping the WeChat option fetches a title, description and URL for the number
 * passed in the "phoneNumber" argument. It then draws that URL as a 400×400 QR code and shares a
 * web card to the chosen platform. Share outcomes return through one UMShareListener built in
 * initView, which reports success to OnShareSucceedListener and toasts errors. The share data is
 * fetched again on every tap.
 */
package com.miviza.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.entity.OpenCardShareEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class PhoneNumberReservationShareDialog extends BaseDialogFragment {
    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;
    private OnShareSucceedListener listener;
    /**
     * Built in initView by setListener, before any share can start, because every ShareAction here
     * passes it as its callback.
     */
    private UMShareListener shareListener;
    //分享微信 标题
    private String shareTitle = "";
    //分享微信 描述
    private String shareRecommend = "";
    //分享链接
    private String shareURL = "";
    private String phoneNumber = "";
    private View view;
    /**
     * Selectors for getShareDate's switch: WECHAT shares to a WeChat chat (WEIXIN), FRIENDS to
     * WEIXIN_CIRCLE.
     */
    private final int WECHAT = 1;
    private final int FRIENDS = 2;

    public PhoneNumberReservationShareDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_phone_number_reservation_share;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public boolean isTouchCancel() {
        return true;
    }

    @OnClick({R.id.tvWechat, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                // dismissAllowingStateLoss does not throw when the fragment's state has already
                // been saved, unlike dismiss.
                dismissAllowingStateLoss();
                break;
            case R.id.tvWechat:
                getShareDate(WECHAT);
                break;
        }
    }

    @Override
    public void initView() {
        setListener();
        // phoneNumber stays "" when there are no arguments or the key is absent.
        Bundle bundle = getArguments();
        if (bundle!=null){
            phoneNumber = bundle.getString("phoneNumber","");
        }
    }

    /**
     * userType is final so that the async callback can still use it to choose the platform once
     * the share data arrives.
     */
    private void getShareDate(final int userType) {
        HttpUtils.getOpenCardShare(phoneNumber, this, new DefaultObserver<Response<OpenCardShareEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<OpenCardShareEntity> response) {
                shareTitle = response.getResult().getTitle();
                shareRecommend = response.getResult().getContents();
                shareURL = response.getResult().getShareUrl();

                // The QR code encodes the same URL that is shared, at 400 by 400 pixels, with the
                // logo drawable passed in as its overlay image.
                ivQRCode.setImageBitmap(CodeUtils.createImage(shareURL, 400, 400,
                        BitmapFactory.decodeResource(getResources(), R.drawable.logo)));

                switch (userType) {
                    case WECHAT:
                        shareWechat(shareURL, shareTitle, shareRecommend);
                        break;
                    case FRIENDS:
                        shareFriends(shareURL, shareTitle, shareRecommend);
                        break;
                }
            }

            @Override
            public void onRequestResultFail(Response<OpenCardShareEntity> response, String code, String msg) {

            }
        });
    }

    private void setListener() {
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Success passes this dialog to the listener; start and cancel events are ignored.
                if (listener != null) {
                    listener.onSucceed(PhoneNumberReservationShareDialog.this);
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Errors are shown only as a short toast of the throwable's message.
                ToastUtils.showShortToast(getActivity(), t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
    }


    /**
     * 分享到微信
     */
    private void shareWechat(String url, String title, String recommended) {
        // Builds a web card with title, thumbnail and description, then shares it from the host
        // activity with shareListener as the callback.
        UMImage image = new UMImage(getActivity(), R.drawable.share_logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(recommended);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
    }

    /**
     * 分享到朋友圈
     */
    private void shareFriends(String url, String title, String recommended) {
        UMImage image = new UMImage(getActivity(), R.drawable.share_logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(recommended);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
    }


    /**
     * 分享到QQ好友
     */
    private void shareQQ(String url, String title, String recommended) {
        UMImage image = new UMImage(getActivity(), R.drawable.share_logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(recommended);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * 复制链接
     */
    private void copyLink(String shareURL, String title, String recommended) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(shareURL);
        ToastUtils.showShortToast(getActivity(), "复制成功");
    }

    public void setOnShareSucceedListener(OnShareSucceedListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the dialog itself after the share SDK reports a result.
     */
    public interface OnShareSucceedListener {
        void onSucceed(DialogFragment dialogFragment);
    }
}
