/*
 * Supplies retry policies for typeahead requests through an app-wide singleton. Each call to
 * createRetryPolicy reads the current network retry config from its provider. It returns either a
 * policy built from that config's limits or a NoRetryRetryPolicy, so config changes take effect on
 * the next request.
 */
package com.facebook.search.suggestions.loader;

import com.facebook.http.common.retry.policy.FbHttpRetryPolicy;
import com.facebook.http.common.retry.policy.NoRetryRetryPolicy;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.abtest.NetworkRetryConfig;
import com.facebook.search.abtest.NetworkRetryConfigMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class RemoteTypeaheadRetryPolicySupplier {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * supplier.
     */
    private static volatile RemoteTypeaheadRetryPolicySupplier instance;
    /**
     * Held as a provider and read on each call, not once at construction.
     */
    private final Provider<NetworkRetryConfig> networkRetryConfigProvider;

    private static RemoteTypeaheadRetryPolicySupplier createInstance(InjectorLike injectorLike) {
        return new RemoteTypeaheadRetryPolicySupplier(NetworkRetryConfigMethodAutoProvider.getProvider(injectorLike));
    }

    // Lazily creates the singleton inside the singleton scope
    public static RemoteTypeaheadRetryPolicySupplier getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (RemoteTypeaheadRetryPolicySupplier.class) {
                // With no instance yet and a null injector, nothing is created and getInstance
                // returns null.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.getScope();
                    // The finally blocks restore the singleton scope and the previous scope even
                    // if construction throws.
                    try {
                        InjectorThreadStack injectorThreadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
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
    public RemoteTypeaheadRetryPolicySupplier(Provider<NetworkRetryConfig> provider) {
        this.networkRetryConfigProvider = provider;
    }

    public final FbHttpRetryPolicy createRetryPolicy() {
        NetworkRetryConfig networkRetryConfig = this.networkRetryConfigProvider.get();
        // A new policy object is returned on every call; when retries are disabled, the config's
        // count and delay values are never read.
        if (networkRetryConfig.isRetryEnabled()) {
            return new RemoteTypeaheadRetryPolicySupplier$SimpleSearchRetryPolicy(networkRetryConfig);
        }
        return new NoRetryRetryPolicy();
    }
}
