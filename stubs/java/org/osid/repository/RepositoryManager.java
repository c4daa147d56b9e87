package org.osid.repository;

/**
 * Stand-in for the OSID API: a repository provider, configured by its host and listing its
 * repositories.
 */
public interface RepositoryManager {
  void assignConfiguration(java.util.Properties configurationProperties) throws RepositoryException;

  RepositoryIterator getRepositories() throws RepositoryException;
}
