/*
 * Declares a class with no fields or methods.
 */
package com.miviza.entity;

public class ActionCenterListEntity {
}
