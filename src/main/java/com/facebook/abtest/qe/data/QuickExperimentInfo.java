package com.facebook.abtest.qe.data;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.protocol.sync.full.SyncQuickExperimentMetaInfoResult;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * What the app stores about one experiment for the current user: the group the user is in and
 * that group's parameters (the custom content).
 */
public class QuickExperimentInfo {

  private final String name;
  @Nullable private final String groupName;
  @Nullable private final String hash;
  private final boolean inExperiment;
  private final boolean locked;
  @Nullable private final String tag;
  private final long fetchTime;
  private final ImmutableMap<String, String> customContent;
  @Nullable private final SyncQuickExperimentMetaInfoResult metaInfo;

  public QuickExperimentInfo(
      String name,
      @Nullable String groupName,
      @Nullable String hash,
      boolean inExperiment,
      boolean locked,
      @Nullable String tag,
      long fetchTime,
      @Nullable Map<String, String> customContent) {
    this(name, groupName, hash, inExperiment, locked, tag, fetchTime, customContent, null);
  }

  public QuickExperimentInfo(
      String name,
      @Nullable String groupName,
      @Nullable String hash,
      boolean inExperiment,
      boolean locked,
      @Nullable String tag,
      long fetchTime,
      @Nullable Map<String, String> customContent,
      @Nullable SyncQuickExperimentMetaInfoResult metaInfo) {
    this.metaInfo = metaInfo;
    this.name = name;
    this.groupName = groupName;
    this.hash = hash;
    this.inExperiment = inExperiment;
    this.locked = locked;
    this.tag = tag;
    this.fetchTime = fetchTime;
    this.customContent =
        customContent == null ? ImmutableMap.<String, String>of() : ImmutableMap.copyOf(customContent);
  }

  /**
   * The info of an experiment the app has nothing stored for: the user is in no group.
   */
  public static QuickExperimentInfo notInExperiment(String name) {
    return new QuickExperimentInfo(name, null, null, false, false, null, 0, null);
  }

  public String getName() {
    return name;
  }

  @Nullable
  public String getGroupName() {
    return groupName;
  }

  @Nullable
  public String getGroup() {
    return groupName;
  }

  @Nullable
  public String getHash() {
    return hash;
  }

  public boolean isInExperiment() {
    return inExperiment;
  }

  public boolean isLocked() {
    return locked;
  }

  @Nullable
  public String getTag() {
    return tag;
  }

  public long getFetchTime() {
    return fetchTime;
  }

  public ImmutableMap<String, String> getCustomContent() {
    return customContent;
  }

  @Nullable
  public SyncQuickExperimentMetaInfoResult getMetaInfo() {
    return metaInfo;
  }

  /**
   * The group's parameters while the user is in the experiment; outside it none, so every
   * experiment reads its defaults.
   */
  public QuickExperimentParameters getParameters() {
    return inExperiment ? new QuickExperimentParameters(customContent) : QuickExperimentParameters.EMPTY;
  }

  public Optional<String> getParameter(String key) {
    return inExperiment ? Optional.fromNullable(customContent.get(key)) : Optional.<String>absent();
  }

  /**
   * For logs and error reports, e.g. "name: group (in experiment)".
   */
  public String getSummary() {
    return name + ": " + groupName + (inExperiment ? " (in experiment)" : " (not in experiment)");
  }

  @Override
  public String toString() {
    return getSummary() + " " + customContent;
  }
}
