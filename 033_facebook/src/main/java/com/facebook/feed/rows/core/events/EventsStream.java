/*
 * Routes keyed events to actions registered by event class and key, and gives each binder one
 * endpoint that tracks its subscriptions and supplies its currently bound view. A post made
 * outside a batch opens one, so anything actions post, subscribe or unsubscribe during dispatch is
 * queued and handled in order afterwards. This keeps the subscription map from changing while it
 * is iterated. The state is unsynchronized.
 */
package com.facebook.feed.rows.core.events;

import android.util.Pair;
import android.view.View;

import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link EventsStream} handles subscribing {@link Subscription}s and dispatching {@link KeyedEvent}
 * to subscriptions.
 *
 * Use {@link #post(KeyedEvent)} to dispatch {@link KeyedEvent}s to subscriptions.
 */
@NotThreadSafe @Singleton
public class EventsStream {

  /**
   * Keyed by a Pair of exact event class and key, or the null-key marker. The multimap keeps
   * duplicate actions in registration order, which is also the dispatch order.
   */
  private final Multimap<Pair, Action<?>> subscriptions =
      (Multimap<Pair, Action<?>>) (Object)
          ArrayListMultimap.create();
  /**
   * One endpoint per binder, looked up by the binder's equals and hashCode; entries leave only
   * through unsubscribeAll.
   */
  final Map<Binder<?>, BinderEndPoint<?>> endPoints = Maps.newHashMap();
  final ViewBindingsMap viewBindingsMap;
  /**
   * FIFO queue of events, subscribes and unsubscribes deferred while batching is true, which is
   * between beginBatch and endBatch.
   */
  private final List<KeyedEvent> pendingEvents = Lists.newArrayList();
  private boolean batching;

  /** Stands in for a null key. */
  private static final Object LOCK = new Object();

  private static EventsStream sInstance;


  @Inject
  public EventsStream(ViewBindingsMap viewBindingsMap) {
    this.viewBindingsMap = viewBindingsMap;
  }

  public static EventsStream getInstance(@Nullable InjectorLike injector) {
    synchronized (EventsStream.class) {
      if (sInstance == null) {
        if (injector != null) {
          ScopeSet $previous = ScopeSet.get();
          byte $flags = $previous.getScope();
          try {
            // The instance is created inside the singleton scope.
            SingletonScope $scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $stack = $scope.enterScope();
            try {
              EventsStream $instance = createInstance(injector.getInjector());
              sInstance = $instance;
            } finally {
              $scope.exitScope($stack);
            }
          } finally {
            $previous.exitScope($flags);
          }
        }
      }
    }
    return sInstance;
  }

  private static EventsStream createInstance(InjectorLike injector) {
    return new EventsStream(
      ViewBindingsMap.getInstance(injector)
    );
  }

  /**
   * Returns the cached endpoint or creates and caches one, so repeated calls before release share
   * one subscription list.
   */
  public <V extends View> BinderEndPoint<V> endPointFor(Binder<V> binder) {
    BinderEndPoint<V> endPoint;
    if (endPoints.containsKey(binder)) {
      endPoint = (BinderEndPoint<V>)endPoints.get(binder);
    } else {
      endPoint = new BinderEndPoint<V>(this, binder);
      endPoints.put(binder, endPoint);
    }

    return endPoint;
  }

  /**
   * Inside a batch the event is only queued. Otherwise this opens a batch and dispatches, and
   * endBatch then drains whatever the actions posted, so nested posts run after the outer
   * dispatch.
   */
  public <E extends KeyedEvent<K>, K> void post(E event) {
    if (batching) {
      pendingEvents.add((KeyedEvent) event);
      return;
    }

    beginBatch();
    try {
      dispatch(event);
    } finally {
      endBatch();
    }
  }

  public <E extends KeyedEvent<K>, K> Subscription<E, K> subscribe(
      Class<E> eventClass,
      Action<E> action) {
    return subscribe(eventClass, null, action);
  }

  /**
   * During a batch the registration is queued and takes effect when reached, so the action misses
   * events queued ahead of it. The returned handle works either way.
   */
  public <E extends KeyedEvent<K>, K> Subscription<E, K> subscribe(
      Class<E> eventClass,
      @Nullable K key,
      Action<E> action) {
    Pair pair = keyFor(eventClass, key);
    if (!batching) {
      addSubscription(action, pair);
    } else {
      post(new SubscribeEvent(pair, action));
    }

    return new Subscription<E, K>(eventClass, key, action);
  }

  public <K> void unsubscribe(Subscription<? extends KeyedEvent<K>, K> subscription) {
    if (!batching) {
      removeSubscription(subscription);
    } else {
      post(new UnsubscribeEvent<K>(subscription));
    }
  }

  /**
   * Begins a batch of events.  All events are saved until {@link #endBatch()} is called.
   */
  public void beginBatch() {
    Preconditions.checkState(!batching);
    batching = true;
  }

  /**
   * Ends a batch of events.  All events are sent and processed until done.
   */
  public void endBatch() {
    // Taking from the head each time means items that handlers add during the drain are handled in
    // the same loop, in arrival order.
    Preconditions.checkState(batching);
    try {
      while (!pendingEvents.isEmpty()) {
        processPending(pendingEvents.remove(0));
      }
    } finally {
      // If a handler throws, the remaining queued items are discarded and batching is reset, so
      // later posts still work.
      pendingEvents.clear();
      batching = false;
    }

  }

  /**
   * An event keyed "42" reaches its class's "42" subscribers first, then those with no key. With a
   * null key, the first pass already reached the no-key subscribers, so a second pass would call
   * them twice.
   */
  private <E extends KeyedEvent<K>, K> void dispatch(E event) {
    dispatchTo(event, event.getKey());
    // Also dispatch to the subscriptions without a key, unless the first pass reached them.
    if (event.getKey() != null) {
      dispatchTo(event, null);
    }
  }

  private <E extends KeyedEvent<K>, K> void dispatchTo(E event, K key) {
    // Uses the event's runtime class, so subscribers registered for a superclass or interface are
    // not matched.
    Pair pair = keyFor(event.getClass(), key);
    if (subscriptions.containsKey(pair)) {
      for (Action action : subscriptions.get(pair)) {
        action.dispatch(event);
      }
    }
  }

  private <E> void addSubscription(Action<E> action, Pair pair) {
    subscriptions.put(pair, action);
  }

  private <E extends KeyedEvent<K>, K> Pair<Class<E>, ?> keyFor(Class<E> eventClass, K key) {
    return (key == null) ?
        Pair.create(eventClass, LOCK) :
        Pair.create(eventClass, key);
  }

  /**
   * Removes one registration of this action under its pair; other actions under that pair are
   * kept.
   */
  private <K> void removeSubscription(Subscription<? extends KeyedEvent<K>, K> subscription) {
    Pair pair = keyFor(subscription.eventClass, subscription.key);
    subscriptions.remove(pair, subscription.action);
  }

  /**
   * Queued subscribe and unsubscribe markers are applied here rather than dispatched to
   * subscribers.
   */
  private void processPending(KeyedEvent event) {
    if (event instanceof SubscribeEvent) {
      SubscribeEvent subscribeEvent = (SubscribeEvent) event;
      Pair pair = subscribeEvent.getPair();
      addSubscription(subscribeEvent.getAction(), pair);
    } else if (event instanceof UnsubscribeEvent) {
      UnsubscribeEvent unsubscribeEvent = (UnsubscribeEvent) event;
      removeSubscription(unsubscribeEvent.getSubscription());
    } else {
      dispatch(event);
    }
  }

  public static class BinderEndPoint<V extends View> {

    final EventsStream stream;
    final Binder<V> binder;
    private final List<Subscription<?, ?>> subscriptions;

    public BinderEndPoint(EventsStream stream, Binder binder) {
      this.stream = stream;
      this.binder = binder;
      this.subscriptions = Lists.newArrayList();
    }

    public <E extends KeyedEvent<K>, K> void subscribe(
        Class<E> eventClass,
        K key,
        final BinderAction<E, V> action) {
      Subscription<E, K> subscription =
          stream.subscribe(eventClass, key, new Action<E>() {
            @Override public void dispatch(E event) {
              // The view is looked up when the event fires, not at subscribe time.
              action.dispatch(event, stream.viewBindingsMap.getView(binder));
            }
          });
      subscriptions.add(subscription);
    }

    /**
     * Inside a batch each unsubscribe is only queued, but the endpoint leaves the map at once, so
     * a later endPointFor builds a new one.
     */
    public void unsubscribeAll() {
      for (Subscription<?, ?> subscription : subscriptions) {
        stream.unsubscribe(subscription);
      }
      subscriptions.clear();
      stream.endPoints.remove(binder);
    }
  }

  static class SubscribeEvent implements KeyedEvent<Pair> {

    private final Pair pair;
    private final Action action;

    SubscribeEvent(Pair pair, Action action) {
      this.pair = pair;
      this.action = action;
    }

    @Override
    public Pair getKey() {
      return getPair();
    }

    public Pair getPair() {
      return pair;
    }

    @SuppressWarnings("unchecked")
    public Action getAction() {
      return action;
    }
  }

  static class UnsubscribeEvent<K> implements KeyedEvent<Subscription<?, K>> {

    private final Subscription<?, K> subscription;

    UnsubscribeEvent(Subscription<?, K> subscription) {
      this.subscription = subscription;
    }

    @Override
    public Subscription<?, K> getKey() {
      return getSubscription();
    }

    public Subscription<?, K> getSubscription() {
      return subscription;
    }
  }
}
