package com.facebook.common.fragmentfactory;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Creates the fragment of one fragment type (a {@code FragmentConstants} value) from the intent
 * that opens it.
 */
public interface IFragmentFactory {
  Fragment createFragment(Intent intent);

  int getFragmentType();
}
