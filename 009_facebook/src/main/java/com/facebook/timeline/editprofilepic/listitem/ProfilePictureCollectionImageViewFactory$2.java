/*
 * Click listener that ignores the clicked view and tells the factory's helper to open the camera
 * roll for the factory's activity.
 */
package com.facebook.timeline.editprofilepic.listitem;

import android.view.View;

class ProfilePictureCollectionImageViewFactory$2 implements View.OnClickListener {
  ProfilePictureCollectionImageViewFactory$2(ProfilePictureCollectionImageViewFactory factory) {
    this.factory = factory;
  }

  @Override
   public void onClick(View v) {
    factory.profilePictureHelper.onCameraRollClicked(factory.activity);
   }

  final ProfilePictureCollectionImageViewFactory factory;
}
