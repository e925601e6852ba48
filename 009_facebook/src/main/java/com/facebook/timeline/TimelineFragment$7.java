/*
 * Defers binding a captured profile to the fragment by calling the fragment's static bindProfile
 * when run.
 */
package com.facebook.timeline;

import com.facebook.graphql.model.GraphQLProfile;

class TimelineFragment$7 implements Runnable {
    final GraphQLProfile profile;
    final TimelineFragment fragment;

    TimelineFragment$7(TimelineFragment timelineFragment, GraphQLProfile graphQLProfile) {
        this.fragment = timelineFragment;
        this.profile = graphQLProfile;
    }

    @Override
    public void run() {
        TimelineFragment.bindProfile(this.fragment, this.profile);
    }
}
