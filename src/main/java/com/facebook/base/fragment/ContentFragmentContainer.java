package com.facebook.base.fragment;

import javax.annotation.Nullable;

/**
 * A host (an activity in a view's context chain) that shows one main content fragment. Views deep
 * in that fragment find it through their context, e.g. to show another fragment over it.
 */
public interface ContentFragmentContainer {
  @Nullable
  FbFragment getContentFragment();
}
