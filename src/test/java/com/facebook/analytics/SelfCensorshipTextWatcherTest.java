/*
 * Types text into a SpannableStringBuilder that carries a self-censorship watcher and checks what
 * the watcher reports to a logger that only records events. Text typed and then cleared gives one
 * event that holds the typed length. Text cleared after onPost gives no event. A later
 * type-and-clear is reported again and carries the target id set before it.
 */
package com.facebook.analytics;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A comment typed and erased is logged as self-censored; a posted one is not.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfCensorshipTextWatcherTest {

  /**
   * Events are kept in the order they were reported, so the assertions read the second event at
   * index 1.
   */
  private final List<HoneyAnalyticsEvent> logged = new ArrayList<HoneyAnalyticsEvent>();
  /**
   * This logger only records events and uploads none, so logged.size() equals the number of
   * reportEvent calls.
   */
  private final AnalyticsLogger logger = new AnalyticsLogger() {
    @Override
    public void reportEvent(HoneyAnalyticsEvent event) {
      logged.add(event);
    }
  };

  @Test
  public void erasedTextIsLoggedAndPostedTextIsNot() {
    SelfCensorshipTextWatcher watcher = new SelfCensorshipTextWatcher(logger,
        new UFISelfCensorshipTextWatcherEventBuilder(AnalyticsTag.MODULE_PHOTO_GALLERY, "-1", 0));
    SpannableStringBuilder text = new SpannableStringBuilder();
    // A TextWatcher span is told of every change, as an EditText tells its watchers.
    text.setSpan(watcher, 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    // Appending and then clearing is the erase the watcher reports: the text goes from six
    // characters back to none.
    text.append("what a");
    text.clear();
    assertEquals(1, logged.size());
    HoneyClientEvent event = (HoneyClientEvent) logged.get(0);
    assertEquals(UFISelfCensorshipTextWatcherEventBuilder.EVENT_NAME, event.getEventName());
    // Extra values compare as strings, so the six characters of "what a" come back as "6".
    assertEquals("6", event.getExtraValue("typed_length"));

    watcher.setTargetId("42");
    text.append("nice");
    // Calling onPost before the clear marks the text as sent, so the clear that follows leaves the
    // count at one.
    watcher.onPost();
    text.clear();
    assertEquals(1, logged.size());

    // A new type-and-erase after the post is reported again, so onPost does not silence the
    // watcher for good.
    text.append("x");
    text.clear();
    assertEquals(2, logged.size());
    assertEquals("42", ((HoneyClientEvent) logged.get(1)).getExtraValue("target_id"));
  }
}
