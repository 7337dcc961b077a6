package com.miviza.module.transaction;

import com.miviza.AppDriver;
import com.miviza.eventbusEntity.ToLoginChangeEntity;
import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.StringUtils;
import com.miviza.utils.UserDataManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Logs in against the backend stand-in through HttpUtils.login and keeps what
 * LoginManeger.loginSucceed keeps, then posts the login change the way it does.
 */
public final class HallLogin {

    private HallLogin() {
    }

    /** The seeded hall 13800000001 / abc12345. */
    public static LoginEntity.YytUserBean hall() {
        return login("13800000001", StringUtils.getSM3("abc12345"), false);
    }

    /** The seeded CRM employee crm001 / abc12345. */
    public static LoginEntity.YytUserBean crm() {
        return login("crm001", "abc12345", true);
    }

    private static LoginEntity.YytUserBean login(String name, String pwd, boolean crm) {
        AtomicReference<Object> got = new AtomicReference<>();
        HttpUtils.login(name, pwd, crm, null, new Observer<Response<LoginEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<LoginEntity> r) {
                got.set(r);
            }

            @Override
            public void onError(Throwable e) {
                got.set(e);
            }

            @Override
            public void onComplete() {
            }
        });
        AppDriver.waitUntil(() -> got.get() != null);
        if (got.get() instanceof Throwable) {
            throw new AssertionError("login failed", (Throwable) got.get());
        }
        @SuppressWarnings("unchecked")
        LoginEntity entity = ((Response<LoginEntity>) got.get()).getResult();
        UserDataManager m = UserDataManager.getInstance();
        m.setLogined(true);
        m.setPhotoType(entity.getPhotoType());
        m.setNoAdd(entity.getNoAdd());
        m.setLoginData(entity.getYytUser());
        m.setCrm(crm);
        EventBus.getDefault().post(new ToLoginChangeEntity().setLogin(true));
        return entity.getYytUser();
    }

    public static void logout() {
        UserDataManager.getInstance().logout();
    }
}
