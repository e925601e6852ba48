package com.facebook.channels;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomLinearLayout;

/**
 * View for a single channel item in the channel selector grid.
 */
public class ChannelItemView extends CustomLinearLayout {
  private static final CallerContext callerContext = new CallerContext(ChannelItemView.class);
  private final SimpleDrawableHierarchyView coverPhoto;
  private final TextView nameView;
  private final TextView postCountView;

  public ChannelItemView(Context context) {
    super(context);
    // The layout must be set before the getView lookups below, since the child IDs exist
    // only once it is inflated.
    setContentView(R.layout.channel_selector_grid_item);
    setOrientation(LinearLayout.VERTICAL);
    setBackgroundResource(R.color.channels_selector_grid_item_bg);

    coverPhoto = (SimpleDrawableHierarchyView) getView(R.id.channel_cover_photo);
    nameView = (TextView) getView(R.id.channel_name);
    postCountView = (TextView) getView(R.id.channel_post_count);
  }
  
  public void setName(String title) {
    nameView.setText(title);
  }

  public void setPostCount(int count) {
    // count both picks the plural form and fills the format argument, so the label shows the
    // number with matching wording.
    String label = getResources().getQuantityString(
      R.plurals.channels_selector_post_count_label, count, count);
    postCountView.setText(label);
  }

  public void setCoverImage(Uri coverPhotoUri) {
    coverPhoto.setImageUri(coverPhotoUri, callerContext);
  }
}
