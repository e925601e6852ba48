package com.facebook.reviews.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

/**
 * Opens the page reviews screen; the intent's extras (the page id, possibly its name) become its
 * arguments.
 */
class PageReviewsFragmentFactoryInitializer$PageReviewsFragmentFactory implements IFragmentFactory {
  PageReviewsFragmentFactoryInitializer$PageReviewsFragmentFactory() {
  }

  @Override
  public Fragment createFragment(Intent intent) {
    Bundle extras = intent.getExtras();
    return PageReviewsFragment.newInstance(extras == null ? new Bundle() : extras);
  }

  @Override
  public int getFragmentType() {
    return FragmentConstants.reviewsFragmentType;
  }
}
