package com.facebook.ufiservices.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

/**
 * Opens the profile list screen with the intent's extras as its arguments: what it lists
 * ("param_type") and the feedback whose likers it lists ("feedbackId"), as the feed intent builder
 * puts them.
 */
class ProfileListFragmentFactoryInitializer$ProfileListFragmentFactory implements IFragmentFactory {
  ProfileListFragmentFactoryInitializer$ProfileListFragmentFactory() {
  }

  @Override
  public Fragment createFragment(Intent intent) {
    ProfileListFragment fragment = new ProfileListFragment();
    fragment.setArguments(intent.getExtras() != null ? intent.getExtras() : new Bundle());
    return fragment;
  }

  @Override
  public int getFragmentType() {
    return FragmentConstants.profileListFragmentType;
  }
}
