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

  /** The entity standing at the given code point range of a text. */
  public GraphQLEntityAtRange(GraphQLEntity entity, CodePointRange range) {
    super(builderFor(entity, range));
  }

  private static GeneratedGraphQLEntityAtRange$Builder builderFor(
      GraphQLEntity entity, CodePointRange range) {
    GeneratedGraphQLEntityAtRange$Builder builder = new GeneratedGraphQLEntityAtRange$Builder();
    builder.entity = entity;
    builder.offset = range.getOffset();
    builder.length = range.getLength();
    return builder;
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
