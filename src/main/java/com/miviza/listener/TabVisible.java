/*
 * Lets a tab page react when it is shown or hidden by its host.
 */
package com.miviza.listener;

public interface TabVisible {
    void onTabVisible();
    void onTabInvisible();
}
