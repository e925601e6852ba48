package com.facebook.ufiservices.util;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds where the names put into a format string ("%1$s > %2$s") stand once it is formatted
 * with them, without searching the formatted text (a name may also occur in the literal text).
 * Knows the string conversions ("%s", "%1$s") and the literal "%%" and "%n".
 */
public class LinkifyUtil$Indices {
  private static final Pattern SPECIFIER = Pattern.compile("%(?:(\\d+)\\$)?([sn%])");

  private final ImmutableList<LinkifyUtil$Indices$Index> indices;

  public LinkifyUtil$Indices(String format, String[] names) {
    ImmutableList.Builder<LinkifyUtil$Indices$Index> builder = ImmutableList.builder();
    Matcher matcher = SPECIFIER.matcher(format);
    int formatPosition = 0;
    int outputPosition = 0;
    int nextOrdinary = 0;
    while (matcher.find()) {
      outputPosition += matcher.start() - formatPosition;
      formatPosition = matcher.end();
      char conversion = matcher.group(2).charAt(0);
      if (conversion == '%') {
        outputPosition += 1;
      } else if (conversion == 'n') {
        outputPosition += System.getProperty("line.separator").length();
      } else {
        int nodeIndex = matcher.group(1) != null
            ? Integer.parseInt(matcher.group(1)) - 1
            : nextOrdinary++;
        int length = String.valueOf(names[nodeIndex]).length();
        builder.add(new LinkifyUtil$Indices$Index(nodeIndex, outputPosition, length));
        outputPosition += length;
      }
    }
    indices = builder.build();
  }

  public List<LinkifyUtil$Indices$Index> getIndices() {
    return indices;
  }
}
