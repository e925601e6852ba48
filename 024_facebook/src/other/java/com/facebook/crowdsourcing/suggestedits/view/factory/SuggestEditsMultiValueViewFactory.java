/*
 * Builds and binds list rows for fields that hold several values, showing how the current values
 * differ from a previous version of the field. bindView matches old and new value edges by key.
 * Values present in both are shown as current, values only in the old field are shown as removed,
 * and values only in the new field are appended after them. Tapping a current value sends a field
 * with that edge removed, and tapping a removed value sends one with it put back, both through
 * SuggestEditsFieldChangedListener.onFieldChanged. The add button opens the picker only for
 * picker-style input types.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.crowdsourcing.enums.SuggestEditsInputStyle;
import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.picker.SuggestEditsPickerLauncher;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldMutator;
import com.facebook.crowdsourcing.suggestedits.helper.ExtractValuesHelper;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestionEditedListener;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsMultiValueView;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SuggestEditsMultiValueViewFactory implements SuggestEditsViewFactory {
  private final FbErrorReporter errorReporter;

  /**
   * Package-private so the anonymous add-value listener can reach it through the outer instance.
   */
  final SuggestEditsPickerLauncher pickerLauncher;

  @Override
  public final SuggestEditsListViewType getListViewType() {
    return SuggestEditsListViewType.MULTI_VALUE_FIELD;
  }

  @Override
  public final View createView(ViewGroup parent) {
    return inflateRow(parent);
  }

  @Override
  public final Object resolveField(
      View view,
      Object field,
      SuggestEditsFieldChangedListener fieldChangedListener) {
    // Hands back the same field object, only cast to SuggestEditsField.
    return asField((SuggestEditsInterfaces.SuggestEditsField) field);
  }

  @Override
  public final void bindView(
      View view,
      Object field,
      @Nullable Object previousField,
      SuggestEditsFieldChangedListener fieldChangedListener,
      SuggestionEditedListener suggestionEditedListener,
      @Nullable SuggestEditsInputType inputType,
      Fragment fragment) {
    // previousField may be null and is passed on as such.
    SuggestEditsMultiValueView suggestEditsMultiSelectView = (SuggestEditsMultiValueView) view;
    bindMultiValueField(
        suggestEditsMultiSelectView,
        (SuggestEditsInterfaces.SuggestEditsField) field,
        (SuggestEditsInterfaces.SuggestEditsField) previousField,
        fieldChangedListener,
        inputType,
        fragment);
  }

  @Inject
  public SuggestEditsMultiValueViewFactory(
      FbErrorReporter errorReporter,
      SuggestEditsPickerLauncher pickerLauncher) {
    this.errorReporter = errorReporter;
    this.pickerLauncher = pickerLauncher;
  }

  public static SuggestEditsMultiValueViewFactory getInstance(final InjectorLike injector) {
    return SuggestEditsMultiValueViewFactory.buildFromInjector(injector);
  }

  private static SuggestEditsMultiValueViewFactory buildFromInjector(final InjectorLike injector) {
    return new SuggestEditsMultiValueViewFactory(
        FbErrorReporterImpl.getInstance(injector),
        (SuggestEditsPickerLauncher) SuggestEditsPickerLauncher.getInstance(injector));
  }

  private static SuggestEditsMultiValueView inflateRow(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (SuggestEditsMultiValueView)
        inflater.inflate(R.layout.suggest_edits_multi_value_list_row, parent, false);
  }

  private void bindMultiValueField(
      SuggestEditsMultiValueView suggestEditsMultiValueView,
      SuggestEditsInterfaces.SuggestEditsField field,
      @Nullable SuggestEditsInterfaces.SuggestEditsField previousField,
      SuggestEditsFieldChangedListener fieldChangedListener,
      @Nullable SuggestEditsInputType inputType,
      Fragment fragment) {
    // Clearing first keeps values from an earlier binding of this view from piling up.
    suggestEditsMultiValueView.clear();
    ImmutableList<? extends SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges>
        oldEdges;
    // With no previous field nothing is marked removed, and every valid new edge is shown by the
    // second loop.
    if (previousField == null) {
      oldEdges = ImmutableList.of();
    } else {
      oldEdges = ExtractValuesHelper.getUserValueEdges(previousField);
    }

    ImmutableList<? extends SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges>
        newEdges = ExtractValuesHelper.getUserValueEdges(field);

    // Counts kept values shown so far and serves as the position given to a removed value's
    // listener. With old [A, B, C] and new [A, C], A is kept and the counter becomes 1. B is
    // removed and gets index 1, then C is kept.
    int selectedItemCounter = 0;

    for (SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges oldEdge : oldEdges) {
      if (hasValidEdge(oldEdge)) {
        // The select listener takes the index in the new list, since removeEdge acts on the
        // current field rather than the previous one.
        Optional<Integer> index = indexOfMatchingEdge(newEdges, oldEdge);
        if (index.isPresent()) {
          suggestEditsMultiValueView.addValue(
              oldEdge.getNode().getValue().getText(),
              ExtractValuesHelper.getFieldIcon(field),
              createSelectListener(field, index.get(), fieldChangedListener));
          ++selectedItemCounter;
        } else {
          suggestEditsMultiValueView.addRemovedValue(
              oldEdge.getNode().getValue().getText(),
              ExtractValuesHelper.getFieldIcon(field),
              createEdgeClickListener(field, selectedItemCounter, oldEdge, fieldChangedListener));
        }
      }
    }

    // Appends values that exist only in the new field, in new-list order. A new edge whose key
    // matches any old edge was already shown by the first loop and is skipped.
    for (int i = 0; i < newEdges.size(); i++) {
      SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges newEdge = newEdges.get(i);
      if (hasValidEdge(newEdge) && !indexOfMatchingEdge(oldEdges, newEdge).isPresent()) {
        suggestEditsMultiValueView.addValue(
            newEdge.getNode().getValue().getText(),
            ExtractValuesHelper.getFieldIcon(field),
            createSelectListener(field, i, fieldChangedListener));
      }
    }

    // The add button's label comes from the field itself.
    suggestEditsMultiValueView.setAddText(field.getAddValueText());

    // Without an input type the add button gets no listener.
    if (inputType != null) {
      bindAddValueListener(
          suggestEditsMultiValueView, field, fieldChangedListener, inputType, fragment);
    }
  }

  // Returns absent if no edge with the same key is found.
  private static Optional<Integer> indexOfMatchingEdge(
      ImmutableList<? extends SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges> edges,
      SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges target) {
    // The first match wins. Invalid edges are skipped, so haveSameKey never reads a missing node
    // or key on the list side.
    for (int i = 0; i < edges.size(); ++i) {
      if (hasValidEdge(edges.get(i)) && haveSameKey(edges.get(i), target)) {
        return Optional.of(i);
      }
    }

    return Optional.absent();
  }

  private static SuggestEditsInterfaces.SuggestEditsField asField(SuggestEditsInterfaces.SuggestEditsField field) {
    return field;
  }

  private void bindAddValueListener(
      SuggestEditsMultiValueView suggestEditsMultiValueView,
      final SuggestEditsInterfaces.SuggestEditsField field,
      final SuggestEditsFieldChangedListener fieldChangedListener,
      final SuggestEditsInputType inputType,
      final Fragment fragment) {
    // Only picker-style input can add values; any other style is reported and no listener is
    // attached.
    if (inputType.getInputStyle() != SuggestEditsInputStyle.PICKER) {
      errorReporter.report("SuggestEdits", "Input style not supported by field");
      return;
    }

    suggestEditsMultiValueView.setAddValueListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SuggestEditsMultiValueViewFactory.this.pickerLauncher.launchPicker(field, inputType, fieldChangedListener, fragment);
      }
    });
  }

  private View.OnClickListener createSelectListener(
      final SuggestEditsInterfaces.SuggestEditsField field,
      final int index,
      final SuggestEditsFieldChangedListener listener) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Sends a copy of the field built by removeEdge at the captured new-list index.
        listener.onFieldChanged(
            SuggestEditsFieldMutator.removeEdge(field, index));
      }
    };
  }

  private View.OnClickListener createEdgeClickListener(
      final SuggestEditsInterfaces.SuggestEditsField field,
      final int index,
      final SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges edges,
      final SuggestEditsFieldChangedListener listener) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Sends the field built by replaceEdge with the captured position and the old edge, so a
        // removed value can be restored.
        listener.onFieldChanged(
            SuggestEditsFieldMutator.replaceEdge(field, index, edges));
      }
    };
  }

  private static boolean hasValidEdge(
      SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges edge) {
      // An edge is usable only if its node and value exist and both key and text are non-empty.
      // Callers check this before reading the text or comparing keys.
      return edge.getNode() != null
              && edge.getNode().getValue() != null
              && !Strings.isNullOrEmpty(edge.getNode().getValue().getKey())
              && !Strings.isNullOrEmpty(edge.getNode().getValue().getText());
  }

  private static boolean haveSameKey(
      SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges left,
      SuggestEditsInterfaces.CrowdsourcedField.UserValues.Edges right) {
    // Only keys are compared, so the same key with changed text still counts as a kept value. Both
    // edges must already have passed hasValidEdge.
    return left.getNode().getValue().getKey().equals(right.getNode().getValue().getKey());
  }
}
