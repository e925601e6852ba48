/*
 * Tells the shared deserializer base which JSON keys of a taggable-object edge map to which
 * declared fields of TaggableObjectEdgeModel. When the class loads, the static block registers an
 * instance with GlobalAutoGenDeserializerCache and builds a fixed, read-only table from seven
 * snake_case keys to reflected fields. getField looks a key up in that table first and falls back
 * to FbJsonDeserializer, and getJsonFields reports the union of both key sets.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class, new FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("cursor", FbJsonField.jsonField(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class.getDeclaredField("cursor")));
      fieldsByKey.put("display_name", FbJsonField.jsonField(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class.getDeclaredField("displayName")));
      fieldsByKey.put("show_attachment_preview", FbJsonField.jsonField(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class.getDeclaredField("showAttachmentPreview")));
      // custom_icon_suggestions is the only key given a second class, MinutiaeIconModel, alongside
      // its field.
      fieldsByKey.put("custom_icon_suggestions", FbJsonField.jsonField(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class.getDeclaredField("customIconSuggestions"), MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class));
      fieldsByKey.put("icon_image_large", FbJsonField.jsonField(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class.getDeclaredField("iconImageLarge")));
      fieldsByKey.put("node", FbJsonField.jsonField(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class.getDeclaredField("node")));
      fieldsByKey.put("subtext", FbJsonField.jsonField(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class.getDeclaredField("subtext")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // getDeclaredField throws if a listed field is absent from the model, and the failure is
      // rethrown unchecked, so the class fails to initialize instead of running without a table.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // The base may return null, in which case the result holds only this class's seven keys.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModelDeserializer() {
    init(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class);
  }
}
