/*
 * Gift product SKU model that exposes its id and price over the generated fields. It plugs into
 * the visitor and field-metadata helpers shared with other visitable models. Instances come from
 * JSON through GraphQLGiftProductSkuDeserializer or from a Parcel.
 */
package com.facebook.graphql.model;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

@JsonDeserialize(using = GraphQLGiftProductSkuDeserializer.class)
@SuppressLint("ClassReferenceInAnnotation")
@AutoGenJsonDeserializer
public class GraphQLGiftProductSku extends GeneratedGraphQLGiftProductSku implements GraphQLVisitableModel, Cloneable {

  public GraphQLGiftProductSku() {
    super();
  }

  protected GraphQLGiftProductSku(Parcel source) {
    // Rebuilds the object from a Parcel; the parent reads the fields.
    super(source);
  }

  public String getId() {
    return id;
  }

  public int getPrice() {
    return price;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    // Keyed by class, so all SKUs share one metadata map.
    return VisitableModels.jsonFields(GraphQLGiftProductSku.class);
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
