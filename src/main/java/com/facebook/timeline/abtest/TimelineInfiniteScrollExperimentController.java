/*
 * Picks one of two infinite-scroll experiments for a timeline and reads its config through the
 * shared experiment controller. The only mutable field, lastAskedSelf, is written only by
 * isEnabled(TimelineContext) and read by the no-argument isEnabled, getPrefetchCount and
 * getMaxUnits. Those three therefore describe whichever timeline any caller of this singleton
 * asked about last, so ask about a timeline first to get its prefetch count and cap.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.ipc.TimelineContext;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Answers whether timeline infinite scroll is on. The viewer's own timeline follows
 * TimelineInfiniteScrollForSelfProfileExperiment, every other timeline
 * TimelineInfiniteScrollQuickExperiment. The prefetch count and unit cap are those of the
 * experiment of the timeline last asked about with {@link #isEnabled(TimelineContext)}.
 */
@Singleton
public class TimelineInfiniteScrollExperimentController {
  private final QuickExperimentController quickExperimentController;
  private final TimelineInfiniteScrollQuickExperiment otherProfileExperiment;
  private final TimelineInfiniteScrollForSelfProfileExperiment selfProfileExperiment;
  /**
   * Starts false, so before any timeline is asked about, the other-profile experiment answers. It
   * is volatile so a write on one thread is seen by readers on others.
   */
  private volatile boolean lastAskedSelf;

  @Inject
  public TimelineInfiniteScrollExperimentController(
      QuickExperimentController quickExperimentController,
      TimelineInfiniteScrollQuickExperiment otherProfileExperiment,
      TimelineInfiniteScrollForSelfProfileExperiment selfProfileExperiment) {
    this.quickExperimentController = quickExperimentController;
    this.otherProfileExperiment = otherProfileExperiment;
    this.selfProfileExperiment = selfProfileExperiment;
  }

  public final boolean isEnabled(TimelineContext context) {
    lastAskedSelf = context.isViewerSelf();
    return getConfig(lastAskedSelf).enabled;
  }

  /**
   * For rows: only the viewer's own timeline and other people's timelines scroll infinitely.
   */
  public final boolean isEnabled(FeedListType feedListType) {
    // Leaves lastAskedSelf untouched. MY_TIMELINE reads the self experiment and
    // OTHER_PERSON_TIMELINE the other one; any other name returns false without reading a config,
    // because && stops early.
    FeedListName name = feedListType.getFeedListName();
    if (name == FeedListName.MY_TIMELINE) {
      return getConfig(true).enabled;
    }
    return name == FeedListName.OTHER_PERSON_TIMELINE && getConfig(false).enabled;
  }

  /**
   * Whether infinite scroll is on for the timeline last asked about.
   */
  public final boolean isEnabled() {
    return getConfig(lastAskedSelf).enabled;
  }

  public final int getPrefetchCount() {
    return getConfig(lastAskedSelf).prefetchCount;
  }

  public final int getMaxUnits() {
    return getConfig(lastAskedSelf).maxUnits;
  }

  /**
   * Both experiments yield the same config type, so enabled, prefetchCount and maxUnits are read
   * alike; the config is looked up on each call, not cached here.
   */
  private TimelineInfiniteScrollQuickExperiment$Config getConfig(boolean self) {
    return self
        ? quickExperimentController.getConfig(selfProfileExperiment)
        : quickExperimentController.getConfig(otherProfileExperiment);
  }

  private static volatile TimelineInfiniteScrollExperimentController instance;

  public static TimelineInfiniteScrollExperimentController getInstance(
      @Nullable InjectorLike injector) {
    // The second check inside the lock keeps two threads from both building; with a null injector
    // and nothing built, null is returned.
    if (instance == null) {
      synchronized (TimelineInfiniteScrollExperimentController.class) {
        if (instance == null && injector != null) {
          // Dependencies come from the application injector, matching the singleton's lifetime.
          InjectorLike app = injector.getApplicationInjector();
          instance = new TimelineInfiniteScrollExperimentController(
              QuickExperimentControllerImpl.getInstance(app),
              TimelineInfiniteScrollQuickExperiment.getInstance(app),
              TimelineInfiniteScrollForSelfProfileExperiment.getInstance(app));
        }
      }
    }
    return instance;
  }

  public static Provider<TimelineInfiniteScrollExperimentController> getProvider(
      InjectorLike injector) {
    return new Provider_TimelineInfiniteScrollExperimentController__com_facebook_timeline_abtest_TimelineInfiniteScrollExperimentController__INJECTED_BY_TemplateInjector(injector);
  }
}
