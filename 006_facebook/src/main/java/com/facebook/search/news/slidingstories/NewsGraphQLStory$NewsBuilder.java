/*
 * Collects the search type, story, title pair and module title model for a NewsGraphQLStory
 * through chained setters that each return the builder. build() passes the builder itself to the
 * story's constructor, which reads these fields directly.
 */
package com.facebook.search.news.slidingstories;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.results.rows.model.NewsModuleTitleModel;
import com.google.common.base.Strings;

public class NewsGraphQLStory$NewsBuilder {
    GraphSearchConstants.SearchType searchType;
    /**
     * Titles start as empty strings, and setTitles turns null into empty, so the built story gets
     * empty text rather than null when no titles are given.
     */
    String title = "";
    String subtitle = "";
    GraphQLStory story;
    NewsModuleTitleModel moduleTitleModel;

    public final NewsGraphQLStory$NewsBuilder setSearchType(GraphSearchConstants.SearchType searchType) {
        this.searchType = searchType;
        return this;
    }

    public final NewsGraphQLStory$NewsBuilder setStory(GraphQLStory story) {
        this.story = story;
        return this;
    }

    public final NewsGraphQLStory$NewsBuilder setTitles(String title, String subtitle) {
        this.title = Strings.nullToEmpty(title);
        this.subtitle = Strings.nullToEmpty(subtitle);
        return this;
    }

    public final NewsGraphQLStory$NewsBuilder setModuleTitleModel(NewsModuleTitleModel moduleTitleModel) {
        this.moduleTitleModel = moduleTitleModel;
        return this;
    }

    /**
     * setStory must be called first, because the constructor copies the story and reads its
     * message.
     */
    public final NewsGraphQLStory build() {
        return new NewsGraphQLStory(this, (byte) 0);
    }
}
