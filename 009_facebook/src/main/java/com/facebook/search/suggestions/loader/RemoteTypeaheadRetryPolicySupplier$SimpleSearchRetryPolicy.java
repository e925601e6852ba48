/*
 * Retry policy for typeahead requests whose limits come from the network retry config: the
 * constructor passes its max retry count, initial delay, backoff multiplier and max delay to the
 * default policy.
 */
package com.facebook.search.suggestions.loader;

import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.retry.policy.DefaultRetryPolicy;
import com.facebook.search.abtest.NetworkRetryConfig;

class RemoteTypeaheadRetryPolicySupplier$SimpleSearchRetryPolicy extends DefaultRetryPolicy {

    public RemoteTypeaheadRetryPolicySupplier$SimpleSearchRetryPolicy(NetworkRetryConfig networkRetryConfig) {
        super(networkRetryConfig.getMaxRetryCount(), networkRetryConfig.getInitialDelayMs(), networkRetryConfig.getBackoffMultiplier(), networkRetryConfig.getMaxDelayMs());
    }

    /**
     * Treats every request as retryable, whatever its contents.
     */
    public final boolean isRetryable(FbHttpRequest<?> fbHttpRequest) {
        return true;
    }
}
