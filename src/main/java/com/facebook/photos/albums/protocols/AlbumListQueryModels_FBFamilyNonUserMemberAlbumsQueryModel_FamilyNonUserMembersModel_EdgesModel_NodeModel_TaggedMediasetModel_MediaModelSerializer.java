/*
 * Writes MediaModel values as JSON objects holding count and edges. The static block registers one
 * shared instance with FbSerializerProvider. serialize deals with null and the surrounding braces,
 * and serializeFields writes the two fields.
 */
package com.facebook.photos.albums.protocols;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_MediaModelSerializer extends JsonSerializer<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel> {
  static {
    // Runs at class initialization only, so this serializer is not registered until the class has
    // been loaded.
    FbSerializerProvider.register(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel.class, new AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_MediaModelSerializer());
  }

  @Override
  public void serialize(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Happens before the null test, so a null value still gets a prepared provider.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes field entries only, so the caller must already have started an object, as serialize
   * does. count is written before edges.
   */
  public static void serializeFields(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
