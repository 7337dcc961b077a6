package com.miviza.entity.white;

/**
 * 白卡释放
 */

public class WhiteCradReleaseEntity {

}
