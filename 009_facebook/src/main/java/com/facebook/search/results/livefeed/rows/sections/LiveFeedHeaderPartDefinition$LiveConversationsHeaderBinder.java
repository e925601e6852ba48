/*
 * Fills one LiveFeedFeedHeaderView from one story with the actor image, name, relative timestamp
 * and bio subtitle, plus a listener that opens the actor's profile. prepare must run before bind,
 * because bind gives the view the listener that prepare creates; without it the view would get
 * null. unbind clears that listener so a recycled view does not open the previous story's profile.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.net.Uri;
import android.view.View;

import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.results.livefeed.rows.sections.ui.LiveFeedFeedHeaderView;

class LiveFeedHeaderPartDefinition$LiveConversationsHeaderBinder extends BaseBinder {
    private View.OnClickListener clickListener;
    final LiveFeedHeaderPartDefinition definition;
    final GraphQLStory story;

    @Override
    public final void bind(View view) {
        // The cast relies on this binder only being paired with views from the header row type,
        // which always creates LiveFeedFeedHeaderView.
        bindView((LiveFeedFeedHeaderView) view);
    }

    @Override
    public final void unbind(View view) {
        unbindView((LiveFeedFeedHeaderView) view);
    }

    public LiveFeedHeaderPartDefinition$LiveConversationsHeaderBinder(LiveFeedHeaderPartDefinition definition, GraphQLStory story) {
        super();
        this.definition = definition;
        this.story = story;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        this.clickListener = new LiveFeedHeaderPartDefinition$LiveConversationsHeaderBinder$1(this);
    }

    private void bindView(LiveFeedFeedHeaderView headerView) {
        GraphQLActor actor = this.story.getPrimaryActor();
        // A missing actor clears the image by passing null.
        headerView.setActorImageUrl(actor == null ? null : Uri.parse(actor.getProfileImageUri()));
        // A creation time of 0 is treated as unknown and gives a null timestamp; otherwise the
        // value is multiplied by 1000 before formatting, so 1500 becomes 1500000.
        String timestamp = this.story.getCreationTime() == 0 ? null : this.definition.timeFormatUtil.formatTime(TimeFormatUtil.TimeFormatStyle.EXACT_STREAM_RELATIVE_STYLE, this.story.getCreationTime() * 1000);
        headerView.setNameAndTimestamp(actor == null ? null : actor.getSafeName(), timestamp);
        // The subtitle is set only when both the actor and its bio text exist; otherwise null is
        // passed.
        headerView.setSubtitle(actor != null && actor.getBioText() != null ? actor.getBioText().getText() : null);
        headerView.setUserProfileListener(this.clickListener);
    }

    private static void unbindView(LiveFeedFeedHeaderView headerView) {
        headerView.setUserProfileListener(null);
    }
}
