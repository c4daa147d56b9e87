package folderrepository;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

import edu.lorrotra.osidimpl.repository.federate.AssetIterator;

import org.osid.repository.Asset;
import org.osid.repository.RepositoryException;
import org.osid.shared.Id;
import org.osid.shared.LongValueIterator;
import org.osid.shared.SharedException;
import org.osid.shared.Type;

/**
 * Stand-in for an OSID repository provider: one repository over a folder, whose Id is the
 * folder's path. Its assets are the folder's files, each with its file name as Id and display
 * name, dated by the file's last-modified time.
 */
public class FolderRepository implements org.osid.repository.Repository {
  private File directory = null;
  private Type type = null;

  public FolderRepository(File directory, String keyword) {
    this.directory = directory;
    this.type = new Type("folderrepository", "repository", keyword) {};
  }
  public Id getId() {
    return new StringId(directory.getPath());
  }
  public String getDisplayName() {
    return directory.getName();
  }
  public Type getType() {
    return type;
  }
  private File file(Id assetId) throws RepositoryException {
    File file = new File(directory, assetId.getIdString());
    if ( !file.isFile() )
      throw new RepositoryException("Unknown Id ");
    return file;
  }
  public Asset getAsset(Id assetId) throws RepositoryException {
    return new FileAsset(file(assetId).getName());
  }
  public Asset getAssetByDate(Id assetId, long date) throws RepositoryException {
    // The asset exists by that date when its file was last modified at or before it.
    if ( file(assetId).lastModified() > date )
      throw new RepositoryException("No asset at that date ");
    return getAsset(assetId);
  }
  public LongValueIterator getAssetDates(Id assetId) throws RepositoryException {
    final long date = file(assetId).lastModified();
    return new LongValueIterator() {
      private boolean done = false;
      public boolean hasNextLongValue() {
        return !done;
      }
      public long nextLongValue() throws SharedException {
        if ( done )
          throw new SharedException("Iterator has no more elements ");
        done = true;
        return date;
      }
    };
  }
  public org.osid.repository.AssetIterator getAssetsBySearch(Serializable searchCriteria, Type searchType, org.osid.shared.Properties searchProperties) throws RepositoryException {
    String[] names = directory.list();
    if ( names == null )
      throw new RepositoryException("No such folder " + directory);
    Arrays.sort(names);
    Vector result = new Vector();
    for ( int i=0; i<names.length; i++){
      if ( names[i].contains(searchCriteria.toString()) && new File(directory, names[i]).isFile() )
        result.addElement(new FileAsset(names[i]));
    }
    return new AssetIterator(result);
  }

  public static class StringId implements Id {
    private String idString = null;

    public StringId(String idString) {
      this.idString = idString;
    }
    public String getIdString() {
      return idString;
    }
    public boolean isEqual(Id id) {
      return idString.equals(id.getIdString());
    }
  }

  static class FileAsset implements Asset {
    private String name = null;

    FileAsset(String name) {
      this.name = name;
    }
    public Id getId() {
      return new StringId(name);
    }
    public String getDisplayName() {
      return name;
    }
  }
}
