/*
 * Writes a ProfilePictureModel as JSON through Jackson. Loading the class registers an instance
 * with FbSerializerProvider. serialize handles the null case and the object braces, and
 * serializeFields writes the lone "uri" property.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_ProfilePictureModelSerializer
  extends JsonSerializer<FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$ProfilePictureModel> {
  static {
    FbSerializerProvider.register(
        FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$ProfilePictureModel.class,
        new FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_ProfilePictureModelSerializer());
  }

  @Override
  public void serialize(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$ProfilePictureModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    // Called ahead of the null test, so the provider is prepared even when the output is just a
    // JSON null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jlg.writeNull();
      return;
    }
    jlg.writeStartObject();
    // Wrapped in start and end object calls because serializeFields emits only the property
    // itself.
    serializeFields(value, jlg, serializerProvider);
    jlg.writeEndObject();
  }

  /**
   * Static and brace-free, so another serializer that already opened an object can reuse it to
   * append the "uri" property.
   */
  public static void serializeFields(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$ProfilePictureModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jlg, serializerProvider, "uri", value.uri);
  }
}
