package com.facebook.ipc.composer.plugin;

import com.facebook.ipc.composer.model.TargetType;

/**
 * A yes or no that a composer plugin decides for the kind of target being posted to.
 */
public interface ComposerPlugin$BooleanGetterWithTargetType {
  boolean get(TargetType targetType);
}
