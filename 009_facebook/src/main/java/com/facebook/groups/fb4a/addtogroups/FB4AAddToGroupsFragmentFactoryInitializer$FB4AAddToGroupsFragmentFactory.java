/*
 * Creates the add-to-groups fragment for an intent, passing the intent's extras as its arguments,
 * and reports the fragment type it serves.
 */
package com.facebook.groups.fb4a.addtogroups;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

class FB4AAddToGroupsFragmentFactoryInitializer$FB4AAddToGroupsFragmentFactory
  implements IFragmentFactory
{
  private FB4AAddToGroupsFragmentFactoryInitializer$FB4AAddToGroupsFragmentFactory()
  {
  }

  // Package-visible constructor used by the initializer
  FB4AAddToGroupsFragmentFactoryInitializer$FB4AAddToGroupsFragmentFactory(byte ignored)
  {
    // The byte is ignored. It only gives the initializer a constructor it can reach while the
    // no-argument one stays private.
    this();
  }

  @Override
  public final Fragment createFragment(Intent intent)
  {
    FB4AAddToGroupsFragment fragment = new FB4AAddToGroupsFragment();
    // If the intent has no extras, getExtras returns null and the fragment gets no arguments.
    fragment.setArguments(intent.getExtras());
    return fragment;
  }

  public final int getFragmentType()
  {
    return FragmentConstants.addToGroupsFragmentType;
  }
}
