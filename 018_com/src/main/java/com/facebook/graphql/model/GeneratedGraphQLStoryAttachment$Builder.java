/*
 * Collects the values of a story attachment and turns them into an immutable
 * GraphQLStoryAttachment. A caller starts empty or seeds the builder from an existing attachment
 * with fromAttachment. It then adjusts values through the chainable setters or the public fields
 * and calls build, which hands the whole builder to the model's constructor. Only a
 * GraphQLStoryAttachment$Builder instance may exist, which is what lets every setter return this
 * cast to that type.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public class GeneratedGraphQLStoryAttachment$Builder {
  @Nullable
  public ImmutableList<GraphQLStoryActionLink> actionLinks;
  @Nullable
  public String deduplicationKey;
  @Nullable
  public GraphQLTextWithEntities description;
  public boolean isHidden;
  @Nullable
  public GraphQLMedia media;
  @Nullable
  public String mediaReferenceToken;
  @Nullable
  public ImmutableList<GraphQLAttachmentProperty> properties;
  @Nullable
  public GraphQLTextWithEntities source;
  @Nullable
  public ImmutableList<GraphQLStoryAttachmentStyle> styleList;
  @Nullable
  public ImmutableList<GraphQLStoryAttachment> subattachments;
  @Nullable
  public String subtitle;
  @Nullable
  public GraphQLNode target;
  @Nullable
  public String title;
  @Nullable
  public String tracking;
  @Nullable
  public String urlString;

  public GeneratedGraphQLStoryAttachment$Builder() {
    // Throws IllegalStateException when this class is instantiated directly or through another
    // subclass; the casts in the setters and in build rely on this check.
    Preconditions.checkState(this instanceof GraphQLStoryAttachment$Builder);
  }

  /**
   * Copies every field by reference, so the builder and the source attachment share the same lists
   * and nested models until a setter replaces one.
   */
  public static GraphQLStoryAttachment$Builder fromAttachment(GraphQLStoryAttachment attachment) {
    GraphQLStoryAttachment$Builder builder = new GraphQLStoryAttachment$Builder();
    builder.actionLinks = attachment.getActionLinks();
    builder.deduplicationKey = attachment.getDeduplicationKey();
    builder.description = attachment.getDescription();
    builder.isHidden = attachment.isHidden();
    builder.media = attachment.getMedia();
    builder.mediaReferenceToken = attachment.getMediaReferenceToken();
    builder.properties = attachment.getProperties();
    builder.source = attachment.getSource();
    builder.styleList = attachment.getStyleList();
    builder.subattachments = attachment.getSubattachments();
    builder.subtitle = attachment.getSubtitle();
    builder.target = attachment.getTarget();
    builder.title = attachment.getTitle();
    builder.tracking = attachment.getTracking();
    builder.urlString = attachment.getUrlString();
    // These four flags are not declared in this class, so they are assigned on the
    // GraphQLStoryAttachment$Builder type that builder is declared as.
    builder.isMediaLocal = attachment.isMediaLocal();
    builder.isAlbumAttachment = attachment.isAlbumAttachment();
    builder.isLinkDisabled = attachment.isLinkDisabled();
    builder.isInlinePlaybackDisabled = attachment.isInlinePlaybackDisabled();

    return builder;
  }

  /**
   * Storing null is allowed here; the model constructor turns a null list into an empty one, so
   * getActionLinks on the built model returns an empty list.
   */
  public GraphQLStoryAttachment$Builder setActionLinks(@Nullable ImmutableList<GraphQLStoryActionLink> val) {
    this.actionLinks = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  public GraphQLStoryAttachment$Builder setDeduplicationKey(@Nullable String val) {
    this.deduplicationKey = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  /**
   * isHidden is a primitive, so a fresh builder holds false until this is called.
   */
  public GraphQLStoryAttachment$Builder setIsHidden(boolean val) {
    this.isHidden = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  public GraphQLStoryAttachment$Builder setMedia(@Nullable GraphQLMedia val) {
    this.media = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  public GraphQLStoryAttachment$Builder setProperties(@Nullable ImmutableList<GraphQLAttachmentProperty> val) {
    this.properties = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  public GraphQLStoryAttachment$Builder setStyleList(@Nullable ImmutableList<GraphQLStoryAttachmentStyle> val) {
    this.styleList = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  public GraphQLStoryAttachment$Builder setSubattachments(@Nullable ImmutableList<GraphQLStoryAttachment> val) {
    this.subattachments = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  public GraphQLStoryAttachment$Builder setTarget(@Nullable GraphQLNode val) {
    this.target = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  public GraphQLStoryAttachment$Builder setSubtitle(@Nullable String val) {
    this.subtitle = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  public GraphQLStoryAttachment$Builder setTitle(@Nullable String val) {
    this.title = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  public GraphQLStoryAttachment$Builder setUrlString(@Nullable String val) {
    this.urlString = val;
    return (GraphQLStoryAttachment$Builder) this;
  }

  /**
   * Each call creates a new model from the current field values, so one builder can produce
   * several attachments; postProcess runs before the model is returned, and only when the model
   * implements Postprocessable.
   */
  public GraphQLStoryAttachment build() {
    GraphQLStoryAttachment model = new GraphQLStoryAttachment((GraphQLStoryAttachment$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
