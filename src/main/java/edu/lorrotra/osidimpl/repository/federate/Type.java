package edu.lorrotra.osidimpl.repository.federate;

/**
 * A Type of this federation, such as the selectedForInclusion search type.
 */
public class Type extends org.osid.shared.Type {

  /**
   * Public, so hosts and tests can name a type to pass to getRepositoriesByType.
   */
  public Type(String authority, String domain, String keyword) {
    super(authority, domain, keyword);
  }
}
