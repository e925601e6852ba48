/*
 * Adapts the friending button controller to the profile list, always passing the profile browser
 * location. When the viewer is already friends with the profile, it builds a message view, styles
 * it and shows the confirm dialog from the base class. For any other status, it goes straight to
 * the inherited friending action.
 */
package com.facebook.ufiservices.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.TextView;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.constants.FriendingLocation;
import com.facebook.friends.controllers.FriendingButtonController;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.text.CustomFontUtil;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment.FlyoutType;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.Toaster;

import javax.inject.Inject;

public class ProfileListFriendingButtonController extends FriendingButtonController {
  private final CustomFontUtil customFontUtil;
  /**
   * Static and fixed, so every instance and every call reports the same friending location.
   */
  private static final FriendingLocation location = FriendingLocation.PROFILE_BROWSER;

  @Inject
  public ProfileListFriendingButtonController(
      Context context,
      Toaster toaster,
      FriendingClient friendingClient,
      FriendingEventBus friendingEventBus,
      AndroidThreadUtil androidThreadUtil,
      ErrorDialogBuilder errorDialogBuilder,
      ErrorMessageGenerator errorMessageGenerator,
      CustomFontUtil customFontUtil) {
    super(
        context,
        toaster,
        friendingClient,
        friendingEventBus,
        androidThreadUtil,
        errorDialogBuilder,
        errorMessageGenerator);
    this.customFontUtil = customFontUtil;
  }

  public void bindFriendshipState(
      long profileId,
      String profileName, 
      GraphQLFriendshipStatus friendshipStatus, 
      FlyoutType flyoutType) {
    // Calling equals on the constant means a null status does not throw; it takes the else branch
    // to performFriendingAction.
    if (GraphQLFriendshipStatus.ARE_FRIENDS.equals(friendshipStatus)) {
      setFriendsTextStyle(profileId, profileName, friendshipStatus, flyoutType);
    } else {
      performFriendingAction(profileId, profileName, location, friendshipStatus);
    }
  }

  private void setFriendsTextStyle(
      long profileId,
      String profileName, 
      GraphQLFriendshipStatus friendshipStatus,
      FlyoutType flyoutType) {
    TextView friendsButton = createMessageView(profileName);
    // The Helvetica font is applied only for flyout types whose useHelvetica flag is set; other
    // flyout types keep the view's default font.
    if (flyoutType.useHelvetica) {
      customFontUtil.applyHelveticaFont(friendsButton);
    }
    // Black text needs both an SDK level above 10 and a non-dash flyout. For example, SDK 19 with
    // the dash flyout gets white, and SDK 10 with any flyout gets white.
    if (Build.VERSION.SDK_INT > 10 && !FlyoutType.FLYOUT_DASH.equals(flyoutType)) {
      friendsButton.setTextColor(Color.BLACK);
    } else {
      friendsButton.setTextColor(Color.WHITE);
    }
    // The styled view becomes the dialog's content, and the dialog is shown at once. The view is
    // built anew on every call.
    createConfirmDialogBuilder(profileId, 
        profileName,
        location,
        friendshipStatus).setView(friendsButton).show();
  }
}
