package com.facebook.sequencelogger;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * Starts, finds, stops and cancels the running sequence of each definition. A stopped sequence
 * is reported as one analytics event; a cancelled one is dropped.
 */
public interface SequenceLogger {

  <T extends SequenceDefinition> Sequence<T> startSequence(T definition);

  <T extends SequenceDefinition> Sequence<T> startSequence(
      T definition,
      @Nullable ImmutableMap<String, String> data);

  /**
   * The running sequence of the definition, or null when none runs.
   */
  @Nullable
  <T extends SequenceDefinition> Sequence<T> getSequence(T definition);

  <T extends SequenceDefinition> void stopSequence(T definition);

  <T extends SequenceDefinition> void stopSequence(
      T definition,
      @Nullable ImmutableMap<String, String> data);

  <T extends SequenceDefinition> void stopSequence(
      T definition,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp);

  <T extends SequenceDefinition> void cancelSequence(T definition);

  /**
   * Adds each entry of data to the running sequence of the definition, if any.
   */
  <T extends SequenceDefinition> void addSequenceData(
      T definition,
      @Nullable ImmutableMap<String, String> data);
}
