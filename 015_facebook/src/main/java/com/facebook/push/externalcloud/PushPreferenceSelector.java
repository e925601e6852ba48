/*
 * Caches one PushTokenHolder per push service type, creating each on first request through the
 * injected PushTokenHolderProvider and returning the same holder afterwards.
 */
package com.facebook.push.externalcloud;

import com.facebook.push.fbpushtoken.PushTokenHolder;
import com.facebook.push.fbpushtoken.PushTokenHolderProvider;
import com.facebook.push.registration.ServiceType;
import com.google.common.collect.Maps;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushPreferenceSelector {
    private final PushTokenHolderProvider tokenHolderProvider;

    /**
     * Static, so every instance of this class shares one cache.
     */
    private static final HashMap<ServiceType, PushTokenHolder> tokenHolders = Maps.newHashMap();

    @Inject
    public PushPreferenceSelector(PushTokenHolderProvider tokenHolderProvider) {
        this.tokenHolderProvider = tokenHolderProvider;
    }

    public synchronized PushTokenHolder getTokenHolder(ServiceType serviceType) {
        // Uses containsKey, so even a null holder from the provider stays cached and is not
        // requested again.
        if (!tokenHolders.containsKey(serviceType)) {
            tokenHolders.put(serviceType, tokenHolderProvider.get(serviceType));
        }

        return tokenHolders.get(serviceType);
    }
}
