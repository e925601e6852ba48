/*
 * Collects link values through chained setters. Each setter assigns one public field and returns
 * the same builder, so calls can be chained in any order. build() passes only title and url to the
 * link model's constructor; the other nine fields stay readable on the builder but do not reach
 * the model. Setters do no checking: null is stored as given, and a later call overwrites an
 * earlier one.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLStoryActionLinkDestinationType;

/**
 * Mutable builder of GraphQLLinkOpenActionLink, filled from a story action link of that type.
 * The link model keeps the title and the url.
 */
public class GraphQLLinkOpenActionLink$Builder {
  /**
   * Public and mutable, so code can set these directly and skip the setters.
   */
  public GraphQLStoryActionLinkDestinationType destinationType;
  public String linkDescription;
  public String linkDisplay;
  public GraphQLImage linkIconImage;
  public GraphQLCallToActionStyle linkStyle;
  /**
   * Separate from title below; setting it does not change what build() passes on.
   */
  public String linkTitle;
  public GraphQLCallToActionType linkType;
  public GraphQLImage linkVideoEndscreenIcon;
  public GraphQLSponsorshipData sponsorship;
  public String title;
  public String url;

  public GraphQLLinkOpenActionLink$Builder setDestinationType(
      GraphQLStoryActionLinkDestinationType destinationType) {
    this.destinationType = destinationType;
    return this;
  }

  public GraphQLLinkOpenActionLink$Builder setLinkDescription(String linkDescription) {
    this.linkDescription = linkDescription;
    return this;
  }

  public GraphQLLinkOpenActionLink$Builder setLinkDisplay(String linkDisplay) {
    this.linkDisplay = linkDisplay;
    return this;
  }

  public GraphQLLinkOpenActionLink$Builder setLinkIconImage(GraphQLImage linkIconImage) {
    this.linkIconImage = linkIconImage;
    return this;
  }

  public GraphQLLinkOpenActionLink$Builder setLinkStyle(GraphQLCallToActionStyle linkStyle) {
    this.linkStyle = linkStyle;
    return this;
  }

  /**
   * Fills linkTitle, not title, so build() does not see this value.
   */
  public GraphQLLinkOpenActionLink$Builder setLinkTitle(String linkTitle) {
    this.linkTitle = linkTitle;
    return this;
  }

  public GraphQLLinkOpenActionLink$Builder setLinkType(GraphQLCallToActionType linkType) {
    this.linkType = linkType;
    return this;
  }

  public GraphQLLinkOpenActionLink$Builder setLinkVideoEndscreenIcon(
      GraphQLImage linkVideoEndscreenIcon) {
    this.linkVideoEndscreenIcon = linkVideoEndscreenIcon;
    return this;
  }

  public GraphQLLinkOpenActionLink$Builder setSponsorship(GraphQLSponsorshipData sponsorship) {
    this.sponsorship = sponsorship;
    return this;
  }

  /**
   * One of the two values build() hands to the model.
   */
  public GraphQLLinkOpenActionLink$Builder setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * The other value build() hands to the model, alongside title.
   */
  public GraphQLLinkOpenActionLink$Builder setUrl(String url) {
    this.url = url;
    return this;
  }

  /**
   * Each call makes a new model from the current title and url. The builder stays usable, so it
   * can be changed and built again.
   */
  public GraphQLLinkOpenActionLink build() {
    return new GraphQLLinkOpenActionLink(this);
  }
}
