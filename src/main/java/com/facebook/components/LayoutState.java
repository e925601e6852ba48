package com.facebook.components;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of laying out a tree of inputs: one output per piece to mount, hosts before the
 * content they hold.
 */
class LayoutState {

  private final List<LayoutOutput> outputs = new ArrayList<LayoutOutput>();

  void addOutput(LayoutOutput output) {
    outputs.add(output);
  }

  int getOutputCount() {
    return outputs.size();
  }

  LayoutOutput getOutputAt(int index) {
    return outputs.get(index);
  }
}
