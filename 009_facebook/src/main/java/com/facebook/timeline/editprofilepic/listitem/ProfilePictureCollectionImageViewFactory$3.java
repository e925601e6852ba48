/*
 * Click listener bound to one collection when created; any click passes that collection, the
 * factory's activity and its owner id to the helper, whatever the clicked view's tag.
 */
package com.facebook.timeline.editprofilepic.listitem;

import android.view.View;

class ProfilePictureCollectionImageViewFactory$3 implements View.OnClickListener {
  ProfilePictureCollectionImageViewFactory$3(
      ProfilePictureCollectionImageViewFactory factory,
      ProfilePictureCollection collection) {
    this.factory = factory;
    this.collection = collection;
  }

  @Override
   public void onClick(View v) {
    factory.profilePictureHelper.onCollectionClicked(factory.activity, collection, factory.ownerId);
    }

  final ProfilePictureCollectionImageViewFactory factory;
  final ProfilePictureCollection collection;
}
