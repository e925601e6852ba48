package com.facebook.pages.identity.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The answer of TvAiringCardQuery (the page node): through the page's roles, its next TV airing,
 * with the airing's time range, the viewer's reminder, the program (and its episode) and the
 * channel.
 */
public final class TvAiringCardGraphQLModels$TvAiringCardQueryModel {
  @JsonProperty("roles")
  @Nullable
  ImmutableList<PageRole> roles;

  /** The first airing that a role of the page holds, or null when the answer has none. */
  @Nullable
  public final AiringModel getFirstAiring() {
    if (roles == null) {
      return null;
    }
    for (PageRole role : roles) {
      if (role != null && role.tvAirable != null && role.tvAirable.tvAirings != null
          && role.tvAirable.tvAirings.edges != null) {
        for (AiringEdge edge : role.tvAirable.tvAirings.edges) {
          if (edge != null && edge.node != null) {
            return edge.node;
          }
        }
      }
    }
    return null;
  }

  static final class PageRole {
    @JsonProperty("tv_airable")
    @Nullable
    TvAirable tvAirable;
  }

  static final class TvAirable {
    @JsonProperty("tv_airings")
    @Nullable
    TvAirings tvAirings;
  }

  static final class TvAirings {
    @JsonProperty("edges")
    @Nullable
    ImmutableList<AiringEdge> edges;
  }

  static final class AiringEdge {
    @JsonProperty("node")
    @Nullable
    AiringModel node;
  }

  /** One airing of a program on a channel. */
  public static final class AiringModel {
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("airing_timerange")
    @Nullable
    TimeRange airingTimerange;
    @JsonProperty("has_viewer_set_reminder")
    boolean hasViewerSetReminder;
    @JsonProperty("tv_program")
    @Nullable
    TvProgram tvProgram;
    @JsonProperty("tv_source")
    @Nullable
    NamedNode tvSource;

    @Nullable
    public final String getId() {
      return id;
    }

    /** The start of the airing, in seconds; 0 when the answer has none. */
    public final long getStart() {
      return airingTimerange == null ? 0 : airingTimerange.start;
    }

    /** The end of the airing, in seconds; 0 when the answer has none. */
    public final long getEnd() {
      return airingTimerange == null ? 0 : airingTimerange.end;
    }

    public final boolean getHasViewerSetReminder() {
      return hasViewerSetReminder;
    }

    @Nullable
    public final String getProgramId() {
      return tvProgram == null ? null : tvProgram.id;
    }

    @Nullable
    public final String getProgramName() {
      return tvProgram == null ? null : tvProgram.name;
    }

    @Nullable
    public final String getProgramDescription() {
      return tvProgram == null || tvProgram.bestDescription == null
          ? null
          : tvProgram.bestDescription.text;
    }

    /** The episode the airing shows, or null when the program has none. */
    @Nullable
    public final EpisodeModel getEpisode() {
      if (tvProgram == null || tvProgram.roles == null) {
        return null;
      }
      for (ProgramRole role : tvProgram.roles) {
        if (role != null && role.tvSeriesEpisode != null) {
          return role.tvSeriesEpisode;
        }
      }
      return null;
    }

    @Nullable
    public final String getSourceId() {
      return tvSource == null ? null : tvSource.id;
    }

    @Nullable
    public final String getSourceName() {
      return tvSource == null ? null : tvSource.name;
    }
  }

  static final class TimeRange {
    @JsonProperty("start")
    long start;
    @JsonProperty("end")
    long end;
  }

  static final class TvProgram {
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("best_description")
    @Nullable
    Text bestDescription;
    @JsonProperty("roles")
    @Nullable
    ImmutableList<ProgramRole> roles;
  }

  static final class Text {
    @JsonProperty("text")
    @Nullable
    String text;
  }

  static final class ProgramRole {
    @JsonProperty("tv_series_episode")
    @Nullable
    EpisodeModel tvSeriesEpisode;
  }

  /** An episode of a series: its season and its number in the season. */
  public static final class EpisodeModel {
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("season_number")
    int seasonNumber;
    @JsonProperty("number")
    int number;

    @Nullable
    public final String getId() {
      return id;
    }

    public final int getSeasonNumber() {
      return seasonNumber;
    }

    public final int getNumber() {
      return number;
    }
  }

  static final class NamedNode {
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
  }
}
