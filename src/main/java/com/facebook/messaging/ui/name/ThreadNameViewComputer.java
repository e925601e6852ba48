package com.facebook.messaging.ui.name;

import android.content.res.Resources;
import android.text.TextPaint;

import com.facebook.R;
import com.facebook.common.i18n.I18nJoiner;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Turns a thread's name data into the text a thread name view shows: the thread's own name, or
 * its participants' names laid out on the view's lines with "+N" for those that do not fit.
 */
public class ThreadNameViewComputer {
  private final Resources resources;
  private final TextListWithMoreComputer textListWithMoreComputer;
  private final ThreadNameView$TextOptions textOptions;
  private final I18nJoiner i18nJoiner;

  public ThreadNameViewComputer(
      Resources resources,
      TextListWithMoreComputer textListWithMoreComputer,
      ThreadNameView$TextOptions textOptions,
      I18nJoiner i18nJoiner) {
    this.resources = resources;
    this.textListWithMoreComputer = textListWithMoreComputer;
    this.textOptions = textOptions;
    this.i18nJoiner = i18nJoiner;
  }

  /**
   * The text for the data in a view textWidth wide with maxLines lines; a width of 0 or less
   * (not laid out yet) gives all names joined.
   */
  public CharSequence getText(
      @Nullable ThreadNameViewData data, float textWidth, int maxLines, TextPaint paint) {
    if (data == null) {
      return "";
    }
    if (textOptions == ThreadNameView$TextOptions.USE_THREAD_NAME_IF_AVAILABLE
        && data.isCustomName()
        && !Strings.isNullOrEmpty(data.getName())) {
      return data.getName();
    }
    List<String> names = data.getParticipantNames();
    if (names == null || names.isEmpty()) {
      return Strings.nullToEmpty(data.getName());
    }
    if (textWidth <= 0) {
      return Joiner.on(i18nJoiner.getSeparator()).join(names);
    }
    float[] reservedWidths = {
        paint.measureText(moreText(9)), paint.measureText(moreText(99)), paint.measureText(moreText(999))
    };
    TextListWithMoreComputer$Result result = textListWithMoreComputer.layoutLines(
        names, textWidth, Math.max(1, maxLines), 0, paint, reservedWidths);
    StringBuilder text = new StringBuilder(Joiner.on('\n').join(result.getLines()));
    if (result.getMoreCount() > 0) {
      if (text.length() > 0) {
        text.append(' ');
      }
      text.append(moreText(result.getMoreCount()));
    }
    return text;
  }

  private String moreText(int count) {
    return resources.getString(R.string.thread_name_view_more_count, count);
  }
}
