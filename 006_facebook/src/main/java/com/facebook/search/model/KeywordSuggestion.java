/*
 * A keyword typeahead suggestion that also serves as a graph search query spec, with the keyword
 * as its query id. It is built from KeywordSuggestion$Builder, and visitors dispatch on it through
 * the accept methods. A static helper formats function-style query strings, such as a sport match
 * query for a team. Equality and hashing use only the keyword.
 */
package com.facebook.search.model;

import com.facebook.common.util.StringUtil;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.annotation.Nullable;

public class KeywordSuggestion
  implements GraphSearchQuerySpec, TypeaheadSuggestion
{
  private final String keyword;
  private final String label;
  private final String displayText;
  private final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;

  KeywordSuggestion(KeywordSuggestion$Builder builder)
  {
    keyword = ((String)Preconditions.checkNotNull(builder.keyword));
    displayText = ((String)Preconditions.checkNotNull(builder.displayText));
    // An empty or null label falls back to the keyword: keyword "pizza" with label "" gives the
    // label "pizza".
    label = (Strings.isNullOrEmpty(builder.label) ? keyword : builder.label);
    displayStyles = ((ImmutableList)Preconditions.checkNotNull(builder.displayStyles));
  }

  @Nullable
  public static String sportMatchQuery(String teamName)
  {
    // For example, "Red Sox" becomes keywords_topic_sport_match(Red+Sox), because URLEncoder turns
    // spaces into +.
    return buildFunctionQuery(teamName, "keywords_topic_sport_match");
  }

  @Nullable
  private static String buildFunctionQuery(String arg, String function)
  {
    try
    {
      return StringUtil.format("%s(%s)", new Object[]{function, URLEncoder.encode(arg, "UTF-8")});
    }
    catch (UnsupportedEncodingException e)
    {
      throw new RuntimeException(e);
    }
  }

  @Override
  public final String getQueryId()
  {
    return keyword;
  }

  @Override
  public final String getDisplayText()
  {
    return displayText;
  }

  public final String getLabel()
  {
    return label;
  }

  @Override
  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles()
  {
    return displayStyles;
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor)
  {
    visitor.visitKeywordSuggestion(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType()
  {
    return SuggestionGroup$GroupType.KEYWORD_SUGGESTIONS;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor)
  {
    return visitor.visitKeywordSuggestion(this);
  }

  @Override
  public boolean equals(Object obj)
  {
    // Compares the keyword against the other suggestion's query id, which is also its keyword.
    if (!(obj instanceof KeywordSuggestion))
      return false;
    return Objects.equal(keyword, ((KeywordSuggestion)obj).getQueryId());
  }

  @Override
  public int hashCode()
  {
    return keyword.hashCode();
  }
}
