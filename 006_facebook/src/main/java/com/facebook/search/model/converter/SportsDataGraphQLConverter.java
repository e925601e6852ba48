/*
 * Builds and refreshes a SportsModule from GraphQL sports match data. createSportsModule reads
 * only the first result edge of a keyword search module and fills a new module with an empty
 * live-play list. updateSportsModule writes a sports fragment's data into an existing module and
 * merges its facts into the module's live plays. Both return null when the match data or either
 * team is missing, and both end in applyCover, which chooses the cover, the fallback photo or the
 * default cover. Each helper has two overloads: the GraphQL model overloads already hold Uri
 * values, while the fragment model overloads hold strings that are passed through Uri.parse.
 */
package com.facebook.search.model.converter;

import android.graphics.PointF;
import android.net.Uri;

import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLSportsDataMatchData;
import com.facebook.search.keyword.model.SportsLivePlay;
import com.facebook.search.keyword.model.SportsModule;
import com.facebook.search.results.rows.model.GameStatusHelper;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.annotation.Nullable;

public class SportsDataGraphQLConverter {
    /**
     * Used only when neither the cover photo nor the fallback photo yields a URI; it is set once
     * in the static block.
     */
    private static final Uri defaultCoverUri;

    // Orders live plays by ascending time.
    static final class LivePlayComparator implements Comparator<SportsLivePlay> {
        LivePlayComparator() {
        }

        @Override
        public final int compare(SportsLivePlay o1, SportsLivePlay o2) {
            // Comparing boxed Longs avoids the overflow a subtraction of two long times could
            // cause. Equal times return 0, and Collections.sort is stable, so plays with the same
            // time keep their list order, with existing plays ahead of newly added facts.
            return Long.valueOf(o1.getTime()).compareTo(Long.valueOf(o2.getTime()));
        }
    }

    static {
        defaultCoverUri = Uri.parse("https://facebook.com/images/live/football_cover_web.png");
    }

    @Nullable
    public static SportsModule updateSportsModule(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel model, SportsModule sportsModule) {
        // On any of these nulls the method returns null and leaves sportsModule untouched.
        // sportsModule itself is dereferenced without a check, so it must be non-null once the
        // model passes.
        if (model == null || model.getSportsMatchData() == null || model.getSportsMatchData().getHomeTeam() == null || model.getSportsMatchData().getAwayTeam() == null) {
            return null;
        }
        FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel matchData = model.getSportsMatchData();
        // The same id goes to both team setters, and it is null when no team is marked as having
        // the ball.
        String activeTeamId = matchData.getActiveTeamWithBall() != null ? matchData.getActiveTeamWithBall().getId() : null;
        // Each setter returns the module, so the chain writes every field into the same object.
        // Facts are appended to whatever plays the module already holds, with no check for ones
        // already present, so a fact delivered twice appears twice.
        sportsModule.setAwayTeam(matchData.getAwayTeamScore(), matchData.getAwayTeam().getId(), getTeamLogoUri(matchData.getAwayTeam()), activeTeamId).setHomeTeam(matchData.getHomeTeamScore(), matchData.getHomeTeam().getId(), getTeamLogoUri(matchData.getHomeTeam()), activeTeamId).setClock(matchData.getClock()).setStatusText(matchData.getStatusText()).setGameStatus(GameStatusHelper.getGameStatus(matchData.getScheduledStartTime(), matchData.getStatus())).setFactsSubtitle(getFactsSubtitle(matchData)).setLivePlays(mergeLivePlays(matchData, sportsModule.getLivePlays()));
        // Cover data is computed from the same matchData, after the other fields are set.
        applyCover(sportsModule, getCoverUri(matchData), getFallbackUri(matchData), matchData.getSportsSubtitle(), getCoverPhotoId(matchData), getCoverFocusPoint(matchData));
        return sportsModule;
    }

    @Nullable
    public static SportsModule createSportsModule(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment) {
        // Every later step reads edge 0, so a null result set, a null or empty edge list, or a
        // null first edge ends the call here; any further edges are ignored.
        if (fragment == null || fragment.getResults() == null || fragment.getResults().getEdges() == null || fragment.getResults().getEdges().isEmpty() || fragment.getResults().getEdges().get(0) == null) {
            return null;
        }
        SportsModule sportsModule;
        // The first edge is cast to ModuleResultEdge to reach its node; the node can still be
        // null, and that case is handled below.
        GraphQLNode node = ((FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge) fragment.getResults().getEdges().get(0)).getNode();
        GraphQLSportsDataMatchData sportsMatchData = node != null ? node.getSportsMatchData() : null;
        // A missing node, match data or team gives null, the same outcome as the guard above.
        if (node == null || sportsMatchData == null || sportsMatchData.getHomeTeam() == null || sportsMatchData.getAwayTeam() == null) {
            sportsModule = null;
        } else {
            String id;
            if (sportsMatchData.getActiveTeamWithBall() == null) {
                id = null;
            } else {
                id = sportsMatchData.getActiveTeamWithBall().getId();
            }
            // A new module takes the node id and the fragment's module id, and team pictures come
            // straight from the page profile-picture Uri. The facts subtitle starts null and live
            // plays start empty; updateSportsModule can fill both later.
            sportsModule = new SportsModule().setId(node.getId()).setModuleId(fragment.getModuleId()).setAwayTeam(sportsMatchData.getAwayTeamScore(), sportsMatchData.getAwayTeam().getId(), getPageProfilePictureUri(sportsMatchData.getAwayTeam()), id).setHomeTeam(sportsMatchData.getHomeTeamScore(), sportsMatchData.getHomeTeam().getId(), getPageProfilePictureUri(sportsMatchData.getHomeTeam()), id).setClock(sportsMatchData.getClock()).setStatusText(sportsMatchData.getStatusText()).setGameStatus(GameStatusHelper.getGameStatus(sportsMatchData.getScheduledStartTime(), sportsMatchData.getStatus())).setFactsSubtitle(null).setLivePlays(emptyLivePlays());
            applyCover(sportsModule, getCoverUri(sportsMatchData), getFallbackUri(sportsMatchData), sportsMatchData.getSportsSubtitle(), getCoverPhotoId(sportsMatchData), getCoverFocusPoint(sportsMatchData));
        }
        return sportsModule;
    }

    /**
     * Example: a cover photo with an id but no image gives coverUri null, so the fallback is
     * shown, clickable becomes false, and photoId still carries the cover photo's id.
     */
    private static void applyCover(SportsModule sportsModule, Uri coverUri, Uri fallbackUri, String subtitle, String photoId, PointF focusPoint) {
        boolean clickable = true;
        if (coverUri == null) {
            clickable = false;
            coverUri = fallbackUri;
        }
        // Only a real cover photo URI leaves the cover clickable. Both the fallback and the
        // default cover are set with clickable false.
        sportsModule.setCover(coverUri == null ? defaultCoverUri : coverUri, photoId, subtitle, clickable, focusPoint);
    }

    @Nullable
    private static Uri getCoverUri(GraphQLSportsDataMatchData graphQLSportsDataMatchData) {
        GraphQLPhoto sportsDataCoverPhoto = graphQLSportsDataMatchData.getSportsDataCoverPhoto();
        // This model's image already holds a Uri; null when the photo or its image is missing.
        return (sportsDataCoverPhoto == null || sportsDataCoverPhoto.getImage() == null) ? null : sportsDataCoverPhoto.getImage().getUri();
    }

    @Nullable
    private static Uri getCoverUri(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel matchData) {
        FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel coverPhoto = matchData.getSportsDataCoverPhoto();
        // This model holds the URI as a string, which is parsed only when present, so Uri.parse
        // never receives null.
        return (coverPhoto == null || coverPhoto.getImage() == null || coverPhoto.getImage().getUri() == null) ? null : Uri.parse(coverPhoto.getImage().getUri());
    }

    @Nullable
    private static Uri getFallbackUri(GraphQLSportsDataMatchData graphQLSportsDataMatchData) {
        GraphQLImage sportsDataFallbackPhoto = graphQLSportsDataMatchData.getSportsDataFallbackPhoto();
        return sportsDataFallbackPhoto != null ? sportsDataFallbackPhoto.getUri() : null;
    }

    @Nullable
    private static Uri getFallbackUri(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel matchData) {
        FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel fallbackPhoto = matchData.getSportsDataFallbackPhoto();
        return (fallbackPhoto == null || fallbackPhoto.getUri() == null) ? null : Uri.parse(fallbackPhoto.getUri());
    }

    @Nullable
    private static String getCoverPhotoId(GraphQLSportsDataMatchData graphQLSportsDataMatchData) {
        GraphQLPhoto sportsDataCoverPhoto = graphQLSportsDataMatchData.getSportsDataCoverPhoto();
        return sportsDataCoverPhoto != null ? sportsDataCoverPhoto.getId() : null;
    }

    @Nullable
    private static String getCoverPhotoId(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel matchData) {
        FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel coverPhoto = matchData.getSportsDataCoverPhoto();
        return coverPhoto != null ? coverPhoto.getId() : null;
    }

    @Nullable
    private static PointF getCoverFocusPoint(GraphQLSportsDataMatchData graphQLSportsDataMatchData) {
        GraphQLPhoto sportsDataCoverPhoto = graphQLSportsDataMatchData.getSportsDataCoverPhoto();
        // The focus coordinates are narrowed to float for PointF; there is no focus point when the
        // photo or its focus is absent.
        return (sportsDataCoverPhoto == null || sportsDataCoverPhoto.getFocus() == null) ? null : new PointF((float) sportsDataCoverPhoto.getFocus().getX(), (float) sportsDataCoverPhoto.getFocus().getY());
    }

    @Nullable
    private static PointF getCoverFocusPoint(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel matchData) {
        return (matchData.getSportsDataCoverPhoto() == null || matchData.getSportsDataCoverPhoto().getFocus() == null) ? null : new PointF((float) matchData.getSportsDataCoverPhoto().getFocus().getX(), (float) matchData.getSportsDataCoverPhoto().getFocus().getY());
    }

    /**
     * The page must be non-null, which the caller's team check ensures; returns null when the page
     * has no profile picture.
     */
    private static Uri getPageProfilePictureUri(GraphQLPage graphQLPage) {
        return graphQLPage.getProfilePicture() != null ? graphQLPage.getProfilePicture().getUri() : null;
    }

    /**
     * Like getPageProfilePictureUri, but the string URI is parsed, and null is returned when
     * either the picture or its URI is missing.
     */
    private static Uri getTeamLogoUri(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel team) {
        if (team.getProfilePicture() == null || team.getProfilePicture().getUri() == null) {
            return null;
        }
        return Uri.parse(team.getProfilePicture().getUri());
    }

    @Nullable
    private static String getFactsSubtitle(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel matchData) {
        // Null-safe along matchData, facts and subtitle; any missing link yields a null subtitle.
        return (matchData == null || matchData.getFacts() == null || matchData.getFacts().getSubtitle() == null) ? null : matchData.getFacts().getSubtitle().getText();
    }

    private static ImmutableList<SportsLivePlay> emptyLivePlays() {
        return ImmutableList.of();
    }

    private static ImmutableList<SportsLivePlay> mergeLivePlays(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel matchData, ImmutableList<SportsLivePlay> immutableList) {
        // Copied into a mutable list because the incoming ImmutableList cannot be added to or
        // sorted in place.
        ArrayList<SportsLivePlay> livePlays = Lists.newArrayList(immutableList);
        // Testing facts for null in the loop condition skips the loop entirely when there are no
        // facts; the nodes list is read without a null check whenever facts is present.
        for (int i = 0; matchData.getFacts() != null && i < matchData.getFacts().getNodes().size(); i++) {
            FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel fact = matchData.getFacts().getNodes().get(i);
            // Facts without a message are dropped; the fact time becomes the play's sort key.
            if (fact.getFactMessage() != null) {
                livePlays.add(new SportsLivePlay(fact.getFactMessage(), fact.getFactTime()));
            }
        }
        // Old and new plays are sorted together. Example: existing plays at times 30 and 10 plus a
        // new fact at 20 come out as 10, 20, 30.
        Collections.sort(livePlays, new LivePlayComparator());
        return ImmutableList.copyOf(livePlays);
    }
}
