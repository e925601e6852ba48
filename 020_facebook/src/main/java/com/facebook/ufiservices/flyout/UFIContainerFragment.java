package com.facebook.ufiservices.flyout;

import android.widget.AbsListView;

import com.facebook.widget.text.OnSoftKeyboardStateChangeListener;

/**
 * The container fragment contains the fragment below the header
 */
public interface UFIContainerFragment
    extends AbsListView.OnScrollListener, OnSoftKeyboardStateChangeListener {

  /**
   * Sets the comment fragment associated with this container
   *
   * @param uFIContentFragment associated comments fragment
   */
  public abstract void setContentFragment(UFIContentFragment uFIContentFragment);

  /**
   * Returns true if the fragment is in the fully expanded state
   */
  public abstract boolean isContentExpanded();

  /**
   * Called when the fragment is first shown
   */
  public abstract void onFlyoutShown();

  /**
   * Called when the fragment is about to be hidden
   */
  public abstract void onFlyoutHidden();

  /**
   * Called once the content fragment's views are made: the container stops showing that its
   * content is loading.
   */
  public abstract void dismissContent();

  /**
   * Goes back from the shown content fragment to the one before it.
   */
  public abstract void navigateBack();

}
