/*
 * Holds four static int tables, one each for FetchRequestState, NewsFeedFragment$ErrorState,
 * FetchResultState and NewsFeedFragment$RefreshIndicatorPaddingState, each mapping a constant's
 * ordinal to a case number starting at 1. The tables are filled once in the static initializer.
 * Each entry is written inside its own try, so a constant that no longer exists leaves only its
 * own slot at 0 and does not stop class initialization.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.data.FetchRequestState;
import com.facebook.feed.model.FetchResultState;

// Ordinal lookup tables for switch statements over these enums
class NewsFeedFragment$42 {
    /**
     * The table is sized by values().length, so every ordinal has a slot; any constant not listed
     * below keeps the default 0, which matches none of the numbered cases.
     */
    static final int[] $SwitchMap$com$facebook$api$feed$data$FetchRequestState = new int[FetchRequestState.values().length];
    static final int[] $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$ErrorState;
    static final int[] $SwitchMap$com$facebook$feed$model$FetchResultState;
    static final int[] $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState;

    static {
        // Case numbers follow the order of listing, not the enum's ordinals: SUCCESS maps to 1 and
        // ALREADY_SCHEDULED to 4.
        try {
            $SwitchMap$com$facebook$api$feed$data$FetchRequestState[FetchRequestState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$api$feed$data$FetchRequestState[FetchRequestState.END_OF_FEED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$api$feed$data$FetchRequestState[FetchRequestState.END_OF_CACHED_FEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$api$feed$data$FetchRequestState[FetchRequestState.ALREADY_SCHEDULED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The other three tables are allocated inside the initializer rather than at declaration,
        // each just before its own entries are written.
        $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$ErrorState = new int[NewsFeedFragment$ErrorState.values().length];
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$ErrorState[NewsFeedFragment$ErrorState.CONNECTION_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$ErrorState[NewsFeedFragment$ErrorState.OTHER_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The three result states map to 1 through 3 in the order SUCCESS, EMPTY,
        // SERVICE_EXCEPTION.
        $SwitchMap$com$facebook$feed$model$FetchResultState = new int[FetchResultState.values().length];
        try {
            $SwitchMap$com$facebook$feed$model$FetchResultState[FetchResultState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$feed$model$FetchResultState[FetchResultState.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$feed$model$FetchResultState[FetchResultState.SERVICE_EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The four padding states map to 1 through 4; as with the other tables, a lookup for an
        // ordinal not written here returns 0.
        $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState = new int[NewsFeedFragment$RefreshIndicatorPaddingState.values().length];
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState[NewsFeedFragment$RefreshIndicatorPaddingState.NO_PADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState[NewsFeedFragment$RefreshIndicatorPaddingState.STANDARD_PADDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState[NewsFeedFragment$RefreshIndicatorPaddingState.STANDARD_PADDING_WITH_CHROME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState[NewsFeedFragment$RefreshIndicatorPaddingState.NO_PADDING_WITH_CHROME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
