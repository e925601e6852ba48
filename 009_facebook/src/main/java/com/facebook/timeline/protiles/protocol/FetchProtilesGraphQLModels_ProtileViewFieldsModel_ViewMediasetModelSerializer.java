/*
 * Writes a view mediaset model as a JSON object with "__type__" followed by "id", or as JSON null
 * when the model is null. Class load runs the static block, which registers one instance with
 * FbSerializerProvider. serialize hands off to serializeModel, which prepares the provider, opens
 * the object, has writeFields add both keys, and closes the object.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * This class is responsible for serializing FetchProtilesGraphQLModels.ProtileViewFieldsModel.ViewMediasetModel
 */
public class FetchProtilesGraphQLModels_ProtileViewFieldsModel_ViewMediasetModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel> {

  static {
    // Runs once when the class is initialized; the instance has no state because the class
    // declares no fields.
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel.class, new FetchProtilesGraphQLModels_ProtileViewFieldsModel_ViewMediasetModelSerializer());
  }

  @Override
  public final void serialize(
      FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Done before the null check, so null input also goes through it.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // Null gives the JSON null literal with no object braces.
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();

    // write flattened fields
    writeFields(model, jgen, serializerProvider);

    jgen.writeEndObject();
  }

  private static void writeFields(FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Reads the graphqlObjectType field directly rather than through a getter, and passes the
    // provider along with it.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "__type__", model.graphqlObjectType);
    // id uses the plain overload without the provider, as in the view serializer.
    AutoGenJsonHelper.writeField(jgen, "id", model.getId());
  }
}
