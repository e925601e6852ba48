/*
 * Turns the search module fragment model into one JSON object. serialize forwards to writeModel,
 * which prepares the provider and writes null for a null model. Otherwise writeModel opens an
 * object, lets writeFields add the nine pairs, and closes it. The class registers itself with
 * FbSerializerProvider on initialization.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes a FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel as JSON, with keys in the order listed in writeFields.
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModelSerializer());
  }

  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    writeModel(value, jg, provider);
  }

  private static void writeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel model, JsonGenerator gen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model yields JSON null rather than an object, and writeFields is skipped.
    if (model == null) {
      gen.writeNull();
      return;
    }
    // The braces are written here, so writeFields can only add pairs to an object that is already
    // open.
    gen.writeStartObject();
    writeFields(model, gen, serializerProvider);
    gen.writeEndObject();
  }

  private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel model, JsonGenerator gen,
      SerializerProvider serializerProvider) throws IOException {
    // display_style, role, live_conversation_module_config, results and see_more_query use the
    // overload that also takes serializerProvider. title, estimated_count, taggable_activity and
    // module_id use the generator-only overload.
    AutoGenJsonHelper.writeField(gen, serializerProvider, "display_style", model.displayStyle);
    AutoGenJsonHelper.writeField(gen, serializerProvider, "role", model.role);
    AutoGenJsonHelper.writeField(gen, "title", model.title);
    // estimated_count is wrapped with Integer.valueOf before writing.
    AutoGenJsonHelper.writeField(gen, "estimated_count", Integer.valueOf(model.estimatedCount));
    AutoGenJsonHelper.writeField(gen, "taggable_activity", model.taggableActivity);
    // module_id is written sixth, before the last three provider-based keys, so the output order
    // differs from the deserializer's put order. The deserializer's getField matches keys by name,
    // not position.
    AutoGenJsonHelper.writeField(gen, "module_id", model.moduleId);
    AutoGenJsonHelper.writeField(gen, serializerProvider, "live_conversation_module_config", model.liveConversationModuleConfig);
    AutoGenJsonHelper.writeField(gen, serializerProvider, "results", model.results);
    AutoGenJsonHelper.writeField(gen, serializerProvider, "see_more_query", model.seeMoreQuery);
  }
}
