/*
 * Writes a CheckinPlaceModel as one JSON object. Keys are snake_case, such as event_members, taken
 * from camelCase fields. Loading the class registers one instance with FbSerializerProvider.
 * serialize handles null and the object braces, and hands the key/value pairs to serializeFields,
 * which a caller that already has an open object can call directly.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel> {
  static {
    // Runs once, when the class is initialized, so the registration exists only after something
    // has loaded this class.
    FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel.class, new PlacesGraphQLModels_CheckinPlaceModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Needs a non-null value, because each line reads one of its fields. It writes no braces, so the
   * caller must already have started an object.
   */
  public static void serializeFields(PlacesGraphQLModels$CheckinPlaceModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys appear in call order. graphqlObjectType goes out under __type__, the one key here not
    // derived from its field name.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "address", value.address);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_members", value.eventMembers);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_place", value.eventPlace);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "location", value.location);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_visits", value.pageVisits);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "suggested_taggable_activities", value.suggestedTaggableActivities);
  }
}
