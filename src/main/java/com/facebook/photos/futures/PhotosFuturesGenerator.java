package com.facebook.photos.futures;

import android.graphics.RectF;
import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.data.service.PhotoOperationTypes;
import com.facebook.photos.data.service.PhotosServiceHandler;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Starts the photo and album operations of the photos service queue (crop the profile picture,
 * fetch metadata, edit a caption, delete or hide a photo, create, rename or delete an album). Each call
 * returns the operation's future at once.
 */
public class PhotosFuturesGenerator {
  public static final String PARAM_PHOTO_ID = "photo_id";
  public static final String PARAM_PHOTO_IDS = "photo_ids";
  public static final String PARAM_CROP_RECT = "crop_rect";
  public static final String PARAM_CAPTION = "caption";
  public static final String PARAM_MEDIA_KEY = "media_key";
  public static final String PARAM_ALBUM_ID = "album_id";
  public static final String PARAM_ALBUM_NAME = "album_name";

  private final BlueServiceOperationFactory operationFactory;

  @Inject
  public PhotosFuturesGenerator(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  /**
   * Crops the photo sourceFbid to cropRect (relative to the photo) and makes it the profile
   * picture.
   */
  public ListenableFuture<OperationResult> cropProfilePicture(String sourceFbid, RectF cropRect) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_PHOTO_ID, sourceFbid);
    bundle.putParcelable(PARAM_CROP_RECT, cropRect);
    return start(PhotoOperationTypes.CROP_PROFILE_PICTURE, bundle);
  }

  public ListenableFuture<OperationResult> fetchPhotosMetadata(List<Long> photoIds) {
    Bundle bundle = new Bundle();
    long[] ids = new long[photoIds.size()];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = photoIds.get(i);
    }
    bundle.putLongArray(PARAM_PHOTO_IDS, ids);
    return start(PhotoOperationTypes.FETCH_PHOTOS_METADATA, bundle);
  }

  public ListenableFuture<OperationResult> updatePhotoCaption(String photoId, String caption) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_PHOTO_ID, photoId);
    bundle.putString(PARAM_CAPTION, caption);
    return start(PhotoOperationTypes.EDIT_PHOTO_CAPTION, bundle);
  }

  public ListenableFuture<OperationResult> deletePhoto(String photoId) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_PHOTO_ID, photoId);
    return start(PhotoOperationTypes.DELETE_PHOTO, bundle);
  }

  /**
   * Hides a photo from the page it was posted to; mediaKey names the item in the caller's view.
   */
  public ListenableFuture<OperationResult> hidePhoto(String mediaKey, long photoId) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_MEDIA_KEY, mediaKey);
    bundle.putString(PARAM_PHOTO_ID, String.valueOf(photoId));
    return start(PhotoOperationTypes.HIDE_PHOTO_FROM_PAGE, bundle);
  }

  public ListenableFuture<OperationResult> renameAlbum(String albumId, String name) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_ALBUM_ID, albumId);
    bundle.putString(PARAM_ALBUM_NAME, name);
    return start(PhotoOperationTypes.UPDATE_ALBUM, bundle);
  }

  /**
   * Creates an album for the page pageId, or for the user when it is null; placeId may be empty
   * and privacy null. The result is the new album's id.
   */
  public ListenableFuture<OperationResult> createAlbum(
      String name, String description, String placeId, @Nullable String privacy,
      @Nullable String pageId) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_ALBUM_NAME, name);
    bundle.putString(PhotosServiceHandler.PARAM_ALBUM_DESCRIPTION, description);
    bundle.putString(PhotosServiceHandler.PARAM_PLACE_ID, placeId);
    bundle.putString(PhotosServiceHandler.PARAM_PRIVACY, privacy);
    if (pageId == null) {
      return start(PhotoOperationTypes.CREATE_ALBUM, bundle);
    }
    bundle.putString(PhotosServiceHandler.PARAM_OWNER_ID, pageId);
    return start(PhotoOperationTypes.CREATE_PAGE_ALBUM_FOR_ID, bundle);
  }

  public ListenableFuture<OperationResult> deleteAlbum(String albumId) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_ALBUM_ID, albumId);
    return start(PhotoOperationTypes.DELETE_PHOTO_ALBUM, bundle);
  }

  /**
   * Tags the people of the tags on the photo; true when the server took them.
   */
  public ListenableFuture<Boolean> addTags(String photoId, List<Tag> tags) {
    return succeeded(start(PhotoOperationTypes.ADD_PHOTO_TAG, taggedUsersBundle(photoId, tags)));
  }

  /**
   * Removes the tags of the people of the tags from the photo; true when the server did.
   */
  public ListenableFuture<Boolean> removeTags(String photoId, List<Tag> tags) {
    return succeeded(start(PhotoOperationTypes.DELETE_PHOTO_TAG, taggedUsersBundle(photoId, tags)));
  }

  /**
   * Removes the tag of the person taggedId from the photo.
   */
  public ListenableFuture<OperationResult> deleteTag(String photoId, long taggedId) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_PHOTO_ID, photoId);
    bundle.putLongArray(PhotosServiceHandler.PARAM_TAGGED_USER_IDS, new long[] {taggedId});
    return start(PhotoOperationTypes.DELETE_PHOTO_TAG, bundle);
  }

  private static Bundle taggedUsersBundle(String photoId, List<Tag> tags) {
    long[] userIds = new long[tags.size()];
    for (int i = 0; i < userIds.length; i++) {
      userIds[i] = tags.get(i).getUserId();
    }
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_PHOTO_ID, photoId);
    bundle.putLongArray(PhotosServiceHandler.PARAM_TAGGED_USER_IDS, userIds);
    return bundle;
  }

  private static ListenableFuture<Boolean> succeeded(ListenableFuture<OperationResult> future) {
    return Futures.transform(future, new Function<OperationResult, Boolean>() {
      @Override
      public Boolean apply(OperationResult result) {
        return result != null && result.isSuccess();
      }
    }, MoreExecutors.directExecutor());
  }

  private ListenableFuture<OperationResult> start(OperationType type, Bundle bundle) {
    return operationFactory.newInstance(type, bundle).start();
  }

  public static PhotosFuturesGenerator getInstance(InjectorLike injector) {
    return new PhotosFuturesGenerator(BlueServiceOperationFactory.getInstance(injector));
  }

  public static Provider<PhotosFuturesGenerator> getProvider(final InjectorLike injector) {
    return new Provider<PhotosFuturesGenerator>() {
      @Override
      public PhotosFuturesGenerator get() {
        return getInstance(injector);
      }
    };
  }

  public static Lazy<PhotosFuturesGenerator> getLazy(final InjectorLike injector) {
    return new Lazy<PhotosFuturesGenerator>() {
      private PhotosFuturesGenerator instance;

      @Override
      public synchronized PhotosFuturesGenerator get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }
}
