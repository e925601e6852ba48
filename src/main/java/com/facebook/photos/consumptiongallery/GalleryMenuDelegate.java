package com.facebook.photos.consumptiongallery;

import com.facebook.menu.ExportMenuToFbHostActivity;
import com.facebook.photos.photogallery.LaunchableGalleryFragment;

import java.util.List;

/**
 * Builds the menu of the photo a gallery shows and runs the item picked, through a listener.
 *
 * @param <P> the gallery's photo type
 * @param <L> the listener that carries out the menu's actions
 */
public interface GalleryMenuDelegate<P, L> {

  /**
   * How the delegate reads the gallery's current photo and photo set.
   */
  void setCurrentPhotoGetters(
      LaunchableGalleryFragment.CurrentPhotoGetter<P> currentPhotoGetter,
      LaunchableGalleryFragment.CurrentPhotoSetGetter currentPhotoSetGetter);

  void setListener(L listener);

  /**
   * What the edit item runs on the current photo: the gallery's caption editor, then its tag
   * editor. Without them the item goes to the listener.
   */
  void setEditCallbacks(Runnable editCaptionCallback, Runnable editTagsCallback);

  /**
   * The items for the current photo, or null when there is none.
   */
  List<ExportMenuToFbHostActivity.CustomFbHostMenuItem> getMenuItems();

  /**
   * Runs the item with this id on the current photo.
   */
  void onMenuItemClick(int menuItemId);
}
