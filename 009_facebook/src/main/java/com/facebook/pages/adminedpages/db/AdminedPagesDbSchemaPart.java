/*
 * Defines the schema part "admined_pages_part" at version 1, holding a single admined-pages table.
 * AdminedPagesDatabaseSupplier receives it as its only part. getInstance creates one lazily shared
 * instance inside the singleton scope and then restores the caller's scope.
 */
package com.facebook.pages.adminedpages.db;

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
public class AdminedPagesDbSchemaPart extends TablesDbSchemaPart {
    private static volatile AdminedPagesDbSchemaPart instance;

    private static AdminedPagesDbSchemaPart createInstance() {
        return new AdminedPagesDbSchemaPart();
    }

    @Inject
    public AdminedPagesDbSchemaPart() {
        // Passes version 1 and a one-table list, creating the table through its package-private
        // constructor.
        super("admined_pages_part", 1, ImmutableList.of(new AdminedPagesDbSchemaPart$AdminedPagesTable()));
    }

    /**
     * Uses the same double-checked locking as the other suppliers: with no instance yet and a null
     * injector it returns null. The saved scope is restored in finally even if construction fails.
     */
    public static AdminedPagesDbSchemaPart getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (AdminedPagesDbSchemaPart.class) {
                if (instance == null && injectorLike != null) {
                    // Create the singleton inside the singleton scope, then restore the previous scope state.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return instance;
    }
}
