/*
 * Writes a GraphQLPageBrowserCategoryInfo as a JSON object with "category" and "name" keys, and
 * registers itself with the serializer provider when the class loads. serialize handles null and
 * the enclosing braces, while writeFields emits only the members. writeFields can therefore also
 * fill an object that was opened elsewhere.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Auto-generated Serializer for GraphQLPageBrowserCategoryInfo
 */
public class GraphQLPageBrowserCategoryInfoSerializer extends JsonSerializer<GraphQLPageBrowserCategoryInfo> {
  static {
    FbSerializerProvider.register(GraphQLPageBrowserCategoryInfo.class,
        new GraphQLPageBrowserCategoryInfoSerializer());
  }

  @Override
  public void serialize(GraphQLPageBrowserCategoryInfo _page_browser_category_info, JsonGenerator _jgen, SerializerProvider _serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(_serializerProvider);
    // The provider is prepared before this check, so even a null model goes through it. A null
    // model becomes a JSON null rather than an empty object.
    if (_page_browser_category_info == null) {
      _jgen.writeNull();
      return;
    }

    _jgen.writeStartObject();
    writeFields(_page_browser_category_info, _jgen, _serializerProvider);
    _jgen.writeEndObject();
  }

  public static void writeFields(GraphQLPageBrowserCategoryInfo _page_browser_category_info, JsonGenerator _jgen, SerializerProvider _serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(_jgen, _serializerProvider, "category", _page_browser_category_info.getCategory());
    AutoGenJsonHelper.writeField(_jgen, _serializerProvider, "name", _page_browser_category_info.getName());
  }

}
