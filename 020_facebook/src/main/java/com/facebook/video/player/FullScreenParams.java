/*
 * Carries what the full-screen player needs to open a video: a URI or list of data sources, an
 * entry position, image fetch params, subtitles and volume, together with analytics info objects
 * that FullScreenLoggingPolicy later reads back. Setters return this so they can be chained after
 * construction. Many accessors forward to the nested info objects, so a getter reports whatever
 * that object holds at the time of the call, including changes made through the object returned by
 * its own getter.
 */
package com.facebook.video.player;

import android.net.Uri;

import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.SuggestedVideoInfo;
import com.facebook.video.analytics.VideoAnalytics.EventTriggerType;
import com.facebook.video.analytics.VideoAnalytics.PlayerOrigin;
import com.facebook.video.analytics.VideoAnalytics.PlayerType;
import com.facebook.video.analytics.VideoAnalytics.StreamSourceType;
import com.facebook.video.analytics.VideoAnalyticsRequiredInfo;
import com.facebook.video.analytics.VideoDataSourceInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.analytics.VideoPlayerInfo;
import com.facebook.video.analytics.VideoTimeSpentInfo;
import com.facebook.video.engine.VideoDataSource;
import com.facebook.video.subtitles.controller.srt.SrtTextEntry;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class FullScreenParams {
  /**
   * The URI of the video
   */
  private Uri uri;

  /**
   * An optional list of data sources.
   */
  private ImmutableList<VideoDataSource> dataSources;

  /**
   * The position in the video to enter at.
   */
  private int position;

  /**
   *  The fetchImageParams of the video
   */
  private FetchImageParams imageParams;

  /**
   * Subtitles, null by default.
   */
  private List<SrtTextEntry> subtitles = null;

  /**
   * Subtitle File path
   */
  private String subtitlePath = null;

  /**
   * Stays 0 unless setVolume is called.
   */
  private float volume = 0f;

  /**
   * Separate from the trigger type the constructors store in feedStoryInfo; getTriggerType returns
   * this field, which is BY_USER until setTriggerType changes it, while getFeedTriggerType returns
   * the feed story's one.
   */
  private EventTriggerType triggerType = EventTriggerType.BY_USER;

  /**
   * Each instance starts with its own fresh info objects; the constructors that take requiredInfo
   * and feedStoryInfo replace those two with the caller's objects, which are then shared by
   * reference.
   */
  protected SuggestedVideoInfo suggestedVideoInfo = new SuggestedVideoInfo();
  protected VideoFeedStoryInfo feedStoryInfo = new VideoFeedStoryInfo();
  protected VideoDataSourceInfo dataSourceInfo = new VideoDataSourceInfo();
  protected VideoTimeSpentInfo timeSpentInfo = new VideoTimeSpentInfo();
  protected VideoAnalyticsRequiredInfo requiredInfo = new VideoAnalyticsRequiredInfo();
  protected VideoPlayerInfo playerInfo = new VideoPlayerInfo(PlayerType.FULL_SCREEN_PLAYER);

  /**
   * With this constructor dataSources stays null, so getDataSources returns null.
   */
  public FullScreenParams(Uri uri,
      int position,
      EventTriggerType triggerType,
      FetchImageParams imageParams) {
    this.uri = uri;
    this.position = position;
    this.imageParams = imageParams;
    this.feedStoryInfo.setTriggerType(triggerType);
  }

  public FullScreenParams(
      ImmutableList<VideoDataSource> dataSources,
      int position,
      EventTriggerType triggerType,
      FetchImageParams imageParams) {
    // At least one data source is required because the URI is taken from the first; a null or
    // empty list throws IllegalArgumentException.
    Preconditions.checkArgument(dataSources != null && !dataSources.isEmpty());

    this.dataSources = dataSources;
    this.uri = dataSources.get(0).uri;
    this.position = position;
    this.imageParams = imageParams;
    this.feedStoryInfo.setTriggerType(triggerType);
  }

  public FullScreenParams(
      Uri uri,
      int position,
      VideoAnalyticsRequiredInfo requiredInfo,
      VideoFeedStoryInfo feedStoryInfo,
      FetchImageParams imageParams) {
    // The chained call sets the trigger type on the default feedStoryInfo, which is then replaced,
    // so the passed object keeps its own settings; a null feedStoryInfo throws before anything is
    // stored.
    this(uri, position, feedStoryInfo.getTriggerType(), imageParams);
    this.requiredInfo = requiredInfo;
    this.feedStoryInfo = feedStoryInfo;
  }

  public FullScreenParams(
      ImmutableList<VideoDataSource> dataSources,
      int position,
      VideoAnalyticsRequiredInfo requiredInfo,
      VideoFeedStoryInfo feedStoryInfo,
      FetchImageParams imageParams) {
    // Same replacement order as the URI variant, after the non-empty check on dataSources.
    this(dataSources, position, feedStoryInfo.getTriggerType(), imageParams);
    this.requiredInfo = requiredInfo;
    this.feedStoryInfo = feedStoryInfo;
  }

  public Uri getUri() {
    return uri;
  }

  public ImmutableList<VideoDataSource> getDataSources() {
    return dataSources;
  }

  public int getPosition() {
    return position;
  }

  public FetchImageParams getImageParams() {
    return imageParams;
  }

  /**
   * Reads the last position of timeSpentInfo, while setTimeSpent writes its start position;
   * getTimeSpentCount and setTimeSpentCount use the opposite pair, start for the getter and last
   * for the setter.
   */
  public int getTimeSpent() {
    return timeSpentInfo.getLastPosition();
  }

  public PlayerOrigin getPlayerOrigin() {
    return playerInfo.getPlayerOrigin();
  }

  public EventTriggerType getTriggerType() {
    return triggerType;
  }

  public FullScreenParams setTimeSpent(int timeSpent) {
    timeSpentInfo.setStartPosition(timeSpent);
    return this;
  }

  public FullScreenParams setPlayerOrigin(PlayerOrigin origin) {
    playerInfo.setPlayerOrigin(origin);
    return this;
  }

  public FullScreenParams setTriggerType(EventTriggerType triggerType) {
    this.triggerType = triggerType;
    return this;
  }

  public float getVolume() {
    return volume;
  }

  public FullScreenParams setVolume(float volume) {
    this.volume = volume;
    return this;
  }

  public List<SrtTextEntry> getSubtitles() {
    return subtitles;
  }

  public FullScreenParams setSubtitles(List<SrtTextEntry> subtitles) {
    this.subtitles = subtitles;
    return this;
  }

  public FullScreenParams setSubtitlePath(String subtitlePath) {
    this.subtitlePath = subtitlePath;
    return this;
  }

  public String getSubtitlePath() {
    return subtitlePath;
  }

  /**
   * Returns the feed story's tracking array, the same value the logging policy sends as tracking
   * with each event.
   */
  public ArrayNode getFeedStoryJson() {
    return feedStoryInfo.getTracking();
  }

  public FullScreenParams setStreamSourceType(StreamSourceType streamSourceType) {
    dataSourceInfo.setStreamSourceType(streamSourceType);
    return this;
  }

  public FullScreenParams setTimeSpentCount(int timeSpentCount) {
    // Overwrites the last position that getTimeSpent reports, so calling setTimeSpentCount changes
    // what getTimeSpent returns.
    timeSpentInfo.setLastPosition(timeSpentCount);
    return this;
  }

  public EventTriggerType getFeedTriggerType() {
    return feedStoryInfo.getTriggerType();
  }

  public boolean isFeedStoryFlagged() {
    return feedStoryInfo.isFlagged();
  }

  public boolean isSuggestedVideo() {
    return suggestedVideoInfo.isSuggested();
  }

  public int getTimeSpentCount() {
    return timeSpentInfo.getStartPosition();
  }

  public StreamSourceType getStreamSourceType() {
    return dataSourceInfo.getStreamSourceType();
  }

  public String getSuggestedVideoId() {
    return suggestedVideoInfo.getVideoId();
  }

  public String getRequiredInfoValue() {
    return requiredInfo.getValue();
  }

  /**
   * The returned info objects are the ones held here, so changes made through them show up in the
   * forwarding getters of this class.
   */
  public VideoFeedStoryInfo getFeedStoryInfo() {
    return feedStoryInfo;
  }

  public SuggestedVideoInfo getSuggestedVideoInfo() {
    return suggestedVideoInfo;
  }

  public VideoDataSourceInfo getDataSourceInfo() {
    return dataSourceInfo;
  }

  public VideoTimeSpentInfo getTimeSpentInfo() {
    return timeSpentInfo;
  }

  public VideoAnalyticsRequiredInfo getRequiredInfo() {
    return requiredInfo;
  }

  public VideoPlayerInfo getPlayerInfo() {
    return playerInfo;
  }
}
