/*
 * Keeps one Multiplexer per key in a map guarded by the producer's lock. The first request of a
 * key creates and starts a Multiplexer; later requests only join its list of (consumer, context)
 * pairs. Each Multiplexer runs the input producer once with its own settable context. That
 * context's prefetch, intermediate-result and priority settings are recomputed from all joined
 * contexts whenever one joins, leaves or changes. The forwarding consumer fans each event out to
 * the list and drops the map entry on the last result, a failure or a cancellation, so a later
 * request of that key starts a new run.
 */
package com.facebook.imagepipeline.producers;

import android.util.Pair;

import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Runs the producer below once for all requests of the same key that are in flight together, and
 * passes its results to each of their consumers. The shared run is a prefetch only while every
 * request is one, gets intermediate results while any request wants them, runs at the highest
 * priority among them, and is cancelled when the last request is.
 */
@ThreadSafe
public abstract class MultiplexProducer<K, T> implements Producer<T> {
  private final Producer<T> inputProducer;
  @GuardedBy("this")
  final Map<K, Multiplexer> multiplexers = new HashMap<K, Multiplexer>();

  protected MultiplexProducer(Producer<T> inputProducer) {
    this.inputProducer = Preconditions.checkNotNull(inputProducer);
  }

  @Override
  public void produceResults(Consumer<T> consumer, ProducerContext context) {
    K key = getKey(context);
    Multiplexer multiplexer;
    boolean created = false;
    // Lookup, creation and joining share one lock, so two requests of a new key cannot each create
    // a run.
    synchronized (this) {
      multiplexer = multiplexers.get(key);
      if (multiplexer == null) {
        multiplexer = new Multiplexer(key);
        multiplexers.put(key, multiplexer);
        created = true;
      }
      multiplexer.addConsumer(consumer, context);
    }
    if (created) {
      // The run is started outside the lock, so the input producer's work, which may run on this
      // thread, does not hold up other requests joining or other keys.
      multiplexer.start(context);
    }
  }

  protected abstract K getKey(ProducerContext producerContext);

  private synchronized void removeMultiplexer(K key, Multiplexer multiplexer) {
    // Removes the entry only if it is still this run, so a newer run of the same key, created
    // after this one left the map, stays.
    if (multiplexers.get(key) == multiplexer) {
      multiplexers.remove(key);
    }
  }

  /** The shared run of one key. */
  class Multiplexer {
    private final K key;
    private final CopyOnWriteArrayList<Pair<Consumer<T>, ProducerContext>> consumers =
        new CopyOnWriteArrayList<Pair<Consumer<T>, ProducerContext>>();
    @Nullable private SettableProducerContext multiplexContext;

    Multiplexer(K key) {
      this.key = key;
    }

    void addConsumer(final Consumer<T> consumer, final ProducerContext context) {
      final Pair<Consumer<T>, ProducerContext> pair = Pair.create(consumer, context);
      consumers.add(pair);
      context.addCallbacks(new BaseProducerContextCallbacks() {
        @Override
        public void onCancellationRequested() {
          // remove returns false if the pair is already gone, for example after the shared run
          // ended and cleared the list; the consumer then gets no cancellation after its end.
          if (consumers.remove(pair)) {
            consumer.onCancellation();
            // The last request leaving cancels the shared run; otherwise the remaining requests
            // may now want a lower priority, no intermediate results, or only a prefetch.
            if (consumers.isEmpty()) {
              removeMultiplexer(key, Multiplexer.this);
              // This is null if cancellation comes between addConsumer and start building the
              // context.
              if (multiplexContext != null) {
                multiplexContext.cancel();
              }
            } else {
              updateContext();
            }
          }
        }

        @Override
        public void onIsPrefetchChanged() {
          updateContext();
        }

        @Override
        public void onIsIntermediateResultExpectedChanged() {
          updateContext();
        }

        @Override
        public void onPriorityChanged() {
          updateContext();
        }
      });
      // A joining request can raise the priority of a run already going or turn it from a prefetch
      // into a real fetch.
      updateContext();
    }

    void start(ProducerContext firstContext) {
      // The context is built under the Multiplexer's lock, so updateContext, synchronized on the
      // same object, sees either no context or a complete one.
      synchronized (this) {
        multiplexContext = new SettableProducerContext(
            firstContext.getRequest(),
            firstContext.getListener(),
            isPrefetch(),
            isIntermediateResultExpected(),
            getPriority());
      }
      // Only the first context's request and listener are used for the shared run; later requests
      // contribute only their settings.
      inputProducer.produceResults(new ForwardingConsumer(), multiplexContext);
    }

    private synchronized void updateContext() {
      if (multiplexContext != null) {
        multiplexContext.setPrefetch(isPrefetch());
        multiplexContext.setIntermediateResultExpected(isIntermediateResultExpected());
        multiplexContext.setPriority(getPriority());
      }
    }

    private boolean isPrefetch() {
      for (Pair<Consumer<T>, ProducerContext> pair : consumers) {
        // A single non-prefetch request makes the whole run a real fetch; with requests A
        // (prefetch) and B (not), the run is not a prefetch.
        if (!pair.second.isPrefetch()) {
          return false;
        }
      }
      // An empty list also gives true here.
      return true;
    }

    private boolean isIntermediateResultExpected() {
      for (Pair<Consumer<T>, ProducerContext> pair : consumers) {
        if (pair.second.isIntermediateResultExpected()) {
          return true;
        }
      }
      return false;
    }

    @Nullable
    private Priority getPriority() {
      // Folds over all contexts with getHigherPriority, starting from null, so with no contexts
      // the result stays null.
      Priority priority = null;
      for (Pair<Consumer<T>, ProducerContext> pair : consumers) {
        priority = Priority.getHigherPriority(priority, pair.second.getPriority());
      }
      return priority;
    }

    /** Hands the shared run's events to every consumer still waiting. */
    private class ForwardingConsumer extends BaseConsumer<T> {
      @Override
      protected void onNewResultImpl(T newResult, boolean isLast) {
        if (isLast) {
          // The entry is removed before fanning out, so a request arriving meanwhile starts a
          // fresh run instead of joining one that has already ended.
          removeMultiplexer(key, Multiplexer.this);
        }
        for (Pair<Consumer<T>, ProducerContext> pair : consumers) {
          pair.first.onNewResult(newResult, isLast);
        }
        if (isLast) {
          // The list is cleared after the last result, so later cancellation callbacks find no
          // pair to remove and stay silent.
          consumers.clear();
        }
      }

      @Override
      protected void onFailureImpl(Throwable t) {
        removeMultiplexer(key, Multiplexer.this);
        for (Pair<Consumer<T>, ProducerContext> pair : consumers) {
          pair.first.onFailure(t);
        }
        consumers.clear();
      }

      @Override
      protected void onCancellationImpl() {
        removeMultiplexer(key, Multiplexer.this);
        for (Pair<Consumer<T>, ProducerContext> pair : consumers) {
          pair.first.onCancellation();
        }
        consumers.clear();
      }
    }
  }
}
