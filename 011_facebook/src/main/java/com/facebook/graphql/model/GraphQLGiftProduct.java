/*
 * Gift product model, built from JSON or a Parcel, that adds read accessors over the generated
 * fields plus two derived values: the first image and a preferred render mode. Equality between
 * two gift products depends on their ids alone.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

@JsonDeserialize(using = GraphQLGiftProductDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLGiftProduct extends GeneratedGraphQLGiftProduct implements GraphQLVisitableModel, Cloneable {

  public GraphQLGiftProduct() {
    super();
  }

  protected GraphQLGiftProduct(Parcel source) {
    super(source);
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public int getMinPrice() {
    return minPrice;
  }

  public int getMaxPrice() {
    return maxPrice;
  }

  public GraphQLImage getFirstImage() {
    // Returns null rather than throwing when the image list is null or empty.
    if (images != null && images.size() > 0) {
      return images.get(0);
    }
    return null;
  }

  public String getPreferredRenderMode() {
    // Modes are checked in a fixed priority, not in list order: ["grabbag", "itunes"] yields
    // "itunes". A list holding none of the three known modes, or no list at all, yields "generic".
    if (renderModes == null || renderModes.isEmpty()) {
      return "generic";
    } else {
      if (renderModes.contains("itunes")) {
        return "itunes";
      } else if (renderModes.contains("gift_card")) {
        return "gift_card";
      } else if (renderModes.contains("grabbag")) {
        return "grabbag";
      }
    }
    return "generic";
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof GraphQLGiftProduct) {
      // Two products with the same id are equal even if names or prices differ; any other object
      // goes to the parent's equals.
      return StringUtil.equal(this.getId(), ((GraphQLGiftProduct) other).getId());
    }

    return super.equals(other);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    // Metadata is looked up by class, so every instance shares it.
    return VisitableModels.jsonFields(GraphQLGiftProduct.class);
  }

  /**
   * Visits this model and then its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    VisitableModels.accept(this, visitor);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
