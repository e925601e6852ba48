/*
 * Immutable pair of a GraphQL fragment's name and text; only the text is exposed, as content and
 * length, for assembling query strings.
 */
package com.facebook.graphql.querybuilder.base;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GraphQlFragmentString {
  private final String name;
  private final String text;

  public GraphQlFragmentString(String name, String text) {
    this.name = name;
    this.text = text;
  }

  public int getLength() {
    return text.length();
  }

  public String getText() {
    return text;
  }
}
