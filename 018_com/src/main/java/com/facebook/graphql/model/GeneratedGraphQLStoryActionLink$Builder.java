/*
 * Mutable staging area for a GraphQLStoryActionLink. Callers either start empty or copy an
 * existing model with from, change fields directly or through the chaining setters, and then call
 * build, which hands the whole builder to the model's constructor. That constructor copies each
 * builder field by reference, so nested models are shared between builder and model. Later
 * assignments to the builder's fields do not reach a model that was already built. build finishes
 * by running postProcess when the built object implements Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryActionLinkDestinationType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLStoryActionLink$Builder {

  @Nullable public GraphQLComposerPromptPrefill composerPrefill;
  @Nullable public GraphQLCoupon coupon;
  /**
   * The three enum fields start at UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, matching the
   * model's no-argument constructor, so a model built without setting them reads the same as a
   * default one.
   */
  public GraphQLStoryActionLinkDestinationType destinationType = GraphQLStoryActionLinkDestinationType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable public GraphQLNode item;
  @Nullable public String linkDescription;
  @Nullable public String linkDisplay;
  @Nullable public GraphQLImage linkIconImage;
  public GraphQLCallToActionStyle linkStyle = GraphQLCallToActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable public String linkTitle;
  public GraphQLCallToActionType linkType = GraphQLCallToActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable public GraphQLImage linkVideoEndscreenIcon;
  @Nullable public GraphQLPage page;
  @Nullable public GraphQLLeadGenUserStatus leadGenUserStatus;
  @Nullable public String saveContext;
  @Nullable public GraphQLSaveTarget saveTarget;
  @Nullable public GraphQLSponsorshipData sponsorship;
  @Nullable public String title;
  @Nullable public String urlString;
  /**
   * Stays null unless copied or assigned; a model built with a null type returns null from
   * getLinkOpenActionLink.
   */
  @Nullable public GraphQLObjectType objectType = null;

  public GeneratedGraphQLStoryActionLink$Builder() {
    Preconditions.checkState(this instanceof GeneratedGraphQLStoryActionLink$Builder);
  }

  /**
   * Copies all nineteen fields through the model's getters, so the builder starts as a
   * field-for-field copy; the model's cached translated views have no builder field and are not
   * carried over.
   */
  public static GeneratedGraphQLStoryActionLink$Builder from(GraphQLStoryActionLink model) {
    GeneratedGraphQLStoryActionLink$Builder builder = new GeneratedGraphQLStoryActionLink$Builder();
    builder.composerPrefill = model.getComposerPrefill();
    builder.coupon = model.getCoupon();
    builder.destinationType = model.getDestinationType();
    builder.item = model.getItem();
    builder.linkDescription = model.getLinkDescription();
    builder.linkDisplay = model.getLinkDisplay();
    builder.linkIconImage = model.getLinkIconImage();
    builder.linkStyle = model.getLinkStyle();
    builder.linkTitle = model.getLinkTitle();
    builder.linkType = model.getLinkType();
    builder.linkVideoEndscreenIcon = model.getLinkVideoEndscreenIcon();
    builder.page = model.getPage();
    builder.leadGenUserStatus = model.getLeadGenUserStatus();
    builder.saveContext = model.getSaveContext();
    builder.saveTarget = model.getSaveTarget();
    builder.sponsorship = model.getSponsorship();
    builder.title = model.getTitle();
    builder.urlString = model.getUrl();
    builder.objectType = model.getObjectType();
    return builder;
  }

  /**
   * Only these four fields have setters; the others are assigned through the public fields. Each
   * setter returns this so calls can be chained before build.
   */
  public GeneratedGraphQLStoryActionLink$Builder setItem(@Nullable GraphQLNode item) {
    this.item = item;
    return this;
  }
  
  public GeneratedGraphQLStoryActionLink$Builder setLeadGenUserStatus(
      @Nullable GraphQLLeadGenUserStatus leadGenUserStatus) {
    this.leadGenUserStatus = leadGenUserStatus;
    return this;
  }

  public GeneratedGraphQLStoryActionLink$Builder setSaveTarget(@Nullable GraphQLSaveTarget saveTarget) {
    this.saveTarget = saveTarget;
    return this;
  }

  public GeneratedGraphQLStoryActionLink$Builder setPage(@Nullable GraphQLPage page) {
    this.page = page;
    return this;
  }

  public GraphQLStoryActionLink build() {
    GraphQLStoryActionLink model = new GraphQLStoryActionLink(this);
    // postProcess runs only when the concrete model class implements Postprocessable, and only
    // after every builder field has been copied into the model.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }

}
