/*
 * Builds a grid of the device's photos from MediaStore and returns the user's picks as the
 * activity result. onCreate copies any picks passed in the intent into selected, builds the grid
 * and its adapter, then loads the photos into mediaItems. The two lists are shared: the adapter
 * draws from mediaItems and dims what selected holds, taps index into mediaItems, and each change
 * to either list is followed by notifyDataSetChanged. finishWithSelection sets the result from
 * selected and closes the activity.
 */
package com.facebook.photos.mediapicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.MediaPickerEnvironment;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Picks photos from the device: a grid of the device's photos, newest first. With a single-photo
 * environment a tap returns that photo; otherwise taps toggle photos and back returns the picked
 * ones. The result holds them under "extra_media_items".
 */
public class MediaPickerActivity extends Activity {
  public static final String EXTRA_MEDIA_ITEMS = "extra_media_items";
  /**
   * onCreate and isSingleSelect read these; createIntent puts the caller class and id, but this
   * class never reads them.
   */
  static final String EXTRA_ENVIRONMENT = "extra_environment";
  static final String EXTRA_SELECTED = "extra_selected_media_items";
  static final String EXTRA_CALLER_CLASS = "extra_caller_class";
  static final String EXTRA_CALLER_ID = "extra_caller_id";

  /**
   * Photos in query order; grid positions index straight into this list.
   */
  private final List<MediaItem> mediaItems = Lists.newArrayList();
  /**
   * An ArrayList because putParcelableArrayListExtra takes one.
   */
  private final ArrayList<MediaItem> selected = Lists.newArrayList();
  private BaseAdapter adapter;

  /**
   * The intent that opens the picker with the given media already picked.
   *
   * @param extras more extras for the picker's intent, or null
   */
  public static Intent createIntent(
      Context context,
      ArrayList<MediaItem> selectedMediaItems,
      @Nullable Bundle extras,
      MediaPickerEnvironment environment,
      String callerClass,
      String callerId) {
    Intent intent = new Intent(context, MediaPickerActivity.class);
    if (extras != null) {
      // Extras go in first, so the picker's own keys put below win over any same keys in extras.
      intent.putExtras(extras);
    }
    intent.putParcelableArrayListExtra(EXTRA_SELECTED, selectedMediaItems);
    intent.putExtra(EXTRA_ENVIRONMENT, environment);
    intent.putExtra(EXTRA_CALLER_CLASS, callerClass);
    intent.putExtra(EXTRA_CALLER_ID, callerId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ArrayList<MediaItem> preselected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
    if (preselected != null) {
      selected.addAll(preselected);
    }
    GridView grid = new GridView(this);
    // 96 dp in pixels: at density 2.0 a cell is 192 px wide; the cast truncates, so a density of
    // 1.33 gives 127 px.
    int size = (int) (96 * getResources().getDisplayMetrics().density);
    grid.setColumnWidth(size);
    grid.setNumColumns(GridView.AUTO_FIT);
    adapter = new MediaAdapter(size);
    grid.setAdapter(adapter);
    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onMediaItemClicked(mediaItems.get(position));
      }
    });
    setContentView(grid);
    // Must come after the adapter is made, since loading ends with adapter.notifyDataSetChanged().
    loadMediaItems();
  }

  /** Whether one tap picks a photo and returns at once. */
  protected boolean isSingleSelect() {
    MediaPickerEnvironment environment = getIntent().getParcelableExtra(EXTRA_ENVIRONMENT);
    // No environment in the intent means multi-select.
    return environment != null && environment.getSinglePhoto();
  }

  final void onMediaItemClicked(MediaItem item) {
    if (isSingleSelect()) {
      // Clearing first makes the result hold only the tapped photo, even when photos were
      // preselected.
      selected.clear();
      selected.add(item);
      finishWithSelection();
      return;
    }
    // List.remove matches by equals and returns false when the item is absent, so one tap toggles:
    // a picked photo is unpicked, an unpicked one is picked.
    if (!selected.remove(item)) {
      selected.add(item);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onBackPressed() {
    // With nothing picked, or in single-select mode, back takes the default path, so no result is
    // set here.
    if (!isSingleSelect() && !selected.isEmpty()) {
      finishWithSelection();
    } else {
      super.onBackPressed();
    }
  }

  private void finishWithSelection() {
    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_MEDIA_ITEMS, selected));
    finish();
  }

  /** The device's photos, newest first. */
  private void loadMediaItems() {
    mediaItems.clear();
    String[] projection = {
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.ORIENTATION};
    // No selection or arguments, so every image row is returned, newest DATE_ADDED first; the
    // query may give null, which is checked below.
    Cursor cursor = getContentResolver().query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        null,
        null,
        MediaStore.Images.Media.DATE_ADDED + " DESC");
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          // Column indexes follow the projection order: 0 id, 1 file path, 2 size, 3 orientation;
          // reordering the projection means changing these too.
          mediaItems.add(new MediaItem(
              cursor.getLong(0),
              cursor.getString(1),
              MediaItem.MediaType.PHOTO,
              cursor.getLong(2),
              cursor.getInt(3)));
        }
      } finally {
        // Closed in finally, so a failing row read still releases the cursor.
        cursor.close();
      }
    }
    adapter.notifyDataSetChanged();
  }

  private class MediaAdapter extends BaseAdapter {
    private final int size;

    MediaAdapter(int size) {
      this.size = size;
    }

    @Override
    public int getCount() {
      return mediaItems.size();
    }

    @Override
    public Object getItem(int position) {
      return mediaItems.get(position);
    }

    @Override
    public long getItemId(int position) {
      return mediaItems.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      SimpleDrawableHierarchyView imageView = convertView instanceof SimpleDrawableHierarchyView
          ? (SimpleDrawableHierarchyView) convertView
          : new SimpleDrawableHierarchyView(MediaPickerActivity.this);
      imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
      MediaItem item = mediaItems.get(position);
      // A row with no path gets no image, since new File(null) would throw.
      imageView.setImageURI(
          item.getPath() == null ? null : Uri.fromFile(new File(item.getPath())));
      // Picked photos show at half opacity; contains matches by equals, like the toggle.
      imageView.setAlpha(selected.contains(item) ? 0.5f : 1f);
      return imageView;
    }
  }
}
