/*
 * Writes an admin display preference model as JSON whose only field is show_posts_by_others. The
 * static block registers an instance with FbSerializerProvider when the class is initialised, so
 * the provider can find it for this model type. serialize delegates to serializeModel, which
 * writes either null or an object that writeFields fills.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModel_AdminDisplayPreferenceModelSerializer extends JsonSerializer<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel> {
  static {
    FbSerializerProvider.register(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel.class, new PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModel_AdminDisplayPreferenceModelSerializer());
  }

  /**
   * Writes the model, or null when it is null.
   */
  public final void serialize(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    serializeModel(value, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this happens even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGen.writeNull();
      return;
    }
    jsonGen.writeStartObject();
    writeFields(model, jsonGen);
    jsonGen.writeEndObject();
  }

  private static void writeFields(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel model, JsonGenerator jsonGen) throws IOException {
    // The primitive getter result is boxed before reaching the helper; for example, a model
    // reporting true is written as the field show_posts_by_others with value true.
    AutoGenJsonHelper.writeField(jsonGen, "show_posts_by_others", Boolean.valueOf(model.getShowPostsByOthers()));
  }
}
