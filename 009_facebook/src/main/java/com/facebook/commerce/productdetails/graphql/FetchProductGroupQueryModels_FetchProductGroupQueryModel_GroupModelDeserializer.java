/*
 * Deserializes GroupModel by mapping variant_labels to variantLabels and ordered_product_items to
 * orderedProductItems. Both are looked up reflectively and stored in a lazily built static table
 * guarded by the class lock. The static initializer builds that table at load time, and the build
 * then registers a new instance with GlobalAutoGenDeserializerCache. getField prefers this table
 * over FbJsonDeserializer, and getJsonFields returns the union of both key sets.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModelDeserializer extends FbJsonDeserializer {

  /**
   * If either reflective lookup throws, neither entry is kept. jsonFieldMap stays null and the
   * next call rebuilds from scratch.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();
        
        // This entry also passes String.class, unlike one-argument entries such as section_type in
        // the NodesModel deserializer.
        tempMap.put(
            "variant_labels",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel.class.getDeclaredField("variantLabels"),
                String.class));
        
        // This entry is tied to OrderedProductItemsModel, whose own deserializer in this package
        // maps that nested type's four keys.
        tempMap.put(
            "ordered_product_items",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel.class.getDeclaredField("orderedProductItems"),
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel.class));
        
        // The map is published only once both puts succeed, as an unmodifiable view.
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // Reflection failures are rethrown unchecked through Throwables.propagate.
        throw Throwables.propagate(e);
      }
      // The map is already set here, so a same-thread reentrant call from the new instance returns
      // it instead of registering again.
      GlobalAutoGenDeserializerCache.register(
          FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel.class,
          new FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModelDeserializer());
    }
    return jsonFieldMap;
  }
  private static Map<String, FbJsonField> jsonFieldMap;

  /**
   * On a miss in this table, the base class decides. A table key overrides a base key of the same
   * name.
   */
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField jsonField = getJsonFieldMap().get(fieldName);
    if (jsonField == null) {
      jsonField = super.getField(fieldName);
    }
    return jsonField;
  }

  /**
   * For example, this returns variant_labels and ordered_product_items plus any base keys, each
   * kept once.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
		fields.addAll(getJsonFieldMap().keySet());
		Set<String> deserializerFields = FbJsonDeserializer.getJsonFields();
    // A null result from the base is skipped.
    if (deserializerFields != null) {
      fields.addAll(deserializerFields);
    }
    return fields;
  }

  public FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModelDeserializer() {
    init(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel.class);
  }

  static {
    getJsonFieldMap();
  }
}
