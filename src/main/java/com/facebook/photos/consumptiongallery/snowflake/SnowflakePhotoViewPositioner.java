package com.facebook.photos.consumptiongallery.snowflake;

import android.content.res.Resources;
import android.widget.ListView;

import com.facebook.R;

/**
 * Scrolls the snowflake list so a photo row can be seen, before a photo flies into it.
 */
public class SnowflakePhotoViewPositioner {

  private SnowflakePhotoViewPositioner() {
  }

  public static void scrollToPosition(ListView listView, int position) {
    listView.setSelection(position);
  }

  /**
   * Puts the row at this position at the bottom of the list when the whole row fits, otherwise
   * so that at least its photo (and the margin under it) fits.
   */
  public static void positionPhotoView(
      Resources resources, ListView listView, int rowHeight, int imageHeight, int position) {
    int bottomMargin = (int) resources.getDimension(R.dimen.snowflake_photo_view_bottom_margin);
    int listHeight = listView.getHeight();
    int top;
    if (rowHeight + bottomMargin <= listHeight) {
      top = listHeight - rowHeight - bottomMargin;
    } else {
      top = Math.max(0, listHeight - imageHeight - bottomMargin);
    }
    listView.setSelectionFromTop(position, top);
  }
}
