/*
 * An immutable GraphSearchQuerySpec built from GraphSearchQuerySpecImpl$Builder, holding a query
 * id, display text, query title and at least one display style. Equality and hashing use only the
 * query id.
 */
package com.facebook.search.model;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public class GraphSearchQuerySpecImpl
  implements GraphSearchQuerySpec
{

  private final String queryId;

  private final String displayText;

  private final String queryTitle;

  private final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;

  GraphSearchQuerySpecImpl(GraphSearchQuerySpecImpl$Builder builder)
  {
    // checkNotNull throws NullPointerException for any unset field.
    queryId = ((String)Preconditions.checkNotNull(builder.getQueryId()));
    displayText = ((String)Preconditions.checkNotNull(builder.getDisplayText()));
    queryTitle = ((String)Preconditions.checkNotNull(builder.getQueryTitle()));
    displayStyles = ((ImmutableList)Preconditions.checkNotNull(builder.getDisplayStyles()));
    // Throws IllegalStateException for an empty styles list, so getDisplayStyles always returns at
    // least one element.
    Preconditions.checkState(!displayStyles.isEmpty());
  }

  @Override
  @Nonnull
  public final String getQueryId()
  {
    return queryId;
  }

  @Override
  @Nonnull
  public final String getDisplayText()
  {
    return displayText;
  }

  @Override
  @Nonnull
  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles()
  {
    return displayStyles;
  }

  @Override
  public int hashCode()
  {
    return queryId.hashCode();
  }

  @Override
  public boolean equals(Object obj)
  {
    // Two specs with the same query id are equal even if their display text, title or styles
    // differ.
    if (!(obj instanceof GraphSearchQuerySpecImpl))
      return false;
    return ((GraphSearchQuerySpecImpl)obj).queryId.equals(queryId);
  }
}
