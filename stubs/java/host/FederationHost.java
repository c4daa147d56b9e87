package host;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.Vector;

import edu.lorrotra.osidimpl.repository.federate.RepositoryManager;
import edu.lorrotra.osidimpl.repository.federate.Type;

import org.osid.repository.Asset;
import org.osid.repository.AssetIterator;
import org.osid.repository.Repository;
import org.osid.repository.RepositoryIterator;
import org.osid.shared.TypeIterator;

/**
 * Stands in for an OSID host. Given a configuration file and a search text, it hands the file to
 * the federating RepositoryManager as configurationXML, prints its repositories and their types,
 * and searches the repositories selected for inclusion for the text.
 */
public class FederationHost {
  public static void main(String[] args) throws Exception {
    Properties properties = new Properties();
    properties.setProperty("configurationXML", Files.readString(Paths.get(args[0])));
    RepositoryManager manager = new RepositoryManager();
    manager.assignConfiguration(properties);
    RepositoryIterator repositoryIterator = manager.getRepositories();
    while ( repositoryIterator.hasNextRepository() ) {
      Repository repository = repositoryIterator.nextRepository();
      System.out.println("repository " + repository.getDisplayName() + ", type " + repository.getType().getKeyword());
    }
    TypeIterator typeIterator = manager.getRepositoryTypes();
    while ( typeIterator.hasNextType() )
      System.out.println("repository type " + typeIterator.nextType().getKeyword());
    Vector selected = new Vector();
    repositoryIterator = manager.getRepositoriesByType(new Type("mit.edu","search","selectedForInclusion"));
    while ( repositoryIterator.hasNextRepository() )
      selected.addElement(repositoryIterator.nextRepository());
    AssetIterator assetIterator = manager.getAssetsBySearch((Repository[])selected.toArray(new Repository[0]), args[1], null, null);
    while ( assetIterator.hasNextAsset() ) {
      Asset asset = assetIterator.nextAsset();
      System.out.println("found " + asset.getDisplayName() + "; getAsset gives " + manager.getAsset(asset.getId()).getDisplayName());
    }
  }
}
