/*
 * Maps the five JSON keys of a RangesModel$EntityModel ("__type__", "id", "name", "tag" and "url")
 * to the model's declared fields, so the model can be read from JSON. The class registers an
 * instance in GlobalAutoGenDeserializerCache when it loads, then builds the key map. getField
 * resolves keys from that map before asking the base class. getJsonFields merges the two key sets.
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

public class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // "__type__" is the one key whose field name differs; it fills graphqlObjectType. The other
      // four keys share their field's name.
      fieldsByKey.put("__type__", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("name")));
      fieldsByKey.put("tag", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("tag")));
      fieldsByKey.put("url", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("url")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A single missing field among the five is enough to fail class initialization with an
      // unchecked exception, so the map is only assigned once every field has been found.
      throw Throwables.propagate(e);
    }
  }

  /**
   * The result is a new set of the five local keys plus any base-class names. A null from the base
   * class adds nothing.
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
    // Any of the five local keys is answered here. Only other names reach super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer() {
    init(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class);
  }
}
