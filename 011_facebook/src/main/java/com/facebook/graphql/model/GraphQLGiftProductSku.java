package com.facebook.graphql.model;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Deserialized through GraphQLGiftProductSkuDeserializer. The lint suppression covers that class
 * reference inside the annotation.
 */
@JsonDeserialize(using = GraphQLGiftProductSkuDeserializer.class)
@SuppressLint("ClassReferenceInAnnotation")
@AutoGenJsonDeserializer
public class GraphQLGiftProductSku extends GeneratedGraphQLGiftProductSku {

  public GraphQLGiftProductSku() {
    super();
  }

  protected GraphQLGiftProductSku(Parcel source) {
    super(source);
  }

  public String getId() {
    return id;
  }

  public int getPrice() {
    return price;
  }
}
