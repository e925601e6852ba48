/*
 * Inflates one celebrations tile and gives the controller its child views through a ViewContainer
 * built once during construction. ActionButtonHolder groups a button with its label and icon, and
 * only ever changes the button's visibility. The view also keeps a flag for whether it is attached
 * to a window, set from the attach and detach callbacks.
 */
package com.facebook.feed.ui.itemlistfeedunits.celebrations;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.RecyclableView;
import com.facebook.widget.images.UrlImage;

/**
 * Layout view for celebrations items within the Celebrations pager.
 */
public class CelebrationsFeedUnitItemView extends CustomLinearLayout implements RecyclableView {

  /**
   * True between onAttachedToWindow and onDetachedFromWindow; setHasBeenAttached is public, so
   * other code can also change it.
   */
  private boolean hasBeenAttached;
  private ViewContainer viewContainer;

  public CelebrationsFeedUnitItemView(Context context) {
    super(context);
    initViews();
  }

  /**
   * The layout must be set before ViewContainer is built, because its constructor finds the
   * children by id.
   */
  private void initViews() {
    setContentView(R.layout.celebrations_item_view);
    setLayoutParams(new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    // Applies the feed story margin as left and right padding only, with no top or bottom padding.
    int feedItemMargin = getResources().getDimensionPixelSize(R.dimen.feed_story_margin);
    setPadding(feedItemMargin, 0, feedItemMargin, 0);

    // Built once per view, so each bind reuses the looked-up children instead of searching the
    // hierarchy again.
    viewContainer = new ViewContainer(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    setHasBeenAttached(true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    setHasBeenAttached(false);
  }

  public void setHasBeenAttached(boolean hasBeenAttached) {
    this.hasBeenAttached = hasBeenAttached;
  }

  public boolean isAttached() {
    return hasBeenAttached;
  }

  public ViewContainer getViewContainer() {
    return viewContainer;
  }

  /**
   * One action button of an item: the clickable button with its label and icon. Hidden until a
   * controller binds an action to it.
   */
  public static class ActionButtonHolder {
    final CelebrationsFeedUnitItemView itemView;

    public final View button;
    public final TextView label;
    public final ImageView icon;

    public ActionButtonHolder(
        CelebrationsFeedUnitItemView itemView, View button, TextView label, ImageView icon) {
      this.itemView = itemView;
      this.button = button;
      this.label = label;
      this.icon = icon;
    }

    /**
     * Only the button view changes visibility; label and icon keep whatever state they had.
     */
    public void show() {
      button.setVisibility(View.VISIBLE);
    }

    public void hide() {
      // GONE rather than INVISIBLE, so a hidden button takes up no space in the tile.
      button.setVisibility(View.GONE);
    }
  }

  /**
   * Holds the looked-up children of one tile; the casts assume the layout's ids refer to views of
   * these types.
   */
  public static class ViewContainer {
    final CelebrationsFeedUnitItemView itemView;

    public final View profileContainer;
    public final UrlImage profilePic;
    public final UrlImage coverPhoto;
    public final TextView userName;
    public final TextView description;

    public final ActionButtonHolder leftButton;

    public final ActionButtonHolder rightButton;

    public ViewContainer(CelebrationsFeedUnitItemView itemView) {
      this.itemView = itemView;
      this.profileContainer = itemView.getView(R.id.profile_container);
      this.profilePic = (UrlImage) itemView.getView(R.id.profile_pic);
      this.coverPhoto = (UrlImage) itemView.getView(R.id.cover_photo);
      this.userName = (TextView) itemView.getView(R.id.user_name);
      this.description = (TextView) itemView.getView(R.id.celebration_description);

      this.leftButton = new ActionButtonHolder(
          itemView,
          itemView.getView(R.id.left_action_button),
          (TextView) itemView.getView(R.id.left_action_button_label),
          (ImageView) itemView.getView(R.id.left_action_button_icon));

      // Built the same way as leftButton from the right-side ids; bindItem fills the left button
      // first.
      this.rightButton = new ActionButtonHolder(
          itemView,
          itemView.getView(R.id.right_action_button),
          (TextView) itemView.getView(R.id.right_action_button_label),
          (ImageView) itemView.getView(R.id.right_action_button_icon));

      // Tag views with tracking nodes
      TrackingNodes.setTrackingNode(profilePic, TrackingNodes.TrackingNode.ACTOR_PHOTO);
      TrackingNodes.setTrackingNode(coverPhoto, TrackingNodes.TrackingNode.PAGE_COVER_PHOTO);
      TrackingNodes.setTrackingNode(userName, TrackingNodes.TrackingNode.USER_NAME);
      // profileContainer gets the same USER_NAME tracking node as userName.
      TrackingNodes.setTrackingNode(profileContainer, TrackingNodes.TrackingNode.USER_NAME);
      TrackingNodes.setTrackingNode(description, TrackingNodes.TrackingNode.DESCRIPTION);
    }
  }
}
