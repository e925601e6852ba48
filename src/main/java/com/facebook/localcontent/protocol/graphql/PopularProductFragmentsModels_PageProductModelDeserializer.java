/*
 * Builds, once, an unmodifiable map from the seven JSON keys of a page product to the matching
 * fields of PopularProductFragmentsModels$PageProductModel, and registers an instance of itself in
 * GlobalAutoGenDeserializerCache. The static block runs getFields when the class is initialized,
 * so the map and the registration exist before any instance is used. getField then answers from
 * the map and falls back to the superclass.
 */
package com.facebook.localcontent.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

/**
 * Maps the JSON keys of PopularProductFragmentsModels.PageProductModel to its fields, found by reflection.
 */
public class PopularProductFragmentsModels_PageProductModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public PopularProductFragmentsModels_PageProductModelDeserializer() {
    init(PopularProductFragmentsModels$PageProductModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // Keys are the JSON names and values are the Java fields; for example, "does_viewer_like"
        // maps to doesViewerLike. A renamed field makes getDeclaredField throw, and
        // Throwables.propagate rethrows that wrapped in an unchecked exception.
        fieldMap.put("id", FbJsonField.jsonField(PopularProductFragmentsModels$PageProductModel.class.getDeclaredField("id")));
        fieldMap.put("name", FbJsonField.jsonField(PopularProductFragmentsModels$PageProductModel.class.getDeclaredField("name")));
        fieldMap.put("does_viewer_like", FbJsonField.jsonField(PopularProductFragmentsModels$PageProductModel.class.getDeclaredField("doesViewerLike")));
        fieldMap.put("viewer_likes_sentence", FbJsonField.jsonField(PopularProductFragmentsModels$PageProductModel.class.getDeclaredField("viewerLikesSentence")));
        fieldMap.put("viewer_does_not_like_sentence", FbJsonField.jsonField(PopularProductFragmentsModels$PageProductModel.class.getDeclaredField("viewerDoesNotLikeSentence")));
        fieldMap.put("page_product_list_sublists", FbJsonField.jsonField(PopularProductFragmentsModels$PageProductModel.class.getDeclaredField("pageProductListSublists")));
        fieldMap.put("page_product_list_products", FbJsonField.jsonField(PopularProductFragmentsModels$PageProductModel.class.getDeclaredField("pageProductListProducts")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // fields is set before this instance is built, so a nested call to getFields on the same
      // thread returns the map instead of building it again.
      GlobalAutoGenDeserializerCache.register(PopularProductFragmentsModels$PageProductModel.class, new PopularProductFragmentsModels_PageProductModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
