/*
 * Image placed at a span of text. The getters return the generated entity, offset and length
 * fields, and getRange packs offset and length into a code point range.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.unicode.CodePointRange;
import com.facebook.graphql.enums.GraphQLObjectType;

public class GraphQLImageAtRange extends GeneratedGraphQLImageAtRange {
  public GraphQLImageAtRange() {
    super();
  }

  public GraphQLImageAtRange(GeneratedGraphQLImageAtRange$Builder builder) {
    super(builder);
  }

  public GraphQLImageAtRange(Parcel parcel) {
    super(parcel);
  }

  public GraphQLEntityWithImage getEntityWithImage() {
    return entityWithImage;
  }

  public int getLength() {
    return length;
  }

  public int getOffset() {
    return offset;
  }

  /** Where the image stands in the text, in code points. */
  public CodePointRange getRange() {
    // A new range is made on each call; an offset of 3 and a length of 2 give CodePointRange(3,
    // 2).
    return new CodePointRange(offset, length);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }
}
