/*
 * A ThreadLocal that gives each thread its own FuncTracesManager$ThreadLocalManager, made by
 * createManager the first time that thread reads the value.
 */
package com.facebook.quicklog;

class FuncTracesManager$1 extends ThreadLocal {
  final FuncTracesManager tracesManager;

  FuncTracesManager$1(FuncTracesManager manager) {
    super();
    this.tracesManager = manager;
  }

  @Override
  protected Object initialValue() {
    return this.createManager();
  }

  protected FuncTracesManager$ThreadLocalManager createManager() {
    return new FuncTracesManager$ThreadLocalManager();
  }
}
