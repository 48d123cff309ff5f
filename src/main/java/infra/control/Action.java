/*
 * Carries one request: the action name, its parameters in insertion order, a type code and an
 * optional confirmation text. isEnabled and isVisible pass the name and the given user to the
 * configured UserManager, so permissions are decided per action name.
 */
package infra.control;

import infra.security.User;
import infra.security.UserManager;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Action {
    private String name;
    private Locale locale;
    // 0 submit, 1 back, 2 popup, 3 return to opener, 4 close, 5 resubmit the last action
    private int type;
    private String confirmation;
    /**
     * LinkedHashMap keeps parameters in the order they were added, which is the order save() lists
     * them in.
     */
    private Map parameters=new LinkedHashMap();

    public Action(String name) {
      this.name=name;
    }

    /**
     * The one-argument constructor leaves type at 0.
     */
    public Action(String name, int type) {
      this.name=name;
      this.type=type;
    }

    public String getName() {
      return name;
    }

    public void setLocale(Locale locale) {
      this.locale=locale;
    }

    /**
     * put replaces an earlier value under the same key, so the last add wins.
     */
    public void add(String key, Object value) {
      parameters.put(key, value);
    }

    /**
     * Returns the live map, so changes made through it change this action.
     */
    public Map getParameters() {
      return parameters;
    }

    public Object getObject(String key) {
      return parameters.get(key);
    }

    public int getType() {
      return type;
    }

    public void setConfirmation(String confirmation) {
      this.confirmation=confirmation;
    }

    /**
     * Returns the same stored text whatever locale is given, or null if setConfirmation was never
     * called.
     */
    public String getConfirmation(Locale locale) {
      return confirmation;
    }

    public boolean isEnabled(User user) throws Exception {
      return UserManager.getInstance().isActionEnabledToUser(name, user);
    }

    public boolean isVisible(User user) throws Exception {
      return UserManager.getInstance().isActionVisibleToUser(name, user);
    }
}
