/*
 * Switch lookup table for MenuItemType, filled once when the class loads.
 */
package com.facebook.feed.menu;

// Maps MenuItemType ordinals to the case labels of a switch over MenuItemType.
class NewsFeedStoryMenuHelper$7 {
    /**
     * With the three constants shown it ends as {1, 3, 2}: NEGATIVE_FEEDBACK_ACTION's ordinal 0
     * maps to 1, NOTIFY's ordinal 1 to 3, and SAVE's ordinal 2 to 2.
     */
    static final int[] $SwitchMap$com$facebook$feed$menu$NewsFeedStoryMenuHelper$MenuItemType = new int[NewsFeedStoryMenuHelper$MenuItemType.values().length];

    static {
        // A constant absent at run time leaves its slot at 0, which matches no case, and the other
        // entries are still filled.
        try {
            $SwitchMap$com$facebook$feed$menu$NewsFeedStoryMenuHelper$MenuItemType[NewsFeedStoryMenuHelper$MenuItemType.NEGATIVE_FEEDBACK_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$feed$menu$NewsFeedStoryMenuHelper$MenuItemType[NewsFeedStoryMenuHelper$MenuItemType.SAVE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$facebook$feed$menu$NewsFeedStoryMenuHelper$MenuItemType[NewsFeedStoryMenuHelper$MenuItemType.NOTIFY.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
