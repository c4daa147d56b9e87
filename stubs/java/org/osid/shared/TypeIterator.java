package org.osid.shared;

/**
 * Stand-in for the OSID API: walks types.
 */
public interface TypeIterator {
  boolean hasNextType() throws SharedException;

  Type nextType() throws SharedException;
}
