/*
 * Mutable builder for video player parameters, created only inside this package. Setters store a
 * value and return this for chaining, and build passes the builder to the VideoPlayerParams
 * constructor. The defaults are an empty source list, an empty label, playlist index 0, an empty
 * JSON extras array, rotation 0, a null video id, duration 0 and every flag false.
 */
package com.facebook.video.engine;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.collect.Lists;

import java.util.List;

public class VideoPlayerParamsBuilder {
  private List<VideoDataSource> dataSources = Lists.newArrayList();
  private String label = "";
  private int playlistIndex = 0;
  private ArrayNode extras = new ArrayNode(JsonNodeFactory.instance);
  private boolean live = false;
  private boolean muted = false;
  private int rotation = 0;
  private String videoId = null;
  private int videoDurationMs = 0;
  private boolean looping = false;
  private boolean sponsored = false;

  /**
   * Package-private, so code outside this package cannot create a builder directly.
   */
  VideoPlayerParamsBuilder() {
  }

  public List<VideoDataSource> getDataSources() {
    // Returns the builder's own list, so changes made through it change what build sees.
    return dataSources;
  }

  public VideoPlayerParamsBuilder setDataSources(List<VideoDataSource> dataSources) {
    // Copied into a new list, so later edits to the caller's list do not reach the builder; a null
    // list throws.
    this.dataSources = Lists.newArrayList((Iterable) dataSources);
    return this;
  }

  public VideoPlayerParamsBuilder addDataSource(VideoDataSource dataSource) {
    // Appends to the current list, so after setVideoDataSource(a) and addDataSource(b) the sources
    // are a, then b.
    this.dataSources.add(dataSource);
    return this;
  }

  public String getLabel() {
    return label;
  }

  public VideoPlayerParamsBuilder setLabel(String label) {
    this.label = label;
    return this;
  }

  public int getRotation() {
    return rotation;
  }

  public VideoPlayerParamsBuilder setRotation(int rotation) {
    this.rotation = rotation;
    return this;
  }

  public int getPlaylistIndex() {
    return playlistIndex;
  }

  public VideoPlayerParamsBuilder setPlaylistIndex(int playlistIndex) {
    this.playlistIndex = playlistIndex;
    return this;
  }

  public ArrayNode getExtras() {
    return extras;
  }

  public VideoPlayerParamsBuilder setExtras(ArrayNode extras) {
    this.extras = extras;
    return this;
  }

  public boolean isLive() {
    return live;
  }

  public VideoPlayerParamsBuilder setLive(boolean live) {
    this.live = live;
    return this;
  }

  public boolean isMuted() {
    return muted;
  }

  public VideoPlayerParamsBuilder setMuted(boolean muted) {
    this.muted = muted;
    return this;
  }

  /**
   * Makes the given source the only one.
   */
  public VideoPlayerParamsBuilder setVideoDataSource(VideoDataSource dataSource) {
    // A fresh list replaces the old one, so a list obtained earlier from getDataSources no longer
    // affects the builder.
    this.dataSources = Lists.newArrayList(dataSource);
    return this;
  }

  public String getVideoId() {
    return videoId;
  }

  public VideoPlayerParamsBuilder setVideoId(String videoId) {
    this.videoId = videoId;
    return this;
  }

  public int getVideoDurationMs() {
    return videoDurationMs;
  }

  public VideoPlayerParamsBuilder setVideoDurationMs(int videoDurationMs) {
    this.videoDurationMs = videoDurationMs;
    return this;
  }

  public boolean isLooping() {
    return looping;
  }

  public VideoPlayerParamsBuilder setLooping(boolean looping) {
    this.looping = looping;
    return this;
  }

  public boolean isSponsored() {
    return sponsored;
  }

  public VideoPlayerParamsBuilder setSponsored(boolean sponsored) {
    this.sponsored = sponsored;
    return this;
  }

  public VideoPlayerParams build() {
    return new VideoPlayerParams(this);
  }
}
