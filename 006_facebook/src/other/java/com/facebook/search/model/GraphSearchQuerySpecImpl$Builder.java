/*
 * Collects the query id, display text, query title and display styles for GraphSearchQuerySpecImpl
 * through chained setters; build() passes the builder to its constructor. All four start null and
 * must be set before build(). The display styles list must also be non-empty, or the constructor
 * throws.
 */
package com.facebook.search.model;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;

public class GraphSearchQuerySpecImpl$Builder
{
  private String queryId;
  private String displayText;
  private String queryTitle;
  private ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;

  public final String getQueryId()
  {
    return queryId;
  }

  public final GraphSearchQuerySpecImpl$Builder setQueryId(String queryId)
  {
    this.queryId = queryId;
    return this;
  }

  public final String getDisplayText()
  {
    return displayText;
  }

  public final GraphSearchQuerySpecImpl$Builder setDisplayText(String displayText)
  {
    this.displayText = displayText;
    return this;
  }

  public final String getQueryTitle()
  {
    return queryTitle;
  }

  public final GraphSearchQuerySpecImpl$Builder setQueryTitle(String queryTitle)
  {
    this.queryTitle = queryTitle;
    return this;
  }

  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles()
  {
    return displayStyles;
  }

  /**
   * An empty list is accepted here but makes build() throw IllegalStateException.
   */
  public final GraphSearchQuerySpecImpl$Builder setDisplayStyles(ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles)
  {
    this.displayStyles = displayStyles;
    return this;
  }

  public final GraphSearchQuerySpecImpl build()
  {
    return new GraphSearchQuerySpecImpl(this);
  }
}
