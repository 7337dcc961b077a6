/*
 * Empty class that declares no fields or methods and so carries no behaviour.
 */
package com.miviza.listener;

public class IDCardReadListener {
}
