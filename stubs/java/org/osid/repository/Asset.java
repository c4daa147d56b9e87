package org.osid.repository;

/**
 * Stand-in for the OSID API: one asset of a repository.
 */
public interface Asset {
  org.osid.shared.Id getId();

  String getDisplayName();
}
