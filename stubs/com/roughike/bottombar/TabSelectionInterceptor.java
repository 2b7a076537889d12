/*
 * Stand-in for the BottomBar library (com.roughike.bottombar), which Maven Central does not serve:
 * a bar whose tabs are its child views, with the members the app calls.
 */
package com.roughike.bottombar;

public interface TabSelectionInterceptor {
    /**
     * @return true to keep the old tab selected
     */
    boolean shouldInterceptTabSelection(int oldTabId, int newTabId);
}
