/*
 * Prints a walked part tree as an indented text dump. A group that is entered prints with "+" and
 * makes later lines two spaces deeper. Needed single parts print with "Y" and skipped parts with
 * "N".
 */
package com.facebook.feed.rows.core.traversal;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;

import java.io.PrintWriter;

public class DumpsysPartDefinitionsTreeWalkerCallbacks<T> extends BasePartDefinitionsTreeWalkerCallbacks<T> {
  private final PrintWriter writer;
  private int depth = 0;

  public DumpsysPartDefinitionsTreeWalkerCallbacks(PrintWriter writer) {
    this.writer = writer;
  }

  @Override
  public void onEnterGroup(T component, GroupPartDefinition part) {
    indent();

    writer.println("+ " + part.toString());
    depth ++;
  }

  @Override
  public void onExitGroup(T component, GroupPartDefinition part) {
    // Only lowers the depth and prints nothing, so every enter must be matched by an exit to keep
    // indentation right.
    depth --;
  }

  @Override
  public void onPartSkipped(T node, PartDefinition part) {
    indent();
    writer.println("N " + part);
  }

  @Override
  public void onSinglePart(T component, SinglePartDefinition part) {
    indent();
    writer.println("Y " + part);
  }
  
  private void indent() {
    for (int i = 0; i < depth; i ++) {
      writer.print("  ");
    }
  }
}
