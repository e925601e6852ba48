/*
 * Defers a timeline header fetch. The query type, profile and profile id are captured at
 * construction and passed to the fragment's static fetchHeader when run.
 */
package com.facebook.timeline;

import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.timeline.protocol.FetchTimelineHeaderParams;

class TimelineFragment$4 implements Runnable {
    final FetchTimelineHeaderParams.QueryType queryType;
    final GraphQLProfile profile;
    final long profileId;
    final TimelineFragment fragment;

    TimelineFragment$4(TimelineFragment timelineFragment, FetchTimelineHeaderParams.QueryType queryType, GraphQLProfile graphQLProfile, long id) {
        this.fragment = timelineFragment;
        this.queryType = queryType;
        this.profile = graphQLProfile;
        this.profileId = id;
    }

    @Override
    public void run() {
        // The call is made on whichever thread runs this Runnable; the class does no thread
        // switching itself.
        TimelineFragment.fetchHeader(this.fragment, this.queryType, this.profile, this.profileId);
    }
}
