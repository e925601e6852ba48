/*
 * Gives the profile picture screen its click listeners and pager adapters, all tied to one
 * activity and owner id. The shared listener in clickListener goes into both the collection pager
 * adapter and the camera roll adapter, and dispatches clicks by view tag to the helper. The camera
 * roll adapter is made once, on first request. Creating it starts an asynchronous load whose
 * result is set on it through the UI executor.
 */
package com.facebook.timeline.editprofilepic.listitem;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ForegroundExecutorService;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.Assisted;
import com.facebook.photos.local.LocalImageFetcher;
import com.facebook.timeline.editprofilepic.EditProfilePictureHelper;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.inject.Inject;

/**
 * Provides click listeners and pager adapters for the profile picture collection views.
 */
public class ProfilePictureCollectionImageViewFactory {
  /**
   * Package-visible fields are read by the listener and callback classes in this package.
   */
  final FragmentActivity activity;
  final long ownerId;
  final EditProfilePictureHelper profilePictureHelper;
  private final ListeningExecutorService uiExecutor;
  private final ListeningExecutorService foregroundExecutor;
  final LocalImageFetcher localImageFetcher;

  private final ProfilePictureCollectionPagerAdapterProvider pagerAdapterProvider;
  private final ProfilePictureCameraRollPagerAdapterProvider cameraRollProvider;

  /**
   * One listener instance is shared by every adapter this factory creates.
   */
  private final View.OnClickListener clickListener = new ProfilePictureCollectionImageViewFactory$1(this);

  /**
   * Null until getCameraRollAdapter first runs; ProfilePictureCollectionImageViewFactory$5 writes
   * items into it.
   */
  ProfilePictureCameraRollPagerAdapter cameraRollAdapter;

  @Inject
  public ProfilePictureCollectionImageViewFactory(
      @Assisted FragmentActivity activity,
      @Assisted Long ownerId,
      EditProfilePictureHelper profilePictureHelper,
      @ForUiThread
      ListeningExecutorService uiExecutor,
      @ForegroundExecutorService
      ListeningExecutorService foregroundExecutor,
      LocalImageFetcher localImageFetcher,
      ProfilePictureCollectionPagerAdapterProvider pagerAdapterProvider,
      ProfilePictureCameraRollPagerAdapterProvider cameraRollProvider) {
    this.activity = activity;
    this.ownerId = ownerId;
    this.profilePictureHelper = profilePictureHelper;
    this.uiExecutor = uiExecutor;
    this.foregroundExecutor = foregroundExecutor;
    this.localImageFetcher = localImageFetcher;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.cameraRollProvider = cameraRollProvider;
  }

  /**
   * Sets a listener on the view that passes clicks on it to the helper.
   */
  public final void bindCameraRollClick(SimpleDrawableHierarchyView view) {
    view.setOnClickListener(new ProfilePictureCollectionImageViewFactory$2(this));
  }

  public final void bindCollectionClick(
      SimpleDrawableHierarchyView view,
      final ProfilePictureCollection collection) {
    view.setOnClickListener(new ProfilePictureCollectionImageViewFactory$3(this, collection));
  }

  /**
   * Lazily creates the camera roll adapter.
   *
   * When the adapter is created, the media items are loaded on the
   * foreground executor and set on the adapter from the UI thread executor.
   */
  public final ProfilePictureCameraRollPagerAdapter getCameraRollAdapter() {
    // Later calls return the same adapter and start no new load.
    if (cameraRollAdapter == null) {
      cameraRollAdapter = cameraRollProvider.createAdapter(clickListener);
      // The adapter is assigned before the task is submitted, so the callback finds it set; the
      // callback runs on uiExecutor, where setItems calls notifyDataSetChanged.
      Futures.addCallback(
          foregroundExecutor.submit(new ProfilePictureCollectionImageViewFactory$4(this)),
          new ProfilePictureCollectionImageViewFactory$5(this),
          uiExecutor);
    }

    return cameraRollAdapter;
  }

  /**
   * Returns a pager adapter for the profile picture collections.
   */
  public final ProfilePictureCollectionPagerAdapter getPagerAdapter() {
    // Unlike the camera roll adapter, a new pager adapter is created on every call.
    return pagerAdapterProvider.createAdapter(clickListener);
  }

  public final EditProfilePictureHelper getHelper() {
    return this.profilePictureHelper;
  }
}
