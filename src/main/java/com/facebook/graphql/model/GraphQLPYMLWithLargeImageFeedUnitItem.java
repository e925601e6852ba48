package com.facebook.graphql.model;

import android.os.Parcel;
import android.text.Spannable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLPYMLWithLargeImageFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLPYMLWithLargeImageFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPYMLWithLargeImageFeedUnitItem extends GeneratedGraphQLPYMLWithLargeImageFeedUnitItem
    implements SuggestedPageUnitItemViewModel {

  /**
   * Client state, not part of the JSON: the linkified page name and subtitle, a plain title set
   * in place of the page name, and the association of the unit that shows the item.
   */
  @JsonIgnore
  @Nullable
  private Spannable spannableTitle;
  @JsonIgnore
  @Nullable
  private Spannable spannableSubtitle;
  @JsonIgnore
  @Nullable
  private String title;
  @JsonIgnore
  @Nullable
  private GraphQLPageBrowserCategoryInfo association;
  @JsonIgnore
  @Nullable
  private SponsoredImpression sponsoredImpression;
  @JsonIgnore
  @Nullable
  private ArrayNode trackingNodes;

  public GraphQLPYMLWithLargeImageFeedUnitItem() {
    super();
  }

  protected GraphQLPYMLWithLargeImageFeedUnitItem(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPYMLWithLargeImageFeedUnitItem(GraphQLPYMLWithLargeImageFeedUnitItem$Builder builder) {
    super(builder);
  }

  /**
   * The suggested page: the item's profile.
   */
  @Override
  @Nullable
  @JsonIgnore
  public GraphQLPage getPage() {
    return getProfile();
  }

  /**
   * The line under the page name: the item's social context.
   */
  @Override
  @Nullable
  @JsonIgnore
  public GraphQLTextWithEntities getTextWithEntities() {
    return getSocialContext();
  }

  @Override
  @Nullable
  @JsonIgnore
  public Spannable getSpannableTitle() {
    return spannableTitle;
  }

  @Override
  public void setSpannableTitle(Spannable spannable) {
    this.spannableTitle = spannable;
  }

  @Override
  @Nullable
  @JsonIgnore
  public Spannable getSpannableSubtitle() {
    return spannableSubtitle;
  }

  @Override
  public void setSpannableSubtitle(Spannable spannable) {
    this.spannableSubtitle = spannable;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public void setAssociation(@Nullable GraphQLPageBrowserCategoryInfo association) {
    this.association = association;
  }

  /**
   * The ad impression of the item, made once from its sponsored data; NONE when it is no ad.
   */
  @Override
  @JsonIgnore
  public SponsoredImpression getSponsoredImpression() {
    if (sponsoredImpression == null) {
      sponsoredImpression = SponsoredImpression.create(getSponsoredData());
    }
    return sponsoredImpression;
  }

  /**
   * The item's tracking data as a JSON array, the form logging sends; empty when there is none.
   */
  @Override
  @JsonIgnore
  public ArrayNode getTrackingNodes() {
    if (trackingNodes == null) {
      trackingNodes = new ArrayNode(JsonNodeFactory.instance);
      if (getTracking() != null) {
        trackingNodes.add(getTracking());
      }
    }
    return trackingNodes;
  }

  @Override
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    return getTrackingNodes();
  }
}
