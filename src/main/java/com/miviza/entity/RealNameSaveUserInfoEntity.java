/*
 * Has no fields or methods; instances hold no state at all.
 */
package com.miviza.entity;

public class RealNameSaveUserInfoEntity {
}
