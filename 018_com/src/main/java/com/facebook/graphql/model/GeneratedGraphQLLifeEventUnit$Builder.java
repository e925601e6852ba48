/*
 * Mutable builder for GraphQLLifeEventUnit models. Its public fields hold one value per model
 * property. from copies every property out of an existing model, two fluent setters change
 * feedback and place, and build turns the current field values into a new model. It is meant only
 * as the base of GraphQLLifeEventUnit$Builder, which the constructor enforces, so the setters and
 * build can treat this as that subclass. A typical edit runs from(model), then setters or direct
 * field writes, then build.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLLifeEventUnit$Builder {
  @Nullable
  public GraphQLTextWithEntities articleChainingTitle;
  public boolean canViewerDelete;
  @Nullable
  public GraphQLTextWithEntities celebsTitle;
  @Nullable
  public GraphQLTextWithEntities collectionsRatingTitle;
  @Nullable
  public GraphQLTextWithEntities creativePssTitle;
  @Nullable
  public GraphQLTextWithEntities creativePymlTitle;
  @Nullable
  public GraphQLFeedback feedback;
  @Nullable
  public GraphQLTextWithEntities friendsNearbyTitle;
  @Nullable
  public GraphQLTextWithEntities gysjTitle;
  @Nullable
  public GraphQLIcon icon;
  @Nullable
  public GraphQLImage iconImage;
  @Nullable
  public String id;
  @Nullable
  public String legacyApiLifeEventId;
  @Nullable
  public GraphQLTextWithEntities message;
  @Nullable
  public GraphQLTextWithEntities mobileZeroUpsellTitle;
  @Nullable
  public GraphQLPlace place;
  @Nullable
  public GraphQLPrivacyScope privacyScope;
  @Nullable
  public GraphQLTextWithEntities pymlTitle;
  @Nullable
  public GraphQLTextWithEntities pymlWithLargeImageTitle;
  @Nullable
  public GraphQLTextWithEntities savedTitle;
  @Nullable
  public GraphQLTextWithEntities shortSummary;
  @Nullable
  public GraphQLTextWithEntities socialWifiTitle;
  @Nullable
  public GraphQLTextWithEntities subtitle;
  @Nullable
  public GraphQLTextWithEntities summary;
  @Nullable
  public GraphQLTextWithEntities surveyTitle;
  @Nullable
  public GraphQLTextWithEntities title;
  @Nullable
  public GraphQLTextWithEntities underSubtitle;
  @Nullable
  public ImmutableList<GraphQLPhoto> unitPhotos;
  @Nullable
  public String urlString;
  @Nullable
  public GraphQLTextWithEntities videoChainingTitle;

  public GeneratedGraphQLLifeEventUnit$Builder() {
    // Throws IllegalStateException unless the object being built is a
    // GraphQLLifeEventUnit$Builder, so a plain new GeneratedGraphQLLifeEventUnit$Builder() never
    // succeeds. This check is what keeps the casts of this in the setters and in build from
    // throwing ClassCastException.
    Preconditions.checkState(this instanceof GraphQLLifeEventUnit$Builder);
  }

  /**
   * Copies all thirty properties by reference through the model's getters. Nested models and the
   * unitPhotos list are therefore shared with the source model, not duplicated. Calling build
   * right after this gives a model holding the same references.
   */
  public static GraphQLLifeEventUnit$Builder from(GraphQLLifeEventUnit model) {
    GraphQLLifeEventUnit$Builder builder = new GraphQLLifeEventUnit$Builder();
    builder.articleChainingTitle = model.getArticleChainingTitle();
    builder.canViewerDelete = model.getCanViewerDelete();
    builder.celebsTitle = model.getCelebsTitle();
    builder.collectionsRatingTitle = model.getCollectionsRatingTitle();
    builder.creativePssTitle = model.getCreativePssTitle();
    builder.creativePymlTitle = model.getCreativePymlTitle();
    builder.feedback = model.getFeedback();
    builder.friendsNearbyTitle = model.getFriendsNearbyTitle();
    builder.gysjTitle = model.getGysjTitle();
    builder.icon = model.getIcon();
    builder.iconImage = model.getIconImage();
    builder.id = model.getId();
    builder.legacyApiLifeEventId = model.getLegacyApiLifeEventId();
    builder.message = model.getMessage();
    builder.mobileZeroUpsellTitle = model.getMobileZeroUpsellTitle();
    builder.place = model.getPlace();
    builder.privacyScope = model.getPrivacyScope();
    builder.pymlTitle = model.getPymlTitle();
    builder.pymlWithLargeImageTitle = model.getPymlWithLargeImageTitle();
    builder.savedTitle = model.getSavedTitle();
    builder.shortSummary = model.getShortSummary();
    builder.socialWifiTitle = model.getSocialWifiTitle();
    builder.subtitle = model.getSubtitle();
    builder.summary = model.getSummary();
    builder.surveyTitle = model.getSurveyTitle();
    builder.title = model.getTitle();
    builder.underSubtitle = model.getUnderSubtitle();
    builder.unitPhotos = model.getUnitPhotos();
    builder.urlString = model.getUrlString();
    builder.videoChainingTitle = model.getVideoChainingTitle();
    return builder;
  }

  /**
   * Setters return this, cast to the subclass, so calls can be chained. Fields without a setter
   * are assigned directly, since they are public.
   */
  public GraphQLLifeEventUnit$Builder setFeedback(@Nullable GraphQLFeedback feedback) {
    this.feedback = feedback;
    return (GraphQLLifeEventUnit$Builder) this;
  }

  public GraphQLLifeEventUnit$Builder setPlace(@Nullable GraphQLPlace place) {
    this.place = place;
    return (GraphQLLifeEventUnit$Builder) this;
  }

  /**
   * Hands the builder to the GraphQLLifeEventUnit constructor. If the resulting model implements
   * Postprocessable, postProcess runs on it before it is returned, so the hook has run before any
   * caller sees the model.
   */
  public GraphQLLifeEventUnit build() {
    GraphQLLifeEventUnit model = new GraphQLLifeEventUnit((GraphQLLifeEventUnit$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
