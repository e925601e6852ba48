/*
 * Marks a story's "Edited" text and, when it is tapped, starts the chrome activity with the edit
 * history fragment for that story. hasEditHistory lets callers decide whether to add the span at
 * all. A null story, null history or a count of zero gives false.
 */
package com.facebook.ufiservices.util;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLStory;

import javax.inject.Provider;

/**
 * The "Edited" mark of a story's info line: a click opens the story's edit history.
 */
public class LinkifyUtil$EditHistorySpan extends ClickableSpan {
  private final GraphQLStory story;
  private final Resources resources;
  private final SecureContextHelper secureContextHelper;
  private final FbErrorReporter errorReporter;
  private final Provider<ComponentName> chromeActivityProvider;

  public LinkifyUtil$EditHistorySpan(
      GraphQLStory story,
      Resources resources,
      SecureContextHelper secureContextHelper,
      FbErrorReporter errorReporter,
      Provider<ComponentName> chromeActivityProvider) {
    this.story = story;
    this.resources = resources;
    this.secureContextHelper = secureContextHelper;
    this.errorReporter = errorReporter;
    this.chromeActivityProvider = chromeActivityProvider;
  }

  /**
   * True when the story was edited at least once.
   */
  public static boolean hasEditHistory(GraphQLStory story) {
    // Null checks come first, so a story without edit history data gives false instead of
    // throwing.
    return story != null
        && story.getEditHistory() != null
        && story.getEditHistory().getCount() > 0;
  }

  @Override
  public void onClick(View widget) {
    // With no id the history cannot be looked up, so the tap only files a soft report and opens
    // nothing.
    if (story.getId() == null) {
      errorReporter.softReport("LinkifyUtil$EditHistorySpan", "Edit history of a story without id");
      return;
    }
    // The component comes from the provider at tap time; the extras name the target fragment, the
    // story id as "node_id", the news feed module and the story's suffix.
    Intent intent = new Intent()
        .setComponent(chromeActivityProvider.get())
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, FragmentConstants.editHistoryFragmentType)
        .putExtra("node_id", story.getId())
        .putExtra("module", AnalyticsTag.MODULE_NATIVE_NEWSFEED.toString())
        .putExtra("suffix", story.getSuffix());
    secureContextHelper.startInternalActivity(intent, widget.getContext());
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    // Always drawn in the dark gray feed text colour, never the link colour, so the mark reads as
    // plain info text.
    paint.setColor(resources.getColor(R.color.feed_story_dark_gray_text_color));
    paint.setUnderlineText(false);
  }
}
