package org.osid.repository;

/**
 * Stand-in for the OSID API: walks repositories.
 */
public interface RepositoryIterator {
  boolean hasNextRepository() throws RepositoryException;

  Repository nextRepository() throws RepositoryException;
}
