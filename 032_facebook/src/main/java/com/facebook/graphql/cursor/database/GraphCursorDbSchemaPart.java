/*
 * Groups the connections and tags tables into one schema part named "graph_cursors" at version 8,
 * which the database supplier receives. One instance is created lazily through getInstance under
 * double-checked locking and the singleton scope. The instance needs nothing from the injector, so
 * the injector is only required to be non-null and to provide the scope.
 */
package com.facebook.graphql.cursor.database;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphCursorDbSchemaPart extends TablesDbSchemaPart {

    /**
     * Volatile, so a thread reading it outside the lock sees a fully constructed schema part.
     */
    private static volatile GraphCursorDbSchemaPart instance;

    @Inject
    public GraphCursorDbSchemaPart() {
        // Version 8 is the bound that both tables test in onUpgrade; the byte 0 arguments only
        // select their package-visible constructors.
        super("graph_cursors", 8, ImmutableList.of(new GraphCursorDbSchemaPart$GraphCursorConnectionsTable((byte) 0), new GraphCursorDbSchemaPart$GraphCursorTagsTable((byte) 0)));
    }

    // Lazily creates the singleton inside the singleton scope; returns null while no injector was given.
    public static GraphCursorDbSchemaPart getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (GraphCursorDbSchemaPart.class) {
                // With a null injector and no instance yet, nothing is created and null is
                // returned.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The prior scope is saved so that the outer finally can restore it even when
                    // construction throws.
                    byte savedScopes = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack enterScope = singletonScope.enterScope();
                        try {
                            // The result is discarded; construction needs no dependencies.
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(savedScopes);
                    }
                }
            }
        }
        return instance;
    }

    private static GraphCursorDbSchemaPart createInstance() {
        return new GraphCursorDbSchemaPart();
    }
}
