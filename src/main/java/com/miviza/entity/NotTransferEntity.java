/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.miviza.entity;

public class NotTransferEntity {
}
