/*
 * Maps JSON keys for the admined-pages model onto its fields: count goes to count, and nodes goes
 * to nodes, which also carries NodesModel.class. Class initialization registers an instance with
 * GlobalAutoGenDeserializerCache and builds jsonFieldMap. getField consults that map before the
 * base class, and getJsonFields merges both key sets into a new set. These two keys are the ones
 * the admined-pages serializer writes.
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

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelDeserializer extends FbJsonDeserializer {

  static {
    // Runs before jsonFieldMap is assigned, because static initializers run top to bottom; this
    // works only while the constructor does not read that map.
    GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFieldMap = Collections.unmodifiableMap(getStringToFieldMapping());
  private static Map<String, FbJsonField> getStringToFieldMapping() {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
          // count uses the one-argument form, with only the reflected field and no extra type.
          map.put("count", FbJsonField.jsonField(
              AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class.getDeclaredField("count")));
          // The extra NodesModel.class is the same class the node deserializer passes to
          // setModelClass, so a rename of the node model must change both.
          map.put("nodes", FbJsonField.jsonField(
              AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class.getDeclaredField("nodes"), com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class));
      return map;
    } catch (Exception e) {
      // A missing field turns into an unchecked exception here, which during class initialization
      // fails the whole class with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);

    // Keys other than count and nodes fall through to FbJsonDeserializer.getField.
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelDeserializer() {
    // Sets the class that this deserializer's field entries belong to; both entries reflect on
    // this same model class.
    setModelClass(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    // Copies the keys into a fresh HashSet, so the caller gets a modifiable set that is not backed
    // by jsonFieldMap.
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    // A null result from the base leaves just count and nodes in the returned set.
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }

}
