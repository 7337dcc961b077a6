package com.miviza.entity.white;

/**
 * 写卡结果
 */

public class WhiteCradWriteResultEntity {

}
