/*
 * Turns the result edges of a keyword search module into news stories for display. Edges without a
 * node are skipped. Each kept edge becomes a NewsGraphQLStory titled from its first snippet, and
 * stories failing validation are dropped. Scanning stops at an article module once two stories are
 * already kept. The first and last surviving stories are then marked and the see-more query is
 * attached, before the list is returned as an immutable copy.
 */
package com.facebook.search.keyword.util;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.results.rows.model.NewsModuleTitleModel;
import com.facebook.search.news.slidingstories.NewsGraphQLStory;
import com.facebook.search.news.slidingstories.NewsGraphQLStory$NewsBuilder;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;

public class GraphQLStoryParser {
    /**
     * An empty edge list, or one where every story is invalid, gives an empty list, and then no
     * story is marked.
     */
    public static ImmutableList<GraphQLStory> parseStories(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment keywordSearchModule, GraphSearchConstants.SearchType entityType, NewsModuleTitleModel newsModuleTitleModel, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery seeMoreQuery) {
        ArrayList stories = Lists.newArrayList();
        Iterator it = keywordSearchModule.getResults().getEdges().iterator();
        while (it.hasNext()) {
            FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge module = (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge) it.next();
            if (module.getNode() == null) {
                continue;
            }
            String sentence;
            String title;
            // When decoration is present, getOrderedSnippets is assumed non-null. Only the first
            // snippet matters, and if its sentence is missing both titles fall back to null.
            if (module.getResultDecoration() == null || module.getResultDecoration().getOrderedSnippets().isEmpty() || ((FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets) module.getResultDecoration().getOrderedSnippets().get(0)).getSentence() == null) {
                title = null;
                sentence = null;
            } else {
                // The sentence text and the snippet source are passed to setTitles in that order.
                sentence = ((FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets) module.getResultDecoration().getOrderedSnippets().get(0)).getSentence().getText();
                title = module.getResultDecoration().getSnippetSource();
            }
            NewsGraphQLStory story = new NewsGraphQLStory$NewsBuilder().setSearchType(entityType).setStory(module.getNode().getStory()).setTitles(sentence, title).setModuleTitleModel(newsModuleTitleModel).build();
            // At most two stories are kept before an article module
            if (story.isArticleModule() && stories.size() >= 2) {
                break;
            } else if (isValidStory(story)) {
                stories.add(story);
            }
        }
        // Mutates the stories before copying them, so the returned list carries the markings.
        updateFirstAndLastStories(stories, seeMoreQuery);
        return ImmutableList.copyOf(stories);
    }

    private static void updateFirstAndLastStories(ArrayList<GraphQLStory> arrayList, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery seeMoreQuery) {
        // With one story, the same object is marked consumed, expanded or not, shown, and given
        // the see-more query.
        if (arrayList.size() > 0) {
            ((NewsGraphQLStory) arrayList.get(0)).markConsumed();
            ((NewsGraphQLStory) arrayList.get(0)).setExpanded(shouldExpand(arrayList));
            ((NewsGraphQLStory) arrayList.get(arrayList.size() - 1)).markShown();
            ((NewsGraphQLStory) arrayList.get(arrayList.size() - 1)).setSeeMoreQuery(seeMoreQuery);
        }
    }

    public static boolean isValidStory(NewsGraphQLStory story) {
        // Article modules need a complete attachment. Other stories need a message or a title.
        return story.isArticleModule() ? hasValidAttachment(story) : story.getMessage() != null || story.hasTitle();
    }

    public static boolean hasValidAttachment(GraphQLStory story) {
        // The checks run in order, so each null test guards the next dereference. A missing
        // attachment, URL, media image or image URI, or an empty title, makes the result false.
        return (story.getFirstAttachment() == null || story.getFirstAttachment().getUrlString() == null || story.getFirstAttachment().getMediaImage() == null || story.getFirstAttachment().getMediaImage().getUriString() == null || Strings.isNullOrEmpty(story.getFirstAttachment().getTitleOrEmpty())) ? false : true;
    }

    private static boolean shouldExpand(ArrayList<GraphQLStory> arrayList) {
        // True for two or more stories. For a single story it is true only if that story is not an
        // article module, so a lone article module stays collapsed.
        return arrayList.size() > 1 || (arrayList.size() == 1 && !((NewsGraphQLStory) arrayList.get(0)).isArticleModule());
    }
}
