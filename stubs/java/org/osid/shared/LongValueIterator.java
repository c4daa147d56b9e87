package org.osid.shared;

/**
 * Stand-in for the OSID API: walks long values, such as an asset's dates.
 */
public interface LongValueIterator {
  boolean hasNextLongValue() throws SharedException;

  long nextLongValue() throws SharedException;
}
