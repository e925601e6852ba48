/*
 * Describes how JSON for the top-level prefetch query model is read: jsonFieldMap ties the key
 * admined_pages to the model's adminedPages field, found by reflection. The static block registers
 * an instance in GlobalAutoGenDeserializerCache. The constructor sets the model class. getField
 * answers from jsonFieldMap and falls back to the FbJsonDeserializer base for other names, and
 * getJsonFields reports the union of both key sets.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer extends FbJsonDeserializer {

  static {
    // Static initializers run in textual order, so this registration runs before jsonFieldMap
    // below is assigned; the constructor reads nothing from that map, which keeps the order
    // workable.
    GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer());
  }

  /**
   * Unmodifiable, so callers of this public field cannot alter the mapping that was built once at
   * class initialization.
   */
  public static final Map<String, FbJsonField> jsonFieldMap = Collections.unmodifiableMap(getStringToFieldMapping());
  private static Map<String, FbJsonField> getStringToFieldMapping() {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
          // getDeclaredField must name the model's Java field exactly; if adminedPages is renamed,
          // it throws NoSuchFieldException.
          map.put("admined_pages", FbJsonField.jsonField(
              AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class.getDeclaredField("adminedPages")));
      return map;
    } catch (Exception e) {
      // Rethrows unchecked; during static initialization this surfaces as
      // ExceptionInInitializerError and leaves the class unusable.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);

    // A name missing from jsonFieldMap, such as "foo", is passed to super.getField, so the base
    // class decides how unknown keys are handled.
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer() {
    setModelClass(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class);
  }

  public static Set<String> getJsonFields() {
    // Builds a new set on each call, so callers may change it without touching jsonFieldMap, and
    // names shared with the base collapse into one entry.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    // If the base returns null, only this class's key, admined_pages, is returned.
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }

}
