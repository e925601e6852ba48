/*
 * Displays the header details of a sports module: two team blocks, each with a ball indicator,
 * logo and score, plus clock and status text. The constructor injects dependencies from the
 * context's FbInjector, inflates the layout and wires one TeamSubViews per side. updateModule then
 * pushes a SportsModule into these views and may be called repeatedly; each side redraws its score
 * and logo only when they change.
 */
package com.facebook.search.keyword.rows.sections.sports;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbDrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.inject.FbInjector;
import com.facebook.search.keyword.model.SportsModule;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;
import javax.inject.Provider;

public class SportsModuleDetailsView
        extends CustomRelativeLayout {
    /**
     * Tags the logo image fetches made in updateLogo for analytics.
     */
    static final CallerContext CALLER_CONTEXT = new CallerContext(SportsModuleDetailsView.class, AnalyticsTag.MODULE_GRAPH_SEARCH_SPORTS);

    private BetterTextView clockView;

    private BetterTextView statusTextView;

    private TeamSubViews leftTeamViews;

    private TeamSubViews rightTeamViews;

    GraphQLLinkExtractor linkExtractor;

    FbUriIntentHandler uriIntentHandler;

    Provider<DrawableHierarchyControllerBuilder> drawableBuilderProvider;

    @Inject
    private void injectDependencies(FbUriIntentHandler uriIntentHandler, GraphQLLinkExtractor linkExtractor,
                                    Provider<DrawableHierarchyControllerBuilder> drawableHierarchyControllerBuilderProvider) {
        this.uriIntentHandler = uriIntentHandler;
        this.linkExtractor = linkExtractor;
        this.drawableBuilderProvider = drawableHierarchyControllerBuilderProvider;
    }

    public SportsModuleDetailsView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Done first during construction, so the link, intent and image-builder fields are set
        // before any click or updateModule can use them.
        injectViewDependencies(this);

        setContentView(R.layout.news_sports_module_details_view);

        // Each side looks up its own view ids in the same inflated layout, so setContentView must
        // run before these lookups.
        leftTeamViews = new TeamSubViews(this, R.id.left_ball_indicator, R.id.left_team_logo, R.id.left_team_score);
        rightTeamViews = new TeamSubViews(this, R.id.right_ball_indicator, R.id.right_team_logo, R.id.right_team_score);

        clockView = (BetterTextView) getView(R.id.clock);
        statusTextView = (BetterTextView) getView(R.id.status_text);
    }

    public final void updateModule(SportsModule module) {
        leftTeamViews.setTeam(module.getFirstTeam());
        rightTeamViews.setTeam(module.getSecondTeam());
        clockView.setText(module.getClock());
        statusTextView.setText(module.getStatusText());
    }


    private static <T extends View> void injectViewDependencies(T view) {
        Context context = view.getContext();
        injectFromContext(view, context);
    }

    /**
     * Resolves each dependency from the injector tied to the given context and hands them to
     * injectDependencies; the target must be a SportsModuleDetailsView or the cast fails.
     */
    private static void injectFromContext(Object target, Context context) {
        FbInjector injector = FbInjector.get(context);
        SportsModuleDetailsView view = (SportsModuleDetailsView) target;
        view.injectDependencies(
                FbUriIntentHandler.getInstance(injector),
                GraphQLLinkExtractor.getInstance(injector),
                (Provider) FbDrawableHierarchyControllerBuilder.getProvider(injector)
        );
    }

    class TeamSubViews {
        public ImageView teamIcon;
        public SimpleDrawableHierarchyView teamLogo;
        public BetterTextView teamScore;
        /**
         * Team shown last, null until the first non-null setTeam; it serves as the baseline for
         * the change checks and as the click target.
         */
        SportsModule.Team team;

        public TeamSubViews(final SportsModuleDetailsView parentView, int iconViewId, int logoViewId, int scoreViewId) {
            teamIcon = (ImageView) parentView.getView(iconViewId);
            teamLogo = (SimpleDrawableHierarchyView) parentView.getView(logoViewId);
            teamScore = (BetterTextView) parentView.getView(scoreViewId);

            // Every ball indicator uses the football drawable; only its visibility changes per
            // update.
            teamIcon.setImageDrawable(parentView.getResources().getDrawable(R.drawable.football));
            teamLogo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Clicks before any team is set, or after a null team, are ignored; otherwise
                    // the page link built from the team's id is opened.
                    if (team != null) {
                        uriIntentHandler.open(view.getContext(), linkExtractor.getFormattedLink(GraphQLObjectType.ObjectType.Page, team.id));
                    }
                }
            });
        }

        public final void setTeam(SportsModule.Team team) {
            if (team != null) {
                updateScore(team);
                updateLogo(team);
                updateIndicator(team);
            }
            // Stored even when null, so the next non-null team is drawn in full because every
            // change check then finds no previous team.
            this.team = team;
        }

        private void updateScore(SportsModule.Team team) {
            if (this.team == null || this.team.score != team.score) {
                String scoreText = String.valueOf(team.score);
                teamScore.setText(scoreText);
                // Scores of up to two characters use the larger style: 42 becomes "42" at normal
                // size, while 105 becomes "105" at the small size.
                int textAppearance = scoreText.length() <= 2 ? R.style.SportsModuleTeamScore : R.style.SportsModuleTeamScoreSmall;
                teamScore.setTextAppearance(getContext(), textAppearance);
            }
        }

        private void updateLogo(SportsModule.Team team) {
            // A new image controller is built only for the first team or when logoUri is not the
            // same reference as before, so score-only updates do not refetch the logo.
            if (this.team == null || this.team.logoUri != team.logoUri) {
                teamLogo.setController(
                        drawableBuilderProvider.get()
                                .setCallerContext(CALLER_CONTEXT)
                                .setImageParams(FetchImageParams.fromUri(team.logoUri))
                                .build());
            }
        }

        private void updateIndicator(SportsModule.Team team) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift
            // as possession changes.
            teamIcon.setVisibility(team.hasBall ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
