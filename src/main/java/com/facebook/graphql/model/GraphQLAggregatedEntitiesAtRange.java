package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.unicode.CodePointRange;

public class GraphQLAggregatedEntitiesAtRange extends GeneratedGraphQLAggregatedEntitiesAtRange
    implements Comparable<GraphQLAggregatedEntitiesAtRange> {
  public GraphQLAggregatedEntitiesAtRange() {
    super();
  }

  public GraphQLAggregatedEntitiesAtRange(Parcel parcel) {
    super(parcel);
  }

  public GraphQLAggregatedEntitiesAtRange(GeneratedGraphQLAggregatedEntitiesAtRange$Builder builder) {
    super(builder);
  }

  /** Where the entities stand in the text, in code points. */
  public CodePointRange getRange() {
    return new CodePointRange(getOffset(), getLength());
  }

  /** Orders ranges by where they start in the text. */
  @Override
  public int compareTo(GraphQLAggregatedEntitiesAtRange other) {
    return Integer.compare(getOffset(), other.getOffset());
  }
}
