/*
 * Shows a bottom-anchored, full-width share panel. It fetches share data from the server, draws a
 * QR code for the returned link, and lets the user copy the link or send it as a web card to
 * WeChat, WeChat Moments or QQ. onCreateView sets up the dialog window, binds the views and starts
 * the request through initView; onStart then stretches the window and anchors it to the bottom.
 * The title, description and link fields are shared state, written only by the request's success
 * callback and read by the share and copy actions. A failed request dismisses the dialog.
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.entity.ShareEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ShareDialog extends DialogFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView. The success callback writes the QR bitmap into
     * it, so binding must happen before initView.
     */
    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;
    private View view;

    /**
     * Created in setListener during initView and shared by all three share actions as their result
     * callback.
     */
    private UMShareListener shareListener;
    /**
     * The three share values are replaced only when the request succeeds. A share or copy tapped
     * before that uses these initial values.
     */
    private String shareTitle = "";
    private String shareRecommend = "";
    private String shareURL = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Window settings are applied before inflating. ButterKnife.bind must come before initView
     * because the request's success callback uses ivQRCode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉dialog的title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colour 0 is fully transparent ARGB, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // 点击空白处dialog不消失
        getDialog().setCanceledOnTouchOutside(false);
        //设置成底部显示或其他位置动画。在style中设置
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        // Inflated without attaching, because the DialogFragment places the returned view into its
        // dialog itself.
        view = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 宽度全屏
     */
    @Override
    public void onStart() {
        super.onStart();
        // The width becomes the display width in pixels while the height keeps the window's
        // current value. On a 1080-pixel-wide display the window is set 1080 wide.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        //设置dialog的位置在底部
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Bottom gravity together with the full width makes the dialog sit as a strip along the
        // bottom edge. setAttributes re-applies the modified params.
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    //退出dialog，底部向下移出的动画
    @Override
    public void onStop() {
        // The exit animation is attached to the root view before super.onStop runs.
        getView().setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_dialog_animation_disappear));
        super.onStop();
    }

    @OnClick({R.id.tvCopy, R.id.btnClose, R.id.tvWechat, R.id.tvQQ, R.id.tvFriends})
    public void onViewClicked(View view) {
        // Each id handled here must also be in the @OnClick list above, or its case is never
        // reached.
        switch (view.getId()) {
            case R.id.tvCopy:
                copyLink();
                break;
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.tvWechat:
                shareWechat();
                break;
            case R.id.tvQQ:
                shareQQ();
                break;
            case R.id.tvFriends:
                shareFriends();
                break;
        }
    }

    private void initView() {
        // The listener is created synchronously before the request starts, so it exists before any
        // share button can be tapped.
        setListener();
        getShareDate();

    }

    private void getShareDate() {
        // The cast requires the host activity to be an RxAppCompatActivity; any other host throws
        // ClassCastException here.
        HttpUtils.getShareDate((RxAppCompatActivity) getActivity(), new DefaultObserver<Response<ShareEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<ShareEntity> data) {
                // All three fields are updated before the QR code is drawn, so the code encodes
                // the newly received link.
                shareTitle = data.getResult().getTitle();
                shareRecommend = data.getResult().getContents();
                shareURL = data.getResult().getShareUrl();
                // Encodes shareURL into a 400 by 400 pixel bitmap, passing the share_logo drawable
                // as the logo image.
                ivQRCode.setImageBitmap(CodeUtils.createImage(shareURL, 400, 400, BitmapFactory.decodeResource(ivQRCode.getResources(), R.drawable.share_logo)));
            }

            @Override
            public void onRequestResultFail(Response<ShareEntity> data, String errorCode, String errorMessage) {
                // On failure the dialog closes instead of showing the panel without share data.
                ShareDialog.this.dismiss();
            }
        });

    }

    private void setListener() {
        // Only onError reacts, showing the error's message as a toast. The start, result and
        // cancel callbacks do nothing.
        shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showShortToast(getActivity(), t.getMessage());
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
    }

    private void shareWechat() {
        // Builds a web-link card from the current title, description and link, with the app logo
        // as the thumbnail, and sends it to a WeChat chat.
        UMImage image = new UMImage(getActivity(), R.drawable.share_logo);//资源文件

        UMWeb web = new UMWeb(shareURL);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareRecommend);//描述
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
    }


    /**
     * The same card as shareWechat, sent to WeChat Moments through WEIXIN_CIRCLE instead.
     */
    private void shareFriends() {
        UMImage image = new UMImage(getActivity(), R.drawable.share_logo);//资源文件

        UMWeb web = new UMWeb(shareURL);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareRecommend);//描述
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
    }

    private void shareQQ() {
        // Unlike the two WeChat paths, any exception while building or starting the QQ share is
        // caught and reported with a toast meaning "share failed, app not installed or internal
        // error".
        try {
            UMImage image = new UMImage(getActivity(), R.drawable.share_logo);//资源文件

            UMWeb web = new UMWeb(shareURL);
            web.setTitle(shareTitle);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareRecommend);//描述
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                    .setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getContext(), "分享失败,未安装应用或内部错误");
        }
    }

    private void copyLink() {
        // Only the link is copied, not the title or description. The confirmation toast follows as
        // soon as setText returns.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
        cm.setText(shareURL);
        ToastUtils.showShortToast(getActivity(), "复制成功");

    }
}
