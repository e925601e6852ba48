/*
 * Collects a dialog's parts in a Builder and turns them into an android.app.AlertDialog subclass.
 * Setters only store values; create reads them all at once and applies them to a new dialog,
 * choosing one of each competing pair: a custom title over a plain one, a drawable icon over an
 * icon id, and a list over the caller's view. When a list is set, createListView builds a ListView
 * whose item presses call the items listener with the dialog and the position. show is create
 * followed by showing the dialog.
 */
package com.facebook.fbui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import javax.annotation.Nullable;

/**
 * The app's alert dialog: a title, a message or a list, a view of the caller's, and up to three
 * buttons. Made with {@link Builder}.
 */
public class AlertDialog extends android.app.AlertDialog {

  protected AlertDialog(Context context) {
    super(context);
  }

  protected AlertDialog(Context context, int theme) {
    super(context, theme);
  }

  /**
   * Collects what the dialog shows; {@link #create} makes it.
   */
  public static class Builder {
    private final Context context;
    @Nullable private CharSequence title;
    @Nullable private View customTitle;
    @Nullable private CharSequence message;
    /**
     * Zero means no icon id was set; create uses the id only when no drawable icon is set.
     */
    private int iconId;
    @Nullable private Drawable icon;
    /**
     * Ignored by create when an adapter was set, since the list takes the dialog's view.
     */
    @Nullable private View view;
    @Nullable private CharSequence positiveText;
    @Nullable private DialogInterface.OnClickListener positiveListener;
    @Nullable private CharSequence negativeText;
    @Nullable private DialogInterface.OnClickListener negativeListener;
    @Nullable private CharSequence neutralText;
    @Nullable private DialogInterface.OnClickListener neutralListener;
    @Nullable private ListAdapter adapter;
    @Nullable private DialogInterface.OnClickListener itemsListener;
    /**
     * The row checked when a single-choice list opens; -1, or any negative value, checks none.
     */
    private int checkedItem = -1;
    private boolean singleChoice;
    /**
     * True by default, so a dialog can be cancelled unless the caller turns it off.
     */
    private boolean cancelable = true;
    @Nullable private DialogInterface.OnCancelListener onCancelListener;
    @Nullable private DialogInterface.OnDismissListener onDismissListener;

    public Builder(Context context) {
      this.context = context;
    }

    public Context getContext() {
      return context;
    }

    public Builder setTitle(int titleId) {
      // The resource is resolved to text here, with the builder's context, not when the dialog is
      // made.
      return setTitle(context.getText(titleId));
    }

    public Builder setTitle(@Nullable CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder setCustomTitle(@Nullable View customTitle) {
      this.customTitle = customTitle;
      return this;
    }

    public Builder setMessage(int messageId) {
      return setMessage(context.getText(messageId));
    }

    public Builder setMessage(@Nullable CharSequence message) {
      this.message = message;
      return this;
    }

    public Builder setIcon(int iconId) {
      this.iconId = iconId;
      return this;
    }

    public Builder setIcon(@Nullable Drawable icon) {
      this.icon = icon;
      return this;
    }

    public Builder setView(@Nullable View view) {
      this.view = view;
      return this;
    }

    public Builder setPositiveButton(int textId, @Nullable DialogInterface.OnClickListener listener) {
      return setPositiveButton(context.getText(textId), listener);
    }

    public Builder setPositiveButton(
        CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
      this.positiveText = text;
      this.positiveListener = listener;
      return this;
    }

    public Builder setNegativeButton(int textId, @Nullable DialogInterface.OnClickListener listener) {
      return setNegativeButton(context.getText(textId), listener);
    }

    public Builder setNegativeButton(
        CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
      this.negativeText = text;
      this.negativeListener = listener;
      return this;
    }

    public Builder setNeutralButton(int textId, @Nullable DialogInterface.OnClickListener listener) {
      return setNeutralButton(context.getText(textId), listener);
    }

    public Builder setNeutralButton(
        CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
      this.neutralText = text;
      this.neutralListener = listener;
      return this;
    }

    public Builder setItems(int itemsId, DialogInterface.OnClickListener listener) {
      // Resolves the string-array resource and passes it on as a plain list of rows.
      return setItems(context.getResources().getTextArray(itemsId), listener);
    }

    /**
     * Goes through setAdapter, so it also clears single-choice mode and replaces any earlier list.
     */
    public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
      return setAdapter(
          new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, items),
          listener);
    }

    public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
      this.adapter = adapter;
      this.itemsListener = listener;
      // A plain list replaces any single-choice list set before it; checkedItem is kept but is
      // read only in single-choice mode.
      this.singleChoice = false;
      return this;
    }

    public Builder setSingleChoiceItems(
        int itemsId, int checkedItem, DialogInterface.OnClickListener listener) {
      return setSingleChoiceItems(
          context.getResources().getTextArray(itemsId), checkedItem, listener);
    }

    public Builder setSingleChoiceItems(
        CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
      // The single-choice row layout shows a check mark that the ListView's choice mode keeps up
      // to date.
      this.adapter = new ArrayAdapter<CharSequence>(
          context, android.R.layout.simple_list_item_single_choice, items);
      this.itemsListener = listener;
      this.checkedItem = checkedItem;
      this.singleChoice = true;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
      this.onCancelListener = listener;
      return this;
    }

    public Builder setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
      this.onDismissListener = listener;
      return this;
    }

    /**
     * Each call makes a new dialog from the builder's current values, so one builder can make
     * several dialogs.
     */
    public AlertDialog create() {
      final AlertDialog dialog = new AlertDialog(context);
      if (customTitle != null) {
        dialog.setCustomTitle(customTitle);
      } else if (title != null) {
        dialog.setTitle(title);
      }
      if (icon != null) {
        dialog.setIcon(icon);
      } else if (iconId != 0) {
        dialog.setIcon(iconId);
      }
      if (message != null) {
        dialog.setMessage(message);
      }
      if (adapter != null) {
        dialog.setView(createListView(dialog));
      } else if (view != null) {
        dialog.setView(view);
      }
      if (positiveText != null) {
        dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
      }
      if (negativeText != null) {
        dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
      }
      if (neutralText != null) {
        dialog.setButton(BUTTON_NEUTRAL, neutralText, neutralListener);
      }
      // Only a cancelable dialog is also set to cancel on a touch outside it; a non-cancelable one
      // keeps the dialog's own setting for outside touches.
      dialog.setCancelable(cancelable);
      if (cancelable) {
        dialog.setCanceledOnTouchOutside(true);
      }
      // Passed even when null, so an unset listener leaves the new dialog with no cancel or
      // dismiss listener.
      dialog.setOnCancelListener(onCancelListener);
      dialog.setOnDismissListener(onDismissListener);
      return dialog;
    }

    /**
     * The list of the items. A press calls the items listener; a plain list then closes the
     * dialog, a single-choice one stays open with the press checked.
     */
    private ListView createListView(final AlertDialog dialog) {
      ListView listView = new ListView(context);
      listView.setAdapter(adapter);
      if (singleChoice) {
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // For example, checkedItem 2 checks the third row and scrolls the list to it; with -1
        // nothing is checked and the list starts at the top.
        if (checkedItem >= 0) {
          listView.setItemChecked(checkedItem, true);
          listView.setSelection(checkedItem);
        }
      }
      // Copied into finals for the click handler, so later builder calls do not change a dialog
      // already made.
      final DialogInterface.OnClickListener listener = itemsListener;
      // A plain list closes on a press; a single-choice list stays open so the user sees the new
      // check and confirms with a button.
      final boolean dismissOnClick = !singleChoice;
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // A list set with a null listener still closes on a press when it is not single-choice.
          if (listener != null) {
            listener.onClick(dialog, position);
          }
          if (dismissOnClick) {
            dialog.dismiss();
          }
        }
      });
      return listView;
    }

    /**
     * Returns the dialog so the caller can dismiss it or change it later.
     */
    public AlertDialog show() {
      AlertDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
