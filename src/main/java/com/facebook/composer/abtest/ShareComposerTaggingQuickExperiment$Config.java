/*
 * Set by ShareComposerTaggingQuickExperiment.getConfig from "allow_tagging"; false when the group
 * gives no value.
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ShareComposerTaggingQuickExperiment$Config {
  public final boolean allowTagging;

  public ShareComposerTaggingQuickExperiment$Config(boolean allowTagging) {
    this.allowTagging = allowTagging;
  }
}
