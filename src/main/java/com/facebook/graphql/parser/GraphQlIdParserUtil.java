package com.facebook.graphql.parser;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.annotation.Nullable;

/**
 * Reads the legacy id out of a GraphQL id. A GraphQL id is the base64 of "type:legacy id" (e.g.
 * "story:123_456"); ids that are not in that form are legacy ids already.
 */
public final class GraphQlIdParserUtil {
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private GraphQlIdParserUtil() {
  }

  /**
   * The legacy id inside the GraphQL id, or null when the id is not a GraphQL id.
   */
  @Nullable
  public static String extractLegacyId(@Nullable String graphQlId) {
    if (graphQlId == null || graphQlId.isEmpty()) {
      return null;
    }
    String decoded;
    try {
      decoded = new String(Base64.decode(graphQlId, Base64.DEFAULT), UTF_8);
    } catch (IllegalArgumentException e) {
      return null;
    }
    int colon = decoded.indexOf(':');
    if (colon <= 0 || colon == decoded.length() - 1) {
      return null;
    }
    for (int i = 0; i < colon; i++) {
      char c = decoded.charAt(i);
      if (!Character.isLetter(c) && c != '_') {
        return null;
      }
    }
    return decoded.substring(colon + 1);
  }

  /**
   * The legacy id of the given id: the one inside it when it is a GraphQL id, else the id itself.
   */
  public static String parseId(String id) {
    String legacyId = extractLegacyId(id);
    return legacyId != null ? legacyId : id;
  }
}
