/*
 * Extends the generated builder with the hand-written fields of GraphQLLifeEventUnit: debug info,
 * four spannables and a fetch time. copyFrom seeds a builder from an existing unit and setters
 * change it. build then hands the builder to the unit's constructor, which reads every extra field
 * back through the getters here.
 */
package com.facebook.graphql.model;

import android.text.Spannable;

/**
 * A Builder providing additional fields for GraphQLLifeEventUnit
 *
 */
public class GraphQLLifeEventUnit$Builder extends GeneratedGraphQLLifeEventUnit$Builder {
  private String debugInfo;
  private Spannable leadSpannable;
  private Spannable secondSpannable;
  private Spannable thirdSpannable;
  private Spannable fourthSpannable;
  /**
   * Uses the same -1 default as the unit, so a builder that never sets a time yields a unit whose
   * fetchTimeMs is -1.
   */
  private long fetchTimeMs = -1;

  public static GraphQLLifeEventUnit$Builder copyFrom(GraphQLLifeEventUnit lifeEventUnit) {
    // The generated from call fills the generated fields, and the extra fields are copied by hand
    // below so a copy keeps its spannables, time and debug info.
    GraphQLLifeEventUnit$Builder newBuilder = GeneratedGraphQLLifeEventUnit$Builder.from(lifeEventUnit);
    newBuilder.fetchTimeMs = lifeEventUnit.getFetchTimeMs();
    newBuilder.leadSpannable = lifeEventUnit.getLeadSpannable();
    newBuilder.secondSpannable = lifeEventUnit.getSecondSpannable();
    newBuilder.thirdSpannable = lifeEventUnit.getThirdSpannable();
    newBuilder.fourthSpannable = lifeEventUnit.getFourthSpannable();
    newBuilder.debugInfo = lifeEventUnit.getDebugInfo();
    return newBuilder;
  }

  @Override
  public GraphQLLifeEventUnit build() {
    return new GraphQLLifeEventUnit(this);
  }

  public GraphQLLifeEventUnit$Builder setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
    return this;
  }

  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  public String getDebugInfo() {
    return debugInfo;
  }

  public Spannable getLeadSpannable() {
    return leadSpannable;
  }

  public Spannable getSecondSpannable() {
    return secondSpannable;
  }

  public Spannable getThirdSpannable() {
    return thirdSpannable;
  }

  public Spannable getFourthSpannable() {
    return fourthSpannable;
  }
}
