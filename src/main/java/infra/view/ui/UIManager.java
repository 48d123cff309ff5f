/*
 * Context for rendering. It carries the user and locale and picks the ComponentUI for a component
 * from the view format properties. It also keeps renderProperties, a bag that renderers write into
 * during a render, as the page flags read in the tests show.
 */
package infra.view.ui;

import infra.security.User;
import infra.view.Component;

import java.util.Locale;
import java.util.Properties;

public class UIManager {
    private Properties viewFormatProperties;
    private User user;
    private Locale locale;
    private Properties renderProperties=new Properties();

    public UIManager(Properties viewFormatProperties, User user, Locale locale) {
      this.viewFormatProperties=viewFormatProperties;
      this.user=user;
      this.locale=locale;
    }

    public Properties getRenderProperties() {
      return renderProperties;
    }

    public User getUser() {
      return user;
    }

    public Locale getLocale() {
      return locale;
    }

    /**
     * The UI class that the view format properties name for the component's class or its nearest
     * superclass.
     */
    public ComponentUI getComponentUI(Component component) throws Exception {
      // Starts at the component's own class and climbs superclasses, looking up each fully
      // qualified name; getSuperclass returns null past Object, which ends the loop.
      for (Class c=component.getClass(); c!=null; c=c.getSuperclass()) {
        String className=viewFormatProperties.getProperty(c.getName());
        if (className!=null) {
          // Builds a new UI instance on every call through its no-argument constructor.
          return (ComponentUI) Class.forName(className).getDeclaredConstructor().newInstance();
        }
      }
      throw new Exception("No UI component for '"+component.getClass().getName()+"'");
    }
}
