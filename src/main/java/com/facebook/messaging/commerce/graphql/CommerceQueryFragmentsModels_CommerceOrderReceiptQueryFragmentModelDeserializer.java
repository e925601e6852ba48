/*
 * Maps JSON keys of an order receipt onto fields of
 * CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel for the FbJsonDeserializer
 * machinery. Loading the class registers one instance in GlobalAutoGenDeserializerCache and then
 * builds a fixed table from each snake_case key to a reflected field. getField checks that table
 * before the parent's, and getJsonFields reports the union of both key sets.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds ten entries keyed by JSON name; it is wrapped unmodifiable, so a later put throws
   * UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration runs before the table below is built, so the constructor and its init call
    // execute while jsonFields is still unassigned.
    GlobalAutoGenDeserializerCache.register(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // getDeclaredField finds only fields declared on the model class itself; renaming one there
      // makes this throw NoSuchFieldException.
      fields.put("receipt_id", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("receiptId")));
      fields.put("order_time_for_display", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("orderTimeForDisplay")));
      fields.put("recipient_name", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("recipientName")));
      fields.put("structured_address", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("structuredAddress")));
      fields.put("order_payment_method", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("orderPaymentMethod")));
      fields.put("subtotal", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("subtotal")));
      fields.put("shipping_cost", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("shippingCost")));
      fields.put("tax", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("tax")));
      fields.put("total", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("total")));
      fields.put("retail_items", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("retailItems")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A failed lookup aborts class initialization: the exception is rethrown unchecked and
      // reaches the first user of this class as ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set on each call, and a null parent set adds nothing; shared keys
   * collapse, so 10 local keys plus 3 parent keys with one overlap give 12.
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

  /**
   * A local key shadows the parent's entry of the same name; an unknown or null name gets the
   * parent's answer.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelDeserializer() {
    init(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class);
  }
}
