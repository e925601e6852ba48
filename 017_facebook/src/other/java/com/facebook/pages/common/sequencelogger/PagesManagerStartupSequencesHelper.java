/*
 * Fans sequence-logging calls out over two fixed lists of startup sequence definitions, primary
 * and secondary, taken from PagesManagerStartupSequences. Nearly every marker, annotation, stop or
 * cancel call fetches the running sequence for each definition from the one shared SequenceLogger
 * and skips any definition for which the logger returns no sequence. Marker and annotation calls
 * therefore only take effect after startPrimarySequences or startSecondarySequences has started
 * the matching sequences. Most methods return this, so calls can be chained. One instance is held
 * in a static field and built lazily by getInstance, or the constructor is used by injection.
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
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PagesManagerStartupSequencesHelper {
  /**
   * Volatile so that the unlocked null check in getInstance sees a fully constructed helper once
   * another thread has published it.
   */
  private static volatile PagesManagerStartupSequencesHelper instance;
  private final SequenceLogger sequenceLogger;

  private static PagesManagerStartupSequencesHelper createInstance(InjectorLike injectorLike) {
    return new PagesManagerStartupSequencesHelper(SequenceLoggerImpl.getInstance(injectorLike));
  }

  /**
   * Double-checked locking: the lock is taken only while no instance exists. If no instance exists
   * yet and injectorLike is null, this returns null. Once an instance is set, every later call
   * returns it and ignores the argument.
   */
  public static PagesManagerStartupSequencesHelper getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (PagesManagerStartupSequencesHelper.class) {
        if (instance == null && injectorLike != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The previous scope state is saved so that the outer finally can restore it even when
          // entering the scope or building the helper throws.
          byte prevScopeSetState = scopeSet.getScope();
          try {
            // The singleton is built inside the singleton scope from the application injector.
            InjectorThreadStack injectorThreadStack = ((SingletonScope)injectorLike.getInstance(SingletonScope.class)).enterScope();
            try {
              // The logger comes from the application injector, not directly from the injector
              // passed in.
              instance = createInstance(injectorLike.getApplicationInjector());
            } finally {
              // Scopes are left in reverse order of entry: the singleton scope here, then the
              // scope set in the outer finally.
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(prevScopeSetState);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public PagesManagerStartupSequencesHelper(SequenceLogger sequenceLogger) {
    this.sequenceLogger = sequenceLogger;
  }

  /**
   * Every primary sequence gets the same caller-supplied startTime. Secondary sequences, by
   * contrast, are started without a time argument.
   */
  public final PagesManagerStartupSequencesHelper startPrimarySequences(long startTime) {
    ImmutableList immutableList = PagesManagerStartupSequences.PRIMARY_SEQUENCES;
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      this.sequenceLogger.startSequence((SequenceDefinition) immutableList.get(i), null, startTime);
    }
    return this;
  }

  /**
   * Delegates to the shared list loop, so only primary sequences that are running receive the
   * marker.
   */
  public final PagesManagerStartupSequencesHelper startPrimaryMarker(String str) {
    return startMarker(PagesManagerStartupSequences.PRIMARY_SEQUENCES, str);
  }

  /**
   * Timed variant. It repeats the loop inline instead of using the shared helper, because the
   * marker start needs the explicit time.
   */
  public final PagesManagerStartupSequencesHelper startPrimaryMarker(String str, long time) {
    ImmutableList immutableList = PagesManagerStartupSequences.PRIMARY_SEQUENCES;
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      Sequence sequence = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i));
      if (sequence != null) {
        sequence.startMarker(str, null, null, time);
      }
    }
    return this;
  }

  public final PagesManagerStartupSequencesHelper stopPrimaryMarker(String str) {
    return stopMarker(PagesManagerStartupSequences.PRIMARY_SEQUENCES, str, null);
  }

  /**
   * Timed counterpart of stopPrimaryMarker. It skips primary definitions that have no running
   * sequence, and no annotation map is passed.
   */
  public final PagesManagerStartupSequencesHelper stopPrimaryMarker(String str, long time) {
    ImmutableList immutableList = PagesManagerStartupSequences.PRIMARY_SEQUENCES;
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      Sequence sequence = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i));
      if (sequence != null) {
        sequence.stopMarker(str, null, null, time);
      }
    }
    return this;
  }

  /**
   * Primary-only fail and cancel are reached only through the public failMarker and cancelMarker,
   * which also cover the secondary list.
   */
  private PagesManagerStartupSequencesHelper failPrimaryMarker(String str) {
    return failMarker(PagesManagerStartupSequences.PRIMARY_SEQUENCES, str);
  }

  private PagesManagerStartupSequencesHelper cancelPrimaryMarker(String str) {
    return cancelMarker(PagesManagerStartupSequences.PRIMARY_SEQUENCES, str);
  }

  /**
   * Uses the single-argument startSequence overload, unlike the timed start of the primary list.
   */
  public final PagesManagerStartupSequencesHelper startSecondarySequences() {
    ImmutableList immutableList = PagesManagerStartupSequences.SECONDARY_SEQUENCES;
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      this.sequenceLogger.startSequence((SequenceDefinition) immutableList.get(i));
    }
    return this;
  }

  public final PagesManagerStartupSequencesHelper startSecondaryMarker(String str) {
    return startMarker(PagesManagerStartupSequences.SECONDARY_SEQUENCES, str);
  }

  private PagesManagerStartupSequencesHelper stopSecondaryMarker(String str) {
    return stopMarker(PagesManagerStartupSequences.SECONDARY_SEQUENCES, str, null);
  }

  private PagesManagerStartupSequencesHelper failSecondaryMarker(String str) {
    return failMarker(PagesManagerStartupSequences.SECONDARY_SEQUENCES, str);
  }

  private PagesManagerStartupSequencesHelper cancelSecondaryMarker(String str) {
    return cancelMarker(PagesManagerStartupSequences.SECONDARY_SEQUENCES, str);
  }

  /**
   * The primary list is handled first, then the secondary. A definition present in both lists
   * would have startMarker called on its sequence twice.
   */
  public final PagesManagerStartupSequencesHelper startMarker(String str) {
    startPrimaryMarker(str);
    startSecondaryMarker(str);
    return this;
  }

  public final PagesManagerStartupSequencesHelper stopMarker(String str) {
    stopPrimaryMarker(str);
    stopSecondaryMarker(str);
    return this;
  }

  /**
   * Stops the marker in both lists only if at least one running sequence has it started. For
   * example, if a marker is started only in one secondary sequence, isMarkerStarted returns true
   * and stopMarker is then sent to every running sequence in both lists.
   */
  public final PagesManagerStartupSequencesHelper stopMarkerIfStarted(String str) {
    return isMarkerStarted(str) ? stopMarker(str) : this;
  }

  /**
   * The annotation map, which may be null, is passed unchanged to each running sequence's
   * stopMarker in both lists.
   */
  public final PagesManagerStartupSequencesHelper stopMarker(String str, @Nullable ImmutableMap<String, String> immutableMap) {
    stopMarker(PagesManagerStartupSequences.PRIMARY_SEQUENCES, str, immutableMap);
    stopMarker(PagesManagerStartupSequences.SECONDARY_SEQUENCES, str, immutableMap);
    return this;
  }

  public final PagesManagerStartupSequencesHelper failMarker(String str) {
    failPrimaryMarker(str);
    failSecondaryMarker(str);
    return this;
  }

  public final PagesManagerStartupSequencesHelper cancelMarker(String str) {
    cancelPrimaryMarker(str);
    cancelSecondaryMarker(str);
    return this;
  }

  /**
   * Shared loop for both lists. A null sequence means that definition is not running, and it is
   * skipped without error.
   */
  private PagesManagerStartupSequencesHelper startMarker(ImmutableList<? extends AbstractSequenceDefinition> immutableList, String str) {
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      Sequence sequence = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i));
      if (sequence != null) {
        sequence.startMarker(str, null, null);
      }
    }
    return this;
  }

  /**
   * Like startMarker, but the optional map is forwarded as the third stopMarker argument.
   */
  private PagesManagerStartupSequencesHelper stopMarker(ImmutableList<? extends AbstractSequenceDefinition> immutableList, String str, @Nullable ImmutableMap<String, String> immutableMap) {
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      Sequence sequence = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i));
      if (sequence != null) {
        sequence.stopMarker(str, null, immutableMap);
      }
    }
    return this;
  }

  private PagesManagerStartupSequencesHelper cancelMarker(ImmutableList<? extends AbstractSequenceDefinition> immutableList, String str) {
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      Sequence sequence = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i));
      if (sequence != null) {
        sequence.cancelMarker(str);
      }
    }
    return this;
  }

  private PagesManagerStartupSequencesHelper failMarker(ImmutableList<? extends AbstractSequenceDefinition> immutableList, String str) {
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      Sequence sequence = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i));
      if (sequence != null) {
        sequence.failMarker(str);
      }
    }
    return this;
  }

  /**
   * Cancels the primary list and then the secondary list.
   */
  public final PagesManagerStartupSequencesHelper cancelSequences() {
    cancelSequences(PagesManagerStartupSequences.PRIMARY_SEQUENCES);
    cancelSequences(PagesManagerStartupSequences.SECONDARY_SEQUENCES);
    return this;
  }

  /**
   * Cancels only definitions the logger still returns a sequence for. Definitions that were never
   * started, or have already ended, are skipped.
   */
  private void cancelSequences(ImmutableList<? extends AbstractSequenceDefinition> immutableList) {
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      SequenceDefinition sequenceDefinition = (SequenceDefinition) immutableList.get(i);
      if (this.sequenceLogger.getSequence(sequenceDefinition) != null) {
        this.sequenceLogger.cancelSequence(sequenceDefinition);
      }
    }
  }

  /**
   * Stops every running sequence in both lists, and each one receives the same optional annotation
   * map.
   */
  public final PagesManagerStartupSequencesHelper stopSequences(@Nullable ImmutableMap<String, String> immutableMap) {
    stopSequences(PagesManagerStartupSequences.PRIMARY_SEQUENCES, immutableMap);
    stopSequences(PagesManagerStartupSequences.SECONDARY_SEQUENCES, immutableMap);
    return this;
  }

  private void stopSequences(ImmutableList<? extends AbstractSequenceDefinition> immutableList, @Nullable ImmutableMap<String, String> immutableMap) {
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      SequenceDefinition sequenceDefinition = (SequenceDefinition) immutableList.get(i);
      if (this.sequenceLogger.getSequence(sequenceDefinition) != null) {
        this.sequenceLogger.stopSequence(sequenceDefinition, immutableMap);
      }
    }
  }

  /**
   * The negated chain of null checks means this is true as soon as any one of the three named
   * startup sequences is running. The checks stop at the first non-null sequence.
   */
  public final boolean isAnyStartupSequenceRunning() {
    return !(this.sequenceLogger.getSequence(PagesManagerStartupSequences.INITIAL_STARTUP_SEQUENCE) == null && this.sequenceLogger.getSequence(PagesManagerStartupSequences.MAIN_STARTUP_SEQUENCE) == null && this.sequenceLogger.getSequence(PagesManagerStartupSequences.ALTERNATE_STARTUP_SEQUENCE) == null);
  }

  /**
   * Same test as above, but INITIAL_STARTUP_SEQUENCE is left out.
   */
  public final boolean isMainOrAlternateStartupSequenceRunning() {
    return !(this.sequenceLogger.getSequence(PagesManagerStartupSequences.MAIN_STARTUP_SEQUENCE) == null && this.sequenceLogger.getSequence(PagesManagerStartupSequences.ALTERNATE_STARTUP_SEQUENCE) == null);
  }

  /**
   * Adds the same key and value to every running sequence in both lists. Lists with nothing
   * running are left unchanged.
   */
  public final PagesManagerStartupSequencesHelper addAnnotation(String key, String value) {
    ImmutableList immutableList = PagesManagerStartupSequences.PRIMARY_SEQUENCES;
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      Sequence sequence = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i));
      if (sequence != null) {
        sequence.addAnnotation(key, value);
      }
    }
    immutableList = PagesManagerStartupSequences.SECONDARY_SEQUENCES;
    size = immutableList.size();
    for (int i2 = 0; i2 < size; i2++) {
      Sequence sequence2 = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i2));
      if (sequence2 != null) {
        sequence2.addAnnotation(key, value);
      }
    }
    return this;
  }

  // True if any running sequence in either list has the marker started.
  private boolean isMarkerStarted(String str) {
    ImmutableList immutableList = PagesManagerStartupSequences.PRIMARY_SEQUENCES;
    int size = immutableList.size();
    for (int i = 0; i < size; i++) {
      Sequence sequence = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i));
      if (sequence != null && sequence.isMarkerStarted(str)) {
        return true;
      }
    }
    // Reached only when no running primary sequence has the marker started, because a primary
    // match returns early.
    immutableList = PagesManagerStartupSequences.SECONDARY_SEQUENCES;
    size = immutableList.size();
    for (int i2 = 0; i2 < size; i2++) {
      Sequence sequence2 = this.sequenceLogger.getSequence((SequenceDefinition) immutableList.get(i2));
      if (sequence2 != null && sequence2.isMarkerStarted(str)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Unlike cancelSequences, this calls cancelSequence directly without first checking that the
   * sequence is running.
   */
  public final PagesManagerStartupSequencesHelper cancelAlternateStartupSequence() {
    this.sequenceLogger.cancelSequence(PagesManagerStartupSequences.ALTERNATE_STARTUP_SEQUENCE);
    return this;
  }

  /**
   * Same direct cancel as above, without a running check, here for the main startup sequence.
   */
  public final PagesManagerStartupSequencesHelper cancelMainStartupSequence() {
    this.sequenceLogger.cancelSequence(PagesManagerStartupSequences.MAIN_STARTUP_SEQUENCE);
    return this;
  }
}
