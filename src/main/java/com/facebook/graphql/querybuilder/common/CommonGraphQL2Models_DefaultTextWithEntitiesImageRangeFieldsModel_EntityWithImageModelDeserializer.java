/*
 * Lets JSON fill a DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel: "image" goes
 * to image and "__type__" goes to graphqlObjectType. On class load it registers itself in
 * GlobalAutoGenDeserializerCache and then builds the unmodifiable key map. getField and
 * getJsonFields check that map first or merge it with the base class's entries.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommonGraphQL2Models_DefaultTextWithEntitiesImageRangeFieldsModel_EntityWithImageModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesImageRangeFieldsModel_EntityWithImageModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("image", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel.class.getDeclaredField("image")));
      // The JSON name "__type__" differs from the field name graphqlObjectType. This entry binds
      // the two, and the serializer writes the same key back out.
      fieldsByKey.put("__type__", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel.class.getDeclaredField("graphqlObjectType")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any reflection failure, such as a renamed model field, is rethrown unchecked, so the class
      // fails to initialize instead of starting with jsonFields unset.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new mutable set of "image", "__type__" and any names the base class reports. If the
   * base class returns null, only the two local names are returned.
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
    // A key in both maps resolves to the local field. Only keys absent here, which means anything
    // other than "image" and "__type__", are passed to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommonGraphQL2Models_DefaultTextWithEntitiesImageRangeFieldsModel_EntityWithImageModelDeserializer() {
    init(CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel.class);
  }
}
