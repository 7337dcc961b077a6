/*
 * Has no fields or methods; an instance holds nothing but its type.
 */
package com.miviza.eventbusEntity;

public class ToWhiteCardEntity {
}
