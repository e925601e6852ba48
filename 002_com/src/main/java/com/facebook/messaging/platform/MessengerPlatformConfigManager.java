/*
 * Decides which platform protocol versions the app accepts. Each of three known versions has its
 * own Boolean provider, queried on every check, so the answer follows whatever those providers
 * return at the time. isVersionSupported() combines that per-version flag with a lower bound.
 * getInstance() creates one shared instance lazily, with double-checked locking, inside the
 * injector's singleton scope and from the application injector.
 */
package com.facebook.messaging.platform;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MessengerPlatformConfigManager {
    /**
     * Read only by the precondition in isVersionSupported(); which versions can be enabled is
     * decided by the switch in isVersionEnabled().
     */
    private static final ImmutableSet<Integer> supportedVersions =
            ImmutableSet.of(20150314,
                            20150311,
                            20141218);
    private final Provider<Boolean> enabled20141218Provider;
    private final Provider<Boolean> enabled20150311Provider;
    private final Provider<Boolean> enabled20150314Provider;

    @Inject
    public MessengerPlatformConfigManager(
            @IsMessengerPlatform20141218Enabled Provider<Boolean> enabled20141218Provider,
            @IsMessengerPlatform20150311Enabled Provider<Boolean> enabled20150311Provider,
            @IsMessengerPlatform20150314Enabled Provider<Boolean> enabled20150314Provider) {
        this.enabled20141218Provider = enabled20141218Provider;
        this.enabled20150311Provider = enabled20150311Provider;
        this.enabled20150314Provider = enabled20150314Provider;
    }

    /**
     * Calls the matching provider each time, with no caching; a version outside the three cases,
     * such as -1, returns false.
     */
    public final boolean isVersionEnabled(int version) {
        switch (version) {
            case 20141218:
                return enabled20141218Provider.get();

            case 20150311:
                return enabled20150311Provider.get();

            case 20150314:
                return enabled20150314Provider.get();
        }

        return false;
    }

    public final boolean isVersionSupported(int version) {
        // Any version that passes isVersionEnabled() is at least this value today, e.g. 20150311
        // passes both checks; the bound would reject a version below 20141218 added to the switch.
        int lowestSupportedVersion = 20141218;
        // Throws IllegalArgumentException if the lowest version is removed from supportedVersions,
        // keeping the set and this bound in step.
        Preconditions.checkArgument(supportedVersions.contains(lowestSupportedVersion));
        return isVersionEnabled(version) && version >= lowestSupportedVersion;
    }

    /**
     * volatile lets threads that skip the lock still see a fully constructed instance once it is
     * published.
     */
    private static volatile MessengerPlatformConfigManager instance = null;

    public static final MessengerPlatformConfigManager getInstance(@Nullable final InjectorLike injector) {
        if (instance == null) {
            synchronized (MessengerPlatformConfigManager.class) {
                // Checked again under the lock so two threads that both saw null do not each
                // create an instance.
                if (instance == null) {
                    // With a null injector nothing is created and null is returned; a later call
                    // that passes an injector can still create the instance.
                    if (injector != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        // Saves the current scope state so the outer finally can restore it even
                        // if entering the singleton scope or construction throws.
                        byte state = scopeSet.getScope();
                        try {
                            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
                            try {
                                // Built from the application injector so the shared instance does
                                // not hold an injector narrower than the application.
                                instance = createFromInjector(injector.getApplicationInjector());
                            } finally {
                                SingletonScope.exitScope(injectorThreadStack);
                            }
                        } finally {
                            scopeSet.exitScope(state);
                        }
                    }
                }
            }
        }
        return instance;
    }

    private static MessengerPlatformConfigManager createFromInjector(InjectorLike injector) {
        // Each provider is built once here and kept, but the value behind it is read again on
        // every get().
        return new MessengerPlatformConfigManager(
                Boolean_IsMessengerPlatform20141218EnabledGatekeeperAutoProvider.createProvider(injector),
                Boolean_IsMessengerPlatform20150311EnabledGatekeeperAutoProvider.createProvider(injector),
                Boolean_IsMessengerPlatform20150314EnabledGatekeeperAutoProvider.createProvider(injector));
    }
}
