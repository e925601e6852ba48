/*
 * Picks the fragment for an event feed intent: when the extras' enable_event_decline_wall flag is
 * set it creates the tabbed EventFeedsFragment, otherwise EventStoriesFragment, and hands either
 * one the intent's extras as its arguments.
 */
package com.facebook.events.feed.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

public class EventFeedFragmentFactory implements IFragmentFactory {
    @Override
    public final Fragment createFragment(Intent intent) {
        Fragment fragment;
        Bundle extras = intent.getExtras();
        // An absent flag reads as false, so the stories fragment is the fallback.
        if (extras.getBoolean("enable_event_decline_wall", false)) {
            fragment = new EventFeedsFragment();
        } else {
            fragment = new EventStoriesFragment();
        }
        fragment.setArguments(extras);
        return fragment;
    }

    public final int getFragmentType() {
        return FragmentConstants.eventFeedFragmentType;
    }
}
