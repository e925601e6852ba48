/*
 * Wraps a feed story for news search results. The constructor copies the builder's story, replaces
 * its message and attachments, and keeps the builder's search type, snippet and title model as
 * final fields. Search type decides how attachments are trimmed: only KEYWORD_SEARCH_TOP_ARTICLES
 * keeps them all. The remaining fields hold per-instance display state (see-more query, impression
 * and render flags, expansion) that callers set after construction.
 */
package com.facebook.search.results.rows.sections.news.slidingstories;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery;
import com.facebook.search.results.rows.model.NewsModuleTitleModel;
import com.facebook.search.results.rows.sections.news.slidingstories.attachments.AttachmentUtil;
import com.google.common.base.Strings;

public class NewsGraphQLStory extends GraphQLStory {
    private final GraphSearchConstants.SearchType searchType;

    private final String snippetText;

    private final String snippetSource;

    private final NewsModuleTitleModel newsModuleTitleModel;

    private FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery seeMoreQuery;

    /**
     * impressionLogged and renderMarked only move from false to true; nothing here resets them.
     */
    private boolean impressionLogged;

    private boolean renderMarked;

    private boolean expanded;

    NewsGraphQLStory(NewsGraphQLStory$NewsBuilder builder, byte b) {
        this(builder);
    }

    private NewsGraphQLStory(NewsGraphQLStory$NewsBuilder builder) {
        // Example: a KEYWORD_SEARCH_HEADLINES story passes showAll false, so its attachments
        // collapse to at most one image attachment with a rewritten title and subtitle. A
        // KEYWORD_SEARCH_TOP_ARTICLES story keeps its original list.
        super(GraphQLStory$Builder.fromStory(builder.story).setMessage(NewsGraphQLStory.resolveMessage(builder.story)).setAttachments(AttachmentUtil.collectAttachments(builder.story, builder.searchType == GraphSearchConstants.SearchType.KEYWORD_SEARCH_TOP_ARTICLES)));
        this.searchType = builder.searchType;
        this.snippetText = builder.snippetText;
        this.snippetSource = builder.snippetSource;
        this.newsModuleTitleModel = builder.newsModuleTitleModel;
    }

    public GraphSearchConstants.SearchType getSearchType() {
        return this.searchType;
    }

    public String getSnippetText() {
        return this.snippetText;
    }

    public String getSnippetSource() {
        return this.snippetSource;
    }

    public final boolean hasSnippetText() {
        return !Strings.isNullOrEmpty(getSnippetText());
    }

    public final boolean isTopArticlesOrHeadlines() {
        return this.searchType == GraphSearchConstants.SearchType.KEYWORD_SEARCH_TOP_ARTICLES
                || this.searchType == GraphSearchConstants.SearchType.KEYWORD_SEARCH_HEADLINES;
    }

    public NewsModuleTitleModel getNewsModuleTitleModel() {
        return this.newsModuleTitleModel;
    }

    public FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery getSeeMoreQuery() {
        return this.seeMoreQuery;
    }

    public final void setSeeMoreQuery(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery seeMoreQuery) {
        this.seeMoreQuery = seeMoreQuery;
    }

    public final void markImpressionLogged() {
        this.impressionLogged = true;
    }

    public final boolean isImpressionLogged() {
        return this.impressionLogged;
    }

    public final void markRenderMarked() {
        this.renderMarked = true;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    // Uses the attached story's message when the story itself has none and carries no attachments or substories.
    private static GraphQLTextWithEntities resolveMessage(GraphQLStory story) {
        // Example: a story with no message, no attachments, no substories and an attached story
        // shows the attached story's message. If it has any attachment or substory, the message
        // stays null. getAllSubstories() and its node list must be non-null here.
        return story.getMessage() != null ? story.getMessage()
                : !story.hasAttachments() && story.getAllSubstories().getNodes().isEmpty() && story.hasAttachedStory()
                        ? story.getAttachedStory().getMessage() : null;
    }
}
