package com.facebook.sequencelogger;

/**
 * Names one kind of performance sequence (a timed run of markers from a start to a stop). One
 * shared instance stands for the kind; the SequenceLogger keys its running sequences by it.
 */
public interface SequenceDefinition {
  int getId();

  String getName();
}
