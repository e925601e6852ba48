/*
 * Maps the delivery-receipts JSON key nodes onto the model's nodes field and ties it to
 * ReceiptInfoModel, whose keys ReceiptInfoModelDeserializer maps. The static block registers an
 * instance and fills FIELD_NAME_TO_JSON_FIELD_MAP. getField checks that map before the base class,
 * and getJsonFields combines both key sets.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class, new ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Unlike the one-argument entries of ThreadInfoModelDeserializer, this call also passes
      // ReceiptInfoModel.class alongside the nodes field.
      fieldsByKey.put("nodes", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class.getDeclaredField("nodes"), ThreadQueriesModels$ReceiptInfoModel.class));
      FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_NAME_TO_JSON_FIELD_MAP.keySet());
    // This is a static call on the base class, so this method hides the base version rather than
    // overriding it; callers must name this class to get the combined set.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModelDeserializer() {
    init(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class);
  }
}
