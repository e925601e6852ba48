/*
 * Routes keyed events to subscribed actions. Subscriptions are stored in a multimap keyed by the
 * pair of event class and key, and null keys are replaced by a sentinel object. publish delivers
 * an event to subscribers of its exact key and then to null-key subscribers of the same class.
 * Binders subscribe through per-binder endpoints kept in endPointsByBinder; when an event arrives,
 * each endpoint looks up its binder's view in the shared ViewBindingsMap.
 */
package com.facebook.feed.rows.core.events;

import android.util.Pair;
import android.view.View;

import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsStream {
  // Stands in for a null key when building subscription keys.
  private static final Object NULL_KEY = new Object();

  /**
   * ArrayListMultimap keeps duplicate entries, so an action subscribed twice under one pair runs
   * twice per event.
   */
  private final Multimap<Pair, Action<?>> actionsByKey;
  final ViewBindingsMap viewBindingsMap;


  /**
   * At most one endpoint per binder; an entry stays until that endpoint's unsubscribeAll removes
   * it.
   */
  final Map<Binder<?>, EventsStream$BinderEndPoint<?>> endPointsByBinder;

  @Inject
  public EventsStream(ViewBindingsMap viewBindingsMap) {
    actionsByKey = ArrayListMultimap.create();
    this.endPointsByBinder = Maps.newHashMap();
    this.viewBindingsMap = viewBindingsMap;
  }

  @SuppressWarnings("unchecked")
  public <V extends View> EventsStream$BinderEndPoint<V> endPoint(Binder<V> binder) {
    // Repeated calls for the same binder return the same endpoint, so all of that binder's
    // subscriptions collect in one list.
    if (endPointsByBinder.containsKey(binder)) {
      return (EventsStream$BinderEndPoint<V>) endPointsByBinder.get(binder);
    } else {
      EventsStream$BinderEndPoint<V> endPoint = new EventsStream$BinderEndPoint<V>(this, binder);
      endPointsByBinder.put(binder, endPoint);
      return endPoint;
    }
  }

  /**
   * First reaches subscribers of this exact key, then class-wide null-key subscribers. An event
   * whose key is null, such as ScrollEvent, reaches null-key subscribers once.
   */
  public <E extends KeyedEvent<K>, K> void publish(E event) {
    dispatch(event, event.getKey());
    if (event.getKey() != null) {
      dispatch(event, null);
    }
  }

  @SuppressWarnings("unchecked")
  private <E extends KeyedEvent<K>, K> void dispatch(E event, K key) {
    // The lookup uses the event's runtime class, so actions subscribed under a superclass such as
    // StoryEvent do not receive events of its subclasses.
    Pair keyPair = keyPair(event.getClass(), key);
    if (!actionsByKey.containsKey(keyPair)) {
      return;
    }

    // The actions are copied first, so an action that subscribes or unsubscribes while handling
    // does not change the list being iterated.
    Collection<Action<E>> actions = new ArrayList<Action<E>>(
        (Collection<Action<E>>) (Collection) actionsByKey.get(keyPair));
    for (Action<E> action : actions) {
      action.handle(event);
    }
  }

  public <E extends KeyedEvent<K>, K> Subscription<E, K> subscribe(
      Class<E> type,
      Action<E> action) {
    // A null key is stored under NULL_KEY, so the action receives every event of this exact class
    // whatever its key.
    return subscribe(type, null, action);
  }

  public <E extends KeyedEvent<K>, K> Subscription<E, K> subscribe(
      Class<E> type,
      K key,
      Action<E> action) {
    Pair keyPair = keyPair(type, key);
    actionsByKey.put(keyPair, action);
    return new Subscription<E, K>(type, key, action);
  }

  @SuppressWarnings("unchecked")
  private <E extends KeyedEvent<K>, K> Pair<Class<E>, ? extends Object> keyPair(
      Class<E> type,
      K key) {
    // Subscribing, dispatching and unsubscribing all build keys here, so a null key maps to the
    // same sentinel pair in each case.
    return key == null ? Pair.create(type, NULL_KEY) : Pair.create(type, key);
  }

  public <K> void unsubscribe(Subscription<? extends KeyedEvent<K>, K> subscription) {
    Pair keyPair = keyPair(subscription.type, subscription.key);
    // Removes one matching pair-and-action entry; if the same action was subscribed more than once
    // under the pair, the other copies stay.
    actionsByKey.remove(keyPair, subscription.action);
  }

  private static EventsStream INSTANCE;

  public static EventsStream getInstance(@Nullable InjectorLike injector) {
    synchronized (EventsStream.class) {
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previous = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            INSTANCE = createInstance(injector.getInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previous);
        }
      }
    }
    return INSTANCE;
  }

  private static EventsStream createInstance(InjectorLike injector) {
    return new EventsStream((ViewBindingsMap) ViewBindingsMap.getInstance(injector));
  }
}
