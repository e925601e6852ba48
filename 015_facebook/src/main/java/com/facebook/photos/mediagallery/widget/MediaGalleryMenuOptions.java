/*
 * Fills an Android options menu with up to eight actions for one media item and binds each action
 * to a click handler. prepareMenu removes every known item id, then adds back the items that
 * apply. Which items apply depends on whether the logged-in user owns the item, whether they are
 * tagged in it, and whether the app product is PAA. A click either launches an activity at once or
 * starts a background task through the shared tasksManager. Each task is keyed by its menu item
 * id, and its callback then shares, saves, edits the caption or opens cover photo editing.
 * cancelPendingTasks cancels all of these tasks at once through that same manager.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.ipc.profile.ProfilePicCoverPhotoEditingParams;
import com.facebook.ipc.profile.TimelinePhotoEditMode;
import com.facebook.photos.crop.activity.CropImageActivity;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node;
import com.facebook.photos.mediagallery.mutation.MediaMutationGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Provider of menu options to attach to the menu for a particular media item.
 * <p/>
 * The target {@link Menu} will be filled via {@link #prepareMenu}.
 * Menu item ids: 2000 don't like, 2001 make profile picture, 2002 edit, 2003 delete,
 * 2004 share, 2005 album, 2006 save, 2007 make cover photo.
 */
public class MediaGalleryMenuOptions {
  /**
   * Simple class name, "MediaGalleryMenuOptions". It serves as the log tag and as the prefix of
   * the soft error report key.
   */
  static final String logTag = MediaGalleryMenuOptions.class.getSimpleName();
  
  /**
   * Each ownership check, tag check and cover photo callback calls get() on this provider at that
   * moment.
   */
  final Provider<String> loggedInUserId;
  /**
   * Consulted only to tell whether the product is PAA, which hides the don't-like, profile
   * picture, cover photo and album items.
   */
  private final FbAppType appType;
  /**
   * Shared by all listeners. Tasks are started under the menu item id of their action (2002, 2004,
   * 2006 or 2007).
   */
  final TasksManager<Integer> tasksManager;
  final SecureContextHelper secureContextHelper;
  final MediaGalleryActionsGenerator actionsGenerator;
  final Toaster toaster;
  final UriIntentMapper uriIntentMapper;
  final MediaMutationGenerator mediaMutationGenerator;
  final FbErrorReporter errorReporter;

  @Inject
  public MediaGalleryMenuOptions(@LoggedInUserId Provider<String> loggedInUserId, FbAppType appType,
      TasksManager tasksManager, SecureContextHelper secureContextHelper, MediaGalleryActionsGenerator actionGenerator,
      Toaster toaster, UriIntentMapper uriIntentMapper, MediaMutationGenerator mediaMutationGenerator,
      FbErrorReporter errorReporter) {
    this.loggedInUserId = loggedInUserId;
    this.appType = appType;
    this.tasksManager = tasksManager;
    this.secureContextHelper = secureContextHelper;
    this.actionsGenerator = actionGenerator;
    this.toaster = toaster;
    this.uriIntentMapper = uriIntentMapper;
    this.mediaMutationGenerator = mediaMutationGenerator;
    this.errorReporter = errorReporter;
  }

  /**
   * Declares and binds individual menu items to the actual click-listeners.
   * 
   * {@link #cancelPendingTasks()} cancels the tasks started from these items.
   */
  public void prepareMenu(Context context, Menu menu,
      PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    // A null item leaves nothing to act on, so all eight ids are removed and none are added back.
    if (mediaMetadata == null) {
      // wipe all items
      menu.removeItem(2000);
      menu.removeItem(2001);
      menu.removeItem(2002);
      menu.removeItem(2003);
      menu.removeItem(2004);
      menu.removeItem(2005);
      menu.removeItem(2006);
      menu.removeItem(2007);
    } else {
      // each item is first removed, then added again if it applies.
      addMakeProfilePicItem(context, mediaMetadata, menu);
      addMakeCoverPhotoItem(context, mediaMetadata, menu);
      addAlbumItem(context, mediaMetadata, menu);
      addEditItem(context, mediaMetadata, menu);
      addDeleteItem(mediaMetadata, menu);
      addSaveItem(mediaMetadata, menu);
      addShareItem(context, mediaMetadata, menu);
      addDontLikeItem(context, mediaMetadata, menu);
    }
  }

  public void cancelPendingTasks() {
    // This also cancels the tasks started by the edit, share, save and cover photo listeners,
    // since all of them go through this manager.
    tasksManager.cancelAll();
  }
  
  private void addDontLikeItem(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, Menu menu) {
    menu.removeItem(2000);
    // Shown only for items the user does not own, and never in the PAA product.
    if (!isMediaOwner(mediaMetadata) && !isPaaProduct()) {
      addMenuItem(2000, R.string.view_photo_dont_like,
          R.drawable.fbui_menu_cross_dark_grey_l, createDontLikeListener(context, mediaMetadata), menu);
    }
  }
  
  private void addMakeProfilePicItem(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, Menu menu) {
    menu.removeItem(2001);
    // The user must own the item or be tagged in it, and the product must not be PAA. The cover
    // photo item uses the same rule.
    if (!isPaaProduct() && (isMediaOwner(mediaMetadata) || isUserTagged(mediaMetadata))) {
      addMenuItem(2001,
          R.string.view_photo_make_profile_pic, R.drawable.fbui_menu_profilephoto_dark_grey_l,
          createMakeProfilePicListener(context, mediaMetadata), menu);
    }
  }
  
  private void addEditItem(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, Menu menu) {
    menu.removeItem(2002);
    // Only the owner gets the edit item; the delete item uses the same check.
    if (isMediaOwner(mediaMetadata)) {
      addMenuItem(2002, R.string.view_photo_edit,
          R.drawable.fbui_menu_edit_dark_grey_l, createEditListener(context, mediaMetadata), menu);
    }
  }
  
  private void addDeleteItem(final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, Menu menu) {
    menu.removeItem(2003);
    if (isMediaOwner(mediaMetadata)) {
      addMenuItem(2003, R.string.view_photo_delete,
          R.drawable.fbui_menu_delete_dark_grey_l, createDeleteListener(mediaMetadata), menu);
    }
  }
  
  private void addShareItem(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, Menu menu) {
    menu.removeItem(2004);
    // Share and save have no condition and are added for every non-null item.
    addMenuItem(2004, R.string.view_photo_share,
        R.drawable.fbui_menu_share_dark_grey_l, createShareListener(context, mediaMetadata), menu);
  }
  
  private void addAlbumItem(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, Menu menu) {
    menu.removeItem(2005);
    // Requires an album, because the click handler reads the album id.
    if (mediaMetadata.getAlbum() != null && !isPaaProduct()) {
      addMenuItem(2005, R.string.albums_view,
          R.drawable.fbui_menu_album_dark_grey_l, createAlbumListener(context, mediaMetadata), menu);
    }
  }
  
  private void addSaveItem(final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, Menu menu) {
    menu.removeItem(2006);
    addMenuItem(2006, R.string.view_photo_save,
        R.drawable.fbui_menu_download_dark_grey_l, createSaveListener(mediaMetadata), menu);
  }
  
  private void addMakeCoverPhotoItem(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, Menu menu) {
    menu.removeItem(2007);
    if (!isPaaProduct() && (isMediaOwner(mediaMetadata) || isUserTagged(mediaMetadata))) {
      addMenuItem(2007, R.string.view_photo_make_cover_photo,
          R.drawable.fbui_menu_coverphoto_dark_grey_l, createMakeCoverPhotoListener(context, mediaMetadata), menu);
    }
  }

  @VisibleForTesting
  OnMenuItemClickListener createDontLikeListener(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Builds the negative feedback URI from the media id, the DONT_LIKE action and the photo
        // viewer location string, then maps it to an intent. If no intent is mapped, nothing is
        // launched, but the click is still consumed by returning true.
        String uriString = StringLocaleUtil.format("fb://trust/afro/?reportable_ent_token=%s&initial_action=%s&story_location=%s", mediaMetadata.getId(), GraphQLNegativeFeedbackActionType.DONT_LIKE, NegativeFeedbackExperienceLocation.PHOTO_VIEWER.stringValueOf());
        Intent uriIntent = uriIntentMapper.getIntentForUri(context, uriString);
        if (uriIntent != null) {
          secureContextHelper.startInternalActivity(uriIntent, context);
        }
        return true;
      }
    };
  }
  
  @VisibleForTesting
  OnMenuItemClickListener createMakeProfilePicListener(final Context context,
      final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Opens the crop screen directly with the photo id, the crop_fb_photo flag set to true and
        // the image URI. No task is started, so cancelPendingTasks has no effect on it.
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra("image_crop_src_fbid", mediaMetadata.getId());
        intent.putExtra("crop_fb_photo", true);
        intent.putExtra("extra_profile_image_url", mediaMetadata.getImage().getUri());
        secureContextHelper.startInternalActivity(intent, context);
        return true;
      }
    };
  }
  
  @VisibleForTesting
  OnMenuItemClickListener createEditListener(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // The editCaption future yields the new caption, and createCaptionCallback then writes it
        // to the item by id.
        tasksManager.startTask(2002, actionsGenerator.editCaption(context, mediaMetadata),
            createCaptionCallback(mediaMetadata));
        return true;
      }
    };
  }
  
  private OnMenuItemClickListener createDeleteListener(final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // only logs the request
        BLog.debug(logTag, StringLocaleUtil.format("== DELETE for: %s ==", mediaMetadata.getId()));
        return true;
      }
    };
  }

  @VisibleForTesting
  OnMenuItemClickListener createSaveListener(final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Runs savePhoto as a task keyed 2006. Its callback only shows a success or error toast.
        tasksManager.startTask(2006, actionsGenerator.savePhoto(mediaMetadata),
            createSaveCallback());
        return true;
      }
    };
  }

  @VisibleForTesting
  OnMenuItemClickListener createMakeCoverPhotoListener(final Context context,
      final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Fetches a local URI first, because the cover photo editing params take a file path taken
        // from that URI.
        tasksManager.startTask(2007, actionsGenerator.fetchLocalUri(mediaMetadata),
            createCoverPhotoCallback(context, mediaMetadata));
        return true;
      }
    };
  }

  @VisibleForTesting
  OnMenuItemClickListener createShareListener(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Fetches a local URI so it can be attached to the share intent as a stream.
        tasksManager.startTask(2004, actionsGenerator.fetchLocalUri(mediaMetadata),
            createShareCallback(context));
        return true;
      }
    };
  }
  
  @VisibleForTesting
  OnMenuItemClickListener createAlbumListener(final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // addAlbumItem adds this item only when getAlbum() was non-null at prepare time.
        String uriString = StringLocaleUtil.format("fb://native_album/%s", mediaMetadata.getAlbum().getId());
        Intent uriIntent = uriIntentMapper.getIntentForUri(context, uriString);
        if (uriIntent != null) {
          secureContextHelper.startInternalActivity(uriIntent, context);
        }
        return true;
      }
    };
  }

  private void addMenuItem(int menuIdentifier, int labelId, int drawableId,
      OnMenuItemClickListener listener, Menu menu) {
    // Guards against a duplicate id. Each add method removes its id just before calling this, so
    // the item is recreated every time with a listener bound to the current metadata.
    if (menu.findItem(menuIdentifier) == null) {
      MenuItem menuItem = menu.add(0, menuIdentifier, 0, labelId);
      menuItem.setIcon(drawableId);
      menuItem.setOnMenuItemClickListener(listener);
    }
  }

  /** @return true if user is owner of the photo */
  private boolean isMediaOwner(PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    // An owner with a null or empty id never matches, so an empty logged-in id cannot count as
    // ownership. Example: owner id "42" and logged-in id "42" give true, while owner id "" gives
    // false whatever the logged-in id is.
    return 
        mediaMetadata.getOwner() != null && 
        !Strings.isNullOrEmpty(mediaMetadata.getOwner().getId()) &&
        Objects.equal(mediaMetadata.getOwner().getId(), loggedInUserId.get());
  }

  /** @return true if user is tagged */
  private boolean isUserTagged(final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    PhotosMetadataGraphQLInterfaces$TagInfoQuery tags = mediaMetadata.getTags();
    if (tags == null) {
      return false;
    } else {
      // Returns true at the first edge whose node id equals the logged-in id. Edges with a null
      // node are skipped, and an item with no tags object counts as untagged.
      for (PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges edge : tags.getEdges()) {
        PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node node = edge.getNode();
        if (node != null && Objects.equal(node.getId(), loggedInUserId.get())) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean isPaaProduct() {
    return appType.getProduct() == Product.PAA;
  }

  /**
   * Shares the photo with other apps through the system chooser.
   */
  private AbstractDisposableFutureCallback<Uri> createShareCallback(final Context context) {
    return new AbstractDisposableFutureCallback<Uri>() {
      @Override
      protected void onSuccessfulResult(Uri mediaLocalUri) {
        // A null URI throws here instead of producing a share intent with no stream.
        Preconditions.checkNotNull(mediaLocalUri);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The share is declared as image/jpeg. The chooser title reuses the share label, and
        // startExternalActivity is used because the chosen target is another app.
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, mediaLocalUri);
        secureContextHelper.startExternalActivity(Intent.createChooser(shareIntent,
              context.getString(R.string.view_photo_share)), context);
      }

      @Override
      protected void onNonCancellationFailure(Throwable throwable) {
        // A non-cancellation failure while fetching the local URI shows a toast saying the image
        // cannot be shared.
        toaster.show(new ToastBuilder(R.string.view_photo_no_way_to_share_image));
      }
    };
  }

  final AbstractDisposableFutureCallback<String> createCaptionCallback(
      final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new AbstractDisposableFutureCallback<String>() {
      @Override
      protected void onSuccessfulResult(String caption) {
        // Sends the new caption as a mutation keyed by the media id.
        mediaMutationGenerator.performMutation(mediaMetadata.getId(), caption);
      }

      @Override
      protected void onNonCancellationFailure(Throwable throwable) {
        // Reports under "MediaGalleryMenuOptions_dialog_failed", which is logTag plus a suffix,
        // and shows nothing to the user.
        errorReporter.softReport(logTag + "_dialog_failed", throwable);
      }
    };
  }
  
  final AbstractDisposableFutureCallback<File> createSaveCallback() {
    return new AbstractDisposableFutureCallback<File>() {
      @Override
      protected void onSuccessfulResult(File saveFile) {
        // The saved file is not used; only the outcome is shown.
        toaster.show(new ToastBuilder(R.string.photo_save_success));
      }
      @Override
      protected void onNonCancellationFailure(Throwable throwable) {
        toaster.show(new ToastBuilder(R.string.photo_save_error));
      }
    };
  }
  
  final AbstractDisposableFutureCallback<Uri> createCoverPhotoCallback(
      final Context context, final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return new AbstractDisposableFutureCallback<Uri>() {
      @Override
      protected void onSuccessfulResult(Uri mediaLocalUri) {
        Preconditions.checkNotNull(mediaMetadata.getOwner());
        // open the user's profile in cover photo editing mode
        Intent intent = uriIntentMapper.getIntentForUri(context,
            StringLocaleUtil.format("fb://profile/%s", Long.parseLong(loggedInUserId.get())));
        // If no intent is mapped for the profile URI, the fetched local file goes unused.
        if (intent != null) {
          Bundle extras = new Bundle();
          // The params carry cover photo edit mode, the path of the local file and the user id as
          // a long.
          extras.putParcelable(
              "profile_pic_cover_photo_editing_data",
              new ProfilePicCoverPhotoEditingParams(
                  TimelinePhotoEditMode.EDIT_COVER_PHOTO,
                  mediaLocalUri.getPath(),
                  Long.parseLong(loggedInUserId.get())));
          intent.putExtras(extras);
          secureContextHelper.startInternalActivity(intent, context);
        }
      }

      @Override
      protected void onNonCancellationFailure(Throwable throwable) {
      }
    };
  }
}
