/*
 * Fragment factory that returns a new EventsUpcomingBirthdaysFragment and reports the fragment
 * type constant it serves. The initializer in this package creates it through the byte
 * constructor, since the no-argument one is private.
 */
package com.facebook.events.dashboard.birthdays;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

class EventsUpcomingBirthdaysFragmentFactoryInitializer$EventsUpcomingBirthdaysFragmentFactory implements IFragmentFactory {
    private EventsUpcomingBirthdaysFragmentFactoryInitializer$EventsUpcomingBirthdaysFragmentFactory() {
    }

    // Lets the initializer create instances despite the private constructor.
    EventsUpcomingBirthdaysFragmentFactoryInitializer$EventsUpcomingBirthdaysFragmentFactory(byte ignored) {
        this();
    }

    @Override
    public final Fragment createFragment(Intent intent) {
        // Each call returns a fresh fragment; the intent is never read.
        return new EventsUpcomingBirthdaysFragment();
    }

    public final int getFragmentType() {
        return FragmentConstants.eventsUpcomingBirthdaysFragmentType;
    }
}
