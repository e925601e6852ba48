/*
 * Image view that shows one of two drawables depending on a friendship status. The two drawable
 * ids come from the activeSrc and inactiveSrc styleable attributes when the view is inflated, or
 * from the setters. setFriendshipStatus then picks the image and an accessibility description for
 * the status, so both ids must be set before it is called.
 */
package com.facebook.friends.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;

public class FriendingButton extends ImageView {

  /**
   * The value -1 marks the id as not configured, and setFriendshipStatus checks for it.
   */
  private int activeSrc;

  private int inactiveSrc;

  public FriendingButton(Context context) {
    super(context);
    initFromAttributes(context, null);
  }

  public FriendingButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initFromAttributes(context, attrs);
  }

  public FriendingButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initFromAttributes(context, attrs);
  }

  public void initFromAttributes(Context context, AttributeSet attrs) {
    // A missing attribute leaves the -1 default. Both values are read before recycle, because the
    // TypedArray must not be used after it is returned.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FriendingButton);
    activeSrc = a.getResourceId(R.styleable.FriendingButton_activeSrc, -1);
    inactiveSrc = a.getResourceId(R.styleable.FriendingButton_inactiveSrc, -1);
    a.recycle();
  }

  public void setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
    // This check runs before the status is looked at, so even an unknown status throws when either
    // drawable is unset.
    if ((activeSrc == -1) || (inactiveSrc == -1)) {
      throw new RuntimeException("Resource for active and inactive button is needed");
    }

    Resources resources = getResources();

    // The view is made visible first, so a view hidden by an earlier unknown status reappears when
    // it is given a known one.
    setVisibility(View.VISIBLE);

    // CAN_REQUEST and INCOMING_REQUEST use the inactive image, while OUTGOING_REQUEST and
    // ARE_FRIENDS use the active one. Each branch pairs the image with its own description string.
    if (friendshipStatus == GraphQLFriendshipStatus.CAN_REQUEST) {
      setImageResource(inactiveSrc);
      setContentDescription(resources.getString(R.string.add_friend_button_description));
    } else if (friendshipStatus == GraphQLFriendshipStatus.OUTGOING_REQUEST) {
      setImageResource(activeSrc);
      setContentDescription(resources.getString(R.string.cancel_friend_request_button_description));
    } else if (friendshipStatus == GraphQLFriendshipStatus.INCOMING_REQUEST) {
      setImageResource(inactiveSrc);
      setContentDescription(resources.getString(R.string.accept_friend_request_button_description));
    } else if (friendshipStatus == GraphQLFriendshipStatus.ARE_FRIENDS) {
      setImageResource(activeSrc);
      setContentDescription(resources.getString(R.string.remove_friend_button_description));
    } else {
      // Any other status, including null, hides the button with INVISIBLE, which keeps its layout
      // space.
      setVisibility(View.INVISIBLE);
    }
  }

  public void setActiveSource(int activeSrc) {
    this.activeSrc = activeSrc;
  }

  public void setInactiveSource(int inactiveSrc) {
    this.inactiveSrc = inactiveSrc;
  }
}
