/*
 * Caches the image view and three text views of the link-share layout, looked up once by id, so
 * binding can set them without searching the view tree again.
 */
package com.facebook.messaging.sharerendering;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.messaging.xma.SimpleStyleRenderer$ViewHolder;

public class ShareStyleRenderer$ShareViewHolder extends SimpleStyleRenderer$ViewHolder {

  public final SimpleDrawableHierarchyView linkImage;
  public final TextView titleText;
  public final TextView descriptionText;
  public final TextView sourceText;

  public ShareStyleRenderer$ShareViewHolder(View view) {
    super(view);
    // The casts require these ids to be a SimpleDrawableHierarchyView and TextViews in the
    // inflated layout, or construction throws ClassCastException.
    linkImage = (SimpleDrawableHierarchyView) getView(R.id.link_share_image);
    titleText = (TextView) getView(R.id.title_text);
    descriptionText = (TextView) getView(R.id.description_text);
    sourceText = (TextView) getView(R.id.source_text);
  }
}
