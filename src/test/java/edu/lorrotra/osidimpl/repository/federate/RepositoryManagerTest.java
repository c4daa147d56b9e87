package edu.lorrotra.osidimpl.repository.federate;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

import folderrepository.FolderRepository.StringId;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;
import org.osid.repository.Repository;
import org.osid.repository.RepositoryException;
import org.osid.shared.SharedException;

/**
 * Drives the federation as a host does, over folders a (type A), b (type B) and a missing c
 * (type A) of the stand-in provider; a and b are selected for inclusion.
 */
public class RepositoryManagerTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private RepositoryManager manager = new RepositoryManager();
  /**
   * c stays a path only; it is never made on disk.
   */
  private File a, b, c;

  @Before
  public void configure() throws Exception {
    a = folder.newFolder("a");
    b = folder.newFolder("b");
    // No folder is created here, so c's directory.list() gives null and its search throws "No such
    // folder".
    c = new File(folder.getRoot(), "c");
    new File(a, "both.txt").createNewFile();
    // a's copy is dated 2000000 ms and b's below at 1000000 ms; the date tests depend on a's copy
    // being the newer.
    new File(a, "both.txt").setLastModified(2000000);
    new File(b, "both.txt").createNewFile();
    new File(b, "both.txt").setLastModified(1000000);
    new File(b, "only-b.txt").createNewFile();
    // only-a.txt keeps the current time as its date, which is why the date test asks for it at
    // Long.MAX_VALUE.
    new File(a, "only-a.txt").createNewFile();
    // The managers are written in the order a, b, c, and that document order is what the
    // single-asset lookups below try first to last.
    manager.assignConfiguration(configuration(provider(a, "A", true) + provider(b, "B", true) + provider(c, "A", false)));
  }

  @Test
  public void assignConfigurationGathersRepositoriesInDocumentOrder() throws Exception {
    // Display names are folder names, listed in document order.
    assertEquals("a b c ", names(manager.getRepositories()));
    RepositoryManager unconfigured = new RepositoryManager();
    // Properties without configurationXML give an empty repository list rather than an exception.
    unconfigured.assignConfiguration(new Properties());
    assertFalse(unconfigured.getRepositories().hasNextRepository());
    // This yields "<repositories><manager</repositories>", which is not well-formed XML, so the
    // parse fails and the manager reports "Configuration error".
    fails("Configuration error", () -> unconfigured.assignConfiguration(configuration("<manager")));
  }

  @Test
  public void getRepositoriesByTypeGivesThatTypeOrTheSelected() throws Exception {
    // Keyword A matches a and c; the selected flag plays no part here.
    assertEquals("a c ", names(manager.getRepositoriesByType(new Type("folderrepository", "repository", "A"))));
    // This search type picks by the selected flag instead, so c, written with selected='false', is
    // left out.
    assertEquals("a b ", names(manager.getRepositoriesByType(new Type("mit.edu", "search", "selectedForInclusion"))));
    fails("Unknown Type", () -> manager.getRepositoriesByType(new Type("folderrepository", "repository", "Z")));
    fails("Null argument", () -> manager.getRepositoriesByType(null));
  }

  @Test
  public void getRepositoryFindsItsId() throws Exception {
    // A repository's Id string is its folder's path.
    assertEquals("b", manager.getRepository(new StringId(b.getPath())).getDisplayName());
    fails("Unknown Id", () -> manager.getRepository(new StringId("none")));
  }

  @Test
  public void getAssetPassesOverRepositoriesThatThrow() throws Exception {
    // Repository a throws "Unknown Id" for only-b.txt, and the manager goes on to b.
    assertEquals("only-a.txt", manager.getAsset(new StringId("only-a.txt")).getDisplayName());
    assertEquals("only-b.txt", manager.getAsset(new StringId("only-b.txt")).getDisplayName());
    fails("Unknown Id", () -> manager.getAsset(new StringId("none.txt")));
  }

  @Test
  public void getAssetDatesAndByDateTakeTheFirstThatAnswers() throws Exception {
    // a answers first, so the date is a's 2000000, not b's 1000000.
    assertEquals(2000000, manager.getAssetDates(new StringId("both.txt")).nextLongValue());
    // a's both.txt is dated 2000000, later than 1500000, so a throws; b's 1000000 is not, so b
    // answers.
    assertEquals("both.txt", manager.getAssetByDate(new StringId("both.txt"), 1500000).getDisplayName());
    assertEquals("only-a.txt", manager.getAssetByDate(new StringId("only-a.txt"), Long.MAX_VALUE).getDisplayName());
    // At 500000 both a and b throw "No asset at that date" and c throws "Unknown Id", yet the
    // manager reports "Unknown Id".
    fails("Unknown Id", () -> manager.getAssetByDate(new StringId("both.txt"), 500000));
    fails("Unknown Id", () -> manager.getAssetDates(new StringId("none.txt")));
  }

  @Test
  public void getAssetsBySearchMergesInTheGivenOrderAndSkipsFailures() throws Exception {
    // The order b, c, a differs from document order, to show that results follow the array.
    Repository[] repositories = { repository(b), repository(c), repository(a) };
    org.osid.repository.AssetIterator found = manager.getAssetsBySearch(repositories, "txt", null, null);
    String names = "";
    while ( found.hasNextAsset() )
      names += found.nextAsset().getDisplayName() + " ";
    // b's names come sorted, c's failure is skipped, then a's names follow.
    assertEquals("both.txt only-b.txt both.txt only-a.txt ", names);
    assertFalse(manager.getAssetsBySearch(new Repository[0], "txt", null, null).hasNextAsset());
  }

  @Test
  public void getRepositoryTypesGivesEachTypeOnce() throws Exception {
    org.osid.shared.TypeIterator types = manager.getRepositoryTypes();
    // A comes first and only once, although both a and c carry it.
    assertEquals("A", types.nextType().getKeyword());
    assertEquals("B", types.nextType().getKeyword());
    assertFalse(types.hasNextType());
  }

  @Test
  public void iteratorsPastTheirEndThrow() {
    // Each iterator over an empty Vector throws on its next call.
    assertThrows(RepositoryException.class, () -> new AssetIterator(new Vector()).nextAsset());
    assertThrows(RepositoryException.class, () -> new RepositoryIterator(new Vector()).nextRepository());
    assertThrows(SharedException.class, () -> new TypeIterator(new Vector()).nextType());
  }

  private Repository repository(File directory) throws Exception {
    return manager.getRepository(new StringId(directory.getPath()));
  }

  private static String provider(File directory, String type, boolean selected) {
    return "<manager class='folderrepository.FolderRepositoryManager' selected='" + selected + "'><property name='directory' value='"
        + directory.getPath() + "'/><property name='type' value='" + type + "'/></manager>";
  }

  private static Properties configuration(String managers) {
    Properties properties = new Properties();
    properties.setProperty("configurationXML", "<repositories>" + managers + "</repositories>");
    return properties;
  }

  private static String names(org.osid.repository.RepositoryIterator iterator) throws Exception {
    String names = "";
    while ( iterator.hasNextRepository() )
      names += iterator.nextRepository().getDisplayName() + " ";
    return names;
  }

  private static void fails(String message, ThrowingRunnable call) {
    // Trimmed because messages may end in a space, as the stub's "Unknown Id " does.
    assertEquals(message, assertThrows(RepositoryException.class, call).getMessage().trim());
  }
}
