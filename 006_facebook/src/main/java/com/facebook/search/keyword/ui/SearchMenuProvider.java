/*
 * Supplies the story menu helper for feed lists named SEARCH, holding the helper behind a Lazy so
 * the singleton is only built when a menu is first requested. getInstance builds a new provider on
 * each call, while every provider shares the one helper singleton.
 */
package com.facebook.search.keyword.ui;

import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.sections.header.MenuProvider;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class SearchMenuProvider implements MenuProvider {
    private final Lazy<? extends BaseFeedStoryMenuHelper> storyMenuHelper;

    private static SearchMenuProvider createInstance(InjectorLike injectorLike) {
        return new SearchMenuProvider(SearchFeedStoryMenuHelper.createFromInjector(injectorLike));
    }

    @Inject
    public SearchMenuProvider(Lazy<SearchFeedStoryMenuHelper> lazy) {
        this.storyMenuHelper = lazy;
    }

    public static SearchMenuProvider getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public final boolean supports(FeedListType feedListType) {
        // Enum constants are compared by identity. Any other list name yields false.
        return feedListType.getFeedListName() == FeedListName.SEARCH;
    }

    public final BaseFeedStoryMenuHelper getMenuHelper(FeedListType feedListType) {
        // Ignores the list type, so callers are expected to check supports first. Each call goes
        // through the Lazy.
        return (BaseFeedStoryMenuHelper) this.storyMenuHelper.get();
    }
}
