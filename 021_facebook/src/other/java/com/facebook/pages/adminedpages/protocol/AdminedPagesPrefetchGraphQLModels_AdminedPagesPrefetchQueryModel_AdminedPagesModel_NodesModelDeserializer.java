/*
 * Maps the five JSON keys of an admined page node (id, name, viewer_profile_permissions,
 * profile_picture and admin_info) onto the node model's camelCase fields through reflection. These
 * are the keys the node serializer writes. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and builds jsonFieldMap. getField looks names up there and falls
 * back to FbJsonDeserializer, and getJsonFields returns a new set combining these keys with the
 * base's.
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

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelDeserializer extends FbJsonDeserializer {

  static {
    // Static initialization runs this registration before jsonFieldMap below has a value, so
    // nothing reached from the constructor may read that map.
    GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelDeserializer());
  }

  /**
   * Built once, then wrapped as unmodifiable; with five entries, jsonFieldMap.keySet() has five
   * names.
   */
  public static final Map<String, FbJsonField> jsonFieldMap = Collections.unmodifiableMap(getStringToFieldMapping());
  private static Map<String, FbJsonField> getStringToFieldMapping() {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
          // Every getDeclaredField call names a Java field, not a JSON key, so renaming a model
          // field breaks only the second argument while the JSON key stays the same.
          map.put("id", FbJsonField.jsonField(
              AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("id")));
          map.put("name", FbJsonField.jsonField(
              AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("name")));
          // This is the only entry in this map given an extra type, String.class; the other four
          // use the one-argument form.
          map.put("viewer_profile_permissions", FbJsonField.jsonField(
              AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("viewerProfilePermissions"), 
              String.class));
          map.put("profile_picture", FbJsonField.jsonField(
              AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("profilePicture")));
          map.put("admin_info", FbJsonField.jsonField(
              AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("adminInfo")));
      return map;
    } catch (Exception e) {
      // Any reflection failure above becomes an unchecked exception and aborts class
      // initialization, so a single bad name disables all five mappings.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);

    // For example, "name" is answered from jsonFieldMap, while a key not in the map goes to the
    // base class.
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelDeserializer() {
    // Ties this deserializer to the node model, the same class whose declared fields jsonFieldMap
    // was built from.
    setModelClass(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    // Starts from this class's five keys; the set is new on each call and independent of
    // jsonFieldMap.
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    // The base set is optional; when null, the result holds just the five node keys.
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }

}
