package com.facebook.ufiservices.module;

import android.app.Activity;
import android.content.Context;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.inject.AbstractProvider;
import com.facebook.text.CustomFontUtil;
import com.facebook.ufiservices.ui.ProfileListFriendingButtonController;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.Toaster;

class UFIServicesModule$ProfileListFriendingButtonControllerProvider extends AbstractProvider<ProfileListFriendingButtonController> {
  @Override
  public ProfileListFriendingButtonController get() {
      return createProfileListFriendingButtonController();
  }

    /**
     * The binding is context scoped, giving one controller per context. The Activity serves as its
     * Context, and the ErrorMessageGenerator comes from the auto provider bound in the module.
     */
    public ProfileListFriendingButtonController createProfileListFriendingButtonController () {
return new ProfileListFriendingButtonController(
        ((Context) getInstance(Activity.class)),
        ((Toaster) getInstance(Toaster.class)),
        ((FriendingClient) getInstance(FriendingClient.class)),
        ((FriendingEventBus) getInstance(FriendingEventBus.class)),
        ((AndroidThreadUtil) getInstance(AndroidThreadUtil.class)),
        ((ErrorDialogBuilder) getInstance(ErrorDialogBuilder.class)),
        ((ErrorMessageGenerator) getInstance(ErrorMessageGenerator.class)),
        ((CustomFontUtil) getInstance(CustomFontUtil.class)));
}
}
