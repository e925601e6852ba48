package com.facebook.ipc.composer.intent;

import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.ipc.composer.model.ComposerAppAttribution;

import javax.annotation.Nullable;

/**
 * What a post shares: an object on the site (shareable) or a link, the preview shown for it
 * (fetched again when marked as an override), the app it comes from, and whether the link may be
 * opened from the preview. Made by {@link Builder}.
 */
public class ComposerShareParams {
  @Nullable public final GraphQLEntity shareable;
  @Nullable public final String linkForShare;
  @Nullable public final SharePreview sharePreview;
  public final boolean sharePreviewIsOverride;
  @Nullable public final ComposerAppAttribution appAttribution;
  public final boolean linkDisabled;

  ComposerShareParams(Builder builder) {
    this.shareable = builder.shareable;
    this.linkForShare = builder.linkForShare;
    this.sharePreview = builder.sharePreview;
    this.sharePreviewIsOverride = builder.sharePreviewIsOverride;
    this.appAttribution = builder.appAttribution;
    this.linkDisabled = builder.linkDisabled;
  }

  public static class Builder {
    GraphQLEntity shareable;
    String linkForShare;
    SharePreview sharePreview;
    boolean sharePreviewIsOverride;
    ComposerAppAttribution appAttribution;
    boolean linkDisabled;

    /** A builder for sharing the object shareable. */
    public static Builder forShareable(GraphQLEntity shareable) {
      return new Builder().setShareable(shareable);
    }

    public Builder setShareable(GraphQLEntity shareable) {
      this.shareable = shareable;
      return this;
    }

    public Builder setLink(String linkForShare) {
      this.linkForShare = linkForShare;
      return this;
    }

    public Builder setSharePreview(SharePreview sharePreview) {
      this.sharePreview = sharePreview;
      return this;
    }

    public ComposerShareParams build() {
      return new ComposerShareParams(this);
    }
  }
}
