/*
 * Names the feed classes whose live instances memory error reporting should log: stories, story
 * content views, feedback, feed unit collections and feed segments. The class keeps no state, and
 * getInstance returns a new object on each call.
 */
package com.facebook.feed.util;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feedcache.memory.FeedSegment;
import com.facebook.common.errorreporting.memory.ClassInstancesToLog;
import com.facebook.feed.ui.StoryContentView;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

public class FeedClassInstancesToLog implements ClassInstancesToLog {
    private static FeedClassInstancesToLog createInstance(InjectorLike injectorLike) {
        return new FeedClassInstancesToLog();
    }

    public static FeedClassInstancesToLog getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public FeedClassInstancesToLog() {
    }

    public Set<Class> getClassesToLog() {
        // Builds a new mutable HashSet on each call, so a caller's changes do not carry over to
        // later calls.
        return Sets.newHashSet(new Class[]{GraphQLStory.class, StoryContentView.class, GraphQLFeedback.class, FeedUnitCollection.class, FeedSegment.class});
    }
}
