/*
 * Writes a page fields model as a JSON object whose keys are the same eight that its deserializer
 * maps. Loading the class registers an instance with the serializer provider. serialize delegates
 * to writeModel, which handles null and the object brackets, and writeFields emits the values in
 * the order listed.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for: RatingSectionUnitPageFieldsModel
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel> {
  static {
    // Registered once, when the class is initialized.
    FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModelSerializer());
  }

  public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared before the null check, so it runs for null input as well.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as JSON null, and writeFields is skipped.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Values that may need their own serializers take the provider; id and name use the plainer
    // overload. Reordering these lines changes the key order in the output but not how the
    // deserializer's getField resolves them, since it looks keys up by name.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, "name", model.getName());
    // Boolean.valueOf gives a Boolean for this writeField call.
    AutoGenJsonHelper.writeField(jsonGenerator, "profile_picture_is_silhouette", Boolean.valueOf(model.getProfilePictureIsSilhouette()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", model.getProfilePicture());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_photo", model.getProfilePhoto());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_recommendation", model.getViewerRecommendation());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "rating_privacy_options", model.getRatingPrivacyOptions());
  }
}
