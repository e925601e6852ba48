/*
 * Defines one shared sequence definition for logging the timeline header's time to interaction.
 * The nested class has a private constructor, so only this file can build it, and
 * headerTtiSequence is the single instance.
 */
package com.facebook.timeline.logging;

import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.google.common.collect.ImmutableSet;

public final class TimelineSequences {
  public static final TimelineHeaderTTISequence headerTtiSequence =
      new TimelineHeaderTTISequence();

  /**
   * Time-to-interaction sequence for the timeline header.
   */
  public static final class TimelineHeaderTTISequence extends AbstractSequenceDefinition {
    private TimelineHeaderTTISequence() {
      super(
          1703937,
          "TimelineHeaderTTI",
          false,
          ImmutableSet.of("com.facebook.timeline.TimelineFragment"));
    }
  }
}
