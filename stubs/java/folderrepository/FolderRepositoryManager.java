package folderrepository;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

import edu.lorrotra.osidimpl.repository.federate.RepositoryIterator;

import org.osid.repository.RepositoryException;

/**
 * Stand-in for an OSID repository provider: its configuration properties directory and type give
 * it one FolderRepository over that folder.
 */
public class FolderRepositoryManager implements org.osid.repository.RepositoryManager {
  private Vector repositoryVector = new Vector();

  public void assignConfiguration(Properties configurationProperties) {
    repositoryVector.addElement(new FolderRepository(new File(configurationProperties.getProperty("directory")), configurationProperties.getProperty("type")));
  }
  public org.osid.repository.RepositoryIterator getRepositories() throws RepositoryException {
    return new RepositoryIterator(repositoryVector);
  }
}
