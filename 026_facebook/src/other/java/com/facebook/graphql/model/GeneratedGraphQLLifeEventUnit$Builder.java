/*
 * Collects the fields of a life event unit and turns them into a GraphQLLifeEventUnit.
 * fromLifeEventUnit copies an existing unit's fields into a new builder. setFeedback or setPlace
 * can then replace those two values before build creates a new unit from the builder's current
 * state. Most fields are nullable GraphQLTextWithEntities values, and canViewerDelete is the only
 * primitive.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLLifeEventUnit$Builder {
  /**
   * This is the only field with an explicit default; every reference field starts null until it is
   * set or copied.
   */
  public boolean canViewerDelete = false;
  @Nullable
  public GraphQLTextWithEntities articleChainingTitle;
  @Nullable
  public GraphQLTextWithEntities celebsTitle;
  @Nullable
  public GraphQLTextWithEntities collectionsRatingTitle;
  @Nullable
  public GraphQLTextWithEntities creativeDiscoveryTitle;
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
  public String legacyApiLifeEventId;
  @Nullable
  public GraphQLIcon icon;
  @Nullable
  public GraphQLImage iconImage;
  @Nullable
  public String unitId;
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
    // Instances must be GraphQLLifeEventUnit$Builder; constructing this base class directly throws
    // IllegalStateException, and the check is what lets the casts in the setters and in build
    // hold.
    Preconditions.checkState(this instanceof GraphQLLifeEventUnit$Builder);
  }

  /**
   * Copies each builder field from the given unit by reference, so the builder and the unit share
   * the same nested objects and photo list; a null unit throws NullPointerException on the first
   * field read.
   */
  public static GraphQLLifeEventUnit$Builder fromLifeEventUnit(GraphQLLifeEventUnit unit)
  {
    GraphQLLifeEventUnit$Builder gb = new GraphQLLifeEventUnit$Builder();
    gb.articleChainingTitle  =  unit.articleChainingTitle;
    gb.canViewerDelete  =  unit.canViewerDelete;
    gb.celebsTitle  =  unit.celebsTitle;
    gb.collectionsRatingTitle  =  unit.collectionsRatingTitle;
    gb.creativeDiscoveryTitle  =  unit.creativeDiscoveryTitle;
    gb.creativePssTitle  =  unit.creativePssTitle;
    gb.creativePymlTitle  =  unit.creativePymlTitle;
    gb.feedback  =  unit.feedback;
    gb.friendsNearbyTitle  =  unit.friendsNearbyTitle;
    gb.gysjTitle  =  unit.gysjTitle;

    gb.icon  =  unit.icon;
    gb.iconImage  =  unit.iconImage;
    // The unit's id field is stored in the builder's unitId field.
    gb.unitId  =  unit.id;
    gb.legacyApiLifeEventId  =  unit.legacyApiLifeEventId;
    gb.message  =  unit.message;
    gb.mobileZeroUpsellTitle  =  unit.mobileZeroUpsellTitle;
    gb.place  =  unit.place;
    gb.privacyScope  =  unit.privacyScope;

    gb.pymlTitle  =  unit.pymlTitle;
    gb.pymlWithLargeImageTitle  =  unit.pymlWithLargeImageTitle;
    gb.savedTitle  =  unit.savedTitle;
    gb.shortSummary  =  unit.shortSummary;

    gb.socialWifiTitle  =  unit.socialWifiTitle;
    gb.subtitle  =  unit.subtitle;
    gb.summary  =  unit.summary;
    gb.surveyTitle  =  unit.surveyTitle;

    gb.title  =  unit.title;
    gb.underSubtitle  =  unit.underSubtitle;
    gb.unitPhotos  =  unit.unitPhotos;
    gb.urlString  =  unit.urlString;

    gb.videoChainingTitle  =  unit.videoChainingTitle;

   return gb;
  }

  /**
   * Overwrites whatever fromLifeEventUnit copied, so a copy can get new feedback before build;
   * passing null clears it.
   */
  public GraphQLLifeEventUnit$Builder setFeedback(@Nullable GraphQLFeedback feedback)
  {
    this.feedback = feedback;

    return (GraphQLLifeEventUnit$Builder)this;
  }

  public GraphQLLifeEventUnit$Builder setPlace(@Nullable GraphQLPlace place)
  {
    this.place = place;

    return (GraphQLLifeEventUnit$Builder)this;
  }

  public GraphQLLifeEventUnit build()
  {
    // build reads the builder's current fields, so calling it twice gives two separate units that
    // share field objects; if the result is Postprocessable, its postprocess hook runs before it
    // is returned.
    GraphQLLifeEventUnit unit = new GraphQLLifeEventUnit((GraphQLLifeEventUnit$Builder)this);
    if ((unit instanceof Postprocessable)) {
      ((Postprocessable)unit).postprocess();
    }
    return unit;
  }

}
