package infra.control;

import infra.view.Component;

/**
 * An application action: ControlManager creates the class that the infra.properties key
 * control.action.&lt;name&gt; names and runs it for each action of that name.
 */
public interface Control {
  Component execute(ControlManager controlManager, Action action) throws Exception;
}
