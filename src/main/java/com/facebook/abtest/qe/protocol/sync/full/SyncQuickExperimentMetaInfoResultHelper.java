/*
 * Stores an experiment's meta info as JSON by reusing the custom-content serializer on its string
 * map, and rebuilds it on read.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.facebook.abtest.qe.db.CustomContentSerialization;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Meta info as the JSON object stored with an experiment.
 */
public class SyncQuickExperimentMetaInfoResultHelper {

  private final CustomContentSerialization serialization;

  @Inject
  public SyncQuickExperimentMetaInfoResultHelper(CustomContentSerialization serialization) {
    this.serialization = serialization;
  }

  public String serialize(SyncQuickExperimentMetaInfoResult metaInfo) {
    return serialization.serialize(metaInfo.getValues());
  }

  @Nullable
  public SyncQuickExperimentMetaInfoResult deserialize(@Nullable String serialized) {
    // A null column stays null, so readers can tell no meta info from empty meta info; unreadable
    // JSON, though, gives an empty result, not null.
    return serialized == null
        ? null
        : new SyncQuickExperimentMetaInfoResult(serialization.deserialize(serialized));
  }
}
