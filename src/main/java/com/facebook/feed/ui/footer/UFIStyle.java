package com.facebook.feed.ui.footer;

import android.content.res.Resources;
import android.text.TextPaint;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * The footer buttons of one layout type: which of like, comment, share and send a story shows,
 * and how wide each needs to be, measured from its label in the current language.
 */
public class UFIStyle {
  private final UFIFooterButtonStyleDefinition.FooterLayoutType layoutType;
  private final Resources resources;
  private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

  public UFIStyle(UFIFooterButtonStyleDefinition.FooterLayoutType layoutType, Resources resources) {
    this.layoutType = layoutType;
    this.resources = resources;
    textPaint.setTextSize(resources.getDimension(R.dimen.feed_story_footer_text_size));
  }

  /**
   * The params of a story's footer. Send is shown only in the stacked layout.
   */
  public UFIParams getParams(GraphQLFeedback feedback, boolean canShare, boolean canSend) {
    boolean[] shown = new boolean[] {
        feedback != null && feedback.getCanViewerLike(),
        feedback != null && feedback.getCanViewerComment(),
        canShare,
        canSend && layoutType == UFIFooterButtonStyleDefinition.FooterLayoutType.STACKED};
    int[] labels = new int[] {
        R.string.ufiservices_like,
        R.string.feed_story_footer_comment,
        R.string.feed_story_footer_share,
        R.string.feed_story_footer_send};
    int padding = resources.getDimensionPixelSize(R.dimen.feed_story_row_padding);
    int iconSize = resources.getDimensionPixelSize(R.dimen.feed_story_footer_icon_size);
    float[] textWidths = new float[labels.length];
    float[] iconWidths = new float[labels.length];
    for (int i = 0; i < labels.length; i++) {
      if (!shown[i]) {
        continue;
      }
      float text = textPaint.measureText(resources.getString(labels[i])) + 2 * padding;
      textWidths[i] = text;
      iconWidths[i] = layoutType == UFIFooterButtonStyleDefinition.FooterLayoutType.STACKED
          ? Math.max(text, iconSize + 2 * padding)
          : text + iconSize + padding;
    }
    return new UFIParams(textWidths, iconWidths);
  }
}
