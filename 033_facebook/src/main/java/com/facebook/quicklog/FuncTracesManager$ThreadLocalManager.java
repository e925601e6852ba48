/*
 * Per-thread holder with 30 QuickEvent slots tracked by head, tail and a count, plus its own
 * Random; it starts empty with every index at zero.
 */
package com.facebook.quicklog;

import java.util.Random;

class FuncTracesManager$ThreadLocalManager {
   private final QuickEvent[] events;
   private int head;
   private int tail;
   private int size;
   private final Random random;

   FuncTracesManager$ThreadLocalManager() {
      super();
      this.events = new QuickEvent[30];
      this.head = 0;
      this.tail = 0;
      this.size = 0;
      this.random = new Random();
   }
}
