package com.miviza.entity.white;

/**
 * 白卡占有
 */

public class WhiteCradOccupyEntity {

}
