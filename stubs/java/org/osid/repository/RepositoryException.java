package org.osid.repository;

/**
 * Stand-in for the OSID API: the exception a repository call throws, with its message.
 */
public class RepositoryException extends Exception {
  public RepositoryException(String message) {
    super(message);
  }
}
