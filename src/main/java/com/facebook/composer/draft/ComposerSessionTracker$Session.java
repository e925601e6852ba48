package com.facebook.composer.draft;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * One open composer session: when it started, how the composer was configured, and the last draft
 * saved in it (null until one is).
 */
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
class ComposerSessionTracker$Session {
  @JsonProperty("start_time")
  final long startTime;

  @JsonProperty("configuration")
  final ComposerConfiguration configuration;

  @JsonProperty("last_draft")
  @Nullable
  final ComposerDraft lastDraft;

  ComposerSessionTracker$Session() {
    this(0L, null, null);
  }

  ComposerSessionTracker$Session(
      long startTime, ComposerConfiguration configuration, @Nullable ComposerDraft lastDraft) {
    this.startTime = startTime;
    this.configuration = configuration;
    this.lastDraft = lastDraft;
  }
}
