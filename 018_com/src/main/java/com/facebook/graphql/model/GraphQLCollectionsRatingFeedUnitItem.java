/*
 * Holds a collections rating feed item built from a parcel or a builder. isValid decides whether
 * an item is complete, and getPrivacyOption supplies the privacy part of that check. The owning
 * feed unit is kept only in memory, through setFeedUnit.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLCollectionsRatingFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLCollectionsRatingFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCollectionsRatingFeedUnitItem extends GeneratedGraphQLCollectionsRatingFeedUnitItem
    implements ItemListFeedUnitItem {
  public GraphQLCollectionsRatingFeedUnitItem() {
  }

  protected GraphQLCollectionsRatingFeedUnitItem(Parcel in) {
    super(in);
  }

  protected GraphQLCollectionsRatingFeedUnitItem(GraphQLCollectionsRatingFeedUnitItem$Builder builder) {
    super(builder);
  }

  @JsonIgnore
  public boolean isValid() {
    // All five checks must pass. Because getPrivacyOption is part of the check, a profile whose
    // first privacy edge is not selected makes the item invalid, even when it has an id, a name
    // and a picture.
    return getProfile() != null
      && getProfile().getId() != null
      && getProfile().getName() != null
      && getProfile().getProfilePicture() != null
      && getPrivacyOption() != null;
  }

  @JsonIgnore
  public GraphQLCollectionsRatingFeedUnitItem$Builder toBuilder() {
    return GraphQLCollectionsRatingFeedUnitItem$Builder.from(this);
  }

  @JsonIgnore private transient CollectionsRatingFeedUnit feedUnit;
  
  public void setFeedUnit(CollectionsRatingFeedUnit feedUnit) {
    this.feedUnit = feedUnit;
  }

  /** The privacy option of the first edge, if that edge is selected. */
  @Nullable
  public GraphQLPrivacyOption getPrivacyOption() {
    // Each step guards the next against null or an empty list. Only the first edge is examined: if
    // edges holds [unselected, selected], the result is still null. With edges empty, the result
    // is null, so isValid fails and the builder returns null.
    return (getProfile() != null
        && getProfile().getRatingPrivacyOptions() != null
        && getProfile().getRatingPrivacyOptions().edges != null
        && !getProfile().getRatingPrivacyOptions().edges.isEmpty()
        && getProfile().getRatingPrivacyOptions().edges.get(0) != null
        && getProfile().getRatingPrivacyOptions().edges.get(0).isCurrentlySelected)
        ? getProfile().getRatingPrivacyOptions().edges.get(0).getNode()
        : null;
  }

}
