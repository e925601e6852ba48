package com.facebook.graphql.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.cursor.database.GraphCursorDatabaseContract$ConnectionsTable$Columns;

import java.nio.ByteBuffer;

import javax.annotation.Nullable;

/**
 * Rows of the graph cursor database's connections table, read back as the models they hold.
 */
public class ModelCursor extends CursorWrapper {
  public ModelCursor(Cursor cursor) {
    super(cursor);
  }

  /** The id of the row at the cursor's position, which updates of its model name. */
  public long getRowId() {
    return getLong(GraphCursorDatabaseContract$ConnectionsTable$Columns.a.getColumnIndex(this));
  }

  /** The model of the row at the cursor's position; null when the row holds none. */
  @Nullable
  public Flattenable getModel() {
    String className = getString(
        GraphCursorDatabaseContract$ConnectionsTable$Columns.e.getColumnIndex(this));
    byte[] data = getBlob(GraphCursorDatabaseContract$ConnectionsTable$Columns.f.getColumnIndex(this));
    if (className == null || data == null) {
      return null;
    }
    try {
      Class<? extends Flattenable> modelClass =
          Class.forName(className).asSubclass(Flattenable.class);
      return new MutableFlatBuffer(ByteBuffer.wrap(data)).getRootModel(modelClass);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("Unknown model class " + className, e);
    }
  }
}
