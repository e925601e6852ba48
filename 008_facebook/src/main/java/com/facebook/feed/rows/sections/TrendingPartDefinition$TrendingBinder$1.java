/*
 * Click handler for one trending topic: it builds the topic intent and a topic-click event from
 * the story's tracking codes and the topic id, starts the activity from the clicked view's
 * context, then reports the event. It reaches its collaborators through the binder's part
 * definition.
 */
package com.facebook.feed.rows.sections;

import android.content.Intent;
import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.GraphQLTopic;

class TrendingPartDefinition$TrendingBinder$1 implements View.OnClickListener {
    final GraphQLTopic topic;
    final TrendingPartDefinition$TrendingBinder binder;

    TrendingPartDefinition$TrendingBinder$1(TrendingPartDefinition$TrendingBinder trendingBinder, GraphQLTopic graphQLTopic) {
        this.binder = trendingBinder;
        this.topic = graphQLTopic;
    }

    @Override
    public void onClick(View view) {
        Intent intent = this.binder.partDefinition.feedIntentBuilder.getIntentForTopic(this.topic);
        HoneyClientEvent event = NewsFeedAnalyticsEventBuilder.createTopicClickEvent(this.binder.story.getTrackingCodes(), this.topic.getId());
        // The event is built before the activity starts but logged only after startActivity
        // returns.
        this.binder.partDefinition.secureContextHelper.startActivity(intent, view.getContext());
        this.binder.partDefinition.analyticsLogger.reportEvent(event);
    }
}
