/*
 * Gathers two optional snippet lists and two optional single snippets, then passes itself to the
 * model's builder constructor in build. That constructor turns a null list into an empty one but
 * keeps a null single snippet as null, so the two kinds of field behave differently after build.
 * from copies a model's four values into a new builder, so one can be changed before building a
 * new model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLGraphSearchResultDecoration. Only GraphQLGraphSearchResultDecoration$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLGraphSearchResultDecoration$Builder {
  /**
   * Left null, this becomes an empty list in the built model; the same holds for orderedSnippets.
   */
  @Nullable
  public ImmutableList<GraphQLGraphSearchSnippet> lineageSnippets;

  @Nullable
  public ImmutableList<GraphQLGraphSearchSnippet> orderedSnippets;

  /**
   * Unlike the lists, a null snippet stays null in the built model.
   */
  @Nullable
  public GraphQLGraphSearchSnippet socialSnippet;

  @Nullable
  public GraphQLGraphSearchSnippet summarySnippet;

  public GeneratedGraphQLGraphSearchResultDecoration$Builder() {
    // checkState throws IllegalStateException unless the object is a
    // GraphQLGraphSearchResultDecoration$Builder.
    Preconditions.checkState(this instanceof GraphQLGraphSearchResultDecoration$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLGraphSearchResultDecoration$Builder from(GraphQLGraphSearchResultDecoration model) {
    GraphQLGraphSearchResultDecoration$Builder builder = new GraphQLGraphSearchResultDecoration$Builder();
    builder.lineageSnippets = model.getLineageSnippets();
    builder.orderedSnippets = model.getOrderedSnippets();
    builder.socialSnippet = model.getSocialSnippet();
    builder.summarySnippet = model.getSummarySnippet();
    return builder;
  }

  public GraphQLGraphSearchResultDecoration$Builder setLineageSnippets(@Nullable ImmutableList<GraphQLGraphSearchSnippet> lineageSnippets) {
    this.lineageSnippets = lineageSnippets;
    // Returns this builder, so the four setters can be chained before build.
    return (GraphQLGraphSearchResultDecoration$Builder) this;
  }

  public GraphQLGraphSearchResultDecoration$Builder setOrderedSnippets(@Nullable ImmutableList<GraphQLGraphSearchSnippet> orderedSnippets) {
    this.orderedSnippets = orderedSnippets;
    return (GraphQLGraphSearchResultDecoration$Builder) this;
  }

  public GraphQLGraphSearchResultDecoration$Builder setSocialSnippet(@Nullable GraphQLGraphSearchSnippet socialSnippet) {
    this.socialSnippet = socialSnippet;
    return (GraphQLGraphSearchResultDecoration$Builder) this;
  }

  public GraphQLGraphSearchResultDecoration$Builder setSummarySnippet(@Nullable GraphQLGraphSearchSnippet summarySnippet) {
    this.summarySnippet = summarySnippet;
    return (GraphQLGraphSearchResultDecoration$Builder) this;
  }

  public GraphQLGraphSearchResultDecoration build() {
    GraphQLGraphSearchResultDecoration model = new GraphQLGraphSearchResultDecoration((GraphQLGraphSearchResultDecoration$Builder) this);
    // Post-processing runs only when the concrete model implements Postprocessable.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
