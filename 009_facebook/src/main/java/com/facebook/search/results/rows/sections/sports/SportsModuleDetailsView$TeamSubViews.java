/*
 * Holds the ball indicator, logo and score views for one side of the details view and redraws them
 * from a team model. It remembers the last bound team, so score and logo are reset only when they
 * differ, and the logo click handler reads that same team.
 */
package com.facebook.search.results.rows.sections.sports;

import android.widget.ImageView;

import com.facebook.R;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.text.BetterTextView;

class SportsModuleDetailsView$TeamSubViews {
  SearchResultsSportsUnit.Team currentTeam;
  final SportsModuleDetailsView owner;
  public ImageView ballIndicator;
  public SimpleDrawableHierarchyView teamLogo;
  public BetterTextView scoreText;

  /**
   * Views are looked up in the owner's content, so its layout must already be set. The ball
   * drawable is set once here because only its visibility changes later.
   */
  public SportsModuleDetailsView$TeamSubViews(SportsModuleDetailsView detailsView, int ballIndicatorId, int teamLogoId, int scoreText) {
    owner = detailsView;
    ballIndicator = ((ImageView)detailsView.getView(ballIndicatorId));
    teamLogo = ((SimpleDrawableHierarchyView)detailsView.getView(teamLogoId));
    this.scoreText = ((BetterTextView)detailsView.getView(scoreText));
    ballIndicator.setImageDrawable(detailsView.getResources().getDrawable(R.drawable.football));

    teamLogo.setOnClickListener(new SportsModuleDetailsView$TeamSubViews$1(this, detailsView));
  }

  public final void bind(SearchResultsSportsUnit.Team team)
  {
    if (team != null) {
      bindScore(team);
      bindLogo(team);
      bindIndicator(team);
    }

    // This is stored even when null, so the next non-null bind treats every field as changed and
    // logo clicks do nothing meanwhile.
    currentTeam = team;
  }

  private void bindScore(SearchResultsSportsUnit.Team team) {
    if ((currentTeam == null) || (currentTeam.score != team.score)) {
      String score = String.valueOf(team.score);
      scoreText.setText(score);
      scoreText.setTextAppearance(owner.getContext(), R.style.SportsModuleTeamScore);
    }
  }

  private void bindLogo(SearchResultsSportsUnit.Team team) {
    if ((currentTeam == null) || (currentTeam.logoUri != team.logoUri))
      teamLogo.setController(owner.controllerBuilderProvider.get().setCallerContext(SportsModuleDetailsView.callerContext).setImageParams(FetchImageParams.fromUri(team.logoUri)).build());
  }

  private void bindIndicator(SearchResultsSportsUnit.Team team)
  {
    // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the indicator keeps its space when hidden.
    ballIndicator.setVisibility(team.hasBall ? 0 : 4);
  }
}
