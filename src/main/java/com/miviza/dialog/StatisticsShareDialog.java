/*
 * Shows a share card with an amount, a time label, a QR image loaded from a URL and a chart bitmap
 * that arrives as a sticky EventBus event. The user can send the card to WeChat, WeChat Moments or
 * QQ through the Umeng share SDK, or save it as an image once storage permission is granted.
 * initView registers with EventBus, fills the card from the arguments and wires the buttons, and
 * onDestroy unregisters and recycles the captured bitmap. The four actions all capture the same
 * view, clShareParent, through its drawing cache. The first capture is kept in the bitmap field
 * and reused by every later action.
 */
package com.miviza.dialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.databinding.DialogStatisticsShareBinding;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FileUtils;
import com.miviza.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 统计分享弹窗
 */

public class StatisticsShareDialog extends BaseDialogFragment {

    /**
     * Inflated in getLayoutID, which must run before initView and before any share or download
     * method reads it.
     */
    private DialogStatisticsShareBinding binding;

    /**
     * Snapshot of clShareParent, taken on the first share or download and recycled in onDestroy.
     * It is separate from the chart bitmap that getBitmap receives.
     */
    private Bitmap bitmap;
    /**
     * Receives onClose when the close icon is tapped.
     */
    public OnClickListener listener;
    /**
     * Built by setShareListener during initView, before any button is wired, and passed to every
     * ShareAction.
     */
    private UMShareListener shareListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus holds no reference to the destroyed
        // dialog.
        EventBus.getDefault().unregister(this);
        // Stays null if the user never shared or downloaded, so in that case there is nothing to
        // recycle.
        if (bitmap != null){
            bitmap.recycle();
        }
    }

    @Override
    public Object getLayoutID() {
        // Returns the inflated root View rather than a layout id, which the Object return type
        // allows.
        binding = DialogStatisticsShareBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registering here delivers a sticky Bitmap that was posted before the dialog existed,
        // through getBitmap.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // Without arguments the texts and QR image keep their layout values, but the buttons below
        // are still wired.
        if (bundle != null) {
            String time = bundle.getString("time");
            String money = bundle.getString("money");
            String url = bundle.getString("url");
            // Plain string concatenation, so a missing "money" key shows the yuan sign followed by
            // "null".
            binding.tvMoney.setText("￥" + money);
            binding.tvTime.setText(time);
            // If the URL fails to load, error() shows the bundled QR drawable instead. Either
            // outcome makes the download button visible, so saving is offered only after the QR
            // area has resolved.
            Glide.with(getContext()).load(url).error(R.drawable.icon_statistics_share_qr_code).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    binding.tvDownload.setVisibility(View.VISIBLE);
                    // Returning false lets Glide go on to place the error drawable into ivQRCode.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    binding.tvDownload.setVisibility(View.VISIBLE);
                    // Returning false lets Glide set the loaded drawable into ivQRCode itself.
                    return false;
                }
            }).into(binding.ivQRCode);
        }
        setShareListener();
        binding.tvWechat.setOnClickListener(view -> shareWechat());
        binding.tvQQ.setOnClickListener(view -> shareQQ());
        binding.tvPengYou.setOnClickListener(view -> shareFriends());
        // Download goes through the permission request before anything is saved.
        binding.tvDownload.setOnClickListener(view -> applyPermission());
        binding.ivClose.setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.onClose();
            }
        });
    }

    /**
     * The event is sticky so that a bitmap posted before registration still arrives. Removing it
     * afterwards keeps it from being delivered to the next dialog instance.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBitmap(Bitmap bitmap) {
        binding.ivChart.setImageBitmap(bitmap);
        EventBus.getDefault().removeStickyEvent(bitmap);
    }

    /**
     * Only onError gives feedback, a toast with the throwable's message. The start, result and
     * cancel callbacks are ignored.
     */
    private void setShareListener() {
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

    private void shareWechat(){
        // The drawing cache must be enabled before getDrawingCache can return a capture of
        // clShareParent.
        if (!binding.clShareParent.isDrawingCacheEnabled()){
            binding.clShareParent.setDrawingCacheEnabled(true);
        }
        // Reuses the earlier capture, so every share shows the card as it looked on the first
        // share or download.
        if (bitmap == null){
            bitmap = binding.clShareParent.getDrawingCache();
        }
        UMImage image = new UMImage(getContext(), bitmap);
        // Sends the share_logo drawable as the thumbnail and asks for PNG compression.
        image.setThumb(new UMImage(getContext(), R.drawable.share_logo));
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withText("示例").setCallback(shareListener).withMedia(image).share();
    }

    /**
     * Same steps as shareWechat, with WEIXIN_CIRCLE as the target platform.
     */
    private void shareFriends(){
        if (!binding.clShareParent.isDrawingCacheEnabled()){
            binding.clShareParent.setDrawingCacheEnabled(true);
        }
        if (bitmap == null){
            bitmap = binding.clShareParent.getDrawingCache();
        }
        UMImage image = new UMImage(getContext(), bitmap);
        image.setThumb(new UMImage(getContext(), R.drawable.share_logo));
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("示例").setCallback(shareListener).withMedia(image).share();
    }

    /**
     * Same capture as the WeChat paths but with no thumbnail or text. Exceptions thrown while
     * building or starting the share become a toast instead of propagating.
     */
    private void shareQQ(){
        try {
            if (!binding.clShareParent.isDrawingCacheEnabled()){
                binding.clShareParent.setDrawingCacheEnabled(true);
            }
            if (bitmap == null){
                bitmap = binding.clShareParent.getDrawingCache();
            }
            UMImage image = new UMImage(getContext(), bitmap);
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getContext(), "分享失败,未安装应用或内部错误");
        }
    }

    /**
     * requestEachCombined emits one combined Permission for WRITE_EXTERNAL_STORAGE, which is then
     * handled in three cases.
     */
    private void applyPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // When granted, captures the card (or reuses the earlier capture) and passes it to
                // FileUtils.saveImage.
                if (permission.granted) {
                    if (!binding.clShareParent.isDrawingCacheEnabled()){
                        binding.clShareParent.setDrawingCacheEnabled(true);
                    }
                    if (bitmap == null){
                        bitmap = binding.clShareParent.getDrawingCache();
                    }
                    FileUtils.saveImage(getActivity(), bitmap);
                } else if (permission.shouldShowRequestPermissionRationale){
                    applyPhotoPermissionFail();
                } else {
                    applyPhotoPermissionFailAndUnable();
                }
            }
        });
    }

    /**
     * The retry button calls applyPermission again, which can lead back here if the user denies a
     * second time.
     */
    private void applyPhotoPermissionFail() {
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可进行下载", "再次申请", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                applyPermission();
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * Used when the system will not prompt again, so the button opens the app's details settings
     * page instead.
     */
    private void applyPhotoPermissionFailAndUnable() {
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可进行下载", "去开启", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                AppUtils.intoAppDetailSetting(getContext());
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener{
        void onClose();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }

}
