/*
 * Lets the user pick photos, shows them as a grid of square thumbnails, and uploads their file
 * paths as one menu photo upload for the page id in the arguments. A fresh fragment launches the
 * picker at creation. Each picker result adds to the picked list, refreshes the grid and sets up
 * the title bar upload button. The picked list is saved in the instance state, so a recreated
 * fragment gets it back without reopening the picker. Pressing the button queues the upload and
 * finishes the activity.
 */
package com.facebook.localcontent.menus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.simplepicker.launcher.SimplePickerLauncherActivity;
import com.facebook.photos.simplepicker.launcher.SimplePickerLauncherConfiguration;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.operation.UploadOperationFactory;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.HasTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The fragment that PhotoMenuUploadActivity hosts: it opens the photo picker, shows the picked
 * photos, and its title bar button uploads them to the photo menus of the page of its arguments.
 * The activity hands it the back key instead of closing itself, so the fragment closes the
 * activity.
 */
public class PhotoMenuUploadFragment extends FbFragment {
  /**
   * onActivityResult matches this code to recognise the picker's answer.
   */
  private static final int PICK_PHOTOS_REQUEST_CODE = 1;
  private static final String STATE_MEDIA_ITEMS = "photo_menu_upload_media_items";

  /**
   * Picked photos in pick order; the grid adapter reads this list directly, and it is saved and
   * restored across recreation.
   */
  private final ArrayList<MediaItem> mediaItems = Lists.newArrayList();
  private UploadManager uploadManager;
  private UploadOperationFactory uploadOperationFactory;
  private ThumbnailMaker thumbnailMaker;
  private String pageId;
  private BaseAdapter adapter;

  @Override
  public final void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = getInjector();
    uploadManager = UploadManager.getInstance(injector);
    uploadOperationFactory = UploadOperationFactory.getInstance(injector);
    thumbnailMaker = ThumbnailMaker.getInstance(injector);
    // The page id is read under the profile id key and later parsed as a long for the upload.
    pageId = getArguments().getString("com.facebook.katana.profile.id");
    // A restored fragment takes back its saved photos and does not reopen the picker; only a fresh
    // one launches it.
    if (savedInstanceState != null) {
      mediaItems.addAll(savedInstanceState.<MediaItem>getParcelableArrayList(STATE_MEDIA_ITEMS));
    } else {
      pickPhotos();
    }
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    GridView grid =
        (GridView) inflater.inflate(R.layout.photo_menu_upload_fragment, container, false);
    // Thumbnail cells are 96 density-independent pixels, so a density of 2.0 gives 192 px; the
    // cast drops any fraction.
    adapter = new PhotoAdapter((int) (96 * getResources().getDisplayMetrics().density));
    grid.setAdapter(adapter);
    return grid;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Puts the upload button back after recreation, when photos were already picked and no new
    // picker result will arrive.
    if (!mediaItems.isEmpty()) {
      setupTitleBarButton();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelableArrayList(STATE_MEDIA_ITEMS, mediaItems);
  }

  /**
   * The picker is started from the activity, since the activity hands its results to this
   * fragment with their request codes as they are.
   */
  private void pickPhotos() {
    Intent intent = new Intent(getContext(), SimplePickerLauncherActivity.class)
        .putExtra(SimplePickerLauncherActivity.EXTRA_LAUNCHER_SETTINGS,
            new SimplePickerLauncherConfiguration.Builder().setPhotosOnly().build());
    getActivity().startActivityForResult(intent, PICK_PHOTOS_REQUEST_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Other request codes and unsuccessful picks are ignored, and the list stays as it was.
    if (requestCode != PICK_PHOTOS_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
      return;
    }
    List<MediaItem> picked =
        data.getParcelableArrayListExtra(SimplePickerLauncherActivity.EXTRA_MEDIA_ITEMS);
    // Adds to the earlier picks rather than replacing them.
    mediaItems.addAll(picked);
    adapter.notifyDataSetChanged();
    setupTitleBarButton();
  }

  /** The upload button, shown once photos are picked. */
  private void setupTitleBarButton() {
    HasTitleBar titleBar = getHostInterface(HasTitleBar.class);
    titleBar.setTitleBarButtonSpec(TitleBarButtonSpec.newBuilder()
        .setText(getString(R.string.photo_menu_upload_button))
        .build());
    titleBar.setOnToolbarButtonListener(new FbTitleBar.OnToolbarButtonListener() {
      @Override
      public void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
        upload();
      }
    });
  }

  /** Sends the picked photos to the upload queue and closes the activity. */
  private void upload() {
    // Only the file paths are sent, in the order of the picked list.
    List<String> filePaths = Lists.newArrayList();
    for (MediaItem mediaItem : mediaItems) {
      filePaths.add(mediaItem.getPath());
    }
    // Each upload gets a freshly generated random UUID, passed along with the page id parsed from
    // its string form.
    uploadManager.startUpload(uploadOperationFactory.createMenuPhotoUploadOperation(
        Long.parseLong(pageId), filePaths, SafeUUIDGenerator.generateUuid().toString()));
    getActivity().finish();
  }

  /**
   * The activity calls this on back; it finishes the activity only while the fragment is still
   * attached.
   */
  public final void onBackPressed() {
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  /**
   * Grid adapter over the fragment's picked list, with positions as ids.
   */
  private class PhotoAdapter extends BaseAdapter {
    private final int size;

    PhotoAdapter(int size) {
      this.size = size;
    }

    @Override
    public int getCount() {
      return mediaItems.size();
    }

    @Override
    public MediaItem getItem(int position) {
      return mediaItems.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ImageView imageView = convertView instanceof ImageView
          ? (ImageView) convertView
          : new ImageView(getContext());
      // The layout params are set on every bind, so a recycled view also gets the square size.
      imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // A thumbnail is made at the cell size on each bind.
      imageView.setImageBitmap(thumbnailMaker.createThumbnail(getItem(position), size, size));
      return imageView;
    }
  }
}
