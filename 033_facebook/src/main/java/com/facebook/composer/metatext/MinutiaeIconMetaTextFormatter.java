/*
 * Replaces a Uri-marked stretch of meta text with an inline minutiae icon, scaled to the text's
 * font ascent, once that icon has been loaded.
 */
package com.facebook.composer.metatext;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class MinutiaeIconMetaTextFormatter {

  Resources resources;

  public MinutiaeIconMetaTextFormatter(Resources resources) {
    this.resources = resources;
  }

  public SpannableStringBuilder applyIcon(
      SpannableStringBuilder ssb, MinutiaeIcon minutiaeIcon, TextView textView) {
    Uri[] uriSpans = ssb.getSpans(0, ssb.length(), Uri.class);
    // Only the first Uri span is checked, and nothing changes unless that span equals the loaded
    // icon's URI.
    if (uriSpans.length > 0 && uriSpans[0].equals(minutiaeIcon.uri)) {
      float ascent = Math.abs(textView.getPaint().getFontMetrics().ascent);
      // The width keeps the bitmap's aspect ratio at ascent height. With ascent 30 on a bitmap 40
      // wide and 60 high, the width is 30 / 60 × 40 = 20.
      float scaledWidth = ascent / minutiaeIcon.bitmap.getHeight() * minutiaeIcon.bitmap.getWidth();
      BitmapDrawable drawable = new BitmapDrawable(resources, minutiaeIcon.bitmap);
      drawable.setBounds(0, 0, (int) scaledWidth, (int) ascent);
      ssb.setSpan(
          new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
          ssb.getSpanStart(uriSpans[0]),
          ssb.getSpanEnd(uriSpans[0]),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return ssb;
  }
}
