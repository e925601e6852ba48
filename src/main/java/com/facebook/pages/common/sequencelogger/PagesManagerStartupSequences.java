package com.facebook.pages.common.sequencelogger;

import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

/**
 * The startup sequences of the pages manager: the initial start, then the main or the alternate
 * one. The primary list holds the initial sequence, the secondary list the main and alternate
 * ones (the two that hasActiveSecondarySequences checks).
 */
public final class PagesManagerStartupSequences {

  public static final StartupSequence INITIAL_STARTUP_SEQUENCE =
      new StartupSequence("PagesManagerInitialStartup");
  public static final StartupSequence MAIN_STARTUP_SEQUENCE =
      new StartupSequence("PagesManagerMainStartup");
  public static final StartupSequence ALTERNATE_STARTUP_SEQUENCE =
      new StartupSequence("PagesManagerAlternateStartup");

  public static final ImmutableList<StartupSequence> PRIMARY_SEQUENCES =
      ImmutableList.of(INITIAL_STARTUP_SEQUENCE);
  public static final ImmutableList<StartupSequence> SECONDARY_SEQUENCES =
      ImmutableList.of(MAIN_STARTUP_SEQUENCE, ALTERNATE_STARTUP_SEQUENCE);

  private PagesManagerStartupSequences() {
  }

  public static final class StartupSequence extends AbstractSequenceDefinition {
    StartupSequence(String name) {
      super(name, false, ImmutableSet.<String>of());
    }
  }
}
