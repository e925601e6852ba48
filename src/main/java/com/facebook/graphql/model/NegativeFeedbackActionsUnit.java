package com.facebook.graphql.model;

/**
 * A hideable unit whose menu offers the server's negative feedback actions (hide, report, ...).
 */
public interface NegativeFeedbackActionsUnit extends HideableUnit {
  String getId();

  GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions();

  /**
   * The token that names the unit to the negative feedback and curation calls; null when the
   * unit has none.
   */
  String getNegativeFeedbackToken();

  SponsoredImpression getSponsoredImpression();

  /**
   * The last action taken on the unit; the feed cache restores it with the unit.
   */
  void setLastNegativeFeedbackAction(GraphQLNegativeFeedbackAction action);
}
