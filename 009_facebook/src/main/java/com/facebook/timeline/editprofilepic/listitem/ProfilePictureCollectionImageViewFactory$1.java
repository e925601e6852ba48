/*
 * Shared click listener that picks an action from the clicked view's tag. A MediaItem goes to the
 * helper as a media click. A ProfilePictureCollectionImage goes to it together with the fragment
 * found in the bottom container. A ProfilePictureCollection is opened for the factory's owner. A
 * view with any other tag, or none, is ignored.
 */
package com.facebook.timeline.editprofilepic.listitem;

import android.view.View;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.ipc.media.MediaItem;

class ProfilePictureCollectionImageViewFactory$1 implements View.OnClickListener {
  ProfilePictureCollectionImageViewFactory$1(ProfilePictureCollectionImageViewFactory factory) {
    this.factory = factory;
  }

  @Override
   public void onClick(View v) {
    Object tag = v.getTag();

    if (tag instanceof MediaItem) {
      factory.profilePictureHelper.onMediaItemClicked(factory.activity, (MediaItem) tag);
    } else if (tag instanceof ProfilePictureCollectionImage) {
      FbFragment bottomFragment = (FbFragment) factory.activity
       .getSupportFragmentManager()
       .findFragmentById(R.id.bottom_fragment_container);

      factory.profilePictureHelper.onCollectionImageClicked((ProfilePictureCollectionImage) tag, bottomFragment);
    } else if (tag instanceof ProfilePictureCollection) {
      factory.profilePictureHelper.onCollectionClicked(factory.activity, (ProfilePictureCollection) tag, factory.ownerId);
    }
   }

  final ProfilePictureCollectionImageViewFactory factory;
}
