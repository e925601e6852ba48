/*
 * Builds the gallery's menu for the photo on screen and routes a chosen item to a listener.
 * getMenuItems reads the current photo and viewer id, works out ownership, and runs a fixed series
 * of add helpers that each append one item when its rule holds. onMenuItemSelected maps the same
 * numeric ids back to listener callbacks. Both read photos through the getters given to
 * setPhotoGetters, and selections reach only the listener given to setListener.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.R;
import com.facebook.auth.annotations.ViewerContextUserId;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;
import com.facebook.debug.log.BLog;
import com.facebook.menu.ExportMenuToFbHostActivity.CustomFbHostMenuItem;
import com.facebook.photos.data.model.PhotoSet;
import com.facebook.photos.photogallery.LaunchableGalleryFragment;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Menu items delegate for ConsumptionGallery.
 */
public class PhotoGalleryMenuDelegate implements
    GalleryMenuDelegate<ConsumptionPhoto, PhotoGalleryMenuDelegateListener> {

  private final FbErrorReporter errorReporter;
  private final FbAppType appType;
  private final Provider<String> viewerIdProvider;
  /**
   * Set after construction; getMenuItems and onMenuItemSelected both call photoGetter, so
   * setPhotoGetters has to run before either.
   */
  private LaunchableGalleryFragment.CurrentPhotoSetGetter photoSetGetter;
  private LaunchableGalleryFragment.CurrentPhotoGetter<ConsumptionPhoto> photoGetter;
  private PhotoGalleryMenuDelegateListener listener;

  /**
   * Scratch state written by getMenuItems and read by the add helpers within that same call;
   * afterwards it keeps the last menu's values.
   */
  private ConsumptionPhoto currentPhoto;
  private long viewerId;
  private boolean isViewerOwner;
  private ImmutableList.Builder<CustomFbHostMenuItem> menuItems;

  @Inject
  public PhotoGalleryMenuDelegate(
      @ViewerContextUserId Provider<String> viewerIdProvider,
      FbAppType appType,
      FbErrorReporter errorReporter) {
    this.viewerIdProvider = viewerIdProvider;
    this.errorReporter = errorReporter;
    this.appType = appType;
  }

  @Override
  public void setPhotoGetters(
      LaunchableGalleryFragment.CurrentPhotoGetter<ConsumptionPhoto> photoGetter,
      LaunchableGalleryFragment.CurrentPhotoSetGetter photoSetGetter) {
    this.photoGetter = photoGetter;
    this.photoSetGetter = photoSetGetter;
  }

  @Override
  public void setListener(PhotoGalleryMenuDelegateListener listener) {
    this.listener = listener;
  }

  @Override
  public void onMenuItemSelected(int itemId) {
    // With no listener or no current photo the selection is dropped quietly.
    ConsumptionPhoto currentPhoto = photoGetter.getCurrentPhoto();
    if (listener == null || currentPhoto == null) {
      return;
    }
    // A photo without a URL is reported and logged, and then every item, view album included, is
    // ignored.
    if (currentPhoto.getUrl() == null) {
      String reason = "photo-gallery-menu-delegate-photo-url-null";
      errorReporter.report(reason, "PhotoGalleryMenuDelegate: currentPhoto.getUrl() is null");
      BLog.error(reason, "PhotoGalleryMenuDelegate: currentPhoto.getUrl() is null");
      return;
    }
    // Item ids match the ones assigned when the menu items are built below.
    switch (itemId) {
      // Any id not listed here matches no case and is ignored.
      case 2000:
        listener.onDontLike(currentPhoto);
        break;
      case 2001:
        listener.onMakeProfilePic(currentPhoto);
        break;
      case 2002:
        listener.onEdit(currentPhoto);
        break;
      case 2003:
        listener.onDelete(currentPhoto);
        break;
      case 2004:
        listener.onShare(currentPhoto);
        break;
      case 2005:
        // View album acts on the current set id rather than the photo, and does nothing when there
        // is no set.
        String setId = photoSetGetter.getCurrentPhotoSetId();
        if (setId != null) {
          listener.onViewAlbum(setId);
        }
        break;
      case 2006:
        listener.onSave(currentPhoto);
        break;
      case 2007:
        listener.onMakeCoverPhoto(currentPhoto);
        break;
      case 2008:
        listener.onRemoveTag(currentPhoto);
        break;
    }
  }

  private boolean isPaaApp() {
    return appType.getProduct() == Product.PAA;
  }

  @Override
  public List<CustomFbHostMenuItem> getMenuItems() {
    // No current photo gives null, not an empty list.
    currentPhoto = photoGetter.getCurrentPhoto();
    if (currentPhoto == null) {
      return null;
    }

    // Starts at -1, so a non-numeric id such as "abc" leaves it there; then only a photo whose
    // owner id is -1 counts as owned.
    viewerId = -1;
    try {
      viewerId = Long.parseLong(viewerIdProvider.get());
    } catch (NumberFormatException ex) {
      // A non-numeric viewer id leaves viewerId at -1.
    }

    // Example: viewer id "100" parses to 100, so a photo owned by 100 is the viewer's and can get
    // edit and delete; owner 200 cannot.
    isViewerOwner = (viewerId == currentPhoto.getOwnerId());

    // A fresh builder each call keeps the previous menu's items out of this one.
    menuItems = ImmutableList.builder();

    // Items land in call order; e.g. an owner outside PAA viewing a writable photo with a URL, in
    // an album, gets profile pic, cover photo, album, edit, delete, save and share, but no
    // remove-tag or dislike.
    addProfilePicItem();
    addCoverPhotoItem();
    addAlbumItem();
    addEditItem();
    addDeleteItem();
    addSaveItem();
    addShareItem();
    addRemoveTagItem();
    addDislikeItem();
    return menuItems.build();
  }

  private void addAlbumItem() {
    String setId = photoSetGetter.getCurrentPhotoSetId();
    // Needs an album-type set id and a writable photo; ownership doesn't matter.
    if (setId != null && PhotoSet.isAlbumId(setId) && !currentPhoto.isReadOnly()) {
      menuItems.add(new CustomFbHostMenuItem(
          2005,
          R.string.albums_view,
          R.drawable.fbui_menu_album_dark_grey_l,
          true,
          null));
    }
  }

  private void addEditItem() {
    // Edit and delete share one rule: the viewer owns the photo and it isn't read-only.
    if (isViewerOwner && !currentPhoto.isReadOnly()) {
      menuItems.add(new CustomFbHostMenuItem(
          2002,
          R.string.view_photo_edit,
          R.drawable.fbui_menu_edit_dark_grey_l,
          true,
          null));
    }
  }

  private void addDeleteItem() {
    if (isViewerOwner && !currentPhoto.isReadOnly()) {
      menuItems.add(new CustomFbHostMenuItem(
          2003,
          R.string.view_photo_delete,
          R.drawable.fbui_menu_delete_dark_grey_l,
          true,
          null));
    }
  }

  private void addProfilePicItem() {
    // Profile picture and cover photo both need a URL, a non-PAA app and a writable photo.
    if (currentPhoto.getUrl() == null || isPaaApp() || currentPhoto.isReadOnly()) {
      return;
    }
    // Besides the owner, a viewer tagged in the photo qualifies, but only if the photo allows
    // tagged-user actions.
    if (isViewerOwner
        || (currentPhoto.allowsTaggedUserActions() && currentPhoto.isUserTagged(viewerId))) {
      menuItems.add(new CustomFbHostMenuItem(
          2001,
          R.string.view_photo_make_profile_pic,
          R.drawable.fbui_menu_profilephoto_dark_grey_l,
          true,
          null));
    }
  }

  private void addCoverPhotoItem() {
    if (currentPhoto.getUrl() == null || isPaaApp() || currentPhoto.isReadOnly()) {
      return;
    }
    if (isViewerOwner
        || (currentPhoto.allowsTaggedUserActions() && currentPhoto.isUserTagged(viewerId))) {
      menuItems.add(new CustomFbHostMenuItem(
          2007,
          R.string.view_photo_make_cover_photo,
          R.drawable.fbui_menu_coverphoto_dark_grey_l,
          true,
          null));
    }
  }

  private void addSaveItem() {
    // Save needs only a URL, so it appears on read-only photos and for non-owners too.
    if (currentPhoto.getUrl() != null) {
      menuItems.add(new CustomFbHostMenuItem(
          2006,
          R.string.view_photo_save,
          R.drawable.fbui_menu_download_dark_grey_l,
          true,
          null));
    }
  }

  private void addShareItem() {
    // Unlike save, share also needs a writable photo.
    if (currentPhoto.getUrl() != null && !currentPhoto.isReadOnly()) {
      menuItems.add(new CustomFbHostMenuItem(
          2004,
          R.string.view_photo_share,
          R.drawable.fbui_menu_share_dark_grey_l,
          true,
          null));
    }
  }

  private void addRemoveTagItem() {
    LaunchableGalleryFragment.CurrentPhotoGetter<ConsumptionPhoto> currentPhotoGetter =
        this.photoGetter;
    boolean viewerIsTagged = currentPhotoGetter.getCurrentPhoto().isUserTagged(viewerId);
    // Offered only to a tagged viewer who doesn't own the photo, outside PAA, on a writable photo.
    if (!isViewerOwner && !isPaaApp() && viewerIsTagged && !currentPhoto.isReadOnly()) {
      menuItems.add(new CustomFbHostMenuItem(
          2008,
          R.string.view_photo_remove_tag,
          R.drawable.ic_menu_messages_spam,
          true,
          null));
    }
  }

  private void addDislikeItem() {
    // Dislike goes to any non-owner outside PAA on a writable photo; being tagged isn't required.
    if (!isViewerOwner && !isPaaApp() && !currentPhoto.isReadOnly()) {
      menuItems.add(new CustomFbHostMenuItem(
          2000,
          R.string.view_photo_dont_like,
          R.drawable.fbui_menu_cross_dark_grey_l,
          true,
          null));
    }
  }
}
