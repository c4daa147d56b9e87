package org.osid.shared;

/**
 * Stand-in for the OSID API: the exception a shared call throws, with its message.
 */
public class SharedException extends Exception {
  public SharedException(String message) {
    super(message);
  }
}
