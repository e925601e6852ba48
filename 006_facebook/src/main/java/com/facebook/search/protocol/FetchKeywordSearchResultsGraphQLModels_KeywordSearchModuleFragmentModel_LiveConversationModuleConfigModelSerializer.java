/*
 * Produces the JSON form of a LiveConversationModuleConfigModel. serialize calls writeModel, which
 * runs prepareProvider and writes null for a null model. Otherwise writeModel wraps writeFields in
 * the object start and end calls. writeFields emits each value in a fixed order through the
 * generator-only writeField overload, so the provider goes no further than writeModel.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes a FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel as JSON with eight integer keys.
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_LiveConversationModuleConfigModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_LiveConversationModuleConfigModelSerializer());
  }

  /**
   * Jackson calls this. All logic sits in writeModel and writeFields.
   */
  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    writeModel(value, jg, provider);
  }

  private static void writeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel model, JsonGenerator gen, SerializerProvider serializerProvider) throws IOException {
    // prepareProvider runs before the null check, so it is called even when the model is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes JSON null, and no keys are written.
    if (model == null) {
      gen.writeNull();
      return;
    }
    // The braces are written here, not in writeFields, so writeFields only adds pairs to an object
    // that is already open.
    gen.writeStartObject();
    writeFields(model, gen);
    gen.writeEndObject();
  }

  /**
   * Takes no provider, since all eight values go through the generator-only writeField overload.
   */
  private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel model,
      JsonGenerator gen) throws IOException {
    // Each value is wrapped with Integer.valueOf before writing. The order of these eight calls is
    // the key order in the output.
    AutoGenJsonHelper.writeField(gen, "initial_interval", Integer.valueOf(model.initialInterval));
    AutoGenJsonHelper.writeField(gen, "render_interval", Integer.valueOf(model.renderInterval));
    AutoGenJsonHelper.writeField(gen, "fetch_interval", Integer.valueOf(model.fetchInterval));
    AutoGenJsonHelper.writeField(gen, "num_results", Integer.valueOf(model.numResults));
    // The fullpage_ values follow the first four and are written as separate top-level keys, not
    // nested.
    AutoGenJsonHelper.writeField(gen, "fullpage_initial_interval", Integer.valueOf(model.fullpageInitialInterval));
    AutoGenJsonHelper.writeField(gen, "fullpage_fetch_interval", Integer.valueOf(model.fullpageFetchInterval));
    AutoGenJsonHelper.writeField(gen, "fullpage_num_results", Integer.valueOf(model.fullpageNumResults));
    // This is the last key, so max_exclude_id_queue_length closes the object's key list before
    // writeModel writes the end brace.
    AutoGenJsonHelper.writeField(gen, "max_exclude_id_queue_length", Integer.valueOf(model.maxExcludeIdQueueLength));
  }
}
