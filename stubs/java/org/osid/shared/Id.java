package org.osid.shared;

/**
 * Stand-in for the OSID API: the Id of a repository or an asset.
 */
public interface Id {
  String getIdString();

  boolean isEqual(Id id);
}
