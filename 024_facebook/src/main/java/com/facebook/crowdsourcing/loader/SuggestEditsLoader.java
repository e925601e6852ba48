/*
 * Starts header and sections fetches for a page and hands their futures to a TasksManager under
 * page-specific task keys. Callback adapters route each result to the caller's callback interface.
 * getInstance lazily builds one application-wide instance inside the singleton scope.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This provides support for asynchronously loading SuggestEdits data from the service.
 */
@Singleton
public class SuggestEditsLoader {
  /**
   * Volatile so the double-checked locking in getInstance publishes the fully built loader to
   * other threads.
   */
  private static volatile SuggestEditsLoader instance;
  private final FetchSuggestEditsGraphQLRequest fetchRequest;
  private final TasksManager<String> tasksManager;

  @Inject
  public SuggestEditsLoader(
      FetchSuggestEditsGraphQLRequest fetchRequest,
      TasksManager tasksManager) {
    this.fetchRequest = fetchRequest;
    this.tasksManager = tasksManager;
  }

  public final void loadHeader(final String pageId, int imageSize,
      final SuggestEditsLoader$LoadSuggestEditsHeaderCallback callback) {
    ListenableFuture<SuggestEditsInterfaces$SuggestEditsHeader> fetch =
        fetchRequest.fetchHeader(pageId, imageSize);
    // The task key is a fixed prefix plus the page id, so page id "123" gives
    // "key_load_suggest_edits_header123". Header and sections tasks for the same page therefore
    // get different keys.
    this.tasksManager.startTask(
        "key_load_suggest_edits_header" + pageId,
        fetch,
        new SuggestEditsLoader$1(this, callback));
  }

  public final void loadSections(
      final String pageId,
      final SuggestEditsLoader$LoadSuggestEditsSectionsCallBack callback) {
    ListenableFuture<SuggestEditsInterfaces$SuggestEditsSections> fetch =
        fetchRequest.fetchSections(pageId);
    this.tasksManager.startTask(
        "key_load_suggest_edits_sections" + pageId,
        fetch,
        new SuggestEditsLoader$2(this, callback));
  }

  /**
   * Returns null if called with a null injector before any instance exists. Once an instance is
   * built, it is returned and the injector argument is ignored.
   */
  public static SuggestEditsLoader getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (SuggestEditsLoader.class) {
        if ((instance == null) && (injector != null)) {
          ScopeSet scopeSet = ScopeSet.get();
          byte b = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Built from the application injector instead of the caller's injector, between
              // entering and exiting the singleton scope.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(b);
          }
        }
      }
    }
    return instance;
  }

  private static SuggestEditsLoader createInstance(InjectorLike injector) {
    return new SuggestEditsLoader(FetchSuggestEditsGraphQLRequest.getInstance(injector),
        TasksManager.getInstance(injector));
  }
}
