/*
 * Offers the search story menu helper to feed lists, claiming only lists whose name is SEARCH. The
 * helper is held as a Lazy, so it is only asked for when getMenuHelper runs, not when the provider
 * is built.
 */
package com.facebook.search.results.rows;

import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.sections.header.MenuProvider;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class SearchMenuProvider implements MenuProvider {
    private final Lazy<? extends BaseFeedStoryMenuHelper> menuHelperLazy;

    private static SearchMenuProvider createInstance(InjectorLike injectorLike) {
        return new SearchMenuProvider(SearchFeedStoryMenuHelper.getLazy(injectorLike));
    }

    @Inject
    public SearchMenuProvider(Lazy<SearchFeedStoryMenuHelper> lazy) {
        this.menuHelperLazy = lazy;
    }

    public static SearchMenuProvider getInstance(InjectorLike injectorLike) {
        // Builds a fresh provider on each call; nothing is cached here.
        return createInstance(injectorLike);
    }

    @Override
    public final boolean supports(FeedListType feedListType) {
        return feedListType.getFeedListName() == FeedListName.SEARCH;
    }

    @Override
    public final BaseFeedStoryMenuHelper getMenuHelper(FeedListType feedListType) {
        // The list type is ignored; every supported list gets the same helper.
        return this.menuHelperLazy.get();
    }
}
