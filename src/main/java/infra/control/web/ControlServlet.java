/*
 * Front servlet that turns each HTTP request into an Action, runs it through a ControlManager and
 * writes the outcome. A parser chosen from the content type copies the request's parameters into
 * the Action. The user comes from the session or from UserManager. The controller then either
 * supplies a raw stream, which is copied to the client as a download, or a Component, which a
 * RenderManager renders as PDF or text. The servlet itself is the ControlContext handed to both
 * managers, and view format properties are loaded once and then cached.
 */
package infra.control.web;

import infra.config.InfraProperties;
import infra.control.Action;
import infra.control.ControlContext;
import infra.control.ControlManager;
import infra.control.ControlSession;
import infra.control.RenderManager;
import infra.log.Logger;
import infra.security.User;
import infra.security.UserManager;
import infra.view.Component;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ControlServlet extends HttpServlet implements ControlContext {
    /**
     * Matched as a substring, so a header such as 'multipart/form-data; boundary=...' also selects
     * the multipart parser.
     */
    private final String CONTENTTYPE_MULTIPART="multipart/form-data";
    /**
     * The leading slash makes getResourceAsStream resolve this from the classpath root rather than
     * from this class's package.
     */
    private final String VIEW_FORMAT_PROPERTIES="/infra/view/ui/web/WebViewFormat.properties";
    /**
     * Filled lazily by getViewFormatProperties and null until the first successful load.
     */
    private Properties viewFormatProperties;

    /**
     * Builds the Action named by the infraAction parameter, which receives null if the parameter
     * is absent, and attaches the client's preferred locale. The chosen parser then fills in the
     * parameters. With no content type, or any non-multipart type, the form parser is used.
     */
    private Action createAction(HttpServletRequest request) throws Exception {
      Action action=new Action(request.getParameter("infraAction"));
      action.setLocale(request.getLocale());
      String contentType=request.getContentType();
      ParameterParser parameterParser;
      if (contentType!=null && contentType.indexOf(CONTENTTYPE_MULTIPART)>=0) {
        parameterParser=new MultipartParameterParser();
      } else {
        parameterParser=new FormParameterParser();
      }
      parameterParser.parse(request,action);
      return action;
    }

    public void destroy() {
        super.destroy();
    }

    /**
     * Reads the properties file on the first call and caches it. A missing resource throws and
     * leaves the cache empty, so a later call tries the load again.
     */
    public Properties getViewFormatProperties() throws Exception {
      if (viewFormatProperties==null) {
        InputStream in=getClass().getResourceAsStream(VIEW_FORMAT_PROPERTIES);
        if (in==null) {
          throw new Exception("Resource '"+VIEW_FORMAT_PROPERTIES+"' not found");
        }
        Properties properties=new Properties();
        properties.load(in);
        in.close();
        viewFormatProperties=properties;
      }
      return viewFormatProperties;
    }

    /**
     * Installs the WebLogger before calling initialize so subclass setup can already log. Any
     * failure is wrapped in ServletException, which makes the container fail this servlet's
     * initialization.
     */
    public void init(ServletConfig servletConfig) throws ServletException {
        super.init(servletConfig);
        Logger.setInstance(new WebLogger(this));
        try {
          initialize();
        } catch (Exception exception) {
          throw new ServletException(exception);
        }
    }

    /**
     * Empty hook for subclasses, run once from init after logging is set up.
     */
    public void initialize() throws Exception {
    }

    public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
      try {
        ControlSession controlSession = new WebControlSession(request.getSession());
        Locale locale = request.getLocale();
        Action action = createAction(request);
        UserManager userManager = UserManager.getInstance();
        User user;
        // With internal logon the user lives in the session under 'user' and is null until one is
        // stored there; otherwise it is derived from the request on every call.
        if (userManager.isInternalLogon()) {
          user = (User)controlSession.getAttribute("user");
        } else {
          user = userManager.getUser(request);
        }

        ControlManager controlManager = new ControlManager();
        controlManager.setControlContext(this);
        controlManager.setControlSession(controlSession);
        controlManager.setLocale(locale);
        controlManager.setUser(user);
        Component responseComponent=controlManager.execute(action);

        // The reference comparison stores the user only when execute left a different user object
        // on the manager, so the next request reads that user from the session.
        if (userManager.isInternalLogon() && user!=controlManager.getUser()) {
          user=controlManager.getUser();
          controlSession.setAttribute("user", user);
        }

        // Compression is considered only when the controller set no response stream. The header
        // check is a substring test, so 'gzip, deflate' qualifies.
        boolean zipped = false;
        if (controlManager.getResponseInputStream()==null) {
          String strEncoding = request.getHeader("accept-encoding");
          if (strEncoding != null && strEncoding.indexOf("gzip") >= 0) {
            zipped = true;
          }
        }

        // A stream from the controller is sent as an attachment named by getResponseFileName,
        // copied in 64 KiB chunks until read returns -1 at end of stream.
        if (controlManager.getResponseInputStream() != null) {
          response.setContentType(controlManager.getResponseContentType());
          response.addHeader("Content-Disposition", "attachment; filename=\""+controlManager.getResponseFileName()+"\"");
          OutputStream output=null;
          if (zipped) {
            response.addHeader("Content-Encoding", "gzip");
            output=new GZIPOutputStream(response.getOutputStream());
          } else {
            output=response.getOutputStream();
          }
          InputStream inputStream=controlManager.getResponseInputStream();
          byte data[] = new byte[65536];
          int read = inputStream.read(data);
          while (read > 0) {
            output.write(data, 0, read);
            read = inputStream.read(data);
          }
          inputStream.close();
          // Closing also finishes a GZIPOutputStream, which writes the gzip trailer; the response
          // is complete once this branch returns.
          output.close();
          return;
        } else {
          RenderManager renderManager = new RenderManager();
          renderManager.setControlContext(this);
          renderManager.setControlSession(controlSession);
          renderManager.setUser(user);
          renderManager.setLocale(locale);
          renderManager.setAction(action);
          renderManager.setViewFormatProperties(getViewFormatProperties());
          renderManager.setResponseComponent(responseComponent);

          String contentType=renderManager.getResponseContentType();
          // PDF output is binary, so it goes to the raw output stream as report.pdf instead of to
          // the character writer used for every other type.
          if (contentType.equals("application/pdf")) {
            response.setContentType(contentType);
            response.addHeader("Content-Disposition", "attachment; filename=report.pdf");
            OutputStream output=null;
            if (zipped) {
              response.addHeader("Content-Encoding", "gzip");
              output=new GZIPOutputStream(response.getOutputStream());
            } else {
              output=response.getOutputStream();
            }
            renderManager.setResponseOutput(output);
            renderManager.render();
            output.close();
          } else {
            // With view.charset set to, say, UTF-8, a type such as 'text/html' becomes 'text/html;
            // charset=UTF-8'.
            String charset=InfraProperties.getInstance().getProperty("view.charset", null);
            if (charset!=null) {
              contentType+="; charset="+charset;
            }
            // The content type must be set before getWriter, because the writer's encoding is
            // fixed when it is obtained.
            response.setContentType(contentType);
            renderManager.setResponseWriter(response.getWriter());
            renderManager.render();
          }
        }
      } catch (Exception exception) {
        // Every failure, including I/O errors while streaming, is rethrown wrapped in a single
        // ServletException.
        throw new ServletException("View render Exception",exception);
      }
    }
}
