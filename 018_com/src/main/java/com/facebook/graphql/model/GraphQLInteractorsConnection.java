/*
 * A GraphQLInteractorsConnection model whose fields and Parcel reading live in the generated base
 * class, with Jackson bound to its paired deserializer and serializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using=GraphQLInteractorsConnectionDeserializer.class)
@JsonSerialize(using=GraphQLInteractorsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLInteractorsConnection
  extends GeneratedGraphQLInteractorsConnection
{
  /**
   * One instance, made at class load and shared by every caller that uses EMPTY.
   */
  public static final GraphQLInteractorsConnection EMPTY = new GraphQLInteractorsConnection();
  
  public GraphQLInteractorsConnection() {}
  
  protected GraphQLInteractorsConnection(Parcel parcel)
  {
    super(parcel);
  }
}
