package com.facebook.uicontrib.contextitem;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;

import javax.annotation.Nullable;

/**
 * A contextual item row (a line of a profile header: work, school, city, ...): a thumbnail, a
 * title over a subtitle, an optional badge count and a separator under the row. Its presenter
 * fills it and is told of taps.
 */
public class PlutoniumContextualItemView extends LinearLayout implements View.OnClickListener {
  private final SimpleDrawableHierarchyView thumbnail;
  private final LinearLayout info;
  private final TextView title;
  private final TextView subtitle;
  private final TextView badge;
  private final View separator;
  @Nullable private ContextualItemPresenter presenter;

  public PlutoniumContextualItemView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER_VERTICAL);
    thumbnail = new SimpleDrawableHierarchyView(context);
    row.addView(thumbnail, new LayoutParams(0, 0));
    info = new LinearLayout(context);
    info.setOrientation(VERTICAL);
    title = new TextView(context);
    subtitle = new TextView(context);
    info.addView(title);
    info.addView(subtitle);
    row.addView(info, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    badge = new TextView(context);
    row.addView(badge);
    addView(row);
    separator = new View(context);
    separator.setBackgroundColor(Color.LTGRAY);
    addView(separator, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    setOnClickListener(this);
  }

  public void setPresenter(ContextualItemPresenter presenter) {
    this.presenter = presenter;
  }

  /** The thumbnail, size pixels square, its image drawn offset by x and y within it. */
  public void setThumbnail(int size, int x, int y, @Nullable Uri uri, AnalyticsTag tag) {
    LayoutParams params = (LayoutParams) thumbnail.getLayoutParams();
    params.width = size;
    params.height = size;
    thumbnail.setLayoutParams(params);
    thumbnail.setPadding(x, y, x, y);
    thumbnail.setImageUri(uri, new CallerContext(PlutoniumContextualItemView.class, tag));
  }

  public void setThumbnailPadding(int padding) {
    ((LayoutParams) info.getLayoutParams()).leftMargin = padding;
  }

  public void setTitle(@Nullable CharSequence text, int maxLines, int textSize) {
    setText(title, text, maxLines, textSize);
  }

  public void setSubtitle(@Nullable CharSequence text, int maxLines, int textSize) {
    setText(subtitle, text, maxLines, textSize);
  }

  private static void setText(TextView view, @Nullable CharSequence text, int maxLines, int size) {
    view.setText(text);
    view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    if (maxLines > 0) {
      view.setMaxLines(maxLines);
    }
    if (size > 0) {
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
  }

  /** The subtitle's form for a time and the application it was posted with ("%1$s via %2$s"). */
  public String getUnformattedSubtitleDatetimeApplication() {
    return getResources().getString(R.string.contextual_item_datetime_application);
  }

  /** The subtitle's form for the application alone ("via %s"). */
  public String getUnformattedSubtitleApplication() {
    return getResources().getString(R.string.contextual_item_application);
  }

  /** A count shown at the end of the row; null hides it. */
  public void setBadgeCount(@Nullable Integer count) {
    badge.setText(count == null ? null : String.valueOf(count));
    badge.setVisibility(count == null ? GONE : VISIBLE);
  }

  public void setInfoLeftMargin(int margin) {
    ((LayoutParams) separator.getLayoutParams()).leftMargin = margin;
  }

  public void setSeparatorVisibility(boolean visible) {
    separator.setVisibility(visible ? VISIBLE : GONE);
  }

  /** Whether a tap does something; the row is clickable only then. */
  public void setHasAction(boolean hasAction) {
    setClickable(hasAction);
  }

  @Override
  public void onClick(View view) {
    if (presenter != null && isClickable()) {
      presenter.onClick(this);
    }
  }
}
