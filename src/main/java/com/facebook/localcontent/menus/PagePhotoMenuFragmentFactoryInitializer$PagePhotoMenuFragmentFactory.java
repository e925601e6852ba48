/*
 * Creates the photo menu fragment for an intent, passes the intent's extras as its arguments or an
 * empty bundle when there are none, and reports the fragment type it serves.
 */
package com.facebook.localcontent.menus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

/**
 * Opens a page's photo menu screen; the intent's extras (the page id) become its arguments.
 */
class PagePhotoMenuFragmentFactoryInitializer$PagePhotoMenuFragmentFactory implements IFragmentFactory {
  PagePhotoMenuFragmentFactoryInitializer$PagePhotoMenuFragmentFactory() {
  }

  @Override
  public Fragment createFragment(Intent intent) {
    Bundle extras = intent.getExtras();
    PagePhotoMenuFragment fragment = new PagePhotoMenuFragment();
    // The empty bundle means the fragment's arguments are never null, even for an intent without
    // extras.
    fragment.setArguments(extras == null ? new Bundle() : extras);
    return fragment;
  }

  @Override
  public int getFragmentType() {
    return FragmentConstants.pagePhotoMenuFragmentType;
  }
}
