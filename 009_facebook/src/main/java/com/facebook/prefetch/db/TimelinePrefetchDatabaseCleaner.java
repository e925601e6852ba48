/*
 * Erases stored timeline prefetch data when user data is cleared, by asking the content provider
 * behind the contract's base URI to delete rows. A single instance is built lazily by getInstance,
 * which enters the singleton scope, builds the object from the application injector with an
 * injected ContentResolver, then restores the previous scopes.
 */
package com.facebook.prefetch.db;

import android.content.ContentResolver;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class implements {@link IHaveUserData#clearUserData()} method, delegates to Content Provider.
 */
@Singleton
public class TimelinePrefetchDatabaseCleaner implements IHaveUserData {

    private final ContentResolver contentResolver;

    @Inject
    public TimelinePrefetchDatabaseCleaner(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public void clearUserData() {
        ContentResolver cr = this.contentResolver;
        // Passes no selection or selection arguments, so the delete is not filtered by row; what
        // gets removed under the base URI is decided by the provider.
        cr.delete(TimelinePrefetchContract.BASE_URI, null, null);
    }

    private static TimelinePrefetchDatabaseCleaner createInstance(InjectorLike injectorLike) {
        return new TimelinePrefetchDatabaseCleaner(
                ContentResolverMethodAutoProvider.getInstance(injectorLike));
    }

    private static volatile TimelinePrefetchDatabaseCleaner sInstance;
    /**
     * Double-checked lazy creation on the volatile field: returns null while no instance exists
     * and the injector is null, and returns the same object on every later call whatever injector
     * is passed.
     */
    public static TimelinePrefetchDatabaseCleaner getInstance(@Nullable InjectorLike injector) {
        if (sInstance == null) {
            synchronized (TimelinePrefetchDatabaseCleaner.class) {
                if (sInstance == null && injector != null) {
                    ScopeSet scopes = ScopeSet.get();
                    byte previousScope = scopes.getScope();
                    try {
                        InjectorThreadStack enterScope =
                                injector.getInstance(SingletonScope.class)
                                        .enterScope();
                        try {
                            InjectorLike applicationInjector = injector.getApplicationInjector();
                            sInstance = createInstance(applicationInjector);
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopes.exitScope(previousScope);
                    }
                }
            }
        }
        return sInstance;
    }
}
