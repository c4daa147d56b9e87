package org.osid.repository;

/**
 * Stand-in for the OSID API: walks assets.
 */
public interface AssetIterator {
  boolean hasNextAsset() throws RepositoryException;

  Asset nextAsset() throws RepositoryException;
}
