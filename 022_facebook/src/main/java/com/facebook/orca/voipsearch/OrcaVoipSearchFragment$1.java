/*
 * Forwards a single pick from the contact multipicker to the enclosing search fragment, which
 * clears its search and starts a call to the picked user.
 */
package com.facebook.orca.voipsearch;

import com.facebook.orca.contacts.picker.ContactMultipickerFragment$SinglePickClickListener;
import com.facebook.user.model.User;

class OrcaVoipSearchFragment$1
  implements ContactMultipickerFragment$SinglePickClickListener
{
  final OrcaVoipSearchFragment fragment;

  OrcaVoipSearchFragment$1(OrcaVoipSearchFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onUserPicked(User user)
  {
    OrcaVoipSearchFragment.access$100(this.fragment, user);
  }
}
