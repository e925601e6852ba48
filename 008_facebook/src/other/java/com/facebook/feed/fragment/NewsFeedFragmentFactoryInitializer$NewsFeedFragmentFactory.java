/*
 * Builds news feed fragments from intents. resolveFeedType reads the feed_type_name extra,
 * defaulting to the news feed name when it is null or empty, and lets the first registered
 * FeedTypeDataItem whose name value matches create the FeedType. createFragment sets that type and
 * the should_update_title_bar flag on a fragment builder. It adds a tag from the first data item
 * whose name matches, then builds the fragment.
 */
package com.facebook.feed.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.api.feedtype.FeedType;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IReusableFragmentFactory;
import com.facebook.feed.data.FeedTypeDataItem;
import com.facebook.inject.Lazy;
import com.google.common.base.Strings;

import java.util.Iterator;
import java.util.Set;

class NewsFeedFragmentFactoryInitializer$NewsFeedFragmentFactory implements IReusableFragmentFactory {
    /**
     * Read through get() at each use, so the set is not obtained until a fragment is created.
     */
    private Lazy<Set<FeedTypeDataItem>> feedTypeDataItems;

    public NewsFeedFragmentFactoryInitializer$NewsFeedFragmentFactory(Lazy<Set<FeedTypeDataItem>> lazy) {
        this.feedTypeDataItems = lazy;
    }

    public final Fragment createFragment(Intent intent) {
        FeedType resolveFeedType = resolveFeedType(intent);
        // Defaults to true when the intent has no such extra.
        boolean booleanExtra = intent.getBooleanExtra("should_update_title_bar", true);
        NewsFeedFragment$Builder enabled = new NewsFeedFragment$Builder().setFeedType(resolveFeedType).setEnabled(booleanExtra);
        Iterator it = ((Set) this.feedTypeDataItems.get()).iterator();
        while (it.hasNext()) {
            FeedTypeDataItem feedTypeDataItem = (FeedTypeDataItem) it.next();
            // Only the first matching item supplies a tag; with no match, the builder's tag is
            // left unset.
            if (resolveFeedType.getName().equals(feedTypeDataItem.getFeedTypeName())) {
                enabled.setTag(feedTypeDataItem.getTag(intent, resolveFeedType));
                break;
            }
        }
        return enabled.build();
    }

    public final int getFragmentType() {
        return FragmentConstants.NEWS_FEED_FRAGMENT;
    }

    private FeedType resolveFeedType(Intent intent) {
        String stringExtra = intent.getStringExtra("feed_type_name");
        if (Strings.isNullOrEmpty(stringExtra)) {
            stringExtra = FeedType.Name.NEWS_FEED.getValue();
        }
        Iterator it = ((Set) this.feedTypeDataItems.get()).iterator();
        while (it.hasNext()) {
            FeedTypeDataItem feedTypeDataItem = (FeedTypeDataItem) it.next();
            if (stringExtra.equals(feedTypeDataItem.getFeedTypeName().getValue())) {
                return feedTypeDataItem.createFeedType(intent);
            }
        }
        // If no registered item matches, as with an unknown name, the plain NEWS_FEED type is
        // returned instead of failing.
        return FeedType.NEWS_FEED;
    }
}
