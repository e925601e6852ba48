/*
 * Direct-install status listener. On each install-state change it looks up the feed story for the
 * package among the fragment's units. If the story has a primary actor and a first attachment, it
 * builds a new feed unit for the new state, adds it and posts a DataSetUpdatedEvent. When the
 * state is INSTALLED and app info is present, it also hands the info to handleAppInstalled,
 * whether or not a story was found.
 */
package com.facebook.feed.fragment;

import com.facebook.directinstall.feed.DirectInstallStatusUpdateListener;
import com.facebook.directinstall.util.DirectInstallFeedStoryUtils;
import com.facebook.feed.platformads.listener.AppInstalledListener;
import com.facebook.feed.util.event.DataSetEvents;
import com.facebook.graphql.enums.GraphQLAppStoreApplicationInstallState;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;

class NewsFeedFragment$3 implements DirectInstallStatusUpdateListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$3(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onInstallStateChanged(GraphQLAppStoreApplicationInstallState graphQLAppStoreApplicationInstallState, String statusText, String packageName, AppInstalledListener.InstalledAppInfo installedAppInfo) {
        GraphQLStory story = DirectInstallFeedStoryUtils.findStory(this.fragment.feedUnitCollection.getUnits(), packageName);
        if (story != null) {
            GraphQLActor primaryActor = story.getPrimaryActor();
            GraphQLStoryAttachment firstAttachment = story.getFirstAttachment();
            // A story lacking either the actor or the attachment is skipped, so no unit is added
            // and no event is posted.
            if (!(primaryActor == null || firstAttachment == null)) {
                FeedUnit unit = this.fragment.feedUnitFactory.create(primaryActor, firstAttachment, graphQLAppStoreApplicationInstallState, statusText);
                this.fragment.feedUnitCollection.addUnit(unit);
                this.fragment.eventBus.post(new DataSetEvents.DataSetUpdatedEvent());
            }
        }
        if (graphQLAppStoreApplicationInstallState == GraphQLAppStoreApplicationInstallState.INSTALLED && installedAppInfo != null) {
            NewsFeedFragment.handleAppInstalled(this.fragment, installedAppInfo);
        }
    }
}
