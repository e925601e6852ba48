/*
 * Enum of three story menu item kinds, switched on through the table in NewsFeedStoryMenuHelper$7.
 */
package com.facebook.feed.menu;

public enum NewsFeedStoryMenuHelper$MenuItemType {
    NEGATIVE_FEEDBACK_ACTION,
    NOTIFY,
    SAVE
}
