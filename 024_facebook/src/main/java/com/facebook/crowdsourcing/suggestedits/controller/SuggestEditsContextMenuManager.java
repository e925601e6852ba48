/*
 * Builds the per-field options menu of the suggest-edits form. createMenuClickListener builds a
 * popover with one checkable item per supported option of the field. The option the field
 * currently has is checked. If no item can be built, the anchor view is hidden and no listener is
 * returned; otherwise the view is shown and clicks toggle the popover. Choosing an item makes a
 * changed field through SuggestEditsFieldMutator.setOptionType and passes it to the change
 * listener.
 */
package com.facebook.crowdsourcing.suggestedits.controller;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldMutator;
import com.facebook.crowdsourcing.suggestedits.helper.ExtractValuesHelper;
import com.facebook.crowdsourcing.suggestedits.helper.SuggestEditsSupportedFieldOptions;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.ui.PopoverMenuItemWithUriIcon;
import com.facebook.crowdsourcing.ui.PopoverMenuItemWithUriIconProvider;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Manages the field level context menus for the suggest edits form
 */
public class SuggestEditsContextMenuManager {

  @Inject
  public SuggestEditsContextMenuManager(
      final PopoverMenuItemWithUriIconProvider popoverMenuProvider) {
    // Kept for addMenuItem, which creates every menu entry through this provider.
    iconProvider = popoverMenuProvider;
  }

  private PopoverMenuItemWithUriIconProvider iconProvider;

  /**
   * Not a singleton: every call builds a new manager with a provider taken from the injector.
   */
  public static SuggestEditsContextMenuManager getInstance(final InjectorLike injector) {
    return ULTRALIGHT_create(injector);
  }

  private static SuggestEditsContextMenuManager ULTRALIGHT_create(final InjectorLike injector) {
    return new SuggestEditsContextMenuManager(
        (PopoverMenuItemWithUriIconProvider) injector.getInstance(PopoverMenuItemWithUriIconProvider.class));
  }

  public View.OnClickListener createMenuClickListener(View v,
      final SuggestEditsInterfaces$SuggestEditsField field, final SuggestEditsFieldChangedListener changeListener) {
    // The window is built once per call and captured by the listener below, so repeated clicks
    // reuse it.
    final Optional<PopoverMenuWindow> menu = buildMenuWindow(v.getContext(), field, changeListener);

    if (!menu.isPresent()) {
      v.setVisibility(View.GONE);
      // Callers get null when the field has no usable options and must handle a null listener.
      return null;
    } else {
      v.setVisibility(View.VISIBLE);
      return new View.OnClickListener() {
        public void onClick(View v) {
          // Toggles the popover: a click while it is showing closes it, otherwise it opens
          // anchored to the clicked view.
          if (menu.get().isShowing()) {
            menu.get().dismiss();
          } else {
            menu.get().show(v);
          }
        }
      };
    }
  }

  /**
   * Build menu window for all supported results for field
   */
  private Optional<PopoverMenuWindow> buildMenuWindow(Context context,
      SuggestEditsInterfaces$SuggestEditsField field, SuggestEditsFieldChangedListener changeListener) {
    // A null options object or an empty edge list means there is nothing to offer.
    if (field.getOptions() == null ||
        field.getOptions().getEdges().isEmpty()) {
      return Optional.absent();
    }
    PopoverMenuWindow menuWindow = new PopoverMenuWindow(context);
    PopoverMenu menu = menuWindow.getMenu();

    for (SuggestEditsInterfaces$SuggestEditsField.Options.Edges edge : field.getOptions().getEdges()) {
      // Null nodes and unsupported option types are skipped, so a field with edges can still yield
      // an empty menu; the count check below catches that.
      if (edge.getNode() != null && SuggestEditsSupportedFieldOptions.isSupported(edge.getNode().getOptionType())) {
        // A null current type checks no item. For example, with current type X and edges X and Y,
        // only the X item is checked.
        boolean isCurrentOption = field.getCurrentOptionType() != null
            && field.getCurrentOptionType().equals(edge.getNode().getOptionType());
        String name = ExtractValuesHelper.getOptionName(edge.getNode(), isCurrentOption);
        addMenuItem(menu, edge.getNode().getIconUri(), name, field, isCurrentOption, edge.getNode().getOptionType(),
            changeListener);
      }
    }
    // Absent when every edge was skipped, so the caller hides the anchor view.
    if (menu.getCount() > 0) {
      return Optional.of(menuWindow);
    } else {
      return Optional.absent();
    }
  }

  /**
   * Add specific menu item for the provided result for the field.
   */
  private void addMenuItem(
      PopoverMenu menu,
      String iconUri,
      String menuItemName,
      final SuggestEditsInterfaces$SuggestEditsField field,
      boolean checked,
      final GraphQLSuggestEditsFieldOptionType type,
      final SuggestEditsFieldChangedListener changeListener) {

    final PopoverMenuItemWithUriIcon addOption = iconProvider.get(menu, iconUri);
    // Every item is checkable; only the one matching the field's current option starts checked.
    addOption.setCheckable(true);
    addOption.setChecked(checked);
    addOption.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        // Uses the field captured when the menu was built, not any later version of it.
        SuggestEditsInterfaces$SuggestEditsField newField = SuggestEditsFieldMutator.setOptionType(field, type);
        changeListener.onFieldChanged(newField);
        // Returning true marks the click as handled.
        return true;
      }
    });
    addOption.setName(menuItemName);
    menu.addItem(addOption);
  }

}
