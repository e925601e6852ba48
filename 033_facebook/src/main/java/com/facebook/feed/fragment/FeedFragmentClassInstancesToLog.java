/*
 * Names NewsFeedFragment as the class whose live instances memory error reporting should log.
 * getInstance builds a new object on every call.
 */
package com.facebook.feed.fragment;

import com.facebook.common.errorreporting.memory.ClassInstancesToLog;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

public final class FeedFragmentClassInstancesToLog implements ClassInstancesToLog {
    private static FeedFragmentClassInstancesToLog createInstance(InjectorLike injectorLike) {
        return new FeedFragmentClassInstancesToLog();
    }

    @Inject
    FeedFragmentClassInstancesToLog() {
    }

    public Set<Class> getClassesToLog() {
        // A new mutable set is returned on each call, so a caller can change its copy without
        // affecting others.
        return Sets.newHashSet(new Class[]{NewsFeedFragment.class});
    }

    public static FeedFragmentClassInstancesToLog getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
