/*
 * An empty class: it declares no fields or methods, so an instance carries no data.
 */
package com.miviza.entity;

public class PayInfoEntity {
}
