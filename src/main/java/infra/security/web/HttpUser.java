/*
 * A user whose name is the servlet request's remote user. That name is null when the request was
 * not authenticated.
 */
package infra.security.web;

import infra.security.User;

import javax.servlet.http.HttpServletRequest;

public class HttpUser implements User {
    private String name;

    public HttpUser(HttpServletRequest request) {
      this.name=request.getRemoteUser();
    }

    public String getName() {
      return name;
    }
}
