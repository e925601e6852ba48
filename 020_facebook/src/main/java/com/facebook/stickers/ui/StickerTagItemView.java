/*
 * Shows one sticker tag as a colored bubble with its name and an optional thumbnail. The
 * constructor inflates the layout, finds the text and image views, and hooks a 200 ms alpha fade
 * to the image's mode changes. setStickerTag then recolors the bubble, sets the label, and points
 * the image at the tag's uri, or clears it when that uri is empty.
 */
package com.facebook.stickers.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.stickers.model.StickerTag;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class StickerTagItemView extends CustomLinearLayout {

  private FbTextView textView;
  UrlImage thumbnail;

  public StickerTagItemView(Context context) {
    super(context);
    setContentView(R.layout.orca_sticker_tag_item);
    textView = (FbTextView) findViewById(R.id.sticker_tag_item_text);
    thumbnail = (UrlImage) findViewById(R.id.sticker_tag_item_thumbnail);
    // No placeholder while the thumbnail loads.
    thumbnail.setPlaceHolderDrawable(null);

    final ValueAnimator alphaIn = ObjectAnimator.ofFloat(thumbnail, "alpha", 0f, 1f);
    alphaIn.setDuration(200L);

    thumbnail.setOnModeChangedListener(new StickerTagItemView$1(this, alphaIn));
  }

  public void setStickerTag(StickerTag tag) {
    setBackgroundBubbleColor(tag.getColor());
    textView.setText(StringUtil.toDisplayText(tag.getName()));

    // An empty string means the tag has no thumbnail, and the image params are cleared.
    if (!tag.getThumbnailUri().equals("")) {
      thumbnail.setImageParams(Uri.parse(tag.getThumbnailUri()));
    } else {
      thumbnail.setImageParams((FetchImageParams) null);
    }
  }

  private void setBackgroundBubbleColor(String color) {
    // The first child's background must be a GradientDrawable. The tag color must be hex without
    // '#': for example, "ff0000" becomes "#ff0000".
    GradientDrawable drawable = (GradientDrawable) getChildAt(0).getBackground();
    drawable.setColor(Color.parseColor("#" + color));
  }
}
