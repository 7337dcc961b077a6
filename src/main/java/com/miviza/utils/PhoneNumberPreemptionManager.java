/*
 * Holds the phone numbers picked in the current session in a shared singleton list. The list
 * accepts at most five numbers minus the count already held elsewhere. setPreemptionCount records
 * that earlier count and lowers the cap, add refuses entries once the cap is reached, and clear
 * resets everything. Example: after setPreemptionCount(2) the cap is 3, a fourth add returns
 * false, and getPreemptionCount reports 2 + 3 = 5.
 */
package com.miviza.utils;

import com.miviza.entity.PhoneNumberListEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhoneNumberPreemptionManager {

    private volatile static PhoneNumberPreemptionManager instance;
    private List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> list = new ArrayList<>();
    /**
     * Capacity of the list: 5 until setPreemptionCount lowers it, and restored by clear.
     */
    private int fullCount = 5;
    //已抢占成功号码数量
    private int preemptionCount;

    public static PhoneNumberPreemptionManager getInstance() {
        if (instance == null) {
            synchronized (PhoneNumberPreemptionManager.class) {
                if (instance == null) {
                    instance = new PhoneNumberPreemptionManager();
                }
            }
        }
        return instance;
    }

    public void setPreemptionCount(int count){
        // A count above 5 gives a negative cap, so isFull is then always true and add refuses
        // everything.
        fullCount = 5 - count;
        preemptionCount = count;
    }

    public int getPreemptionCount(){
        // The total counts both numbers held earlier and those in this list.
        return (preemptionCount + getSize());
    }

    public int getSize(){
        return list.size();
    }

    public boolean isEmpty(){
        return list.isEmpty();
    }

    public boolean isFull(){
        return (list.size() >= fullCount);
    }

    /**
     * Matching is exact string equality on getPhoneNumber.
     */
    public boolean isContain(String phoneNumber){
        for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean bean : list){
            if(bean.getPhoneNumber().equals(phoneNumber)){
                return true;
            }
        }
        return false;
    }

    public boolean add(PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean bean){
        if(!isFull()){
            list.add(bean);
            return true;
        }else {
            return false;
        }
    }

    public void remove(PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean bean){
        if(list.contains(bean)){
            list.remove(bean);
        }
    }

    /**
     * Removes every entry with this number, duplicates included; removing through the iterator
     * avoids ConcurrentModificationException.
     */
    public synchronized void remove(String phoneNumber){
        Iterator<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> iterator = list.iterator();
        while (iterator.hasNext()){
            PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean bean = iterator.next();
            if(bean.getPhoneNumber().equals(phoneNumber)){
                iterator.remove();
            }
        }
    }

    /**
     * Returns the live list, not a copy, so entries added through it skip the cap check in add.
     */
    public List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> getList(){
        return list;
    }

    public void clear(){
        list.clear();
        fullCount = 5;
        preemptionCount = 0;
    }
}
