/*
 * Builds a SuggestEditsFragment for the suggest-edits fragment type, so routing by that type
 * constant opens this screen.
 */
package com.facebook.crowdsourcing.suggestedits.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

/**
 * Class for creating fragment instances
 */
class SuggestEditsFragmentFactory implements IFragmentFactory {
  @Override
  public int getFragmentType() {
    return FragmentConstants.suggestEditsFragmentType;
  }

  @Override
  public Fragment createFragment(Intent intent) {
    Fragment fragment = new SuggestEditsFragment();
    Bundle bundle = intent.getExtras();
    // Passes the intent extras through unchanged, and the fragment later reads its profile id from
    // them.
    fragment.setArguments(bundle);
    return fragment;
  }

}
