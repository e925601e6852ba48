package com.facebook.database.sqlite;

/**
 * WHERE clauses with their values kept apart, as a selection with "?" placeholders and the
 * selection arguments, for SQLiteDatabase and ContentResolver queries.
 */
public final class SqlExpression {
  private SqlExpression() {
  }

  /**
   * A selection and the values bound to its placeholders, in order.
   */
  public abstract static class Expression {
    public abstract String getSelection();

    public abstract String[] getSelectionArgs();
  }

  /**
   * The column equals the value.
   */
  public static Expression equalTo(final String column, final String value) {
    return new Expression() {
      @Override
      public String getSelection() {
        return column + "=?";
      }

      @Override
      public String[] getSelectionArgs() {
        return new String[] {value};
      }
    };
  }
}
