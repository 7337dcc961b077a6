package com.miviza.entity.white;

/**
 * 写卡
 */

public class WhiteCradWriteEntity {

}
