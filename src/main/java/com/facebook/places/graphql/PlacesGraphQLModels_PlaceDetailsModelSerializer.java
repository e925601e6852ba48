/*
 * Writes a PlaceDetailsModel as a JSON object with eleven keys, the same ones its deserializer
 * maps, so written details read back into matching fields. Loading the class registers an instance
 * with FbSerializerProvider. serialize writes null for a null model; otherwise it opens an object,
 * has serializeFields emit the pairs, and closes it. serializeFields is public and static, so it
 * can also fill an object a caller has already opened.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlacesGraphQLModels_PlaceDetailsModelSerializer extends JsonSerializer<PlacesGraphQLModels$PlaceDetailsModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$PlaceDetailsModel.class, new PlacesGraphQLModels_PlaceDetailsModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$PlaceDetailsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared on every call, even when only null follows.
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
   * value must be non-null. Output order follows these calls, with __type__ first.
   */
  public static void serializeFields(PlacesGraphQLModels$PlaceDetailsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "address", value.address);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_phones", value.allPhones);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "category_names", value.categoryNames);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friends_who_visited", value.friendsWhoVisited);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "full_name", value.fullName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "location", value.location);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    // Adding a field means adding a writeField call here and a matching key in the deserializer's
    // map, or the round trip loses it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "websites", value.websites);
  }
}
