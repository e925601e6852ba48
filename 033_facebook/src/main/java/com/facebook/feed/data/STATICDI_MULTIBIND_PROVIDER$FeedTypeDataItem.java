/*
 * Supplies the multibound set of feed type data items for dependency injection. get() calls
 * buildFeedTypeDataItems with the stored injector, so each call builds a fresh set. newProvider
 * stores the injector taken from the scope-aware injector rather than the one passed in, and
 * newLazy wraps such a provider with that injector's thread stack.
 */
package com.facebook.feed.data;

import com.facebook.events.feed.data.EventDeclineStoriesDataItem;
import com.facebook.events.feed.data.EventFeedStoriesDataItem;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$FeedTypeDataItem implements Provider<Set<FeedTypeDataItem>> {
    private final InjectorLike injector;

    public STATICDI_MULTIBIND_PROVIDER$FeedTypeDataItem(InjectorLike injector) {
        this.injector = injector;
    }

    @Override
    public Set<FeedTypeDataItem> get() {
        return buildFeedTypeDataItems(this.injector);
    }

    public static Provider<Set<FeedTypeDataItem>> newProvider(InjectorLike injector) {
        // The provider is bound to the scope-aware injector's underlying injector, not to the
        // caller's injector object.
        return new STATICDI_MULTIBIND_PROVIDER$FeedTypeDataItem(injector.getScopeAwareInjector().getInjector());
    }

    public static Lazy<Set<FeedTypeDataItem>> newLazy(InjectorLike injector) {
        return ProviderLazy.create(newProvider(injector), injector.getScopeAwareInjector().getInjectorThreadStack());
    }

    public static Set<FeedTypeDataItem> buildFeedTypeDataItems(InjectorLike injector) {
        // The capacity of 10 matches the ten items added below; each item comes from its class's
        // getInstance with the same injector.
        MultiBinderSet items = new MultiBinderSet(10);
        items.add(FriendListFeedTypeDataItem.getInstance(injector));
        items.add(HashTagFeedTypeDataItem.getInstance(injector));
        items.add(TopicFeedTypeDataItem.getInstance(injector));
        items.add(NewsFeedTypeDataItem.getInstance(injector));
        items.add(UnseenFeedTypeDataItem.getInstance(injector));
        items.add(PageFeedTypeDataItem.getInstance(injector));
        items.add(ReactionFeedTypeDataItem.getInstance(injector));
        items.add(StoriesAboutPageFeedTypeDataItem.getInstance(injector));
        items.add(EventFeedStoriesDataItem.getInstance(injector));
        items.add(EventDeclineStoriesDataItem.getInstance(injector));
        return items;
    }
}
