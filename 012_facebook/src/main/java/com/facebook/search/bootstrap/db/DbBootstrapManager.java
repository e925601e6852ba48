/*
 * Keeps an on-device database of search bootstrap entities and an in-memory id index built from
 * it. initialize decides between a full refetch and reuse: the data is reused when the last fetch
 * time in shared preferences is newer than the configured refresh interval. In that case it checks
 * for an SDK change and loads the index. The numbered callback classes finish each async step by
 * reading this class's package-visible fields and calling clearIndexFuture or clearEntitiesFuture.
 * The manager holds at most one index load and one entity fetch at a time, and these two futures
 * are guarded by the instance lock.
 */
package com.facebook.search.bootstrap.db;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.SearchFeatureConfigMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.search.abtest.BootstrapFeatureConfig;
import com.facebook.search.abtest.BootstrapFeatureConfigMethodAutoProvider;
import com.facebook.search.bootstrap.common.BootstrapManager;
import com.facebook.search.bootstrap.common.loader.BootstrapEntitiesLoader;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.bootstrap.db.data.BootstrapDatabaseSupplier;
import com.facebook.search.bootstrap.db.data.BootstrapDbInsertHelper;
import com.facebook.search.bootstrap.db.data.BootstrapDbProperties;
import com.facebook.search.bootstrap.db.data.BootstrapDbPropertyUtil;
import com.facebook.search.bootstrap.db.data.BootstrapIdIndex;
import com.facebook.search.bootstrap.db.resolvers.IndexDataResolver;
import com.facebook.search.bootstrap.memory.CachingPrefixTreeMap;
import com.facebook.search.bootstrap.model.BootstrapEntity;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.prefs.GraphSearchPrefKeys;
import com.google.common.base.Functions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class DbBootstrapManager implements BootstrapManager {
    /**
     * The field is volatile because getInstance reads it once without the lock and again under it.
     */
    private static volatile DbBootstrapManager instance;
    private final ExecutorService defaultExecutor;
    private final ExecutorService backgroundExecutor;
    final GraphSearchErrorReporter errorReporter;
    private final BootstrapEntitiesLoader entitiesLoader;
    final BootstrapIdIndex idIndex;
    final BootstrapDbInsertHelper insertHelper;
    final FbSharedPreferences sharedPreferences;
    final Clock clock;
    private final Provider<BootstrapFeatureConfig> bootstrapFeatureConfigProvider;
    private final Provider<SearchFeatureConfig> searchFeatureConfigProvider;
    final DbBootstrapPerformanceLogger performanceLogger;
    /**
     * Starts as NO_ERROR. The fetch callbacks overwrite it on the default executor without the
     * lock, and nothing in the manager resets it back.
     */
    GraphSearchError error;
    private final BootstrapDatabaseSupplier databaseSupplier;
    @GuardedBy("this")
    private ListenableFuture<CachingPrefixTreeMap<Integer>> indexFuture;
    @GuardedBy("this")
    private ListenableFuture<ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>> entitiesFuture;
    private final BootstrapDbPropertyUtil propertyUtil;
    private final IndexDataResolver indexDataResolver;

    private static DbBootstrapManager createInstance(InjectorLike injector) {
        return new DbBootstrapManager(ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
                ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
                GraphSearchErrorReporter.getInstance(injector),
                BootstrapEntitiesLoader.getInstance(injector),
                BootstrapDbInsertHelper.getInstance(injector), BootstrapIdIndex.getInstance(injector),
                BootstrapDbPropertyUtil.getInstance(injector),
                DbBootstrapPerformanceLogger.getInstance(injector),
                FbSharedPreferencesImpl.getInstance(injector), IndexDataResolver.getInstance(injector),
                SearchFeatureConfigMethodAutoProvider.getProvider(injector), BootstrapFeatureConfigMethodAutoProvider.getProvider(injector),
                SystemClockMethodAutoProvider.getInstance(injector),
                BootstrapDatabaseSupplier.getInstance(injector));
    }

    /**
     * With a null injector this returns whatever instance exists, which is null if none has been
     * built yet.
     */
    public static DbBootstrapManager getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (DbBootstrapManager.class) {
                if (instance == null && injector != null) {
                    // The instance is built inside the singleton scope; both scopes are left again on every path.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Dependencies come from the application injector, so the singleton
                            // does not hold a narrower scope.
                            instance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public DbBootstrapManager(@DefaultExecutorService ExecutorService defaultExecutorService, @BackgroundExecutorService ExecutorService backgroundExecutorService, GraphSearchErrorReporter graphSearchErrorReporter, BootstrapEntitiesLoader bootstrapEntitiesLoader, BootstrapDbInsertHelper bootstrapDbInsertHelper, BootstrapIdIndex bootstrapIdIndex, BootstrapDbPropertyUtil bootstrapDbPropertyUtil, DbBootstrapPerformanceLogger dbBootstrapPerformanceLogger, FbSharedPreferences fbSharedPreferences, IndexDataResolver indexDataResolver, Provider<SearchFeatureConfig> searchFeatureConfigProvider, Provider<BootstrapFeatureConfig> bootstrapFeatureConfigProvider, Clock clock, BootstrapDatabaseSupplier bootstrapDatabaseSupplier) {
        this.defaultExecutor = defaultExecutorService;
        this.backgroundExecutor = backgroundExecutorService;
        this.errorReporter = graphSearchErrorReporter;
        this.entitiesLoader = bootstrapEntitiesLoader;
        this.insertHelper = bootstrapDbInsertHelper;
        this.idIndex = bootstrapIdIndex;
        this.propertyUtil = bootstrapDbPropertyUtil;
        this.performanceLogger = dbBootstrapPerformanceLogger;
        this.sharedPreferences = fbSharedPreferences;
        this.indexDataResolver = indexDataResolver;
        this.clock = clock;
        this.bootstrapFeatureConfigProvider = bootstrapFeatureConfigProvider;
        this.searchFeatureConfigProvider = searchFeatureConfigProvider;
        this.error = GraphSearchError.NO_ERROR;
        // hasBootstrap reads shared preferences, so this call must stay after sharedPreferences is
        // assigned.
        this.performanceLogger.setHasBootstrap(hasBootstrap());
        this.databaseSupplier = bootstrapDatabaseSupplier;
    }

    @Override
    public final void insertRecentSearch(BootstrapEntity bootstrapEntity) {
        // The insert runs off the calling thread. Failures are only logged by the runnable.
        this.backgroundExecutor.execute(new DbBootstrapManager$1(this, bootstrapEntity));
    }

    private long getLastFetchTime() {
        // A value of 0 means no bootstrap has ever been stored.
        return this.sharedPreferences.getLong(GraphSearchPrefKeys.BOOTSTRAP_LAST_FETCH_TIME, 0L);
    }

    public final long getTimeSinceLastFetch() {
        // With now = 5,000 and a stored time of 3,000 this gives 2,000. If no fetch was ever
        // stored, it returns the whole clock value.
        return this.clock.now() - getLastFetchTime();
    }

    public final String getErrorString() {
        return this.error.toString();
    }

    public final Boolean hasError() {
        return this.error != GraphSearchError.NO_ERROR;
    }

    // True when the database was built on a different SDK version than the one running now.
    final boolean sdkVersionChanged() {
        // The property read is wrapped in a transaction that endTransaction closes even if the
        // read throws. No setTransactionSuccessful is called, so nothing is committed.
        SQLiteDatabase database = this.databaseSupplier.getDatabase();
        database.beginTransaction();
        int storedSdkVersion;
        try {
            storedSdkVersion = this.propertyUtil.getIntProperty(BootstrapDbProperties.SDK_VERSION, -1);
        } finally {
            database.endTransaction();
        }
        // A missing property gives -1, and the result is false. A stored 21 on a device running 23
        // gives true. Any device below Lollipop always gives false.
        return storedSdkVersion != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && storedSdkVersion != Build.VERSION.SDK_INT;
    }

    final synchronized void loadIndexIfNeeded() {
        // A load starts only when the config enables the index, the index is not loaded, and no
        // load is already pending.
        if (this.searchFeatureConfigProvider.get().isBootstrapIndexEnabled() && !this.idIndex.isLoaded() && this.indexFuture == null) {
            this.performanceLogger.onLoadIndexStart();
            this.indexFuture = this.indexDataResolver.fetchIndexData();
            // The callback runs on the default executor and clears indexFuture when it finishes.
            Futures.addCallback(this.indexFuture, new DbBootstrapManager$2(this), this.defaultExecutor);
        }
    }

    final synchronized void clearIndexFuture() {
        this.indexFuture = null;
    }

    private synchronized void checkSdkUpgrade() {
        // The SDK check reads the database, so it runs on the background executor. This method
        // returns before the check or any refetch happens.
        this.backgroundExecutor.execute(new DbBootstrapManager$4(this));
    }

    final synchronized void fetchBootstrap() {
        // If an entity fetch or a bootstrap fetch is already pending, the call does nothing.
        if (this.entitiesFuture == null) {
            try {
                this.performanceLogger.onFetchBootstrapStart();
                this.entitiesFuture = this.entitiesLoader.loadBootstrapEntities();
            } catch (Exception e) {
                // If the loader throws before returning a future, entitiesFuture stays null, so a
                // later call can retry.
                this.error = GraphSearchError.FETCH_DB_BOOTSTRAP_PRE_FAIL;
                this.errorReporter.report(GraphSearchError.FETCH_DB_BOOTSTRAP_PRE_FAIL, e);
                return;
            }
            // The callback is attached outside the try block, so a failure inside addCallback is
            // not turned into FETCH_DB_BOOTSTRAP_PRE_FAIL.
            Futures.addCallback(this.entitiesFuture, new DbBootstrapManager$5(this), this.defaultExecutor);
        }
    }

    final synchronized void clearEntitiesFuture() {
        this.entitiesFuture = null;
    }

    @Override
    public final synchronized void fetchEntities(ImmutableList<Long> immutableList, String source) {
        // The request is dropped without notice while any fetch is pending.
        if (this.entitiesFuture == null) {
            // Lists.transform returns a lazy view. It is iterated here for the tag and handed to
            // the loader as is.
            List<String> ids = Lists.transform(immutableList, Functions.toStringFunction());
            StringBuffer stringBuffer = new StringBuffer();
            // With source "typeahead" and ids [7, 9], the tag becomes "typeahead-7 9 ", including
            // the trailing space.
            stringBuffer.append(source);
            stringBuffer.append("-");
            for (String id : ids) {
                stringBuffer.append(id);
                stringBuffer.append(" ");
            }
            this.entitiesFuture = this.entitiesLoader.loadEntities(ids);
            String tag = stringBuffer.toString();
            // The callback runs on the background executor, where it performs the SQLite insert.
            Futures.addCallback(this.entitiesFuture, new DbBootstrapManager$3(this, tag), this.backgroundExecutor);
        }
    }

    @Override
    public final boolean hasBootstrap() {
        // A stored fetch time of 0, which is the default, counts as no bootstrap.
        return getLastFetchTime() > 0L;
    }

    @Override
    public final void initialize() {
        long lastFetchTime = getLastFetchTime();
        long refreshInterval = this.bootstrapFeatureConfigProvider.get().getRefreshIntervalMs();
        // With an interval of 3,600,000 ms and a last fetch 600,000 ms ago, the data is fresh, so
        // only the SDK check and the index load run. A device that has never fetched has a stored
        // time of 0, fails this test and refetches.
        if (this.clock.now() - lastFetchTime < refreshInterval) {
            checkSdkUpgrade();
            loadIndexIfNeeded();
            return;
        }
        // The index is not loaded on this path. The success callback of the fetch loads it after
        // the new data is inserted.
        fetchBootstrap();
    }
}
