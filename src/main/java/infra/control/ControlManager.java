/*
 * Runs one action for the current user and logs the outcome. execute wraps run: it logs an INFO
 * event when run returns and an ERROR event carrying the exception when run fails. run checks the
 * permission first, answers the built-in "_calendar" action itself, and otherwise creates the
 * Control class named by control.action.<name>. It passes itself to that control, so the control
 * can read the user, locale and session or set a raw response stream, content type and file name.
 * The user must be set before execute, because the permission check uses it.
 */
package infra.control;

import infra.config.InfraProperties;
import infra.log.Event;
import infra.log.Logger;
import infra.security.User;
import infra.security.UserManager;
import infra.view.Component;
import infra.view.InputDateCalendar;
import infra.view.Page;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ControlManager {
    private ControlContext controlContext;
    private ControlSession controlSession;
    private Locale locale;
    private User user;
    private InputStream responseInputStream;
    private String responseContentType;
    private String responseFileName;

    public Component execute(Action action) throws Exception {
      // The event is created before run, so its starting time is taken before the action runs.
      Event event=new Event(Event.INFO, "control", action.getName(), null);
      try {
        Component component=run(action);
        // Logger.getInstance returns null until Logger.setInstance has been called, so a Logger
        // must be installed before any action runs.
        Logger.getInstance().log(event);
        return component;
      } catch (Exception exception) {
        Logger.getInstance().log(new Event(Event.ERROR, "control", action.getName(), exception));
        // The same exception is rethrown after logging, so the caller still sees the failure.
        throw exception;
      }
    }

    private Component run(Action action) throws Exception {
      String name=action.getName();
      // A null name is rejected before any equals call. The user is passed as set, null included,
      // and the UserManager decides.
      if (name==null || !UserManager.getInstance().isActionEnabledToUser(name, user)) {
        throw new Exception("Action '"+name+"' not allowed");
      }
      // "_calendar" passes the same permission check but needs no control.action entry.
      if (name.equals("_calendar")) {
        Date date;
        try {
          // A missing date parameter becomes the text "null", which fails to parse and falls back
          // to the current date. SimpleDateFormat is lenient by default and reads only a leading
          // match, so an out-of-range day rolls over into the next month and trailing text is
          // ignored.
          date=new SimpleDateFormat("dd/MM/yyyy").parse(String.valueOf(action.getObject("date")));
        } catch (ParseException exception) {
          date=new Date();
        }
        Page page=new Page(null);
        // The inputDateName parameter is cast to String, so a value of another type throws
        // ClassCastException.
        page.add(new InputDateCalendar(date, (String) action.getObject("inputDateName")));
        return page;
      }
      // For example, the action "save" reads the key control.action.save. A missing key ends the
      // request with "not found".
      String className=InfraProperties.getInstance().getProperty("control.action."+name);
      if (className==null) {
        throw new Exception("Action '"+name+"' not found");
      }
      // The class needs a no-argument constructor and must implement Control, or the cast fails. A
      // new instance is made for every call, so no state is kept in the control between actions.
      Control control=(Control) Class.forName(className).getDeclaredConstructor().newInstance();
      return control.execute(this, action);
    }

    public void setControlContext(ControlContext controlContext) {
      this.controlContext=controlContext;
    }

    public ControlSession getControlSession() {
      return controlSession;
    }

    public void setControlSession(ControlSession controlSession) {
      this.controlSession=controlSession;
    }

    public Locale getLocale() {
      return locale;
    }

    public void setLocale(Locale locale) {
      this.locale=locale;
    }

    public User getUser() {
      return user;
    }

    public void setUser(User user) {
      this.user=user;
    }

    public InputStream getResponseInputStream() {
      return responseInputStream;
    }

    public void setResponseInputStream(InputStream responseInputStream) {
      this.responseInputStream=responseInputStream;
    }

    public String getResponseContentType() {
      return responseContentType;
    }

    public void setResponseContentType(String responseContentType) {
      this.responseContentType=responseContentType;
    }

    public String getResponseFileName() {
      return responseFileName;
    }

    public void setResponseFileName(String responseFileName) {
      this.responseFileName=responseFileName;
    }
}
