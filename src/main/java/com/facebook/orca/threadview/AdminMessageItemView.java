package com.facebook.orca.threadview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * The row of a thread event shown as a message (members added, name set, a call, ...): the
 * event's text, centred, without a bubble. A tap goes to the listener.
 */
public class AdminMessageItemView extends TextView implements View.OnClickListener {
  @Nullable private AdminMessageItemView$Listener listener;
  @Nullable private RowMessageItem rowMessageItem;

  public AdminMessageItemView(Context context) {
    super(context);
    int padding = getResources().getDimensionPixelSize(R.dimen.message_list_row_padding);
    setPadding(padding, padding, padding, padding);
    setGravity(Gravity.CENTER_HORIZONTAL);
    setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    if (listener != null && rowMessageItem != null) {
      listener.onMessageClicked(rowMessageItem);
    }
  }

  public final void setListener(@Nullable AdminMessageItemView$Listener listener) {
    this.listener = listener;
  }

  @Nullable
  public final RowMessageItem getRowMessageItem() {
    return rowMessageItem;
  }

  public final void setRowMessageItem(RowMessageItem item) {
    this.rowMessageItem = item;
    setText(item.message.text);
  }
}
