/*
 * Starts and tracks the loading of bootstrap entities for the shared BootstrapEntitiesIndex.
 * initialize returns at once when the index is loaded. Otherwise startLoad, under the instance
 * lock, logs the start, asks the loader for the entities and keeps the future in pendingLoad; any
 * further start returns early while that field is set. A callback built with this manager is
 * attached to the future and can reset pendingLoad through clearPendingLoad. Recent searches and
 * entity fetches are ignored by this in-memory manager.
 */
package com.facebook.search.bootstrap.memory;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.bootstrap.common.BootstrapManager;
import com.facebook.search.bootstrap.common.loader.BootstrapEntitiesLoader;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.bootstrap.model.BootstrapEntity;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads and manages the in-memory Bootstrap Index
 */
@Singleton
@ThreadSafe
public class InMemoryBootstrapManager implements BootstrapManager {
  /**
   * Volatile for the same double-checked initialization pattern used in getInstance.
   */
  private static volatile InMemoryBootstrapManager INSTANCE;

  private final ExecutorService executor;
  final GraphSearchErrorReporter errorReporter;
  final BootstrapEntitiesIndex index;
  private final BootstrapEntitiesLoader loader;
  final InMemoryBootstrapPerformanceLogger performanceLogger;

  /**
   * Non-null from the moment startLoad requests a load; startLoad reads and writes it holding this
   * manager's lock, and clearPendingLoad sets it back to null.
   */
  @GuardedBy("this")
  ListenableFuture<ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>> pendingLoad;

  private static InMemoryBootstrapManager createInstance(InjectorLike injector) {
    // The index comes from BootstrapEntitiesIndex.getInstance, so this manager works on that
    // shared singleton index.
    return new InMemoryBootstrapManager(
      ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
      GraphSearchErrorReporter.getInstance(injector),
      BootstrapEntitiesIndex.getInstance(injector),
      BootstrapEntitiesLoader.getInstance(injector),
      InMemoryBootstrapPerformanceLogger.getInstance(injector));
  }

  /**
   * Returns null while no instance exists and the injector is null. Otherwise the instance is
   * built once inside the singleton scope, restoring the previous scope on every path as
   * BootstrapEntitiesIndex does.
   */
  public static InMemoryBootstrapManager getInstance(@Nullable InjectorLike injector) {
    try {
      if (INSTANCE == null) {
        synchronized (InMemoryBootstrapManager.class) {
          if (INSTANCE == null && injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte previousScope = scopeSet.enterSingletonScope();
            Throwable e;
            InjectorThreadStack stack;
            try {
              stack = injector.getInstance(SingletonScope.class).enterScope();
            } catch (Throwable e1) {
              e = e1;
              scopeSet.exitScope(previousScope);
              throw e;
            }
            try {
              INSTANCE = createInstance(injector.getScopeAwareInjector());
            } catch (Throwable e1) {
              try {
                SingletonScope.exitScope(stack);
                throw e1;
              } catch (Throwable e2) {
                e = e2;
                scopeSet.exitScope(previousScope);
                throw e;
              }
            }
            try {
              SingletonScope.exitScope(stack);
            } catch (Throwable e1) {
              e = e1;
              scopeSet.exitScope(previousScope);
              throw e;
            }
            scopeSet.exitScope(previousScope);
          }
        }
      }
      return INSTANCE;
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Static accessor for the callback class. It always returns null and only resets the
   * pending-load guard, which lets a later initialize start a new load.
   */
  static ListenableFuture clearPendingLoad(InMemoryBootstrapManager manager) {
    manager.pendingLoad = null;
    return null;
  }

  @Inject
  public InMemoryBootstrapManager(
    @DefaultExecutorService ExecutorService executor,
    GraphSearchErrorReporter errorReporter,
    BootstrapEntitiesIndex index,
    BootstrapEntitiesLoader loader,
    InMemoryBootstrapPerformanceLogger performanceLogger) {
    this.executor = executor;
    this.errorReporter = errorReporter;
    this.index = index;
    this.loader = loader;
    this.performanceLogger = performanceLogger;
  }

  @Override
  public final void initialize() {
    // This check takes no lock; the pendingLoad check in startLoad is what stops a second load
    // while one is outstanding.
    if (hasBootstrap()) {
      return;
    }

    startLoad();
  }

  @Override
  public final void insertRecentSearch(BootstrapEntity clickedResult) {
    // Nothing to do for the in-memory index
  }

  @Override
  public final void fetchEntities(ImmutableList<Long> textMatchIds, String query) {
    // Nothing to do for the in-memory index
  }

  /**
   * Returns early while a load is pending, so repeated initialize calls never start parallel
   * loads.
   */
  private synchronized void startLoad() {
    if (pendingLoad != null) {
      return;
    }

    performanceLogger.onLoadStarted();
    // pendingLoad is set before the callback is attached, under the same lock.
    pendingLoad = loader.loadEntities();

    // The callback gets this manager and runs on the default executor given to the constructor.
    Futures.addCallback(pendingLoad, new InMemoryBootstrapManager$1(this), executor);
  }

  @Override
  public final boolean hasBootstrap() {
    return index.isLoaded();
  }

  /**
   * Same unchecked rethrow as in BootstrapEntitiesIndex: the original throwable passes through
   * undeclared.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
