package com.facebook.base.fragment;

import android.view.MenuItem;

/**
 * The superclass implementations of an {@link FbFragment}, handed to its overriders.
 */
public interface FbFragmentSupers {
  boolean superOnOptionsItemSelected(MenuItem item);
}
