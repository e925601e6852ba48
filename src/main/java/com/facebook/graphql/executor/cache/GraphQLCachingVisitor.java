package com.facebook.graphql.executor.cache;

import com.facebook.graphql.executor.iface.CacheVisitor;

/**
 * Base of the cache visitors that feed caches build for one id: subclasses say how a visited
 * model changes and which cache ids they touch.
 */
public abstract class GraphQLCachingVisitor implements CacheVisitor {
}
