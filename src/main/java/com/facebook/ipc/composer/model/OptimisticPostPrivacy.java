package com.facebook.ipc.composer.model;

import javax.annotation.Nullable;

/**
 * The audience a post shows before the server has it: the label and the icon of the chosen
 * audience. {@link #DEFAULT} stands for the viewer's default audience, which the post then shows
 * as the server reports it.
 */
public class OptimisticPostPrivacy {
  public static final OptimisticPostPrivacy DEFAULT = new OptimisticPostPrivacy(null, null);

  @Nullable public final String label;
  @Nullable public final String iconName;

  public OptimisticPostPrivacy(@Nullable String iconName) {
    this(null, iconName);
  }

  public OptimisticPostPrivacy(@Nullable String label, @Nullable String iconName) {
    this.label = label;
    this.iconName = iconName;
  }
}
