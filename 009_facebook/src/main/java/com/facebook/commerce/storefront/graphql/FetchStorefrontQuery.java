/*
 * Entry point that builds a new storefront query-string object on every createQuery call.
 */
package com.facebook.commerce.storefront.graphql;

public final class FetchStorefrontQuery {
    public static final FetchStorefrontQuery$FetchStorefrontQueryString createQuery()  {
        return new FetchStorefrontQuery$FetchStorefrontQueryString();
    }
}
