package org.osid.shared;

/**
 * Stand-in for the OSID API: a type named by its authority, domain and keyword; two types are
 * equal when all three are.
 */
public abstract class Type {
  private String authority = null;
  private String domain = null;
  private String keyword = null;

  protected Type(String authority, String domain, String keyword) {
    this.authority = authority;
    this.domain = domain;
    this.keyword = keyword;
  }
  public String getAuthority() {
    return authority;
  }
  public String getDomain() {
    return domain;
  }
  public String getKeyword() {
    return keyword;
  }
  public boolean isEqual(Type type) {
    return authority.equals(type.getAuthority()) && domain.equals(type.getDomain()) && keyword.equals(type.getKeyword());
  }
}
