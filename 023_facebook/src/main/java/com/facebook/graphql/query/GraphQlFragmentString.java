/*
 * Immutable pair of a fragment's name and its text. Only the text is read back, along with its
 * length, which lets a caller size a buffer before joining fragment bodies.
 */
package com.facebook.graphql.query;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GraphQlFragmentString {
  private final String body;
  private final String name;

  public GraphQlFragmentString(String name, String body) {
    this.name = name;
    this.body = body;
  }

  public int getLength() {
    return this.body.length();
  }

  public String getBody() {
    return this.body;
  }
}
