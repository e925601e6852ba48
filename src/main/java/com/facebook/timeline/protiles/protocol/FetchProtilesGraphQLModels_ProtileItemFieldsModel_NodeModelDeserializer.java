/*
 * Provides deserialization metadata for the NodeModel class. Loading the class registers an
 * instance in GlobalAutoGenDeserializerCache and builds a read-only table of four JSON keys, each
 * bound by reflection to a model field. getField answers from that table before the base class,
 * and getJsonFields merges both name sets into a new set.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModelDeserializer extends FbJsonDeserializer {
  /**
   * Keys are JSON names, which do not always match the Java field names. For example,
   * "friendship_status" fills friendshipStatus.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel.class, new FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel.class.getDeclaredField("id")));
      fields.put("focus", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel.class.getDeclaredField("focus")));
      // The JSON key and the reflected field name are spelled differently, so a change to one must
      // be mirrored in the other and in the serializer.
      fields.put("friendship_status", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel.class.getDeclaredField("friendshipStatus")));
      // Maps the key "__type__" onto the graphqlObjectType field.
      fields.put("__type__", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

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
    // For example, getField("focus") returns the entry above, and a name missing from the table,
    // such as "name", falls through to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModelDeserializer() {
    init(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel.class);
  }
}
