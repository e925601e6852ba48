package com.facebook.timeline.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.facebook.common.util.TriState;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Builds the name line of a profile header: the name with the alternate name after it in its own
 * style, the verified and work badges, and the text size that fits the name's length.
 */
public class TimelineViewHelper {
  /** Names longer than this many characters are shown at the small size. */
  private static final int LONG_NAME_LENGTH = 30;

  private TimelineViewHelper() {
  }

  /**
   * "Name (Alternate name)", the alternate name in the given text appearance; just the name when
   * there is no alternate name.
   */
  public static SpannableString createNameText(
      TextView nameView,
      String name,
      @Nullable String alternateName,
      int alternateNameStyle,
      Context context) {
    String safeName = name == null ? "" : name;
    if (TextUtils.isEmpty(alternateName)) {
      return new SpannableString(safeName);
    }
    String alternatePart = "(" + alternateName + ")";
    SpannableString text = new SpannableString(safeName + " " + alternatePart);
    int start = text.length() - alternatePart.length();
    text.setSpan(
        new TextAppearanceSpan(context, alternateNameStyle),
        start,
        text.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return text;
  }

  /**
   * The text followed by the verified badge (for verified profiles) and the work badge (for work
   * users, while the work-user badge gatekeeper is on). Each badge sits the badge margin after the
   * text, lifted by the line spacing so that it stays on the text's baseline.
   */
  public static SpannableStringBuilder addBadges(
      boolean isVerified,
      boolean isWorkUser,
      CharSequence text,
      int verifiedBadgeResId,
      int workUserBadgeResId,
      Context context,
      int badgeMargin,
      int lineSpacing,
      Provider<TriState> workUserBadgeEnabled) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    if (isVerified) {
      appendBadge(builder, verifiedBadgeResId, context, badgeMargin, lineSpacing);
    }
    if (isWorkUser && workUserBadgeEnabled != null
        && workUserBadgeEnabled.get().asBoolean(false)) {
      appendBadge(builder, workUserBadgeResId, context, badgeMargin, lineSpacing);
    }
    return builder;
  }

  /**
   * Shows the text at the large size, or at the small size when it is long.
   */
  public static void setNameTextWithSize(
      TextView nameView, CharSequence text, int largeTextSizePx, int smallTextSizePx) {
    nameView.setText(text);
    nameView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        text.length() > LONG_NAME_LENGTH ? smallTextSizePx : largeTextSizePx);
  }

  private static void appendBadge(
      SpannableStringBuilder builder,
      int badgeResId,
      Context context,
      int badgeMargin,
      int lineSpacing) {
    Drawable badge = context.getResources().getDrawable(badgeResId);
    if (badge == null) {
      return;
    }
    Drawable inset = new InsetDrawable(badge, badgeMargin, 0, 0, lineSpacing);
    inset.setBounds(
        0,
        0,
        Math.max(badge.getIntrinsicWidth(), 0) + badgeMargin,
        Math.max(badge.getIntrinsicHeight(), 0) + lineSpacing);
    int start = builder.length();
    builder.append(' ');
    builder.setSpan(
        new ImageSpan(inset, ImageSpan.ALIGN_BASELINE),
        start,
        builder.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}
