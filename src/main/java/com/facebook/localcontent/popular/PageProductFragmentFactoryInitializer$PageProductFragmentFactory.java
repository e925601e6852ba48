package com.facebook.localcontent.popular;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

/**
 * Opens a page's products screen; the intent's extras (the page id and, when known, its name)
 * become its arguments.
 */
class PageProductFragmentFactoryInitializer$PageProductFragmentFactory implements IFragmentFactory {
  PageProductFragmentFactoryInitializer$PageProductFragmentFactory() {
  }

  @Override
  public Fragment createFragment(Intent intent) {
    Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
    // The products link carries no name: the screen's title is then left blank.
    extras.putString("profile_name", extras.getString("profile_name", ""));
    PageProductFragment fragment = new PageProductFragment();
    fragment.setArguments(extras);
    return fragment;
  }

  @Override
  public int getFragmentType() {
    return FragmentConstants.pageProductsFragmentType;
  }
}
