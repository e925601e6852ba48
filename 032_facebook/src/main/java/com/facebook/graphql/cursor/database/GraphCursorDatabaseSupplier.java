/*
 * Supplies the app-wide "graph_cursors" database from one schema part, the connections and tags
 * tables, and caps its size. The supplier is built once through getInstance, which resolves its
 * context, thread checker, user checker and schema part from the application injector inside the
 * singleton scope. The two size limits are fixed values that the base supplier reads.
 */
package com.facebook.graphql.cursor.database;

import android.content.Context;

import com.facebook.database.advancedsupplier.AdvancedAbstractDatabaseSupplier;
import com.facebook.database.threadchecker.AllowAnyThread;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.database.threadchecker.DbThreadChecker_AllowAnyThreadMethodAutoProvider;
import com.facebook.database.userchecker.DbUserChecker;
import com.facebook.database.userchecker.DbUserCheckerDefault;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphCursorDatabaseSupplier extends AdvancedAbstractDatabaseSupplier {
    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully built supplier.
     */
    private static volatile GraphCursorDatabaseSupplier instance;

    private static GraphCursorDatabaseSupplier createInstance(InjectorLike injectorLike) {
        // The context comes from the application injector, while the user checker and schema part
        // come from their own singleton getters with the same injector.
        return new GraphCursorDatabaseSupplier(injectorLike.getApplicationInjector().getInstance(Context.class), DbThreadChecker_AllowAnyThreadMethodAutoProvider.getInstance(), DbUserCheckerDefault.getInstance(injectorLike), GraphCursorDbSchemaPart.getInstance(injectorLike));
    }

    @Inject
    public GraphCursorDatabaseSupplier(final Context context, @AllowAnyThread final DbThreadChecker threadChecker, final DbUserChecker userChecker, final GraphCursorDbSchemaPart schemaPart) {
        // The single schema part fixes the tables; "graph_cursors" is the database name.
        super(context, threadChecker, userChecker, ImmutableList.of(schemaPart), "graph_cursors");
    }

    // Lazily creates the singleton inside the singleton scope; returns null while no injector was given.
    public static GraphCursorDatabaseSupplier getInstance(@Nullable final InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (GraphCursorDatabaseSupplier.class) {
                // The second null check inside the lock stops two racing threads from each
                // creating a supplier.
                if (instance == null && injectorLike != null) {
                    final ScopeSet scopeSet = ScopeSet.get();
                    // The current scope is saved before entering the singleton scope, and the
                    // outer finally restores it even if creation throws.
                    final byte savedScopes = scopeSet.getScope();
                    try {
                        final SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                        final InjectorThreadStack threadStack = singletonScope.enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        }
                        finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    }
                    finally {
                        scopeSet.exitScope(savedScopes);
                    }
                }
            }
        }
        return instance;
    }

    public final long getMaxDatabaseSize() {
        // 5242880 is 5 × 1024 × 1024.
        return 5242880L;
    }

    protected final int getMaxCacheSize() {
        // 25600 is 25 × 1024.
        return 25600;
    }
}
