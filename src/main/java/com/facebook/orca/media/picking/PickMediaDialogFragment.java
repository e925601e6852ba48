package com.facebook.orca.media.picking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.MediaPickerEnvironment;
import com.facebook.messaging.imagesearch.ImageSearchActivity;
import com.facebook.photos.mediapicker.MediaPickerActivity;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Picks photos to send from one {@link PickMediaSource}: the device's photos (the app's media
 * picker, one tap picks one), the device's camera (its capture intent, which gives the photo taken
 * as the result's "data" bitmap) or an image search (the downloaded image's file). It shows no
 * dialog of its own: it opens the source's screen when created and hands what that screen gives
 * back to its listener as photos of the media picker, or tells it that nothing was picked; then it
 * goes away.
 */
public class PickMediaDialogFragment extends FbDialogFragment {
  private static final String ARG_SOURCE = "source";
  private static final int REQUEST_CODE = 1;

  @Nullable private PickMediaDialogFragment$Listener listener;

  public static PickMediaDialogFragment newInstance(PickMediaSource source) {
    PickMediaDialogFragment fragment = new PickMediaDialogFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_SOURCE, source);
    fragment.setArguments(args);
    return fragment;
  }

  public void setListener(@Nullable PickMediaDialogFragment$Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setShowsDialog(false);
    if (savedInstanceState == null) {
      startActivityForResult(
          createIntent((PickMediaSource) getArguments().getSerializable(ARG_SOURCE)), REQUEST_CODE);
    }
  }

  private Intent createIntent(PickMediaSource source) {
    switch (source) {
      case CAMERA:
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      case IMAGE_SEARCH:
        return new Intent(getContext(), ImageSearchActivity.class);
      default:
        return MediaPickerActivity.createIntent(getContext(), new ArrayList<MediaItem>(), null,
            MediaPickerEnvironment.SINGLE_PHOTO, getClass().getSimpleName(), getTag());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (requestCode != REQUEST_CODE) {
      super.onActivityResult(requestCode, resultCode, data);
      return;
    }
    List<Uri> uris = resultCode == Activity.RESULT_OK && data != null
        ? pickedUris(data) : new ArrayList<Uri>();
    if (listener != null) {
      if (uris.isEmpty()) {
        listener.onCancel();
      } else {
        List<MediaResource> resources = Lists.newArrayList();
        for (Uri uri : uris) {
          resources.add(MediaResource.newBuilder()
              .setUri(uri)
              .setType(MediaResource.Type.PHOTO)
              .setSource(MediaResource.Source.MEDIA_PICKER)
              .setFromCamera(
                  getArguments().getSerializable(ARG_SOURCE) == PickMediaSource.CAMERA)
              .build());
        }
        listener.onMediaPicked(resources);
      }
    }
    dismissAllowingStateLoss();
    if (listener != null) {
      listener.onDismiss();
    }
  }

  /**
   * The photos a source's screen gave back: the media picker's items, the camera's bitmap (kept
   * in a file of the app's cache), or the searched image's file.
   */
  private List<Uri> pickedUris(Intent data) {
    List<Uri> uris = Lists.newArrayList();
    ArrayList<MediaItem> items =
        data.getParcelableArrayListExtra(MediaPickerActivity.EXTRA_MEDIA_ITEMS);
    Bitmap captured = data.getParcelableExtra("data");
    if (items != null) {
      for (MediaItem item : items) {
        uris.add(Uri.fromFile(new File(item.getPath())));
      }
    } else if (captured != null) {
      File file =
          new File(getContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
      try (OutputStream out = new FileOutputStream(file)) {
        captured.compress(Bitmap.CompressFormat.JPEG, 90, out);
        uris.add(Uri.fromFile(file));
      } catch (IOException e) {
        // Nothing to send: the listener hears that nothing was picked.
      }
    } else if (data.getData() != null) {
      uris.add(data.getData());
    }
    return uris;
  }
}
