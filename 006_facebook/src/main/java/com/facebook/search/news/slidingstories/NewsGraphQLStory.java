/*
 * Wraps a feed story for the news search modules. Construction copies the builder's story and
 * swaps in a message and attachments chosen for the module, and it fixes the search type, titles
 * and module title model. After construction, callers change per-item UI state: the see-more
 * query, the shown and consumed flags, and an expanded flag. isArticleModule groups the
 * top-articles and headlines search types.
 */
package com.facebook.search.news.slidingstories;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.results.rows.model.NewsModuleTitleModel;
import com.facebook.search.news.slidingstories.attachments.AttachmentUtil;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery;
import com.google.common.base.Strings;

public class NewsGraphQLStory extends GraphQLStory {
    private final GraphSearchConstants.SearchType mSearchType;
    private final String mSubtitle;
    private final String mTitle;
    private final NewsModuleTitleModel mModuleTitleModel;
    private FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery mSeeMoreData;
    /**
     * Set by markShown and markConsumed; no method here clears either flag, so both only go from
     * false to true.
     */
    private boolean mIsShown = false;
    private boolean mIsConsumed = false;
    /**
     * Starts false and, unlike the other two flags, can be switched both ways through setExpanded.
     */
    private boolean mIsExpanded;

    // Package-private entry point used by the builder.
    NewsGraphQLStory(NewsGraphQLStory$NewsBuilder builder, byte marker) {
        this(builder);
    }

    private NewsGraphQLStory(NewsGraphQLStory$NewsBuilder builder) {
        // The copy's message comes from resolveMessage. Its attachments come from AttachmentUtil,
        // which returns the story's own attachment list for top-articles search and otherwise at
        // most one rewritten attachment with a media image.
        super(GraphQLStory$Builder.copyOf(builder.story)
            .setMessage(resolveMessage(builder.story))
            .setAttachments(AttachmentUtil.getAttachmentsForStory(
                    builder.story,
                    builder.searchType == GraphSearchConstants.SearchType.KEYWORD_SEARCH_TOP_ARTICLES)));
        mSearchType = builder.searchType;
        mTitle = builder.title;
        mSubtitle = builder.subtitle;
        mModuleTitleModel = builder.moduleTitleModel;
    }

    public final GraphSearchConstants.SearchType getSearchType() {
        return mSearchType;
    }

    public final String getTitleText() {
        return mTitle;
    }

    public final String getSubtitle() {
        return mSubtitle;
    }

    public final boolean hasTitle() {
        return !Strings.isNullOrEmpty(getTitleText());
    }

    public final boolean isArticleModule() {
        return mSearchType == GraphSearchConstants.SearchType.KEYWORD_SEARCH_TOP_ARTICLES
                || mSearchType == GraphSearchConstants.SearchType.KEYWORD_SEARCH_HEADLINES;
    }

    public final NewsModuleTitleModel getModuleTitleModel() {
        return mModuleTitleModel;
    }

    public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery getSeeMoreQuery() {
        return mSeeMoreData;
    }

    public final void setSeeMoreQuery(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery seeMoreData) {
        mSeeMoreData = seeMoreData;
    }

    public final void markShown() {
        mIsShown = true;
    }

    public final boolean isShown() {
        return mIsShown;
    }

    public final void markConsumed() {
        mIsConsumed = true;
    }

    public final boolean isConsumed() {
        return mIsConsumed;
    }

    public final void setExpanded(boolean isExpanded) {
        mIsExpanded = isExpanded;
    }

    public final boolean isExpanded() {
        return mIsExpanded;
    }

    /**
     * Picks the text shown as the story's message. A story with its own message keeps it. A story
     * with no message, no attachments and no substories that wraps an attached story borrows that
     * story's message. Any other story gets null.
     */
    private static GraphQLTextWithEntities resolveMessage(GraphQLStory story) {
        if (story.getMessage() != null) {
            return story.getMessage();
        } else if (!story.hasAttachments()
                && story.getAllSubstories().getNodes().isEmpty()
                && story.hasAttachedStory()) {
            return story.getAttachedStory().getMessage();
        } else {
            return null;
        }
    }
}
