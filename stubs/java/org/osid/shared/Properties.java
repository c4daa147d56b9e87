package org.osid.shared;

/**
 * Stand-in for the OSID API: search properties, handed on to a repository unread.
 */
public interface Properties {
}
