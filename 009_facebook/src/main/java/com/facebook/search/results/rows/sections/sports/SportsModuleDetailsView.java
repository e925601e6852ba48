/*
 * Home team views sit on the left and away team views on the right, with clock and status text
 * alongside them. Construction injects services, inflates the layout and then finds the child
 * views. bindUnit copies the unit's teams, clock and status into those views.
 */
package com.facebook.search.results.rows.sections.sports;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.inject.FbInjector;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A view that displays the details section of a sports module.
 */
public class SportsModuleDetailsView extends CustomRelativeLayout {

  /**
   * This shared caller context is passed with every team logo image request.
   */
  static final CallerContext callerContext =
      new CallerContext(SportsModuleDetailsView.class, AnalyticsTag.MODULE_GRAPH_SEARCH_SPORTS);

  /**
   * The team sub-views read these three services for logo clicks and image requests, so they must
   * be set before any bind or click.
   */
  FbUriIntentHandler uriIntentHandler;
  GraphQLLinkExtractor linkExtractor;
  Provider<FbDraweeControllerBuilder> controllerBuilderProvider;

  private SportsModuleDetailsView$TeamSubViews homeTeamViews;
  private SportsModuleDetailsView$TeamSubViews awayTeamViews;
  private BetterTextView clockView;
  private BetterTextView statusTextView;

  public SportsModuleDetailsView(Context context) {
    super(context);
    initViews();
  }

  private void initViews() {
    // Injection and inflation happen before the sub-views are built, because the sub-views look up
    // children of the inflated layout and later use the injected services.
    injectMe(this);
    setContentView(R.layout.news_sports_module_details_view);
    homeTeamViews = new SportsModuleDetailsView$TeamSubViews(
        this,
        R.id.left_ball_indicator,
        R.id.left_team_logo,
        R.id.left_team_score);
    awayTeamViews = new SportsModuleDetailsView$TeamSubViews(
        this,
        R.id.right_ball_indicator,
        R.id.right_team_logo,
        R.id.right_team_score);
    clockView = (BetterTextView) getView(R.id.clock);
    statusTextView = (BetterTextView) getView(R.id.status_text);
  }

  public final void bindUnit(SearchResultsSportsUnit unit) {
    homeTeamViews.bind(unit.getHomeTeam());
    awayTeamViews.bind(unit.getAwayTeam());
    // Clock and status are set on every bind, unlike team score and logo, which the sub-views skip
    // when unchanged.
    clockView.setText(unit.getClock());
    statusTextView.setText(unit.getStatusText());
  }

  private static <T extends View> void injectMe(T view) {
    inject(view, view.getContext());
  }

  /**
   * Resolves the three services from the context's injector and hands them to the private inject
   * method.
   */
  private static void inject(Object view, Context context) {
    FbInjector injector = FbInjector.get(context);
    SportsModuleDetailsView typedView = (SportsModuleDetailsView) view;
    FbUriIntentHandler uriIntentHandler =
        FbUriIntentHandler.getInstance(injector);
    GraphQLLinkExtractor linkExtractor =
        GraphQLLinkExtractor.getInstance(injector);
    Provider<FbDraweeControllerBuilder> controllerBuilderProvider =
        FbDraweeControllerBuilder.getProvider(injector);
    typedView.inject(uriIntentHandler, linkExtractor, controllerBuilderProvider);
  }

  @Inject
  private void inject(
      FbUriIntentHandler uriIntentHandler,
      GraphQLLinkExtractor linkExtractor,
      Provider<FbDraweeControllerBuilder> controllerBuilderProvider) {
    this.uriIntentHandler = uriIntentHandler;
    this.linkExtractor = linkExtractor;
    this.controllerBuilderProvider = controllerBuilderProvider;
  }
}
