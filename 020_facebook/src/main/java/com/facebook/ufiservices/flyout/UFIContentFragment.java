package com.facebook.ufiservices.flyout;

import android.view.View;

import com.facebook.fbui.draggable.Direction;

/**
 * The content fragment contains the list of comments (but not the header)
 */
public interface UFIContentFragment {

  /**
   * Notify the content fragment of a drag event
   * @param distX X difference from the start of the event
   * @param distY Y difference from the start of the event
   * @param dragMode Whether we are dragging up or down
   * @return Whether the content fragment consumed the drag event.
   */
  public abstract boolean handleDrag(float distX, float distY, Direction dragMode);

  /**
   * Returns the header view from the content fragment.
   */
  public abstract View getHeaderView();

  /**
   * Returns the content view which contains the list of comments.
   */
  public abstract View getContentView();

  /**
   * @return if the content fragment is at the top
   */
  public abstract boolean isAtTop();

  /**
   * Called on the start of dismiss
   */
  public abstract void onDismissStart();

  /**
   * Called on the end of a dismiss
   */
  public abstract void onDismissEnd();

  /**
   * Sets the header view of the fragment
   */
  public abstract void setHeaderView(View view);
}
