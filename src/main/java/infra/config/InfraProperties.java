/*
 * Loads infra.properties from the classpath root once, on the first getInstance call, and answers
 * key lookups from it. If the resource is missing, the constructor throws, the instance stays null
 * and the next call tries again.
 */
package infra.config;

import java.io.InputStream;
import java.util.Properties;

public class InfraProperties {
    private static final String RESOURCE="/infra.properties";
    private static InfraProperties instance;
    private Properties properties=new Properties();

    private InfraProperties() throws Exception {
      InputStream in=InfraProperties.class.getResourceAsStream(RESOURCE);
      if (in==null) {
        throw new Exception("Resource '"+RESOURCE+"' not found");
      }
      properties.load(in);
      in.close();
    }

    /**
     * synchronized so that concurrent first calls create and load only one instance.
     */
    public static synchronized InfraProperties getInstance() throws Exception {
      if (instance==null) {
        instance=new InfraProperties();
      }
      return instance;
    }

    public String getProperty(String key) {
      return properties.getProperty(key);
    }

    public String getProperty(String key, String defaultValue) {
      return properties.getProperty(key, defaultValue);
    }
}
