/*
 * Declares an empty class with no fields, accessors or behaviour.
 */
package com.miviza.entity;

public class SIMOccupyEntity {
}
