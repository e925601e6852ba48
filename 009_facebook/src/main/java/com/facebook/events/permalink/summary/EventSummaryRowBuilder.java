package com.facebook.events.permalink.summary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.resources.TextViewUtils;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This class takes care of rows sharing the same general format, which is:
 * <ul>
 *   <li>Title</li>
 *   <li>Subtitle line</li>
 * </ul>
 */
public class EventSummaryRowBuilder {

  /**
   * Fixed pixel width reserved for the left icon, so row text lines up whatever size each glyph
   * is.
   */
  private final int iconWidth;
  /**
   * Both spans are created once and attached to every summary this builder produces.
   */
  private TextAppearanceSpan titleSpan;
  private TextAppearanceSpan subtitleSpan;

  private static EventSummaryRowBuilder createInstance(InjectorLike injector) {
    return new EventSummaryRowBuilder(injector.getInstance(Context.class));
  }

  public static EventSummaryRowBuilder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public EventSummaryRowBuilder(Context context) {
    Resources resources = context.getResources();
    iconWidth = resources.getDimensionPixelSize(
            R.dimen.event_permalink_summary_view_card_left_icon_width);
    titleSpan = new TextAppearanceSpan(context, R.style.EventPermalinkSummaryItemTitleText);
    subtitleSpan = new TextAppearanceSpan(context, R.style.EventPermalinkSummaryItemSubtitleText);
  }

  /**
   * Sets the icon drawable to be shown on the left edge of rows.
   *
   * The icon is centered within the fixed combined icon width by padding the TextView and
   * using the same spacing as compound drawable padding.
   */
  public final void setIconDrawable(TextView textView, Drawable drawable) {
    // Splits the leftover width evenly on each side of the icon. Example: iconWidth 48 and
    // drawable 24 give spacing 12, and 12 + 24 + 12 = 48. Integer division drops an odd pixel, and
    // a drawable wider than iconWidth gives a negative spacing.
    int iconSpacing = (iconWidth - drawable.getIntrinsicWidth()) / 2;
    textView.setCompoundDrawablePadding(iconSpacing);
    TextViewUtils.setCompoundDrawablesRelative(textView, drawable, null);
    ViewCompat.setPaddingRelative(textView, iconSpacing, 0, 0, 0);
  }

  /**
   * Null or empty parts are skipped. The newline is added only when both parts are present, and if
   * both are empty the result is an empty builder.
   */
  public final SpannableStringBuilder buildSummary(
      @Nullable CharSequence title,
      @Nullable CharSequence subtitle) {

    SpannableStringBuilder builder = new SpannableStringBuilder();
    if (!StringUtil.isEmpty(title)) {
      appendSpan(builder, title, titleSpan);
    }
    if (!StringUtil.isEmpty(subtitle)) {
      if (builder.length() > 0) {
        builder.append("\n");
      }
      appendSpan(builder, subtitle, subtitleSpan);
    }
    return builder;
  }

  /**
   * Add a span to the end of the given text.
   */
  private static SpannableStringBuilder appendSpan(
      SpannableStringBuilder builder,
      CharSequence text,
      Object span) {

    // The span covers exactly the appended text. With INCLUSIVE_EXCLUSIVE, text inserted at its
    // start takes the style and text added at its end does not.
    int start = builder.length();
    builder.append(text);
    builder.setSpan(span, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return builder;
  }
}
