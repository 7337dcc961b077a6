/*
 * Declares no members, so an instance carries nothing but its type.
 */
package com.miviza.eventbusEntity;

public class ToMainEntity {

}
