/*
 * Fragment factory that creates a GraphSearchFragment from an intent, hands the intent's extras to
 * the fragment as its arguments, and reports FragmentConstants.graphSearchFragmentType as the type
 * it produces.
 */
package com.facebook.search.fragmentfactory;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.search.fragment.GraphSearchFragment;

class GraphSearchFragmentFactoryInitializer$GraphSearchFragmentFactory implements IFragmentFactory {
  GraphSearchFragmentFactoryInitializer$GraphSearchFragmentFactory() {
  }

  /**
   * A new fragment is built on every call; an intent with no extras gives null from getExtras, so
   * the fragment gets null arguments.
   */
  public final Fragment createFragment(Intent intent) {
    Fragment graphSearchFragment = new GraphSearchFragment();
    graphSearchFragment.setArguments(intent.getExtras());
    return graphSearchFragment;
  }

  public final int getFragmentType() {
    return FragmentConstants.graphSearchFragmentType;
  }
}
