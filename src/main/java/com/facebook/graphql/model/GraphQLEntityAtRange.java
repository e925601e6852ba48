package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.unicode.CodePointRange;

public class GraphQLEntityAtRange extends GeneratedGraphQLEntityAtRange
    implements Comparable<GraphQLEntityAtRange> {
  public GraphQLEntityAtRange() {
    super();
  }

  public GraphQLEntityAtRange(Parcel parcel) {
    super(parcel);
  }

  public GraphQLEntityAtRange(GeneratedGraphQLEntityAtRange$Builder builder) {
    super(builder);
  }

  /** Where the entity stands in the text, in code points. */
  public CodePointRange getRange() {
    return new CodePointRange(getOffset(), getLength());
  }

  /** Orders ranges by where they start in the text. */
  @Override
  public int compareTo(GraphQLEntityAtRange other) {
    return Integer.compare(getOffset(), other.getOffset());
  }
}
