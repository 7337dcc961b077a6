/*
 * Tests the preemption basket's cap on the shared singleton. Numbers already held count toward the
 * cap of five, and removing a number frees a slot.
 */
package com.miviza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miviza.entity.PhoneNumberListEntity;

import org.junit.After;
import org.junit.Test;

/** The basket of held numbers: at most five, counting the ones held before. */
public class PhoneNumberPreemptionManagerTest {

    private final PhoneNumberPreemptionManager manager = PhoneNumberPreemptionManager.getInstance();

    private static PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean number(String phone) {
        PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean bean =
                new PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean();
        bean.setPhoneNumber(phone);
        return bean;
    }

    @After
    public void clear() {
        manager.clear();
    }

    @Test
    public void capCountsNumbersHeldBefore() {
        // With 3 numbers held before, two adds give 3 + 2 = 5, which reaches the cap, so a third
        // add is refused.
        manager.setPreemptionCount(3);
        assertTrue(manager.add(number("13800000001")));
        assertTrue(manager.add(number("13800000002")));
        assertTrue(manager.isFull());
        assertFalse(manager.add(number("13800000003")));
        // The reported count includes the basket: 3 held before plus 2 added gives 5.
        assertEquals(5, manager.getPreemptionCount());

        // Removing a number drops the total to 4, so the number that was refused before can now be
        // added.
        manager.remove("13800000001");
        assertFalse(manager.isContain("13800000001"));
        assertTrue(manager.add(number("13800000003")));
    }
}
