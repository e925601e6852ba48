/*
 * Represents a GraphQL operation as its name, body text, operation type, an optional document id
 * and optional fragments. getQueryString returns the body alone when there are no fragments.
 * Otherwise it appends the body and then each fragment's text in array order, and keeps the result
 * for later calls.
 */
package com.facebook.graphql.querybuilder.base;

import com.facebook.graphql.query.IGraphQlQuery;

import javax.annotation.Nullable;

public class GraphQlQueryString implements IGraphQlQuery {
  private final String name;
  private final String body;
  private final String operationType;
  private final String docId;
  // Body plus all fragments, built lazily on first use
  private String cachedString;
  private final GraphQlFragmentString[] fragments;

  public GraphQlQueryString(
      String name,
      String body,
      String operationType,
      @Nullable String docId,
      @Nullable GraphQlFragmentString[] fragments) {
    this.name = name;
    this.body = body;
    this.operationType = operationType;
    this.docId = docId;
    this.fragments = fragments;
  }

  public String getQueryString() {
    // Without fragments nothing is built or cached.
    if (fragments == null) {
      return body;
    }

    if (cachedString == null) {
      // Presizing to the exact total avoids regrowth; for example, a 100-character body with
      // fragments of 40 and 60 characters gives a capacity of 200.
      StringBuilder sb = new StringBuilder(computeLength());
      sb.append(body);

      for (GraphQlFragmentString s : fragments) {
        sb.append(s.getText());
      }

      cachedString = sb.toString();
    }

    return cachedString;
  }

  public String getOperationType() {
    return operationType;
  }

  @Override
  public String getQueryName() {
    return name;
  }

  @Override
  @Nullable
  public String getQueryId() {
    // Null when the query was created without a document id.
    return docId;
  }

  private int computeLength() {
    int length = body.length();

    // getQueryString calls this only when fragments is non-null, but a null array still yields
    // just the body length.
    if (fragments != null) {
      for (GraphQlFragmentString fragment : fragments) {
        length += fragment.getLength();
      }
    }

    return length;
  }
}
