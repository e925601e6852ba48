/*
 * Fragment factory for InviteeReviewModeFragment. It goes through newInstance, which makes the
 * intent's extras the fragment's arguments; the fragment reads its event id from those arguments.
 * getFragmentType names the type this factory serves.
 */
package com.facebook.events.invite;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

class InviteeReviewModeFragmentFactoryInitializer$InviteeReviewModeFragmentFactory
  implements IFragmentFactory
{
  @Override
  public final Fragment createFragment(Intent intent)
  {
    return InviteeReviewModeFragment.newInstance(intent.getExtras());
  }

  public final int getFragmentType()
  {
    return FragmentConstants.inviteeReviewModeFragmentType;
  }
}
