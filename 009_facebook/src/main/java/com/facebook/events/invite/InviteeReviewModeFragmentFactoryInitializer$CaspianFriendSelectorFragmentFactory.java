/*
 * Fragment factory for the friend selector. createFragment builds a CaspianFriendSelectorFragment
 * with the intent's extras as its arguments, and getFragmentType returns the constant identifying
 * the fragment type it creates.
 */
package com.facebook.events.invite;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

class InviteeReviewModeFragmentFactoryInitializer$CaspianFriendSelectorFragmentFactory
  implements IFragmentFactory
{
  @Override
  public final Fragment createFragment(Intent intent)
  {
    CaspianFriendSelectorFragment fragment = new CaspianFriendSelectorFragment();
    fragment.setArguments(intent.getExtras());
    return fragment;
  }

  public final int getFragmentType()
  {
    return FragmentConstants.caspianFriendSelectorFragmentType;
  }
}
