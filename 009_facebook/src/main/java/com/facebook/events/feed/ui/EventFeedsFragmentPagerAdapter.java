/*
 * Turns the EventFeedType enum into pager tabs: the page count is the number of constants, and
 * page i uses the i-th constant for both its title and its EventStoriesFragment, with every page
 * receiving the same arguments bundle.
 */
package com.facebook.events.feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.facebook.R;
import com.facebook.events.feed.protocol.EventFeedType;

public class EventFeedsFragmentPagerAdapter extends FragmentPagerAdapter {
    private final Bundle arguments;
    private final Context context;

    public EventFeedsFragmentPagerAdapter(FragmentManager fragmentManager, Bundle bundle, Context context) {
        super(fragmentManager);
        this.arguments = bundle;
        this.context = context;
    }

    public final CharSequence getPageTitle(int i) {
        // Positions follow enum declaration order, so reordering the constants reorders the tabs,
        // and a constant with no case below throws when its title is asked for.
        EventFeedType eventFeedType = EventFeedType.values()[i];
        switch (eventFeedType) {
            case DECLINE_FEED_STORIES:
                return this.context.getString(R.string.events_feed_decline_stories_button_text);
            case EVENT_FEED_STORIES:
                return this.context.getString(R.string.events_feed_stories_button_text);
            default:
                throw new IllegalStateException("Unknown event feed type " + eventFeedType);
        }
    }

    public final Fragment getItem(int i) {
        // FragmentPagerAdapter reuses a fragment it already holds for a position, so this runs
        // when that tab's fragment is first needed.
        return EventStoriesFragment.newInstance(this.arguments, EventFeedType.values()[i]);
    }

    @Override
    public final int getCount() {
        return EventFeedType.values().length;
    }
}
