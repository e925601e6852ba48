package com.facebook.timeline.header;

import android.content.Context;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.photos.consumptiongallery.snowflake.SnowflakeHeader;

/**
 * The header above a profile album's photos (the profile pictures, the cover photos) when the
 * timeline header opens them in the snowflake view: the album's name only.
 */
public class SnowflakeProfileAlbumHeader extends SnowflakeHeader {
  public SnowflakeProfileAlbumHeader(Context context) {
    super(context);
  }

  public void setHeaderTitle(String title) {
    bind(null, null);
    TextView titleView = getView(R.id.snowflake_header_text);
    titleView.setText(title);
    titleView.setVisibility(VISIBLE);
  }
}
