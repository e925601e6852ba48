/*
 * Declares a container for UFI content that receives scroll and keyboard callbacks, reports being
 * at top, and dismisses or expands.
 */
package com.facebook.ufiservices.flyout;

import android.widget.AbsListView;

import com.facebook.widget.text.OnSoftKeyboardStateChangeListener;

public interface UFIContainerFragment extends AbsListView.OnScrollListener, OnSoftKeyboardStateChangeListener {
  public void setContentFragment(UFIContentFragment contentFragment);
  
  public boolean isAtTop();

  public void dismissContent();

  public void expandContent();
}
