/*
 * A friending-button controller for profile lists that routes status clicks. For an existing
 * friendship it shows an unfriend confirmation dialog; any other status goes straight to
 * updateFriendship with the profile-browser location. createInstance keeps one instance per
 * context, stored in that context's property bag under a shared lock object, or in a static field
 * when the context has no bag. It must run while the injector's thread stack has a context, or it
 * throws.
 */
package com.facebook.ufiservices.ui;

import android.content.Context;

import com.facebook.common.android.ActivityMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.constants.FriendingLocation;
import com.facebook.friends.controllers.FriendingButtonController;
import com.facebook.friends.controllers.FriendingExceptionHandler;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.inject.ContextScope;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.text.CustomFontUtil;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;

import javax.inject.Inject;

/**
 * Subclass of FriendingButtonController used by profile lists.
 * - asks for confirmation before unfriending
 */
public class ProfileListFriendingButtonController extends FriendingButtonController {

  /**
   * Every update and unfriend dialog from this controller uses this location.
   */
  private static final FriendingLocation friendingLocation = FriendingLocation.PROFILE_BROWSER;

  private final CustomFontUtil fontUtil;

  @Inject
  public ProfileListFriendingButtonController(Context context,
      FriendingClient friendingClient,
      FriendingEventBus friendingEventBus,
      AndroidThreadUtil errorReporter,
      CustomFontUtil fontUtil,
      FriendingExceptionHandler friendingExceptionHandler) {
    super(context,
        friendingClient,
        friendingEventBus,
        errorReporter,
        friendingExceptionHandler);

    this.fontUtil = fontUtil;
  }

  private static ProfileListFriendingButtonController create(InjectorLike injector) {
    return new ProfileListFriendingButtonController(
        ActivityMethodAutoProvider.getInstance(injector),
        FriendingClient.getInstance(injector),
        FriendingEventBus.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        CustomFontUtil.getInstance(injector),
        FriendingExceptionHandler.getInstance(injector)
    );
  }

  /**
   * Serves both as the monitor for lookups and as the property-bag key, so it must be created once
   * and never replaced. The volatile field and the double check under the class lock make sure of
   * this.
   */
  private static volatile Object lock;

  private static ProfileListFriendingButtonController instance;

  public static ProfileListFriendingButtonController createInstance(InjectorLike injector) {
    if (lock == null) {
      synchronized (ProfileListFriendingButtonController.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }

    PropertyBag propertyBag = null;
    ProfileListFriendingButtonController instance;
    ScopeSet scopeSet = ScopeSet.get();
    // The returned token is given back in the finally block, so the scope is exited even when
    // provisioning throws.
    final byte token = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjectorThreadStack().getContext();
      // With no context on the thread stack there is no context scope to hold the instance, so
      // provisioning fails here.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      } else {
        ContextScope contextScope = injector.getInstance(ContextScope.class);
        propertyBag = contextScope.getPropertyBag(context);
        // Lookup and creation share one lock, so concurrent first calls for the same context get
        // one instance, not two.
        synchronized (lock) {
          if (propertyBag != null) {
            instance = (ProfileListFriendingButtonController) propertyBag.getProperty(lock);
          } else {
            // With no property bag, the static field is the fallback, and every context without a
            // bag shares it.
            instance = ProfileListFriendingButtonController.instance;
          }
          if (instance == null) {
            instance = create(injector);
            if (propertyBag != null) {
              propertyBag.setProperty(lock, instance);
            } else {
              ProfileListFriendingButtonController.instance = instance;
            }
          }
        }
      }
    } finally {
      scopeSet.exitScope(token);
    }
    return instance;
  }

  public void onFriendshipStatusClicked(
      long userId, String userName, GraphQLFriendshipStatus status,
      UFIFlyoutFragment$FlyoutType style) {

    // standard action for already friends is Unfriend confirmation dialog
    if (GraphQLFriendshipStatus.ARE_FRIENDS.equals(status)) {
      showUnfriendDialog(userId, userName, status);

    } else {
      updateFriendship(userId, userName, friendingLocation, status);
    }
  }

  private void showUnfriendDialog(
      long userId, String userName, GraphQLFriendshipStatus status) {
    // The dialog is built for this user, location and status; its message is set separately below.
    AlertDialog.Builder alertDialogBuilder =
        buildUnfriendDialog(userId, userName, friendingLocation, status);

    // Set Dialog Message
    alertDialogBuilder.setMessage(getUnfriendConfirmMessage(userName));
    alertDialogBuilder.show();
  }
}
