/*
 * Gathers what one dump needs: its name, file descriptor, output writer, argument list and dumper.
 * It also holds a second writer that sends the same output through a PrefixedWriter built with the
 * name.
 */
package com.facebook.debug.dumpsys;

import com.facebook.common.io.PrefixedWriter;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class DumpsysContext {

  private final String name;
  private final FileDescriptor fileDescriptor;
  private final PrintWriter writer;
  private final ImmutableList<String> args;
  private final PrintWriter prefixedWriter;
  private final DumpsysDumper dumper;

  public DumpsysContext(
      String name,
      FileDescriptor fd,
      PrintWriter writer,
      String[] args,
      DumpsysDumper dumper) {
    this.name = name;
    this.fileDescriptor = fd;
    this.writer = Preconditions.checkNotNull(writer);
    // A null writer or args array throws NullPointerException here. Guava's copyOf also rejects
    // null elements.
    this.args = ImmutableList.copyOf(Preconditions.checkNotNull(args));
    // This wraps the same writer passed in, so output from both writers ends up in one
    // destination.
    this.prefixedWriter = new PrintWriter(new PrefixedWriter(writer, name));
    this.dumper = dumper;
  }

  public DumpsysDumper getDumper() {
    return dumper;
  }

  public PrintWriter getPrefixedWriter() {
    return prefixedWriter;
  }

}
