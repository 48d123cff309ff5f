/*
 * Logger that formats each Event as one line, 'LEVEL:category:message:elapsed', and writes it
 * through the servlet's log, passing the throwable along when there is one. For example, an INFO
 * event in category db with message 'ok' and 12 ms elapsed becomes 'INFO:db:ok:12ms'.
 */
package infra.control.web;

import infra.log.Event;
import infra.log.Logger;

import javax.servlet.http.HttpServlet;

public class WebLogger extends Logger {
    private HttpServlet servlet;

    public WebLogger(HttpServlet servlet) {
      this.servlet=servlet;
    }

    public void log(Event logEvent) {
        // Stamps the ending time before the elapsed time is read further down.
        logEvent.setEndingTime();

        StringBuffer log = new StringBuffer();
        if (logEvent.getLevel()==Event.DEBUG) {
          log.append("DEBUG");
        } else if (logEvent.getLevel()==Event.INFO) {
          log.append("INFO");
        } else if (logEvent.getLevel()==Event.WARN) {
          log.append("WARN");
        } else if (logEvent.getLevel()==Event.ERROR) {
          log.append("ERROR");
        } else if (logEvent.getLevel()==Event.FATAL) {
          log.append("FATAL");
        }
        // An unrecognised level leaves the prefix empty, so the line starts with ':'.
        log.append(":");

        log.append(logEvent.getCategory());
        log.append(":");

        // The message takes precedence over the throwable; with neither, the field stays empty.
        if (logEvent.getMessage()!=null) {
            log.append(logEvent.getMessage());
        } else if (logEvent.getThrowable()!=null) {
            log.append(logEvent.getThrowable().getClass().getName());
            log.append(":");
            log.append(logEvent.getThrowable().getMessage());
        }
        log.append(":");

        // A zero elapsed time leaves only the trailing colon.
        if (logEvent.getElapsedTime()>0) {
            log.append(logEvent.getElapsedTime());
            log.append("ms");
        }
        if (logEvent.getThrowable()==null) {
          servlet.log(log.toString());
        } else {
          servlet.log(log.toString(), logEvent.getThrowable());
        }
    }
}
