/*
 * Fragment factory for the events subscriptions screen: it reports the subscriptions fragment type
 * and builds the fragment from the launching intent's extras.
 */
package com.facebook.events.dashboard.subscriptions;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

class EventsSubscriptionsFragmentFactoryInitializer$EventsSubscriptionsFragmentFactory implements IFragmentFactory {
  public final int getFragmentType() {
    return FragmentConstants.eventsSubscriptionsFragmentType;
  }

  @Override
  public final Fragment createFragment(Intent intent) {
    // The extras bundle is passed on as is, so the fragment receives whatever arguments the intent
    // carried.
    return EventsSubscriptionsFragment.newInstance(intent.getExtras());
  }
}
