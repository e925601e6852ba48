/*
 * Builds a story header entirely in code: a square picture on the left and, beside it, a column of
 * two single-line, end-ellipsized text lines. Callers fill it through the setters, which can be
 * called again when the view is reused. One click listener is shared by the picture and the name
 * line; the subtitle gets none.
 */
package com.facebook.search.results.livefeed.rows.sections.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;

import javax.annotation.Nullable;

/**
 * The header of a live feed story: the actor's picture, the actor's name with the story's time,
 * and a subtitle. Tapping the picture or the name opens the actor.
 */
public class LiveFeedFeedHeaderView extends LinearLayout {
  /**
   * Tags every image request this view makes with its class and the "search" context.
   */
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(LiveFeedFeedHeaderView.class, "search");
  /**
   * Picture width and height in density-independent pixels; the constructor converts it to pixels.
   */
  private static final int PICTURE_SIZE_DP = 40;

  private final SimpleDrawableHierarchyView actorImage;
  private final TextView nameAndTimestamp;
  private final TextView subtitle;

  public LiveFeedFeedHeaderView(Context context) {
    this(context, null);
  }

  public LiveFeedFeedHeaderView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);

    // At a display density of 2.0, 40 dp becomes 80 px, so the picture is 80 by 80 and the text
    // column gets 20 px of left padding.
    int pictureSize = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, PICTURE_SIZE_DP, getResources().getDisplayMetrics());
    actorImage = new SimpleDrawableHierarchyView(context);
    addView(actorImage, new LayoutParams(pictureSize, pictureSize));

    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    // A quarter of the picture size separates the text from the picture, so the gap scales with
    // screen density.
    texts.setPadding(pictureSize / 4, 0, 0, 0);
    nameAndTimestamp = new TextView(context);
    nameAndTimestamp.setSingleLine(true);
    nameAndTimestamp.setEllipsize(TextUtils.TruncateAt.END);
    texts.addView(nameAndTimestamp);
    subtitle = new TextView(context);
    subtitle.setSingleLine(true);
    subtitle.setEllipsize(TextUtils.TruncateAt.END);
    texts.addView(subtitle);
    // Zero width with weight 1 gives the text column all the width the picture leaves, so long
    // text ellipsizes instead of squeezing the picture.
    addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
  }

  public void setActorImageUrl(@Nullable Uri uri) {
    actorImage.setImageURI(uri, CALLER_CONTEXT);
  }

  /** Shows the name, followed by " · " and the time when there is one. */
  public void setNameAndTimestamp(@Nullable String name, @Nullable String timestamp) {
    // A name with a timestamp T gives the name, " · " and T; no name gives T alone with no
    // separator; an empty or null timestamp leaves just the name, or an empty line.
    String text = name == null ? "" : name;
    if (!TextUtils.isEmpty(timestamp)) {
      text = text.isEmpty() ? timestamp : text + " \u00b7 " + timestamp;
    }
    nameAndTimestamp.setText(text);
  }

  /** A null or empty subtitle hides the line. */
  public void setSubtitle(@Nullable String text) {
    subtitle.setText(text);
    // GONE rather than INVISIBLE lets the wrap-content column shrink to one line, which the
    // vertical centering then lines up with the middle of the picture.
    subtitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }

  public void setUserProfileListener(@Nullable View.OnClickListener listener) {
    actorImage.setOnClickListener(listener);
    nameAndTimestamp.setOnClickListener(listener);
  }
}
