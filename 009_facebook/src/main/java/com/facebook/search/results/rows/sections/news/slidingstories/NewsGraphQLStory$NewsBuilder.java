/*
 * Collects search metadata and a source story for a NewsGraphQLStory through chained setters that
 * each return the same builder, and build() hands the builder to the story's constructor, which
 * reads these fields directly. setStory must be called with a non-null story before build(),
 * because the constructor dereferences that story when resolving the message.
 */
package com.facebook.search.results.rows.sections.news.slidingstories;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.results.rows.model.NewsModuleTitleModel;
import com.google.common.base.Strings;

public class NewsGraphQLStory$NewsBuilder {
    GraphSearchConstants.SearchType searchType;

    GraphQLStory story;

    /**
     * Both snippet fields start empty and setSnippet turns null into empty, so neither is ever
     * null when the story reads them.
     */
    String snippetText = "";

    String snippetSource = "";

    NewsModuleTitleModel newsModuleTitleModel;

    public final NewsGraphQLStory$NewsBuilder setSearchType(GraphSearchConstants.SearchType searchType) {
        this.searchType = searchType;
        return this;
    }

    public final NewsGraphQLStory$NewsBuilder setStory(GraphQLStory story) {
        this.story = story;
        return this;
    }

    public final NewsGraphQLStory$NewsBuilder setSnippet(String snippetText,
            String snippetSource) {
        this.snippetText = Strings.nullToEmpty(snippetText);
        this.snippetSource = Strings.nullToEmpty(snippetSource);
        return this;
    }

    public final NewsGraphQLStory$NewsBuilder setNewsModuleTitleModel(NewsModuleTitleModel newsModuleTitleModel) {
        this.newsModuleTitleModel = newsModuleTitleModel;
        return this;
    }

    public final NewsGraphQLStory build() {
        // The byte argument is ignored; the package-level constructor just delegates to the
        // private one.
        return new NewsGraphQLStory(this, (byte) 0);
    }

    // Copies the search metadata only; the underlying story is not carried over.
    public static NewsGraphQLStory$NewsBuilder fromStory(NewsGraphQLStory story) {
        return new NewsGraphQLStory$NewsBuilder().setSearchType(story.getSearchType())
                .setSnippet(story.getSnippetText(), story.getSnippetSource())
                .setNewsModuleTitleModel(story.getNewsModuleTitleModel());
    }
}
