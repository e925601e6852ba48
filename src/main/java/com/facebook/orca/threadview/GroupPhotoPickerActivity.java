/*
 * Opens the system content picker for an image when first created. On its result, it builds a
 * photo MediaResource from the picked URI and starts a modify_thread operation that sets that
 * picture on the thread named by the intent's thread key. The activity finishes as soon as the
 * picker returns, whether or not a picture came back, and does not wait for the operation to end.
 */
package com.facebook.orca.threadview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.service.model.ModifyThreadParamsBuilder;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Preconditions;

/**
 * Lets the user pick an image from the device and sets it as the photo of a group thread. It shows
 * nothing of its own: it asks the system picker and closes when the picker returns.
 */
public class GroupPhotoPickerActivity extends FbFragmentActivity {
  private static final String EXTRA_THREAD_KEY = "thread_key";
  private static final int REQUEST_PICK_IMAGE = 1;

  public static Intent createIntent(Context context, ThreadKey threadKey) {
    // A null key throws here, at the caller, rather than later when the result arrives.
    Preconditions.checkNotNull(threadKey);
    Intent intent = new Intent(context, GroupPhotoPickerActivity.class);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    return intent;
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // A recreated activity is already waiting for the picker it started.
    if (savedInstanceState == null) {
      Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
      pick.setType("image/*");
      startActivityForResult(pick, REQUEST_PICK_IMAGE);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_PICK_IMAGE) {
      // The key comes from the launching intent, so it is still there after the activity is
      // recreated; if it is missing, the result is dropped.
      ThreadKey threadKey = getIntent().getParcelableExtra(EXTRA_THREAD_KEY);
      if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null
          && threadKey != null) {
        // The MIME type is whatever the content resolver reports for the URI, and it may be null.
        MediaResource picture = MediaResource.newBuilder()
            .setUri(data.getData())
            .setType(MediaResource.Type.PHOTO)
            .setMimeType(getContentResolver().getType(data.getData()))
            .build();
        Bundle params = new Bundle();
        params.putParcelable("modifyThreadParams", new ModifyThreadParamsBuilder()
            .setThreadKey(threadKey)
            .setModifyPicture()
            .setPicture(picture)
            .build());
        DefaultBlueServiceOperationFactory.getInstance(FbInjector.get(this))
            .newInstance("modify_thread", params)
            .start();
      }
      // Any result for this request, including a cancel, ends the activity; results with other
      // request codes leave it open.
      finish();
    }
  }
}
