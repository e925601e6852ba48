/*
 * Fills a ContentView for one article result with the first attachment's image, its title and a
 * subtitle that joins the source name and relative creation time. prepare computes the subtitle
 * and click listener once, bind applies them together with the attachment data, and unbind clears
 * the listener.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.view.View;

import com.facebook.R;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

class SearchResultsArticlesItemPartDefinition$ArticleItemBinder extends BaseBinder {
    final GraphQLNode node;
    final SearchResultsArticlesItemPartDefinition partDefinition;
    /**
     * Both are set in prepare and read in bind, so prepare must run first or the view receives
     * nulls.
     */
    private View.OnClickListener clickListener;
    private String subtitle;
    final GraphQLStory story;

    public SearchResultsArticlesItemPartDefinition$ArticleItemBinder(SearchResultsArticlesItemPartDefinition searchResultsArticlesItemPartDefinition, GraphQLNode graphQLNode) {
        this.partDefinition = searchResultsArticlesItemPartDefinition;
        this.node = graphQLNode;
        // The node must carry a story; a node without one fails here.
        this.story = Preconditions.checkNotNull(graphQLNode.getStory());
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        this.subtitle = buildSubtitle();
        this.clickListener = new SearchResultsArticlesItemPartDefinition$ArticleItemBinder$1(this);
    }

    @Override
    public final void bind(View view) {
        bindContentView((ContentView) view);
    }

    @Override
    public final void unbind(View view) {
        unbindContentView((ContentView) view);
    }

    private void bindContentView(ContentView contentView) {
        GraphQLStoryAttachment firstAttachment = this.story.getFirstAttachment();
        // isArticle already required a non-null image; this check fails fast if the binder is used
        // on a node that skipped it.
        contentView.setThumbnailUri(Preconditions.checkNotNull(firstAttachment.getMediaImage()).getUri());
        contentView.setTitleText(firstAttachment.getTitleOrEmpty());
        contentView.setSubtitleText(this.subtitle);
        contentView.setOnClickListener(this.clickListener);
    }

    private static void unbindContentView(ContentView contentView) {
        contentView.setOnClickListener(null);
    }

    private String buildSubtitle() {
        // skipNulls drops a missing part: a source X and a time "5 mins" give X, the bullet
        // separator, then "5 mins"; only one present gives that one alone.
        return Joiner.on(this.partDefinition.context.getString(R.string.feed_subtitle_bullet_with_spaces)).skipNulls().join(getSourceText(), getCreationTimeText(), new Object[0]);
    }

    @Nullable
    private String getSourceText() {
        GraphQLTextWithEntities source = this.story.getFirstAttachment().getSource();
        return source != null ? source.getText() : null;
    }

    @Nullable
    private String getCreationTimeText() {
        long creationTime = this.story.getCreationTime();
        // Zero means no creation time, and the null return leaves it out of the subtitle;
        // otherwise the value is multiplied by 1000 before formatting, so 1500000000 becomes
        // 1500000000000.
        return creationTime != 0 ? this.partDefinition.timeFormatUtil.formatTime(TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE, creationTime * 1000) : null;
    }
}
