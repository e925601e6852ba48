/*
 * Records timing points for the reviews list into two performance sequences through the injected
 * SequenceLogger: one for loading the list sections and one for loading more reviews. Public
 * methods pair up as start and end (or cancel) calls for named points, some tagged with the filter
 * name or section identifier. beginResetList and startLoadMoreReviews open their sequences;
 * endDrawFirstViews and the end or cancel of load-more close them. Point helpers look up the
 * sequence on each call and do nothing when the lookup returns null, so such calls are dropped.
 */
package com.facebook.reviews.perf;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReviewSequenceLogger {

  private final SequenceLogger sequenceLogger;

  // Creates the singleton once, inside the singleton scope.
  public static ReviewSequenceLogger getInstance(@Nullable final InjectorLike injector) {
    synchronized (ReviewSequenceLogger.class) {
      // A null injector skips creation and returns the existing instance, which may be null.
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            sInstance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return sInstance;
  }

  private static ReviewSequenceLogger createInstance(final InjectorLike injector) {
    return new ReviewSequenceLogger(
    SequenceLoggerImpl.getInstance(injector)
    );
  }

  private static ReviewSequenceLogger sInstance = null;
  
  @Inject
  public ReviewSequenceLogger(SequenceLogger logger) {
    // getInstance passes the shared SequenceLoggerImpl instance here; other callers may pass any
    // SequenceLogger.
    sequenceLogger = logger;
  }

  public void beginResetList() {
    // The sequence is started before its first point so that the lookup in startPointWithData can
    // find it.
    startSequence(ReviewSequences.loadSectionsSequence);
    startPoint(ReviewSequences.loadSectionsSequence, "ResetList");
  }

  public void endResetList() {
    // Only the point is closed; the load-sections sequence stays open for the later first-load,
    // section-list and draw points.
    endPoint(ReviewSequences.loadSectionsSequence, "ResetList");
  }

  public void startFirstLoad(String filterName) {
    // The filter name goes along as the filter_name entry, so the start, end and cancel of this
    // point carry the same tag.
    startPointWithData(ReviewSequences.loadSectionsSequence, "ReviewsListFirstLoad", ImmutableMap.of(
        "filter_name", filterName));
  }

  public void endFirstLoad(String filterName) {
    endPointWithData(ReviewSequences.loadSectionsSequence, "ReviewsListFirstLoad",
        ImmutableMap.of("filter_name", filterName));
  }

  public void cancelFirstLoad(String filterName) {
    cancelPointWithData(ReviewSequences.loadSectionsSequence, "ReviewsListFirstLoad",
        ImmutableMap.of("filter_name", filterName));
  }

  public void startCreateSectionList(String filterName) {
    startPointWithData(ReviewSequences.loadSectionsSequence, "CreateSectionList",
        ImmutableMap.of("filter_name", filterName));
  }

  public void endCreateSectionList(String filterName) {
    endPointWithData(ReviewSequences.loadSectionsSequence, "CreateSectionList",
        ImmutableMap.of("filter_name", filterName));
  }

  public void startDrawFirstViews() {
    startPoint(ReviewSequences.loadSectionsSequence, "DrawFirstViews");
  }

  public void endDrawFirstViews() {
    // Only ends and stops the sequence while it is running.
    if (sequenceLogger.getSequence(ReviewSequences.loadSectionsSequence) != null) {
      endPoint(ReviewSequences.loadSectionsSequence, "DrawFirstViews");
      // The point is closed before the sequence stops, since endPoint needs the sequence still
      // available to find it.
      stopLoadSections();
    }
  }

  public void stopLoadSections() {
    // Public, so callers can also close the load-sections sequence directly, without going through
    // the draw point.
    stopSequence(ReviewSequences.loadSectionsSequence);
  }

  /////// Load Sections //////////////

  /////// Load More Reviews //////////////

  public void startLoadMoreReviews(String annotation) {
    // Each call opens the see-more sequence anew, then starts its point tagged with the section
    // identifier.
    startSequence(ReviewSequences.seeMoreSequence);
    startPointWithData(ReviewSequences.seeMoreSequence, "LoadMoreReviews",
        ImmutableMap.of("section_identifier", annotation));
  }

  public void endLoadMoreReviews(String annotation) {
    endPointWithData(ReviewSequences.seeMoreSequence, "LoadMoreReviews",
        ImmutableMap.of("section_identifier", annotation));
    // Both end and cancel stop the sequence after handling the point, so each load-more request
    // forms one complete sequence.
    stopSequence(ReviewSequences.seeMoreSequence);
  }

  public void cancelLoadMoreReviews(String annotation) {
    cancelPointWithData(ReviewSequences.seeMoreSequence, "LoadMoreReviews",
        ImmutableMap.of("section_identifier", annotation));
    stopSequence(ReviewSequences.seeMoreSequence);
  }

  /////// Load More Reviews //////////////

  /////// Generic Logger //////////////

  private void startSequence(AbstractSequenceDefinition seq) {
    sequenceLogger.startSequence(seq);
  }

  private void stopSequence(AbstractSequenceDefinition seq) {
    sequenceLogger.stopSequence(seq);
  }

  private void startPoint(AbstractSequenceDefinition seq, String pointName) {
    // Plain points carry no extra data and pass null as the map.
    startPointWithData(seq, pointName, null);
  }

  private void startPointWithData(AbstractSequenceDefinition seq, String pointName, ImmutableMap<String, String> data) {
    Sequence sequence = sequenceLogger.getSequence(seq);
    if (sequence != null) {
      sequence.start(pointName, null, data);
    }
  }

  private void endPoint(AbstractSequenceDefinition seq, String pointName) {
    endPointWithData(seq, pointName, null);
  }

  private void endPointWithData(AbstractSequenceDefinition seq, String pointName, ImmutableMap<String, String> data) {
    Sequence sequence = sequenceLogger.getSequence(seq);
    if (sequence != null) {
      sequence.stop(pointName, null, data);
    }
  }

  private void cancelPointWithData(AbstractSequenceDefinition seq, String pointName, ImmutableMap<String, String> data) {
    Sequence sequence = sequenceLogger.getSequence(seq);
    if (sequence != null) {
      sequence.cancel(pointName, null, data);
    }
  }

  /////// Generic Logger //////////////
}
