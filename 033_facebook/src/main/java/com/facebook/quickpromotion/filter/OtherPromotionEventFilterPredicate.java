/*
 * Judges a promotion by the recorded history of another promotion: the filter's value names that
 * promotion, and its params choose an event type, a metric and a threshold. passesFilter maps the
 * event name to a QuickPromotionCounters CounterType. The metric then picks one of four checks,
 * each reading either the last event timestamp or the event count for that promotion and type.
 * Missing or unsupported settings fall back to the filter's passIfNotSupported flag, and each
 * getInstance call builds a new instance.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.filter.QuickPromotionCounters.CounterType;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class OtherPromotionEventFilterPredicate extends AbstractContextualFilterPredicate {

  /**
   * Supplies stored event counts and last-event timestamps, keyed by promotion id and counter
   * type.
   */
  private final QuickPromotionCounters counters;
  private final Clock clock;

  private static OtherPromotionEventFilterPredicate createInstance(InjectorLike injector) {
    return new OtherPromotionEventFilterPredicate(
        QuickPromotionCounters.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  public static OtherPromotionEventFilterPredicate getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public OtherPromotionEventFilterPredicate(QuickPromotionCounters counters, Clock clock) {
    this.counters = counters;
    this.clock = clock;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion,
                   @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // The id checked is the filter's value, not the promotion being evaluated; that promotion is
    // not otherwise used.
    String promotionId = filter.value;
    boolean passed;
    // Without event_count there is no threshold, so passIfNotSupported decides and no other params
    // are read. When present, event_count must parse as a long, or NumberFormatException is
    // thrown.
    if (filter.getParams().get("event_count") == null) {
      passed = filter.passIfNotSupported;
    } else {
      long eventCount = Long.parseLong(filter.getParams().get("event_count"));
      String eventType = filter.getParams().get("event");
      String metric = filter.getParams().get("metric");
      CounterType counterType;
      switch (StoryboardEvents.fromString(eventType)) {
        case IMPRESSION:
          counterType = CounterType.IMPRESSION;
          break;
        case PRIMARY_ACTION:
          counterType = CounterType.PRIMARY_ACTION;
          break;
        case SECONDARY_ACTION:
          counterType = CounterType.SECONDARY_ACTION;
          break;
        case DISMISS_ACTION:
          counterType = CounterType.DISMISS_ACTION;
          break;
        default:
          // An event the switch does not map returns passIfNotSupported at once and skips the
          // metric lookup.
          return filter.passIfNotSupported;
      }
      switch (StoryboardMetrics.fromString(metric)) {
        case SECONDS_SINCE_GREATER_THAN:
          passed = isAtLeastSecondsSince(counterType, promotionId, eventCount);
          break;
        case SECONDS_SINCE_LESS_THAN:
          passed = isWithinSecondsSince(counterType, promotionId, eventCount);
          break;
        case COUNT_AT_LEAST:
          passed = hasCountAtLeast(counterType, promotionId, eventCount);
          break;
        case COUNT_AT_MOST:
          passed = hasCountAtMost(counterType, promotionId, eventCount);
          break;
        default:
          // A metric outside the four handled cases also falls back to passIfNotSupported.
          passed = filter.passIfNotSupported;
      }
    }
    return passed;
  }

  private boolean isAtLeastSecondsSince(CounterType type, String promotionId, long seconds) {
    long timestamp = counters.getLastEventTimestamp(promotionId, type);
    long now = clock.now();
    // Seconds are multiplied by 1000 before being compared with the gap between clock.now() and
    // the stored timestamp. Example: event_count "60" gives 60000, so a gap of 90000 passes and a
    // gap of 30000 fails.
    return (now - timestamp) >= (1000 * seconds);
  }

  private boolean isWithinSecondsSince(CounterType type, String promotionId, long seconds) {
    long timestamp = counters.getLastEventTimestamp(promotionId, type);
    long now = clock.now();
    // This is the mirror of isAtLeastSecondsSince with the bound reversed, so a gap exactly equal
    // to the limit passes both checks.
    return (now - timestamp) <= (1000 * seconds);
  }

  private boolean hasCountAtLeast(CounterType type, String promotionId, long count) {
    long currentCount = counters.getEventCount(promotionId, type);
    // The bound is inclusive: event_count "2" passes with a stored count of 2 or more.
    return currentCount >= count;
  }

  private boolean hasCountAtMost(CounterType type, String promotionId, long count) {
    long currentCount = counters.getEventCount(promotionId, type);
    // Also inclusive: event_count "0" passes only when the stored count is zero or lower.
    return currentCount <= count;
  }

  @Override
  public Type getFilterType() {
    return Type.OTHER_PROMOTION_EVENT;
  }
}
