package com.miviza.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import com.miviza.AppDriver;
import com.miviza.constant.Constant;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.utils.UserDataManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;

/**
 * The photo upload as the backend receives it: a multipart body whose token (sent as a query
 * field) opens the session, whose file part is stored as sent, then the image-url request chained
 * on it, with the upload's hash carried onto the second reply.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadRequestTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        UserDataManager.getInstance().logout();
        backend.stop();
    }

    @Test
    public void uploadStoresTheFilePartAndCarriesItsHash() throws Exception {
        AccountSupport.coldStart();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);

        byte[] photo = new byte[3000];
        for (int i = 0; i < photo.length; i++) {
            photo[i] = (byte) (i * 31 + 7);   // every byte value, CR/LF and '-' included
        }
        Response<GetImageUrlEntity> reply = StandInCall.<Response<GetImageUrlEntity>>run(
                o -> HttpUtils.uploadPhotoGetImage(Constant.UPLOAD_PHOTO_NOT_COMPRESS, photo, null, o)).reply();
        assertEquals(reply.getResultMsg(), RequestConstant.REQUEST_SUCCEED, reply.getResultCode());
        assertEquals("getImageUrl", backend.lastPath());

        StringBuilder sha = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(photo)) {
            sha.append(String.format("%02x", b & 0xff));
        }
        assertEquals(sha.toString(), reply.getResult().getHashValue());

        String url = reply.getResult().getRealPath();
        assertTrue(url, url.startsWith(backend.url("/images/")));
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(photo, stored);
    }
}
