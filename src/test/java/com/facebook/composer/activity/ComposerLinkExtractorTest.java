/*
 * Calls extractShareParams with the composer text, the link already shared (or null) and the set
 * of removed links, and checks which link, if any, it picks for sharing.
 */
package com.facebook.composer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.common.collect.ImmutableSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A link typed into the composer is shared, unless it is shared already or was removed. */
@RunWith(RobolectricTestRunner.class)
public class ComposerLinkExtractorTest {
  private final ComposerLinkExtractor extractor = new ComposerLinkExtractor();

  @Test
  public void firstNewLinkIsShared() {
    // Of two new links in the text, the first one is chosen.
    assertEquals("http://example.com/a",
        extractor.extractShareParams("see http://example.com/a and http://example.com/b", null,
            ImmutableSet.<String>of()).linkForShare);
  }

  @Test
  public void removedLinkIsSkipped() {
    // The first link is in the removed set, so the second one is chosen.
    assertEquals("http://example.com/b",
        extractor.extractShareParams("see http://example.com/a and http://example.com/b", null,
            ImmutableSet.of("http://example.com/a")).linkForShare);
  }

  @Test
  public void linkSharedAlreadyGivesNothingNew() {
    // The only link is the one already shared, so the result is null rather than params without a
    // link.
    assertNull(extractor.extractShareParams("see http://example.com/a", "http://example.com/a",
        ImmutableSet.<String>of()));
  }
}
