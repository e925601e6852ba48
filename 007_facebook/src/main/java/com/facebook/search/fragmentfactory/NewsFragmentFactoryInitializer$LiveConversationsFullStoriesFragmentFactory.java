/*
 * Fragment factory that builds a LiveConversationsFullStoriesFragment from an intent, copying the
 * intent's extras into the fragment's arguments, and reports
 * FragmentConstants.liveConversationsFullStoriesFragmentType as its type.
 */
package com.facebook.search.fragmentfactory;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.search.liveconversations.LiveConversationsFullStoriesFragment;

class NewsFragmentFactoryInitializer$LiveConversationsFullStoriesFragmentFactory implements IFragmentFactory {
  NewsFragmentFactoryInitializer$LiveConversationsFullStoriesFragmentFactory() {
  }

  /**
   * Each call returns a new fragment; an intent without extras yields null arguments, because
   * getExtras returns null in that case.
   */
  public final Fragment createFragment(Intent intent) {
    LiveConversationsFullStoriesFragment liveConversationsFullStoriesFragment = new LiveConversationsFullStoriesFragment();
    liveConversationsFullStoriesFragment.setArguments(intent.getExtras());
    return liveConversationsFullStoriesFragment;
  }

  public final int getFragmentType() {
    return FragmentConstants.liveConversationsFullStoriesFragmentType;
  }
}
