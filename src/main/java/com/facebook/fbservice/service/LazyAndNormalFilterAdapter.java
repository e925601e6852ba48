package com.facebook.fbservice.service;

/**
 * Base of a filter that can stand in an eager chain (FilterChainLink) as well as a lazy one
 * (LazyFilterChainLink).
 */
public abstract class LazyAndNormalFilterAdapter
    implements BlueServiceHandler.Filter, BlueServiceHandler.LazyFilter {
}
