/*
 * Photo model whose JSON reading and writing go through GraphQLPhotoDeserializer and
 * GraphQLPhotoSerializer, as its Jackson annotations name them. Its state lives in the generated
 * base, and the three constructors hand it an empty start, a Parcel or a builder. asMedia turns a
 * photo into a GraphQLMedia for code that works on media.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPhotoDeserializer.class)
@JsonSerialize(using = GraphQLPhotoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPhoto extends GeneratedGraphQLPhoto {
  public GraphQLPhoto() {
    super();
  }

  protected GraphQLPhoto(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPhoto(GraphQLPhoto$Builder builder) {
    super(builder);
  }

  /**
   * The same photo as a media: the fields both share are copied; a photo without a type reads as
   * a Photo.
   */
  public GraphQLMedia asMedia() {
    // Each call builds a new GraphQLMedia. Can-edit-tag, the legacy id, modified time, tags and
    // face boxes are not passed on. Example: a photo whose object type is null yields a media
    // typed Photo, while a set type is copied as it is.
    return new GraphQLMedia$Builder()
        .setId(getId())
        .setImage(getImage())
        .setImageHigh(getImageHigh())
        .setImageLow(getImageLow())
        .setImageMedium(getImageMedium())
        .setImageThumbnail(getImageThumbnail())
        .setAlbum(getAlbum())
        .setFeedback(getFeedback())
        .setFocus(getFocus())
        .setCreationStory(getCreationStory())
        .setMessage(getMessage())
        .setOwner(getOwner())
        .setWidth(getWidth())
        .setHeight(getHeight())
        .setCreatedTime(getCreatedTime())
        .setUrlString(getUrlString())
        .setObjectType(getObjectType() != null
            ? getObjectType()
            : new GraphQLObjectType(GraphQLObjectType.ObjectType.Photo))
        .build();
  }
}
