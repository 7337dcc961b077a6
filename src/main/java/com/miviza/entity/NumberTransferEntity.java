/*
 * Declares an entity type with no fields or methods, so its instances carry no data.
 */
package com.miviza.entity;

public class NumberTransferEntity {
}
