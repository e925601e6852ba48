/*
 * A function that maps any protile model, even null, to one fixed grid row. Each row part can then
 * give the shared single-row definition its own slice of items.
 */
package com.facebook.timeline.protiles.rows;

import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.model.ProtilesGridRowData;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class ProtilesGridPartDefinition$1
  implements Function<ProtileModel, ProtilesGridRowData> {
final ProtilesGridPartDefinition definition;
final ProtilesGridRowData rowData;

ProtilesGridPartDefinition$1(ProtilesGridPartDefinition definition, ProtilesGridRowData rowData)
{
  this.definition = definition;
  this.rowData = rowData;
}

@Override
public ProtilesGridRowData apply(@Nullable ProtileModel model)
{
  // The argument is ignored; the row data captured at construction is returned every time.
  return rowData;
}
}
