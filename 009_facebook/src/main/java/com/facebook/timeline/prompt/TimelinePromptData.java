/*
 * Reports whether a prompt source is loaded and that source's own rules say to show it.
 */
package com.facebook.timeline.prompt;

import com.facebook.timeline.data.TimelineDataSource;

public class TimelinePromptData extends TimelineDataSource<TimelinePromptSource> {
  public final boolean hasPrompt() {
    return data != null && data.shouldShow();
  }
}
