/*
 * Reads a view mediaset model: the JSON key "__type__" maps by reflection onto the declared field
 * graphqlObjectType, and "id" maps onto id. The static block builds this table when the class
 * loads, and the first build also registers a new instance with GlobalAutoGenDeserializerCache.
 * getField consults the table before the base class, and getJsonFields merges the table's keys
 * with the base class's keys into a fresh set.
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

/**
 * This class is responsible for deserializing FetchProtilesGraphQLModels.ProtileViewFieldsModel.ViewMediasetModel
 */
public class FetchProtilesGraphQLModels_ProtileViewFieldsModel_ViewMediasetModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until the first successful build; afterwards a read-only map with the two keys.
   */
  private static Map<String, FbJsonField> fieldMap;
  static {
    getFieldMap();
  }

  /**
   * The class-level lock means only one caller builds the map and registers the instance.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {

    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();

        // The JSON name "__type__" differs from the Java field graphqlObjectType; a renamed field
        // makes getDeclaredField throw during the build.
        tempMap.put("__type__", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel.class.getDeclaredField("graphqlObjectType")));
        tempMap.put("id", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel.class.getDeclaredField("id")));
        
        fieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // The reflection error is rethrown unchecked, fieldMap stays null, and registration is
        // skipped, so a later call tries again.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel.class, new FetchProtilesGraphQLModels_ProtileViewFieldsModel_ViewMediasetModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
     FbJsonField field = getFieldMap().get(fieldName);
     // Keys other than "__type__" and "id" are resolved by the base class.
     return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The base set may be null, in which case only the two local keys are returned.
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchProtilesGraphQLModels_ProtileViewFieldsModel_ViewMediasetModelDeserializer() {
    // Binds the instance to the view mediaset model class.
    init(FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel.class);
  }

}
