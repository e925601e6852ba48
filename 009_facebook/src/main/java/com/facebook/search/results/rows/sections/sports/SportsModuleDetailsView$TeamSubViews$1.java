/*
 * A click handler for a team logo. It opens the Page of the team currently bound to that side,
 * building the link with the owner view's link extractor and opening it with the owner's URI
 * intent handler.
 */
package com.facebook.search.results.rows.sections.sports;

import android.content.Context;
import android.view.View;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;

class SportsModuleDetailsView$TeamSubViews$1 implements View.OnClickListener {
  final SportsModuleDetailsView$TeamSubViews teamSubViews;
  final SportsModuleDetailsView detailsView;

  SportsModuleDetailsView$TeamSubViews$1(SportsModuleDetailsView$TeamSubViews teamSubViews, SportsModuleDetailsView detailsView) {
    this.teamSubViews = teamSubViews;
    this.detailsView = detailsView;
  }

  @Override
  public void onClick(View view) {
    // Nothing happens when no team is bound, for example after a null team was bound or before the
    // first bind.
    if (teamSubViews.currentTeam != null) {
      FbUriIntentHandler handler = teamSubViews.owner.uriIntentHandler;
      Context context = view.getContext();
      GraphQLLinkExtractor extractor = teamSubViews.owner.linkExtractor;
      handler.open(context, extractor.getFormattedLink(GraphQLObjectType.ObjectType.Page, teamSubViews.currentTeam.id));
    }
  }
}
