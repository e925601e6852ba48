/*
 * Binds the JSON keys count and nodes of a receipt's retail items to the Java fields of its model,
 * and registers itself for that class when it loads. getField serves these two keys and passes
 * every other name on to the base class.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class, new CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("count", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class.getDeclaredField("count")));
      // nodes is bound with the retail item model class as an extra argument, while count uses the
      // plain one-argument form.
      fields.put("nodes", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class.getDeclaredField("nodes"), CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Any reflection failure in this block is rethrown unchecked, so the class fails to load
      // instead of running with a partial table.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Example: with no base names the result is {count, nodes}; any base names are merged in and
   * duplicates are dropped.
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
    // A hit here returns at once, and only names missing from this table reach the base class.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelDeserializer() {
    init(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class);
  }
}
