package com.facebook.graphql.executor;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The update subscriptions of one screen: made one by one, paused and resumed with the screen,
 * and all cancelled at once.
 */
public class GraphQLSubscriptionHolder {
  private final GraphQLQueryExecutor queryExecutor;
  private final List<GraphQLUpdateSubscription<?>> subscriptions = Lists.newArrayList();
  private boolean paused;

  @Inject
  public GraphQLSubscriptionHolder(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  public static GraphQLSubscriptionHolder getInstance(InjectorLike injector) {
    return new GraphQLSubscriptionHolder(GraphQLQueryExecutor.getInstance(injector));
  }

  public static Provider<GraphQLSubscriptionHolder> getProvider(final InjectorLike injector) {
    return new Provider<GraphQLSubscriptionHolder>() {
      @Override
      public GraphQLSubscriptionHolder get() {
        return getInstance(injector);
      }
    };
  }

  /** Keeps the seed's model up to date under the id; changes go to the callback. */
  public synchronized <T> void subscribe(
      FutureCallback<GraphQLResult<T>> callback, String id, GraphQLResult<T> seed) {
    GraphQLUpdateSubscription<T> subscription =
        queryExecutor.subscribeToUpdates(id, seed, callback);
    if (paused) {
      subscription.pause();
    }
    subscriptions.add(subscription);
  }

  public synchronized void pause() {
    paused = true;
    for (GraphQLUpdateSubscription<?> subscription : subscriptions) {
      subscription.pause();
    }
  }

  public synchronized void resume() {
    paused = false;
    for (GraphQLUpdateSubscription<?> subscription : subscriptions) {
      subscription.resume();
    }
  }

  /** Cancels every subscription. */
  public synchronized void clear() {
    for (GraphQLUpdateSubscription<?> subscription : subscriptions) {
      queryExecutor.unsubscribeFromUpdates(subscription);
    }
    subscriptions.clear();
  }
}
