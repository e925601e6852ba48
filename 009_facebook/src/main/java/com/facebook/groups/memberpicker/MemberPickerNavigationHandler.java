package com.facebook.groups.memberpicker;

import android.view.View;

import com.facebook.base.fragment.FbFragment;

/**
 * Lets the member picker hand back navigation and title bar setup to a pluggable handler.
 */
public interface MemberPickerNavigationHandler {

  /**
   * Navigate back.
   *
   * @param fragment the fragment calling the navigation
   */
  public void navigateBack(FbFragment fragment);

  /**
   * Configure the title bar.
   *
   * @param fragment the fragment where we configure the title bar
   */
  public void configureTitleBar(FbFragment fragment, View.OnClickListener listener);

}
