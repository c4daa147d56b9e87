/*
 * Declares only a few of the OSID Repository interface's methods, which also include getAssets.
 */
package org.osid.repository;

import java.io.Serializable;

import org.osid.shared.Id;
import org.osid.shared.LongValueIterator;
import org.osid.shared.Properties;
import org.osid.shared.Type;

/**
 * Stand-in for the OSID API: one repository of assets.
 */
public interface Repository {
  Id getId();

  String getDisplayName();

  Type getType();

  Asset getAsset(Id assetId) throws RepositoryException;

  Asset getAssetByDate(Id assetId, long date) throws RepositoryException;

  LongValueIterator getAssetDates(Id assetId) throws RepositoryException;

  AssetIterator getAssetsBySearch(Serializable searchCriteria, Type searchType, Properties searchProperties) throws RepositoryException;
}
