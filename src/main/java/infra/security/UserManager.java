/*
 * Lazily creates the one configured user manager, which decides who the user is and which actions
 * that user may see or run. The class comes from security.userManager, with
 * infra.security.web.HttpUserManager as the default.
 */
package infra.security;

import infra.config.InfraProperties;

public abstract class UserManager {
    private static UserManager instance;

    public static synchronized UserManager getInstance() throws Exception {
      if (instance==null) {
        String className=InfraProperties.getInstance().getProperty("security.userManager", "infra.security.web.HttpUserManager");
        // The class needs a no-argument constructor. If creation fails, instance stays null and
        // the next call tries again.
        instance=(UserManager) Class.forName(className).getDeclaredConstructor().newInstance();
      }
      return instance;
    }

    public abstract User getUser(Object credential) throws Exception;

    public abstract boolean isInternalLogon() throws Exception;

    public abstract boolean isActionEnabledToUser(String actionName, User user) throws Exception;

    public abstract boolean isActionVisibleToUser(String actionName, User user) throws Exception;
}
