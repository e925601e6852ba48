/*
 * Turns GraphQL match data into an immutable match model for a search result. Both static
 * factories first run isComplete and return null unless the data and both teams are present; only
 * then does the private constructor copy the data into teams, clock, status text, game status,
 * cover photo and fallback cover URI. create starts with no live plays, while withMatchData builds
 * a new unit from fresher data but carries over the old unit's id, live plays and cursor. A live
 * update therefore replaces the unit instead of changing it.
 */
package com.facebook.search.results.rows.model;

import android.net.Uri;

import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLMedia$Builder;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLSportsDataMatchData;
import com.facebook.graphql.model.GraphQLSportsDataMatchDataFact;
import com.facebook.graphql.model.GraphQLVect2;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * A sports match shown in search results: both teams with their scores, the clock, the status
 * line, the cover photo and the live plays seen so far. Live updates make a new unit through
 * {@link #withMatchData}; a unit never changes.
 */
@Immutable
public class SearchResultsSportsUnit extends SearchResultsBaseFeedUnit {

  /**
   * One side of the match.
   */
  @Immutable
  public static class Team {
    public final String id;
    public final int score;
    @Nullable public final Uri logoUri;
    public final boolean hasBall;

    Team(String id, int score, @Nullable Uri logoUri, boolean hasBall) {
      this.id = id;
      this.score = score;
      this.logoUri = logoUri;
      this.hasBall = hasBall;
    }

    /**
     * The logo is the profile picture's URI, or null when the page has no picture. hasBall is true
     * only when the page id is non-null and equals teamWithBallId; when teamWithBallId is null,
     * neither team has the ball.
     */
    static Team fromPage(GraphQLPage page, int score, @Nullable String teamWithBallId) {
      Uri logoUri = page.getProfilePicture() != null ? page.getProfilePicture().getUri() : null;
      return new Team(
          page.getId(), score, logoUri, page.getId() != null && page.getId().equals(teamWithBallId));
    }
  }

  /**
   * The match's cover photo: its media (for the photo gallery) and its focus point.
   */
  @Immutable
  public static class CoverPhoto {
    /**
     * Built from only the photo's id and image, so the gallery receives a minimal media object.
     */
    private final GraphQLMedia media;
    @Nullable private final GraphQLVect2 focus;

    CoverPhoto(GraphQLMedia media, @Nullable GraphQLVect2 focus) {
      this.media = media;
      this.focus = focus;
    }

    public final GraphQLMedia getMedia() {
      return media;
    }

    @Nullable
    public final GraphQLVect2 getFocus() {
      return focus;
    }
  }

  private final String id;
  private final Team homeTeam;
  private final Team awayTeam;
  @Nullable private final String clock;
  @Nullable private final String statusText;
  /**
   * Derived from the scheduled start time together with the raw status, not from the status alone.
   */
  private final GameStatusHelper$GameStatus gameStatus;
  @Nullable private final CoverPhoto coverPhoto;
  /**
   * Null when either the photo or its image is missing, so it can be null even while coverPhoto is
   * set.
   */
  @Nullable private final Uri coverPhotoUri;
  @Nullable private final Uri fallbackCoverPicUri;
  /**
   * Never read from match data; it starts empty and is only carried from one unit to the next.
   */
  private final ImmutableList<GraphQLSportsDataMatchDataFact> livePlays;
  @Nullable private final String livePlaysAfterCursor;

  private SearchResultsSportsUnit(
      String id,
      GraphQLSportsDataMatchData matchData,
      ImmutableList<GraphQLSportsDataMatchDataFact> livePlays,
      @Nullable String livePlaysAfterCursor) {
    this.id = id;
    // Stays null when no team is active, and then both teams get hasBall false.
    String teamWithBallId =
        matchData.getActiveTeamWithBall() != null ? matchData.getActiveTeamWithBall().getId() : null;
    // Relies on the caller having run isComplete, so getHomeTeam and getAwayTeam are non-null
    // here; their scores are not checked.
    this.homeTeam =
        Team.fromPage(matchData.getHomeTeam(), matchData.getHomeTeamScore(), teamWithBallId);
    this.awayTeam =
        Team.fromPage(matchData.getAwayTeam(), matchData.getAwayTeamScore(), teamWithBallId);
    this.clock = matchData.getClock();
    this.statusText = matchData.getStatusText();
    this.gameStatus =
        GameStatusHelper.getGameStatus(matchData.getScheduledStartTime(), matchData.getStatus());
    GraphQLPhoto photo = matchData.getSportsDataCoverPhoto();
    GraphQLImage image = photo != null ? photo.getImage() : null;
    this.coverPhotoUri = image != null ? image.getUri() : null;
    // A CoverPhoto is created whenever the photo exists, even when its image is null; its media
    // then has no image.
    this.coverPhoto = photo == null
        ? null
        : new CoverPhoto(
            new GraphQLMedia$Builder().setId(photo.getId()).setImage(image).build(),
            photo.getFocus());
    GraphQLImage fallback = matchData.getSportsDataFallbackPhoto();
    this.fallbackCoverPicUri = fallback != null ? fallback.getUri() : null;
    this.livePlays = livePlays;
    this.livePlaysAfterCursor = livePlaysAfterCursor;
  }

  /**
   * Null when there is no match data or either team is missing.
   */
  @Nullable
  public static SearchResultsSportsUnit create(
      String id, @Nullable GraphQLSportsDataMatchData matchData) {
    // Rejects null data and data missing either team before the constructor dereferences them.
    if (!isComplete(matchData)) {
      return null;
    }
    return new SearchResultsSportsUnit(
        id, matchData, ImmutableList.<GraphQLSportsDataMatchDataFact>of(), null);
  }

  /**
   * The unit with the newer match data, keeping its id and the live plays it has; null when the
   * new data lacks a team.
   */
  @Nullable
  public static SearchResultsSportsUnit withMatchData(
      SearchResultsSportsUnit unit, @Nullable GraphQLSportsDataMatchData matchData) {
    if (!isComplete(matchData)) {
      return null;
    }
    // Example: the old unit holds three plays and a cursor, and the new data has a new score. The
    // result has the new score and clock and keeps the same three plays and cursor.
    return new SearchResultsSportsUnit(
        unit.getId(), matchData, unit.getLivePlays(), unit.getLivePlaysAfterCursor());
  }

  /**
   * The only completeness rule is that both team pages are present; the clock, status and scores
   * may be missing.
   */
  private static boolean isComplete(@Nullable GraphQLSportsDataMatchData matchData) {
    return matchData != null && matchData.getHomeTeam() != null && matchData.getAwayTeam() != null;
  }

  public final String getId() {
    return id;
  }

  public final Team getHomeTeam() {
    return homeTeam;
  }

  public final Team getAwayTeam() {
    return awayTeam;
  }

  @Nullable
  public final String getClock() {
    return clock;
  }

  @Nullable
  public final String getStatusText() {
    return statusText;
  }

  public final GameStatusHelper$GameStatus getGameStatus() {
    return gameStatus;
  }

  @Nullable
  public final CoverPhoto getCoverPhoto() {
    return coverPhoto;
  }

  @Nullable
  public final Uri getCoverPhotoUri() {
    return coverPhotoUri;
  }

  @Nullable
  public final Uri getFallbackCoverPicUri() {
    return fallbackCoverPicUri;
  }

  /**
   * Oldest first.
   */
  public final ImmutableList<GraphQLSportsDataMatchDataFact> getLivePlays() {
    return livePlays;
  }

  @Nullable
  public final String getLivePlaysAfterCursor() {
    return livePlaysAfterCursor;
  }
}
