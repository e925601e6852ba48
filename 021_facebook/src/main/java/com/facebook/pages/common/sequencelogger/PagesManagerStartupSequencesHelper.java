/*
 * Routes start, stop, cancel and annotation calls to the startup sequence definitions in
 * PagesManagerStartupSequences.PRIMARY_SEQUENCES and SECONDARY_SEQUENCES through one shared
 * SequenceLogger. Most public methods pass a list to a private loop. The loop looks up each
 * definition with sequenceLogger.getSequence and acts on the Sequence it gets back, while a few
 * methods call the logger directly for whole sequences. Public mutators return this so calls can
 * be chained, and combined methods act on the primary list before the secondary one. getInstance
 * lazily builds one shared helper under a class lock.
 */
package com.facebook.pages.common.sequencelogger;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceDefinition;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerMethodAutoProvider;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PagesManagerStartupSequencesHelper {
  /**
   * Written only inside getInstance's synchronized block; stays null until getInstance is called
   * with a non-null injector.
   */
  private static PagesManagerStartupSequencesHelper instance;

  private final SequenceLogger sequenceLogger;

  private static PagesManagerStartupSequencesHelper createHelper(InjectorLike injector) {
    return new PagesManagerStartupSequencesHelper(SequenceLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public PagesManagerStartupSequencesHelper(SequenceLogger sequenceLogger) {
    this.sequenceLogger = sequenceLogger;
  }

  /**
   * If no instance exists yet and injector is null, this returns null without building anything;
   * once an instance exists, the injector argument is ignored and the same object is returned on
   * every call.
   */
  public static PagesManagerStartupSequencesHelper getInstance(@Nullable InjectorLike injector) {
    synchronized (PagesManagerStartupSequencesHelper.class) {
      if (instance == null && injector != null) {
        // Create the instance inside the singleton scope, restoring the previous scope state afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // The singleton scope is entered after previousScopes is saved and is exited in the
          // inner finally. This leaves it before the scope set is restored, the reverse of entry
          // order, even if creation throws.
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            // The helper is built from injector.getApplicationInjector(), not from the injector
            // passed in, so its SequenceLogger comes from the application injector.
            instance = createHelper(injector.getApplicationInjector());
          } finally {
            SingletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }

    return instance;
  }

  /**
   * Every primary definition is stopped at the caller's atTimeMs, with null as the middle
   * argument.
   */
  public PagesManagerStartupSequencesHelper endAllAt(long atTimeMs) {
    // Unlike the other loops, this calls sequenceLogger.stopSequence for every primary sequence without first
    // checking sequenceLogger.getSequence.
    for (SequenceDefinition definition : PagesManagerStartupSequences.PRIMARY_SEQUENCES) {
      sequenceLogger.stopSequence(definition, null, atTimeMs);
    }

    return this;
  }

  /**
   * Methods without "Secondary" in their name act on the primary sequences; the Secondary variants act on the secondary ones.
   */
  public PagesManagerStartupSequencesHelper startSequence(String tag) {
    // Passes null for both instanceKey and annotations and no start time, unlike
    // startSequenceWithData.
    return startInList(PagesManagerStartupSequences.PRIMARY_SEQUENCES, tag, null, null);
  }

  /**
   * Like startSequence, but forwards instanceKey, annotations and startTime; definitions for which
   * sequenceLogger.getSequence returns null are skipped.
   */
  public PagesManagerStartupSequencesHelper startSequenceWithData(String tag, @Nullable String instanceKey, @Nullable ImmutableMap<String, String> annotations, long startTime) {
    for (SequenceDefinition definition : PagesManagerStartupSequences.PRIMARY_SEQUENCES) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequence.start(tag, instanceKey, annotations, startTime);
      }
    }

    return this;
  }

  public PagesManagerStartupSequencesHelper endSequence(String tag) {
    return endInList(PagesManagerStartupSequences.PRIMARY_SEQUENCES, tag, null, null);
  }

  /**
   * Mirrors startSequenceWithData for stopping: the caller's endTime is forwarded to each Sequence
   * that getSequence returns, and definitions without one are skipped.
   */
  public PagesManagerStartupSequencesHelper endSequenceWithData(String tag, @Nullable String instanceKey, @Nullable ImmutableMap<String, String> annotations, long endTime) {
    for (SequenceDefinition definition : PagesManagerStartupSequences.PRIMARY_SEQUENCES) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequence.stop(tag, instanceKey, annotations, endTime);
      }
    }

    return this;
  }

  public PagesManagerStartupSequencesHelper endSequenceById(String tag) {
    // The ById variants forward only the tag, using the one-argument start and stop on each
    // Sequence found.
    return endByIdInList(PagesManagerStartupSequences.PRIMARY_SEQUENCES, tag);
  }

  public PagesManagerStartupSequencesHelper startSequenceById(String tag) {
    return startByIdInList(PagesManagerStartupSequences.PRIMARY_SEQUENCES, tag);
  }

  /**
   * Stops every secondary definition through sequenceLogger.stopSequence without checking
   * getSequence first, whereas endSecondarySequence only touches sequences that exist and stops
   * them by tag.
   */
  public PagesManagerStartupSequencesHelper clearSecondaryStartup() {
    for (SequenceDefinition definition : PagesManagerStartupSequences.SECONDARY_SEQUENCES) {
      sequenceLogger.stopSequence(definition);
    }

    return this;
  }

  public PagesManagerStartupSequencesHelper startSecondarySequence(String tag) {
    return startInList(PagesManagerStartupSequences.SECONDARY_SEQUENCES, tag, null, null);
  }

  public PagesManagerStartupSequencesHelper endSecondarySequence(String tag) {
    return endInList(PagesManagerStartupSequences.SECONDARY_SEQUENCES, tag, null, null);
  }

  public PagesManagerStartupSequencesHelper endSecondarySequenceById(String tag) {
    return endByIdInList(PagesManagerStartupSequences.SECONDARY_SEQUENCES, tag);
  }

  public PagesManagerStartupSequencesHelper startSecondarySequenceById(String tag) {
    return startByIdInList(PagesManagerStartupSequences.SECONDARY_SEQUENCES, tag);
  }

  /**
   * Acts on the primary sequences first, then the secondary ones; the other combined methods keep the same order.
   */
  public PagesManagerStartupSequencesHelper startAllSequences(String tag) {
    startSequence(tag);
    startSecondarySequence(tag);
    return this;
  }

  public PagesManagerStartupSequencesHelper endAllSequences(String tag) {
    endSequence(tag);
    endSecondarySequence(tag);
    return this;
  }

  public PagesManagerStartupSequencesHelper endAllSequencesById(String tag) {
    endSequenceById(tag);
    endSecondarySequenceById(tag);
    return this;
  }

  public PagesManagerStartupSequencesHelper startAllSequencesById(String tag) {
    startSequenceById(tag);
    startSecondarySequenceById(tag);
    return this;
  }

  /**
   * Every caller in this class passes null for instanceKey and annotations, so only the tag
   * reaches sequence.start; endInList below is called the same way.
   */
  private PagesManagerStartupSequencesHelper startInList(ImmutableList<? extends AbstractSequenceDefinition> sequences, String tag, @Nullable String instanceKey, @Nullable ImmutableMap<String, String> annotations) {
    // Each private loop skips definitions for which sequenceLogger.getSequence returns null, so the tag is
    // silently dropped for those.
    for (SequenceDefinition definition : sequences) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequence.start(tag, instanceKey, annotations);
      }
    }

    return this;
  }

  private PagesManagerStartupSequencesHelper endInList(ImmutableList<? extends AbstractSequenceDefinition> sequences, String tag, @Nullable String instanceKey, @Nullable ImmutableMap<String, String> annotations) {
    for (SequenceDefinition definition : sequences) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequence.stop(tag, instanceKey, annotations);
      }
    }

    return this;
  }

  /**
   * Same lookup and skip as startInList, but calls the one-argument start(tag); endByIdInList
   * below mirrors it with stop(tag).
   */
  private PagesManagerStartupSequencesHelper startByIdInList(ImmutableList<? extends AbstractSequenceDefinition> sequences, String tag) {
    for (SequenceDefinition definition : sequences) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequence.start(tag);
      }
    }

    return this;
  }

  private PagesManagerStartupSequencesHelper endByIdInList(ImmutableList<? extends AbstractSequenceDefinition> sequences, String tag) {
    for (SequenceDefinition definition : sequences) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequence.stop(tag);
      }
    }

    return this;
  }

  /**
   * Cancels whole sequences through sequenceLogger.cancelSequence, primary list first, whereas the
   * overload taking a tag calls cancel(tag) on each Sequence found.
   */
  public PagesManagerStartupSequencesHelper cancelAllSequences() {
    cancelSequences(PagesManagerStartupSequences.PRIMARY_SEQUENCES);
    cancelSequences(PagesManagerStartupSequences.SECONDARY_SEQUENCES);
    return this;
  }

  /**
   * Cancels the marker of this tag in the primary sequences, then in the secondary ones.
   */
  public PagesManagerStartupSequencesHelper cancelAllSequences(String tag) {
    cancelInList(PagesManagerStartupSequences.PRIMARY_SEQUENCES, tag);
    cancelInList(PagesManagerStartupSequences.SECONDARY_SEQUENCES, tag);
    return this;
  }

  private void cancelInList(ImmutableList<? extends AbstractSequenceDefinition> sequences, String tag) {
    for (SequenceDefinition definition : sequences) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequence.cancel(tag);
      }
    }
  }

  /**
   * The Sequence is looked up only as an existence check; the cancel itself goes through the
   * logger by definition, not through the Sequence object.
   */
  private void cancelSequences(ImmutableList<? extends AbstractSequenceDefinition> definitions) {
    for (SequenceDefinition definition : definitions) {
      // The cancel call is made only when sequenceLogger.getSequence returns non-null for the definition.
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequenceLogger.cancelSequence(definition);
      }
    }
  }

  /**
   * The same metadata map, null included, is forwarded to sequenceLogger.addSequenceData for every
   * definition that has a sequence, primary list first.
   */
  public PagesManagerStartupSequencesHelper updateAllMetadata(@Nullable ImmutableMap<String, String> metadata) {
    updateMetadataInList(PagesManagerStartupSequences.PRIMARY_SEQUENCES, metadata);
    updateMetadataInList(PagesManagerStartupSequences.SECONDARY_SEQUENCES, metadata);
    return this;
  }

  private void updateMetadataInList(ImmutableList<? extends AbstractSequenceDefinition> definitions, @Nullable ImmutableMap<String, String> metadata) {
    for (SequenceDefinition definition : definitions) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequenceLogger.addSequenceData(definition, metadata);
      }
    }
  }

  /**
   * Checks the initial, main and alternate sequences; hasActiveSecondarySequences checks only main and alternate.
   */
  public boolean hasActiveSequences() {
    // Short-circuits on the first non-null getSequence result, checking initial, then main, then
    // alternate.
    return sequenceLogger.getSequence(PagesManagerStartupSequences.INITIAL_STARTUP_SEQUENCE) != null || sequenceLogger.getSequence(PagesManagerStartupSequences.MAIN_STARTUP_SEQUENCE) != null || sequenceLogger.getSequence(PagesManagerStartupSequences.ALTERNATE_STARTUP_SEQUENCE) != null;
  }

  /**
   * Omits INITIAL_STARTUP_SEQUENCE, so this is false while hasActiveSequences is true when only
   * the initial sequence exists.
   */
  public boolean hasActiveSecondarySequences() {
    return sequenceLogger.getSequence(PagesManagerStartupSequences.MAIN_STARTUP_SEQUENCE) != null || sequenceLogger.getSequence(PagesManagerStartupSequences.ALTERNATE_STARTUP_SEQUENCE) != null;
  }

  /**
   * Adds the same key and value to both lists, primary then secondary, skipping definitions without a sequence.
   */
  public PagesManagerStartupSequencesHelper addAllAnnotations(String key, String value) {
    for (SequenceDefinition definition : PagesManagerStartupSequences.PRIMARY_SEQUENCES) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequence.addData(key, value);
      }
    }

    // The secondary loop repeats the primary one; a definition listed in both would get addData
    // called twice.
    for (SequenceDefinition definition : PagesManagerStartupSequences.SECONDARY_SEQUENCES) {
      Sequence sequence = sequenceLogger.getSequence(definition);
      if (sequence != null) {
        sequence.addData(key, value);
      }
    }

    return this;
  }

  /**
   * Calls sequenceLogger.cancelSequence on the alternate sequence directly, without the null check used in cancelSequences.
   */
  public PagesManagerStartupSequencesHelper cancelSecondaryStartup() {
    SequenceDefinition definition = PagesManagerStartupSequences.ALTERNATE_STARTUP_SEQUENCE;
    sequenceLogger.cancelSequence(definition);
    return this;
  }

  /**
   * Cancels only MAIN_STARTUP_SEQUENCE, directly through the logger with no getSequence check,
   * just as cancelSecondaryStartup does for the alternate sequence.
   */
  public PagesManagerStartupSequencesHelper cancelPrimaryStartup() {
    SequenceDefinition definition = PagesManagerStartupSequences.MAIN_STARTUP_SEQUENCE;
    sequenceLogger.cancelSequence(definition);
    return this;
  }
}
