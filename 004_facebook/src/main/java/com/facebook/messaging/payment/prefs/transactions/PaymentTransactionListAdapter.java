/*
 * Feeds an immutable list of payment transactions to an Android list, one
 * PaymentTransactionItemView row per item. setItems swaps the list and signals a refresh; getView
 * then inflates or reuses a row and binds it to the transaction at that position.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PaymentTransactionListAdapter extends BaseAdapter {
  /**
   * Starts empty, so getCount is 0 before setItems.
   */
  private ImmutableList<PaymentTransaction> items = ImmutableList.of();
  private final LayoutInflater layoutInflater;

  private static PaymentTransactionListAdapter createInstance(final InjectorLike injector) {
    return new PaymentTransactionListAdapter(
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector));
  }

  @Inject
  public PaymentTransactionListAdapter(LayoutInflater layoutInflater) {
    this.layoutInflater = layoutInflater;
  }

  /**
   * Each call builds a new adapter; nothing is shared.
   */
  public static PaymentTransactionListAdapter getInstance(final InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Nullable
  @Override
  public Object getItem(int i) {
    // Positions at or past the end yield null instead of throwing.
    return (i >= items.size()) ? null : items.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The id is the position, so it does not follow a transaction when setItems reorders the list.
    return i;
  }

  public final void setItems(ImmutableList<PaymentTransaction> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The cast assumes every recycled view is this row type, which holds while the inflated
    // layout's root is a PaymentTransactionItemView.
    PaymentTransactionItemView view = (PaymentTransactionItemView) convertView;
    if (view == null) {
      view = (PaymentTransactionItemView)
          layoutInflater.inflate(R.layout.payment_transaction_list_item,
            null /* parent */);
    }
    view.bindTransaction(items.get(position));
    return view;
  }
}
