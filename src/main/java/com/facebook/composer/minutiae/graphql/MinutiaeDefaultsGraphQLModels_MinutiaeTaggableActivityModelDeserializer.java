/*
 * Builds a read-only table of twenty JSON keys for the taggable activity model, each bound by
 * reflection to one declared field, and registers an instance with GlobalAutoGenDeserializerCache
 * while the class loads. The snake_case keys map to camelCase fields, for example
 * "large_icon_image" to largeIconImage, so the table alone decides which key fills which field.
 * getField answers from the table and falls back to FbJsonDeserializer, and getJsonFields returns
 * the union of both key sets. Any field name the model lacks aborts class initialization.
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

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModelDeserializer extends FbJsonDeserializer {
  /**
   * Shared by every instance; holds the twenty entries below and cannot be changed after the
   * static block.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModelDeserializer());
    try {
      // A HashMap keeps no insertion order, so the order of the puts below has no effect on
      // lookups or on getJsonFields.
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Four string fields follow id, then four flags; each put names the exact declared field, so
      // the key string and the field name must change together.
      fields.put("id", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("id")));
      fields.put("first_string", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("firstString")));
      fields.put("second_string", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("secondString")));
      fields.put("third_string", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("thirdString")));
      fields.put("fourth_string", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("fourthString")));
      fields.put("first_flag", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("firstFlag")));
      fields.put("second_flag", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("secondFlag")));
      fields.put("third_flag", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("thirdFlag")));
      fields.put("fourth_flag", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("fourthFlag")));
      fields.put("large_icon_image", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("largeIconImage")));
      fields.put("glyph", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("glyph")));
      // The six preview template keys are listed fourth through sixth before first through third;
      // since the map is unordered, this listing order changes nothing.
      fields.put("fourth_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("fourthPreviewTemplate")));
      fields.put("fifth_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("fifthPreviewTemplate")));
      fields.put("sixth_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("sixthPreviewTemplate")));
      fields.put("first_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("firstPreviewTemplate")));
      fields.put("second_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("secondPreviewTemplate")));
      fields.put("third_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("thirdPreviewTemplate")));
      fields.put("all_icons", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("allIcons")));
      fields.put("present_participle", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("presentParticiple")));
      fields.put("accessibility_text", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getDeclaredField("accessibilityText")));
      // Read-only wrapper over a map no other code holds, so the table stays fixed after this
      // line.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // getDeclaredField throws NoSuchFieldException for a missing field; propagate rethrows it
      // unchecked, so class initialization fails instead of the key being skipped.
      throw Throwables.propagate(e);
    }
  }

  /**
   * For example, if the superclass returns null the result holds the twenty keys here; if it also
   * returns "id", "id" still appears once.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Any of the twenty keys returns here; other keys go to super.getField, which decides what an
    // unknown key yields.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModelDeserializer() {
    init(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class);
  }
}
