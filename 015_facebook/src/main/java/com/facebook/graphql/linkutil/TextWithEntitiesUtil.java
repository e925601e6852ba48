/*
 * Turns a GraphQLTextWithEntities into a Spannable whose entity ranges are drawn bold, in a given
 * color, without underline and optionally clickable. applyEntities hands the work to a
 * SpannifyTask run through AndroidThreadUtil, and that task calls back into spannify. toSpannable
 * calls spannify directly on the caller's thread.
 */
package com.facebook.graphql.linkutil;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.unicode.RangeConverter;
import com.facebook.common.unicode.UTF16Range;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Constructs a span-ified version of a GraphQLTextWithEntities object presented in a TextView
 * This is performed on a background thread.
 */
public class TextWithEntitiesUtil {

  private final AndroidThreadUtil threadUtil;

  @Inject
  public TextWithEntitiesUtil(AndroidThreadUtil threadUtil) {
    this.threadUtil = threadUtil;
  }

  /**
   * Mutates textView to show entities where appropriate.  If selectListener is null, the entities
   * will not be selectable
   */
  public void applyEntities(
      TextView textView,
      GraphQLTextWithEntities textWithEntities,
      final TextWithEntitiesUtil$EntityListener selectListener,
      final int color) {
    // The task gets an empty params array because everything spannify needs is captured in its
    // constructor.
    threadUtil.executeAsyncTask(
        new TextWithEntitiesUtil$SpannifyTask(this, textView, textWithEntities, selectListener, color),
        new Object[0]);
  }

  public void applyEntities(
      TextView textView,
      GraphQLTextWithEntities textWithEntities,
      final int color) {
    applyEntities(textView, textWithEntities, null, color);
  }

  /**
   * The text with its entities in bold and the given color, made on the calling thread; no
   * entity is clickable.
   */
  public Spannable toSpannable(GraphQLTextWithEntities textWithEntities, int color) {
    return spannify(textWithEntities, null, color);
  }

  Spannable spannify(
      @Nonnull final GraphQLTextWithEntities textWithEntities,
      @Nullable final TextWithEntitiesUtil$EntityListener selectListener,
      final int color) {
    // The result always starts as the full plain text, and with null ranges it is returned
    // unstyled.
    Spannable message = SpannableString.valueOf(textWithEntities.text);
    if (textWithEntities.ranges != null) {
      // Sorting a copy leaves the model's own range list in the order it was given.
      List<GraphQLEntityAtRange> ranges = Lists.newArrayList(textWithEntities.ranges);
      Collections.sort(ranges);
      for (final GraphQLEntityAtRange range : ranges) {
        // Ranges with no entity or no object type get no span, so they show as plain text.
        if (range.getEntity() == null || range.getEntity().getObjectType() == null) {
          continue;
        }

        // Spannable offsets count UTF-16 chars of the text, so the entity's range is converted
        // before setSpan.
        UTF16Range rangeUtf16 =
            RangeConverter.toUtf16Range(textWithEntities.text, range.getRange());
        CharacterStyle span;
        if (selectListener == null) {
          span = new StyleSpan(Typeface.BOLD) {
            // Overriding updateDrawState skips StyleSpan's own styling, so the bold comes from the
            // typeface that styleEntityPaint sets.
            @Override
            public void updateDrawState(TextPaint ds) {
              styleEntityPaint(ds, color);
            }
          };
        } else {
          span = new ClickableSpan() {
            // Replaces ClickableSpan's default link look, so entities keep the given color and
            // drop the underline.
            @Override
            public void updateDrawState(TextPaint ds) {
              styleEntityPaint(ds, color);
            }

            @Override
            public void onClick(View widget) {
              // range is the loop variable captured for this span, so each click reports its own
              // entity.
              selectListener.onEntityClicked(range);
            }
          };
        }

        // Exclusive-exclusive means text later inserted at either edge of the range falls outside
        // the span.
        message.setSpan(
            span,
            rangeUtf16.getStart(),
            rangeUtf16.getEnd(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    return message;
  }

  final void styleEntityPaint(TextPaint paint, int color) {
    paint.setUnderlineText(false);
    paint.setColor(color);

    paint.setTypeface(Typeface.DEFAULT_BOLD);
  }
}
