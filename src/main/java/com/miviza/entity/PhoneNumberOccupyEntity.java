/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.miviza.entity;

public class PhoneNumberOccupyEntity {
    //此接口暂无返回数据
}
