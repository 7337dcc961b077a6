/*
 * An empty class: nothing is stored in it and nothing can be read.
 */
package com.miviza.module.openCar.write.entity;

public class WriteCardNumberEntity {
}
