/*
 * Fetches an event's common fields over GraphQL and keeps the local events store in step with the
 * answer. fetchEventCommonFragment pairs a task (EventsQueries$1) that starts the request with a
 * callback (EventsQueries$2) that saves or removes the event. It hands both to the TasksManager
 * under a per-event key. The package-private fields are the shared state that both helpers read,
 * and getInstance keeps one instance in a static field.
 */
package com.facebook.events.protocol;

import android.content.ContentResolver;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.events.data.EventsCommonContract;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fetches events over GraphQL and stores them in the events provider.
 */
@Singleton
public class EventsQueries {
  /**
   * Volatile so that the unlocked first check in getInstance sees a fully published instance.
   */
  private static volatile EventsQueries sInstance;

  final ContentResolver contentResolver;
  final EventsCommonContract eventsCommonContract;
  final GraphQLQueryExecutor graphQLQueryExecutor;
  final EventGraphQLModelHelper eventGraphQLModelHelper;
  final ListeningExecutorService listeningExecutorService;
  private final TasksManager tasksManager;

  @Inject
  public EventsQueries(ContentResolver contentResolver,
      EventsCommonContract eventsCommonContract,
      EventGraphQLModelHelper eventGraphQLModelHelper,
      GraphQLQueryExecutor graphQLQueryExecutor,
      @DefaultExecutorService ListeningExecutorService listeningExecutorService,
      TasksManager tasksManager) {
    this.contentResolver = contentResolver;
    this.eventsCommonContract = eventsCommonContract;
    this.eventGraphQLModelHelper = eventGraphQLModelHelper;
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.listeningExecutorService = listeningExecutorService;
    this.tasksManager = tasksManager;
  }

  /**
   * Fetches a subset of common fields that can be used to build an event.
   */
  public final void fetchEventCommonFragment(final int reason, final String eventId) {
    EventsQueries$1 fetchFuture = new EventsQueries$1(this, eventId, reason);
    EventsQueries$2 callback = new EventsQueries$2(this, eventId);

    // The key includes the event id, so event 42 uses "tasks-fetchEventCommonFragment:42" and
    // different events get distinct keys.
    tasksManager.runTask("tasks-fetchEventCommonFragment:" + eventId, fetchFuture, callback);
  }


  /**
   * Double-checked lazy creation: only the first caller with a non-null injector builds the
   * instance. If none exists yet and the injector is null, null is returned.
   */
  public static EventsQueries getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (EventsQueries.class) {
        if (sInstance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // The current scope is saved so the outer finally block can restore it even if
            // creation throws.
            byte savedScope = scopeSet.getScope();
            try {
              InjectorThreadStack injectorThreadStack =
                  ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
              try {
                // The instance is created from the application injector while the singleton scope
                // is entered. The nested finally blocks leave that scope and then restore the
                // saved one, in reverse order of entry.
                sInstance = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(savedScope);
            }
          }
        }
      }
    }

    return sInstance;
  }


  /**
   * Each constructor dependency is looked up from the injector in the order the constructor takes
   * them.
   */
  private static EventsQueries createInstance(InjectorLike injector) {
    return new EventsQueries((ContentResolver) ContentResolverMethodAutoProvider.getInstance(injector), (EventsCommonContract) EventsCommonContract.getInstance(injector), (EventGraphQLModelHelper) EventGraphQLModelHelper.getInstance(injector), (GraphQLQueryExecutor) GraphQLQueryExecutor.getInstance(injector), (ListeningExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), (TasksManager) TasksManager.getInstance(injector));
  }
}
