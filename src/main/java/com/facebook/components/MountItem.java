package com.facebook.components;

/**
 * Content mounted in a host: the view or drawable, the component type it was made for (-1 for a
 * host) and its drawing index in the host. Pooled: see ComponentsPools.
 */
class MountItem {

  private int type;
  private ComponentHost host;
  private Object content;
  private int index;

  void init(int type, ComponentHost host, Object content, int index) {
    this.type = type;
    this.host = host;
    this.content = content;
    this.index = index;
  }

  int getType() {
    return type;
  }

  ComponentHost getHost() {
    return host;
  }

  Object getContent() {
    return content;
  }

  int getIndex() {
    return index;
  }

  void release() {
    type = 0;
    host = null;
    content = null;
    index = 0;
  }
}
