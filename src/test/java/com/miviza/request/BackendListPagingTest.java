/*
 * Checks that the home number list asked for through HttpUtils comes back paged and filtered by
 * the backend. A helper sends one request with the given filters and page, waits for the reply,
 * checks its success code and returns the list info. The test reads both pages of the unfiltered
 * list, then a page narrowed by province, city and rule.
 */
package com.miviza.request;

import static org.junit.Assert.assertEquals;

import backend.BackendStandIn;

import com.miviza.entity.PhoneNumberListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home number list through HttpUtils and the stand-in: filtered by the request, paged by ten. */
@RunWith(RobolectricTestRunner.class)
public class BackendListPagingTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // pointApp is called right after start so HttpUtils reaches this backend in every test.
        backend = BackendStandIn.start();
        backend.pointApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /**
     * Empty strings mean no filter for that field; StandInCall blocks until the observer gets the
     * reply.
     */
    private PhoneNumberListEntity.PhoneNumberInfoBean page(String province, String city, int page, String rule, String grade)
            throws InterruptedException {
        Response<PhoneNumberListEntity> r = StandInCall.<Response<PhoneNumberListEntity>>run(
                o -> HttpUtils.getHomePhoneNumberList(province, city, page, rule, grade, null, o)).reply();
        assertEquals(RequestConstant.REQUEST_SUCCEED, r.getResultCode());
        return r.getResult().getPhoneNumberInfo();
    }

    @Test
    public void numbersArePagedAndFiltered() throws Exception {
        // the seed holds 14 free numbers; the app asks for pages of 10
        PhoneNumberListEntity.PhoneNumberInfoBean first = page("", "", 1, "", "");
        // 14 free numbers at 10 per page: ceil(14/10) gives 2 pages, and the first page is full.
        assertEquals("14", first.getRecordTotal());
        assertEquals("2", first.getTotalPage());
        assertEquals(10, first.getPhoneNumberList().size());

        PhoneNumberListEntity.PhoneNumberInfoBean second = page("", "", 2, "", "");
        assertEquals("2", second.getCurrentPage());
        // The second page holds what is left: 14 minus 10 gives 4, so index 3 is the last number.
        assertEquals(4, second.getPhoneNumberList().size());
        assertEquals("16700001357", second.getPhoneNumberList().get(3).getPhoneNumber());

        // filters: Beijing numbers of the AABB rule
        PhoneNumberListEntity.PhoneNumberInfoBean aabb = page("11", "110", 1, "AABB", "");
        assertEquals(2, aabb.getPhoneNumberList().size());
        for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean n : aabb.getPhoneNumberList()) {
            assertEquals("11", n.getProvinceNumber());
            assertEquals("AABB", n.getRule());
        }
    }
}
