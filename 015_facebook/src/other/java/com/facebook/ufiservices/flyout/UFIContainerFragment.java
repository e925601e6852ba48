package com.facebook.ufiservices.flyout;

import android.widget.AbsListView;

import com.facebook.widget.text.OnSoftKeyboardStateChangeListener;

/**
 * Interface to be implemented by all containers that wrap the UFI content fragment.
 */
public interface UFIContainerFragment extends AbsListView.OnScrollListener,
    OnSoftKeyboardStateChangeListener {
  void refreshContentView();

  void setContentFragment(UFIContentFragment contentFragment);

  /**
   * UFIPopoverFragment's implementation returns true on every path.
   */
  boolean handleBackPress();

  void onPopoverOpening();
}
