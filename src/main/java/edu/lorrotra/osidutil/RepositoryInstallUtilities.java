package edu.lorrotra.osidutil;

import java.io.StringReader;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.osid.repository.RepositoryIterator;
import org.osid.repository.RepositoryManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Gathers the repositories of the providers that configurationXML names: each manager element
 * gives a provider class, its property elements and whether it is selected for inclusion.
 */
public class RepositoryInstallUtilities {
  private static RepositoryInstallUtilities instance = null;
  private Vector selectedRepositoryVector = new Vector();

  /**
   * Makes the one shared instance on first use; synchronized so two first callers cannot make two.
   */
  public static synchronized RepositoryInstallUtilities getInstance() {
    if ( instance == null )
      instance = new RepositoryInstallUtilities();
    return instance;
  }

  /**
   * Every manager element at any depth counts, in document order. A provider class needs a
   * no-argument constructor, and any parse, load or provider failure throws out with nothing
   * returned.
   */
  public Vector getRepositories(String xml) throws Exception {
    Vector result = new Vector();
    Vector selected = new Vector();
    NodeList managerList = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getElementsByTagName("manager");
    for ( int i=0; i<managerList.getLength(); i++){
      Element managerElement = (Element)managerList.item(i);
      Properties properties = new Properties();
      NodeList propertyList = managerElement.getElementsByTagName("property");
      for ( int j=0; j<propertyList.getLength(); j++){
        Element propertyElement = (Element)propertyList.item(j);
        // A property name given twice keeps its last value.
        properties.setProperty(propertyElement.getAttribute("name"), propertyElement.getAttribute("value"));
      }
      RepositoryManager manager = (RepositoryManager)Class.forName(managerElement.getAttribute("class")).getDeclaredConstructor().newInstance();
      manager.assignConfiguration(properties);
      RepositoryIterator repositoryIterator = manager.getRepositories();
      while ( repositoryIterator.hasNextRepository() ) {
        Object repository = repositoryIterator.nextRepository();
        result.addElement(repository);
        // Only the exact text true selects. A repository goes into the result either way.
        if ( managerElement.getAttribute("selected").equals("true") )
          selected.addElement(repository);
      }
    }
    // Kept only once the whole configuration is read, for getSelectedRepositories.
    selectedRepositoryVector = selected;
    return result;
  }

  public Vector getSelectedRepositories() {
    return selectedRepositoryVector;
  }

  public void log(Throwable t) {
    t.printStackTrace();
  }

  // Each of the first two parts is led by its length, so that different types never give the same
  // string.
  public String typeToString(org.osid.shared.Type type) {
    // For example, mit.edu, search, selectedForInclusion gives
    // 7:mit.edu6:searchselectedForInclusion.
    return type.getAuthority().length() + ":" + type.getAuthority() + type.getDomain().length() + ":" + type.getDomain() + type.getKeyword();
  }
}
