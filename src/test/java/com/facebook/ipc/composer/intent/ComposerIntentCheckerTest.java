/*
 * Checks ComposerIntentChecker's normalize, validate and getComposerSource on intents built in the
 * test, including one that validate must reject.
 */
package com.facebook.ipc.composer.intent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The composer opens for a page link with the page as target, and refuses an unchecked intent. */
@RunWith(RobolectricTestRunner.class)
public class ComposerIntentCheckerTest {
  private final ComposerIntentChecker checker = new ComposerIntentChecker();

  @Test
  public void pageLinkIntentPostsToThePage() {
    Intent intent = new Intent().putExtra(ComposerIntentChecker.EXTRA_PAGE_ID, "1234");

    // normalize turns the bare EXTRA_PAGE_ID "1234" into target data with id 1234L and type PAGE,
    // which is why validate then accepts the intent.
    Intent normalized = checker.normalize(intent);
    checker.validate(normalized);

    ComposerTargetData target =
        normalized.getParcelableExtra(ComposerIntentChecker.EXTRA_TARGET_DATA);
    assertEquals(1234L, target.targetId);
    assertEquals(TargetType.PAGE, target.targetType);
    assertEquals("page", checker.getComposerSource(normalized));
  }

  @Test
  public void givenSourceIsKept() {
    Intent intent = new Intent()
        .putExtra(ComposerIntentChecker.EXTRA_SOURCE_TYPE, ComposerSourceType.TIMELINE);

    // With a source type given, getComposerSource reports it as "timeline".
    assertEquals("timeline", checker.getComposerSource(checker.normalize(intent)));
  }

  @Test(expected = IllegalArgumentException.class)
  public void intentWithoutTargetIsRefused() {
    // This intent is never normalized and has no target data, so validate throws
    // IllegalArgumentException.
    checker.validate(new Intent()
        .putExtra(ComposerIntentChecker.EXTRA_SOURCE_TYPE, ComposerSourceType.FEED));
  }
}
