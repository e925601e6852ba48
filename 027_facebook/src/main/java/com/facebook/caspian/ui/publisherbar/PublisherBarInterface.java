package com.facebook.caspian.ui.publisherbar;

import android.view.View;

import com.facebook.widget.animatablebar.ScrollAwayBarOverListViewController;

import java.util.List;

/**
 * Common interface for the types of publisher bars.
 */
public interface PublisherBarInterface {
  /**
   * Sets the publisher bar's button to the given configuration.
   */
  public void setButtonConfig(List<FbPublisherBarButtonSpec> mainRowButtonSpecs);

  /**
   * Sets the button's click listener.
   */
  void setButtonClickListener(
      FbPublisherBarButtonSpec spec,
      View.OnClickListener clickListener);

  /**
   * Return the View of the publisher bar.
   */
  public View getView();

  /**
   * If the implementation of publisherBar can hide/show with scrolling,
   * ScrollAwayBarOverListViewController controls the hiding/showing.
   * The code which receives the ScrollAwayBarOverListViewController reference doesn't need to
   * worry about whether the publisherBar can hide/show with scrolling or not.
   */
  public void setScrollAwayBarController(ScrollAwayBarOverListViewController controller);
}
