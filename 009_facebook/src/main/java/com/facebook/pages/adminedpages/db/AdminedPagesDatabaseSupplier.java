/*
 * Supplies the singleton SQLite database "admined_pages_db", built from the one admined-pages
 * schema part and the thread and user checkers that are passed to the base supplier. getInstance
 * builds it lazily through createInstance, which resolves each dependency from the application
 * injector. clearUserData removes the cached rows and the stored last-fetch time together, so a
 * later load finds neither.
 */
package com.facebook.pages.adminedpages.db;

import android.content.Context;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.database.advancedsupplier.AdvancedAbstractDatabaseSupplier;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.database.threadchecker.DbThreadCheckerDisallowUiThread;
import com.facebook.database.userchecker.DbUserChecker;
import com.facebook.database.userchecker.DbUserCheckerDefault;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.adminedpages.service.AdminedPagesOperationConstants;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdminedPagesDatabaseSupplier extends AdvancedAbstractDatabaseSupplier implements IHaveUserData {
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed instance
     * once another thread has published it.
     */
    private static volatile AdminedPagesDatabaseSupplier instance;
    /**
     * Used only to remove the last-fetch-time key in clearUserData.
     */
    private final FbSharedPreferences fbSharedPreferences;

    private static AdminedPagesDatabaseSupplier createInstance(InjectorLike injectorLike) {
        return new AdminedPagesDatabaseSupplier(injectorLike.getApplicationInjector().getInstance(Context.class), (DbThreadChecker) DbThreadCheckerDisallowUiThread.getInstance(injectorLike), (DbUserChecker) DbUserCheckerDefault.getInstance(injectorLike), AdminedPagesDbSchemaPart.getInstance(injectorLike), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injectorLike));
    }

    /**
     * Uses double-checked locking: once set, the instance returns without locking, and with a null
     * injector and no instance yet it returns null. The finally blocks restore the caller's scope
     * even if construction throws.
     */
    public static AdminedPagesDatabaseSupplier getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (AdminedPagesDatabaseSupplier.class) {
                if (instance == null && injectorLike != null) {
                    // Create the singleton inside the singleton scope, then restore the previous scope state.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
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

    @Inject
    public AdminedPagesDatabaseSupplier(Context context, DbThreadChecker dbThreadChecker, DbUserChecker dbUserChecker, AdminedPagesDbSchemaPart adminedPagesDbSchemaPart, FbSharedPreferences fbSharedPreferences) {
        // The schema part goes in as a one-element list, so this database holds only the
        // admined-pages table.
        super(context, dbThreadChecker, dbUserChecker, ImmutableList.of(adminedPagesDbSchemaPart), "admined_pages_db");
        this.fbSharedPreferences = fbSharedPreferences;
    }

    /**
     * Clears the database rows first, then removes and commits the last-fetch-time preference that
     * loadAdminedPages reads.
     */
    public void clearUserData() {
        clearDatabase();
        this.fbSharedPreferences.edit().remove(AdminedPagesOperationConstants.LAST_FETCH_TIME_PREF_KEY).commit();
    }
}
