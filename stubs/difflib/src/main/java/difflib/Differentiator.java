/*
 * Stand-in for Differentiator of the app's diff library (package difflib), a member that the
 * served diffutils 1.3.0 lacks. Written from this project's caller (the thread view's
 * RowItemDifferentiator and the adapter updater that asks it): it tells whether two items that
 * sit at the same place of an old and a new list differ, so the old one is replaced.
 */
package difflib;

public interface Differentiator<T> {

  /**
   * Whether the new item differs from the old one.
   */
  boolean isDifferent(T original, T revised);
}
