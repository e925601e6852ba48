package com.facebook.divebar;

import com.facebook.ui.drawers.DrawerContentFragment;

/**
 * Interface for initializing a fragment for use in a drawer
 *
 */
public interface DivebarFragmentInitializer {
  /**
   * The implementer keeps the visibility flag; getFragment supplies the drawer's content.
   */
  boolean isFragmentVisible();
  void setFragmentVisible(final boolean visible);
  DrawerContentFragment getFragment();
}
