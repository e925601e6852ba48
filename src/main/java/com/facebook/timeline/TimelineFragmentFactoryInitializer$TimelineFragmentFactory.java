/*
 * Builds one new timeline fragment per intent, and the fragment factory registry matches it by its
 * fragment type. An intent without extras still gets an empty bundle, so onFragmentCreate finds no
 * profile id and falls back to the viewer's own id.
 */
package com.facebook.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

/**
 * Opens a profile's timeline; the intent's extras (the profile id) become its arguments.
 */
class TimelineFragmentFactoryInitializer$TimelineFragmentFactory implements IFragmentFactory {
  TimelineFragmentFactoryInitializer$TimelineFragmentFactory() {
  }

  @Override
  public Fragment createFragment(Intent intent) {
    Bundle extras = intent.getExtras();
    TimelineFragment fragment = new TimelineFragment();
    fragment.setArguments(extras == null ? new Bundle() : extras);
    return fragment;
  }

  @Override
  public int getFragmentType() {
    return FragmentConstants.nativeTimelineFragmentType;
  }
}
