package org.osid;

/**
 * Stand-in for the OSID API: the context a host may hand a manager. Only its name is used.
 */
public interface OsidContext {
}
