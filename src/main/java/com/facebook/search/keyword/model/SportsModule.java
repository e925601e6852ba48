package com.facebook.search.keyword.model;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.search.results.rows.model.GameStatusHelper$GameStatus;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A sports match shown as a keyword search result module: both teams, the clock, the status line,
 * the cover and the live plays seen so far. Live updates set the newer values on the same module.
 */
public class SportsModule {

  /**
   * One side of the match.
   */
  public static class Team {
    public final int score;
    public final String id;
    @Nullable public final Uri logoUri;
    public final boolean hasBall;

    Team(int score, String id, @Nullable Uri logoUri, @Nullable String teamWithBallId) {
      this.score = score;
      this.id = id;
      this.logoUri = logoUri;
      this.hasBall = id != null && id.equals(teamWithBallId);
    }
  }

  private String id;
  @Nullable private String moduleId;
  @Nullable private Team awayTeam;
  @Nullable private Team homeTeam;
  @Nullable private String clock;
  @Nullable private String statusText;
  private GameStatusHelper$GameStatus gameStatus = GameStatusHelper$GameStatus.UNKNOWN;
  @Nullable private String factsSubtitle;
  private ImmutableList<SportsLivePlay> livePlays = ImmutableList.of();
  private Uri imageUri;
  @Nullable private String photoId;
  @Nullable private String subtitle;
  private boolean clickable;
  @Nullable private PointF focusPoint;
  // No converter gives one; the photo then keeps its hierarchy's own placeholder.
  @Nullable private Drawable placeholder;

  public final SportsModule setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * The results module that holds this match.
   */
  public final SportsModule setModuleId(@Nullable String moduleId) {
    this.moduleId = moduleId;
    return this;
  }

  public final SportsModule setAwayTeam(
      int score, String teamId, @Nullable Uri logoUri, @Nullable String teamWithBallId) {
    this.awayTeam = new Team(score, teamId, logoUri, teamWithBallId);
    return this;
  }

  public final SportsModule setHomeTeam(
      int score, String teamId, @Nullable Uri logoUri, @Nullable String teamWithBallId) {
    this.homeTeam = new Team(score, teamId, logoUri, teamWithBallId);
    return this;
  }

  public final SportsModule setClock(@Nullable String clock) {
    this.clock = clock;
    return this;
  }

  public final SportsModule setStatusText(@Nullable String statusText) {
    this.statusText = statusText;
    return this;
  }

  public final SportsModule setGameStatus(GameStatusHelper$GameStatus gameStatus) {
    this.gameStatus = gameStatus;
    return this;
  }

  public final SportsModule setFactsSubtitle(@Nullable String factsSubtitle) {
    this.factsSubtitle = factsSubtitle;
    return this;
  }

  /**
   * Oldest first.
   */
  public final SportsModule setLivePlays(ImmutableList<SportsLivePlay> livePlays) {
    this.livePlays = livePlays;
    return this;
  }

  /**
   * The cover: its image, the photo it shows (null for a fallback image), the subtitle under it,
   * whether a tap opens it in the gallery, and its focus point.
   */
  public final SportsModule setCover(
      Uri imageUri,
      @Nullable String photoId,
      @Nullable String subtitle,
      boolean clickable,
      @Nullable PointF focusPoint) {
    this.imageUri = imageUri;
    this.photoId = photoId;
    this.subtitle = subtitle;
    this.clickable = clickable;
    this.focusPoint = focusPoint;
    return this;
  }

  public final String getId() {
    return id;
  }

  @Nullable
  public final String getModuleId() {
    return moduleId;
  }

  /**
   * The team shown on the left: the away team.
   */
  @Nullable
  public final Team getFirstTeam() {
    return awayTeam;
  }

  /**
   * The team shown on the right: the home team.
   */
  @Nullable
  public final Team getSecondTeam() {
    return homeTeam;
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


  public final ImmutableList<SportsLivePlay> getLivePlays() {
    return livePlays;
  }

  public final Uri getImageUri() {
    return imageUri;
  }

  @Nullable
  public final String getPhotoId() {
    return photoId;
  }


  public final boolean isClickable() {
    return clickable;
  }


  @Nullable
  public final Drawable getPlaceholder() {
    return placeholder;
  }
}
