/*
 * Fragment factory for the event hosts fragment type. It builds an EventHostsFragment from the
 * extras of the intent it is given.
 */
package com.facebook.events.permalink.hostsinfo;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

class EventHostsFragmentFactoryInitializer$EventHostsFragmentFactory implements IFragmentFactory {
  EventHostsFragmentFactoryInitializer$EventHostsFragmentFactory()
  {
  }

  public final int getFragmentType()
  {
    return FragmentConstants.eventsHostsFragmentType;
  }

  @Override
  public final Fragment createFragment(Intent intent)
  {
    return EventHostsFragment.newInstance(intent.getExtras());
  }
}
