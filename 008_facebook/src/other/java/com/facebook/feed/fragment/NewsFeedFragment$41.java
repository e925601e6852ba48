/*
 * Four lookup tables, one each for FetchRequestState, NewsFeedFragment$ErrorState,
 * FetchResultState and NewsFeedFragment$RefreshIndicatorPaddingState. Each table is indexed by a
 * constant's ordinal and holds the case number given to that constant. Listed constants get 1, 2,
 * 3 and so on in listing order, and every other slot stays 0. For example,
 * FetchRequestState.END_OF_CACHED_FEED maps to 3 wherever its ordinal falls. All four are filled
 * once, in the static initializer.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.data.FetchRequestState;
import com.facebook.feed.model.FetchResultState;

class NewsFeedFragment$41 {
    /**
     * Sized by values().length, so every ordinal of the enum present at run time is a valid index.
     * Because the stored number follows listing order rather than ordinal, reordering an enum's
     * declaration leaves these numbers unchanged.
     */
    static final int[] $SwitchMap$com$facebook$api$feed$data$FetchRequestState = new int[FetchRequestState.values().length];
    static final int[] $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$ErrorState;
    static final int[] $SwitchMap$com$facebook$feed$model$FetchResultState;
    static final int[] $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState;

    static {
        // Each assignment has its own try. If a named constant is missing from the enum at run
        // time, the resulting NoSuchFieldError leaves only that slot at 0 while the other entries
        // are still filled.
        try {
            $SwitchMap$com$facebook$api$feed$data$FetchRequestState[FetchRequestState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$api$feed$data$FetchRequestState[FetchRequestState.END_OF_FEED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$api$feed$data$FetchRequestState[FetchRequestState.END_OF_CACHED_FEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$api$feed$data$FetchRequestState[FetchRequestState.ALREADY_SCHEDULED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // ErrorState table: CONNECTION_ERROR gets 1 and OTHER_ERROR gets 2, and any further
        // constant stays 0.
        $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$ErrorState = new int[NewsFeedFragment$ErrorState.values().length];
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$ErrorState[NewsFeedFragment$ErrorState.CONNECTION_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$ErrorState[NewsFeedFragment$ErrorState.OTHER_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // FetchResultState table: SUCCESS 1, EMPTY 2, SERVICE_EXCEPTION 3.
        $SwitchMap$com$facebook$feed$model$FetchResultState = new int[FetchResultState.values().length];
        try {
            $SwitchMap$com$facebook$feed$model$FetchResultState[FetchResultState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$feed$model$FetchResultState[FetchResultState.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$feed$model$FetchResultState[FetchResultState.SERVICE_EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Padding table numbers its four listed constants 1 to 4, with the two WITH_CHROME states
        // getting 3 and 4.
        $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState = new int[NewsFeedFragment$RefreshIndicatorPaddingState.values().length];
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState[NewsFeedFragment$RefreshIndicatorPaddingState.NO_PADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState[NewsFeedFragment$RefreshIndicatorPaddingState.STANDARD_PADDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState[NewsFeedFragment$RefreshIndicatorPaddingState.STANDARD_PADDING_WITH_CHROME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$feed$fragment$NewsFeedFragment$RefreshIndicatorPaddingState[NewsFeedFragment$RefreshIndicatorPaddingState.NO_PADDING_WITH_CHROME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
