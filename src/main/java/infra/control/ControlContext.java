/*
 * Supplies the view format properties as one Properties object.
 */
package infra.control;

import java.util.Properties;

public interface ControlContext {
  Properties getViewFormatProperties() throws Exception;
}
