package com.facebook.timeline.header;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.profilepiccoverphotoupload.UploadProfilePicListener;

import javax.annotation.Nullable;

/**
 * Starts the flows that change a timeline's profile picture or cover photo: picking a photo from
 * the device, or taking one with the camera (the front camera for a selfie). The picked or taken
 * photo comes back to the timeline fragment under the request codes below; the listener passed
 * with the upload flows is kept for when that upload ends.
 */
public class TimelineEditPhotoHelper {
  public static final int REQUEST_PICK_PROFILE_PIC = 1001;
  public static final int REQUEST_TAKE_PROFILE_PIC = 1002;
  public static final int REQUEST_PICK_COVER_PHOTO = 1003;
  static final String EXTRA_CAMERA_FACING = "android.intent.extras.CAMERA_FACING";
  static final int CAMERA_FACING_FRONT = 1;

  private final TimelineContext timelineContext;
  private final Fragment fragment;
  @Nullable private final TimelineHeaderData headerData;
  @Nullable private UploadProfilePicListener uploadListener;

  public TimelineEditPhotoHelper(
      TimelineContext timelineContext, Fragment fragment, @Nullable TimelineHeaderData headerData) {
    this.timelineContext = timelineContext;
    this.fragment = fragment;
    this.headerData = headerData;
  }

  /** Lets the viewer take a new photo or pick one for the profile picture. */
  public void showProfilePhotoSelector() {
    Intent chooser = Intent.createChooser(pickPhotoIntent(), null);
    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {takePhotoIntent(false)});
    start(chooser, REQUEST_PICK_PROFILE_PIC);
  }

  public void uploadProfilePic(Activity activity, UploadProfilePicListener listener) {
    this.uploadListener = listener;
    start(pickPhotoIntent(), REQUEST_PICK_PROFILE_PIC);
  }

  public void takeProfilePic(Activity activity, UploadProfilePicListener listener) {
    this.uploadListener = listener;
    start(takePhotoIntent(false), REQUEST_TAKE_PROFILE_PIC);
  }

  /** The camera opens on its front side first. */
  public void takeSelfieFirstProfilePic(Activity activity, UploadProfilePicListener listener) {
    this.uploadListener = listener;
    start(takePhotoIntent(true), REQUEST_TAKE_PROFILE_PIC);
  }

  public void editCoverPhoto() {
    start(pickPhotoIntent(), REQUEST_PICK_COVER_PHOTO);
  }

  public void uploadCoverPhoto(Activity activity, UploadProfilePicListener listener) {
    this.uploadListener = listener;
    start(pickPhotoIntent(), REQUEST_PICK_COVER_PHOTO);
  }

  private static Intent pickPhotoIntent() {
    return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
  }

  private static Intent takePhotoIntent(boolean frontCamera) {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (frontCamera) {
      intent.putExtra(EXTRA_CAMERA_FACING, CAMERA_FACING_FRONT);
    }
    return intent;
  }

  private void start(Intent intent, int requestCode) {
    if (!timelineContext.canEdit()) {
      return;
    }
    fragment.startActivityForResult(intent, requestCode);
  }
}
