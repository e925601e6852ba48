/*
 * Writes one node model as a JSON object whose keys match the ones its deserializer reads, so the
 * output can be read back into the same fields. Loading the class registers an instance with the
 * serializer provider. Jackson's serialize entry point hands off to writeModel, which brackets the
 * object and lets writeFields emit each value in a fixed order.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for: RatingSectionItemsQueryModel.ItemsModel.EdgesModel.NodeModel.NodeNodeModel
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_NodeNodeModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel> {
  static {
    // Registration happens when the class is initialized, so the provider can find this serializer
    // only after the class has been loaded.
    FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_NodeNodeModelSerializer());
  }

  public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null test, so this step runs even when the output is
    // just a JSON null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a literal null rather than an empty object, and writeFields is never
    // reached with null.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The type value is read straight from the field, while the rest come through getters. Values
    // that may be nested objects or lists use the overload that takes the provider; id and name
    // use the plain one.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "explicit_place", model.getExplicitPlace());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", model.getProfilePicture());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_photo", model.getProfilePhoto());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_recommendation", model.getViewerRecommendation());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "rating_privacy_options", model.getRatingPrivacyOptions());
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, "name", model.getName());
    // Boolean.valueOf turns the getter's result into a Boolean before it is handed to writeField.
    AutoGenJsonHelper.writeField(jsonGenerator, "profile_picture_is_silhouette", Boolean.valueOf(model.getProfilePictureIsSilhouette()));
  }
}
