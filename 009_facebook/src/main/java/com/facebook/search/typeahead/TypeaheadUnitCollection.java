/*
 * Holds typeahead units in an ordered list and serves them by size and position; setUnits replaces
 * all contents, addUnit appends, and getUnits returns the backing list itself, so edits made
 * through it change what size() and get() report.
 */
package com.facebook.search.typeahead;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * A list item collection of typeahead units.
 */
public class TypeaheadUnitCollection implements ListItemCollection<TypeaheadUnit> {
  private final List<TypeaheadUnit> units;
  private static TypeaheadUnitCollection createInstance() {
  return new TypeaheadUnitCollection();
}

  @Inject
  public TypeaheadUnitCollection() {
    this.units = Lists.newArrayList();
  }

  public static TypeaheadUnitCollection create() {
    return createInstance();
  }

  @Override
  public final int size() {
    return units.size();
  }

  @Override
  public final TypeaheadUnit get(int position) {
    return getUnit(position);
  }

  private TypeaheadUnit getUnit(int position) {
    // A position outside 0 to size()-1 throws IndexOutOfBoundsException from the list.
    return units.get(position);
  }

  public final void setUnits(List<TypeaheadUnit> newUnits) {
    // Clearing first means the collection ends up holding exactly newUnits, in their order.
    this.units.clear();
    this.units.addAll(newUnits);
  }

  public final void addUnit(TypeaheadUnit unit) {
    this.units.add(unit);
  }

  public final List<TypeaheadUnit> getUnits() {
    return this.units;
  }
}
