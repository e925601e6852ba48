/*
 * Builds ProfileListFriendingButtonController from the Activity plus the friending client,
 * friending event bus, thread helper, font helper and friending exception handler, all looked up
 * from the injector when get runs.
 */
package com.facebook.ufiservices.module;

import android.app.Activity;
import android.content.Context;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.controllers.FriendingExceptionHandler;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.inject.AbstractProvider;
import com.facebook.text.CustomFontUtil;
import com.facebook.ufiservices.ui.ProfileListFriendingButtonController;

class UFIServicesModule$ProfileListFriendingButtonControllerProvider extends AbstractProvider<ProfileListFriendingButtonController> {
  @Override
  public ProfileListFriendingButtonController get() {
      return createProfileListFriendingButtonController();
  }

    /**
     * The binding is context scoped, giving one controller per context. The Activity serves as its
     * Context.
     */
    public ProfileListFriendingButtonController createProfileListFriendingButtonController () {
// Because the Activity is looked up here, the controller can only be requested where an Activity
// is bound; each context-scoped instance is handed the Activity of the context that asked for it.
return new ProfileListFriendingButtonController(
        ((Context) getInstance(Activity.class)),
        (getInstance(FriendingClient.class)),
        (getInstance(FriendingEventBus.class)),
        (getInstance(AndroidThreadUtil.class)),
        (getInstance(CustomFontUtil.class)),
        (getInstance(FriendingExceptionHandler.class)));
}
}
