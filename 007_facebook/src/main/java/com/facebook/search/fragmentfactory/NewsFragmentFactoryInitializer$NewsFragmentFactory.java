/*
 * Fragment factory for the type FragmentConstants.NEWS_FRAGMENT that answers with a
 * KeywordResultsListFragment, passing it the intent's extras as arguments.
 */
package com.facebook.search.fragmentfactory;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.search.keyword.KeywordResultsListFragment;

class NewsFragmentFactoryInitializer$NewsFragmentFactory implements IFragmentFactory {
  NewsFragmentFactoryInitializer$NewsFragmentFactory() {
  }

  /**
   * A fresh fragment per call; an intent without extras gives null arguments.
   */
  public final Fragment createFragment(Intent intent) {
    KeywordResultsListFragment keywordResultsListFragment = new KeywordResultsListFragment();
    keywordResultsListFragment.setArguments(intent.getExtras());
    return keywordResultsListFragment;
  }

  public final int getFragmentType() {
    return FragmentConstants.NEWS_FRAGMENT;
  }
}
