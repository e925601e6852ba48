/*
 * Holds a place tip welcome header. The generated JSON deserializer named in the annotations fills
 * it in, and the matching serializer writes it back out. Unlike the other models here it is
 * neither parcelable nor visitable. Its fields start null because no constructor sets them. The
 * four getters return the fields as stored, with no defaults, so any result may be null and
 * callers must check each one.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/**
 * The welcome header of a place tip: the place's page, its messages and a header photo.
 */
@JsonDeserialize(using = FetchReactionGraphQLModels_PlaceTipWelcomeHeaderFragmentModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_PlaceTipWelcomeHeaderFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel {
  @JsonProperty("page")
  @Nullable
  GraphQLPage page;
  @JsonProperty("page_info_message")
  @Nullable
  GraphQLTextWithEntities pageInfoMessage;
  @JsonProperty("welcome_note_message")
  @Nullable
  GraphQLTextWithEntities welcomeNoteMessage;
  @JsonProperty("welcome_header_photo")
  @Nullable
  GraphQLImage welcomeHeaderPhoto;

  @Nullable
  public final GraphQLPage getPage() {
    return page;
  }

  @Nullable
  public final GraphQLTextWithEntities getPageInfoMessage() {
    return pageInfoMessage;
  }

  @Nullable
  public final GraphQLTextWithEntities getWelcomeNoteMessage() {
    return welcomeNoteMessage;
  }

  @Nullable
  public final GraphQLImage getWelcomeHeaderPhoto() {
    return welcomeHeaderPhoto;
  }
}
