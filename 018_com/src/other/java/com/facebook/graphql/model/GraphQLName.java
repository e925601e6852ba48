/*
 * Models a name and adds to its generated base a static helper that cuts the text of one
 * structured part out of the full name.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLNameDeserializer.class)
@JsonSerialize(using = GraphQLNameSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLName extends GeneratedGraphQLName {
  public GraphQLName() {
  }

  protected GraphQLName(final Parcel p) {
    super(p);
  }

  /**
    * Returning the text of a name part identified by type, null if type is
    * null or not found. The given name should be the full name.
    */
  public static String extractNamePartText(
      final GraphQLStructuredNamePart type,
      final Iterable<? extends CommonGraphQL2Interfaces.DefaultNamePartFields> nameParts,
      final String name) {
    if (type == null) {
      return null;
    }
    for (final CommonGraphQL2Interfaces.DefaultNamePartFields namePart: nameParts) {
      // The first part whose type matches is used; later parts of the same type are ignored.
      if (type.equals(namePart.getPart())) {
        // Offset and length count code points, not chars, so they are turned into UTF-16 indices.
        // For a name made of one emoji (two chars) followed by Ann, offset 1 and length 3 give
        // startIndex 2 and endIndex 5, which yields Ann. Values past the end make
        // offsetByCodePoints throw IndexOutOfBoundsException.
        final int startIndex = name.offsetByCodePoints(0, namePart.getOffset());
        final int endIndex = name.offsetByCodePoints(startIndex, namePart.getLength());
        return name.substring(startIndex, endIndex);
      }
    }
    return null;
  }
}
