/*
 * Turns a keyword search module fragment into a list of news stories. Each result edge that has a
 * node becomes a NewsGraphQLStory carrying the search type, the title model and the first snippet
 * sentence, if there is one. Stories with neither a message nor snippet text are dropped. After
 * the loop, the first kept story is marked and possibly expanded, and the last one carries the
 * see-more query.
 */
package com.facebook.search.results.rows.spec;

import com.facebook.graphql.model.GraphQLGraphSearchSnippet;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.facebook.search.results.rows.model.NewsModuleTitleModel;
import com.facebook.search.results.rows.sections.news.slidingstories.NewsGraphQLStory;
import com.facebook.search.results.rows.sections.news.slidingstories.NewsGraphQLStory$NewsBuilder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;

@Deprecated
public class GraphQLStoryParser
{
  public static ImmutableList<GraphQLStory> parse(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment, GraphSearchConstants.SearchType searchType, NewsModuleTitleModel newsModuleTitleModel, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery seeMoreQuery)
  {
    ArrayList<GraphQLStory> stories = Lists.newArrayList();
    // fragment.getResults() is used without a null check, so callers must pass a fragment whose
    // results are present.
    for (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge edge : fragment.getResults().getEdges())
    {
      if (edge.getNode() != null)
      {
        String snippetText;
        String snippetSource;
        // Snippet text and source are taken together only when the decoration exists, has at least
        // one ordered snippet, and that first snippet has a sentence. Otherwise both stay null.
        if ((edge.getResultDecoration() != null) && (!edge.getResultDecoration().getOrderedSnippets().isEmpty()) && (((GraphQLGraphSearchSnippet)edge.getResultDecoration().getOrderedSnippets().get(0)).getSentence() != null))
        {
          snippetText = ((GraphQLGraphSearchSnippet)edge.getResultDecoration().getOrderedSnippets().get(0)).getSentence().getText();
          snippetSource = edge.getResultDecoration().getSnippetSource();
        }
        else
        {
          snippetSource = null;
          snippetText = null;
        }
        NewsGraphQLStory newsStory = new NewsGraphQLStory$NewsBuilder().setSearchType(searchType).setStory(edge.getNode().toStory())
            .setSnippet(snippetText, snippetSource).setNewsModuleTitleModel(newsModuleTitleModel).build();
        if (isDisplayable(newsStory)) {
          stories.add(newsStory);
        }
      }
    }
    // This runs on the filtered list, so first and last refer to kept stories. With a single
    // story, that one story receives both the first and the last decorations.
    decorateFirstAndLast(stories, seeMoreQuery);
    return ImmutableList.copyOf(stories);
  }

  /**
   * The casts hold because parse adds only NewsGraphQLStory objects to the list.
   */
  private static void decorateFirstAndLast(ArrayList<GraphQLStory> stories, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery seeMoreQuery)
  {
    if (stories.size() > 0)
    {
      ((NewsGraphQLStory)stories.get(0)).markRenderMarked();
      ((NewsGraphQLStory)stories.get(0)).setExpanded(shouldExpandFirst(stories));
      ((NewsGraphQLStory)stories.get(-1 + stories.size())).markImpressionLogged();
      ((NewsGraphQLStory)stories.get(-1 + stories.size())).setSeeMoreQuery(seeMoreQuery);
    }
  }

  private static boolean isDisplayable(NewsGraphQLStory newsStory)
  {
    // For example, an edge whose story has no message and whose decoration has no snippet sentence
    // is skipped.
    return (newsStory.getMessage() != null) || (newsStory.hasSnippetText());
  }

  private static boolean shouldExpandFirst(ArrayList<GraphQLStory> stories)
  {
    // Three stories give true. A single story gives true unless it is a top-articles or headlines
    // story. An empty list gives false.
    return (stories.size() > 1) || ((stories.size() == 1) && (!((NewsGraphQLStory)stories.get(0)).isTopArticlesOrHeadlines()));
  }
}
