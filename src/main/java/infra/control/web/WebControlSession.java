/*
 * Backs ControlSession with the servlet HttpSession, so attributes stored by control code last as
 * long as the HTTP session.
 */
package infra.control.web;

import infra.control.ControlSession;

import java.io.Serializable;

import javax.servlet.http.HttpSession;

public class WebControlSession extends ControlSession {
    private HttpSession session;

    public WebControlSession(HttpSession session) {
      this.session=session;
    }

    public Serializable getAttribute(String key) {
      // The cast throws ClassCastException if some other code stored a non-Serializable value
      // under this key.
      return (Serializable) session.getAttribute(key);
    }

    public void setAttribute(String key, Serializable value) {
      session.setAttribute(key, value);
    }
}
