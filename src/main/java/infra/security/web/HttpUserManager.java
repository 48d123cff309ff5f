/*
 * UserManager that takes identity from each servlet request. getUser wraps an HttpServletRequest
 * in an HttpUser and returns null for any other credential, and password logon always throws.
 * Internal logon is off, so ControlServlet calls getUser on every request. The _logon and _logoff
 * actions are disabled and every other action is enabled; all actions are visible and none require
 * authentication.
 */
package infra.security.web;

import infra.security.User;
import infra.security.UserManager;

import javax.servlet.http.HttpServletRequest;

public class HttpUserManager extends UserManager {
    public User authenticateUser(String key, String password) throws Exception {
      throw new Exception("Operação não permitida");
    }

    public User getUser(Object credential) throws Exception {
        if ( credential instanceof HttpServletRequest ) {
            return new HttpUser((HttpServletRequest)credential);
        }
        return null;
    }

    public boolean isActionEnabledToUser(String actionName, User user) throws Exception {
      if (actionName.equals("_logon") || actionName.equals("_logoff")) {
        return false;
      }
      return true;
    }

    public boolean isActionVisibleToUser(String actionName, User user) throws Exception {
      return true;
    }

    public boolean isInternalLogon() throws Exception {
      return false;
    }

    public boolean needAuthentication(String actionName, User user) throws Exception {
      return false;
    }
}
