/*
 * Checks ControlServlet end to end over real HTTP. One server starts before all tests on a free
 * local port behind Basic login. Every request carries the test user's credentials and an English
 * Accept-Language and reads the body as bytes. get and post also require status 200. Tests then
 * match the returned HTML, headers, PDF text or the captured log.
 */
package infra.control.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import org.eclipse.jetty.security.ConstraintMapping;
import org.eclipse.jetty.security.ConstraintSecurityHandler;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.UserStore;
import org.eclipse.jetty.security.authentication.BasicAuthenticator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.log.StdErrLog;
import org.eclipse.jetty.util.security.Constraint;
import org.eclipse.jetty.util.security.Password;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs each job through ControlServlet in an embedded Jetty, mapped at /control as in web.xml,
 * behind a container login (the user alice) and with the servlet log kept in servletLog.
 */
public class ControlServletTest {
    private static Server server;
    /**
     * Static and never cleared, so eachActionIsLogged searches output from every earlier test,
     * using patterns that allow any surrounding text.
     */
    private static ByteArrayOutputStream servletLog=new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception {
      // Port 0 lets the system choose a free port, which request reads back from the connector.
      server=new Server(new InetSocketAddress("localhost", 0));
      // The SECURITY flag makes the context create the ConstraintSecurityHandler that the login
      // setup below casts to and configures.
      ServletContextHandler context=new ServletContextHandler(ServletContextHandler.SESSIONS|ServletContextHandler.SECURITY);
      context.addServlet(ControlServlet.class, "/control");
      StdErrLog log=new StdErrLog("servlet");
      // Autoflush makes each log line appear in servletLog as soon as it is printed.
      log.setStdErrStream(new PrintStream(servletLog, true));
      context.setLogger(log);

      UserStore users=new UserStore();
      users.addUser("alice", new Password("secret"), new String[] {"user"});
      HashLoginService loginService=new HashLoginService("test");
      loginService.setUserStore(users);
      // Requires Basic authentication and the user role on every path, so a request without
      // credentials is refused before it reaches the servlet.
      Constraint constraint=new Constraint(Constraint.__BASIC_AUTH, "user");
      constraint.setAuthenticate(true);
      ConstraintMapping mapping=new ConstraintMapping();
      mapping.setPathSpec("/*");
      mapping.setConstraint(constraint);
      ConstraintSecurityHandler security=(ConstraintSecurityHandler) context.getSecurityHandler();
      security.setLoginService(loginService);
      security.setAuthenticator(new BasicAuthenticator());
      security.addConstraintMapping(mapping);

      server.setHandler(context);
      server.start();
    }

    @AfterClass
    public static void stop() throws Exception {
      server.stop();
    }

    private static HttpRequest.Builder request(String query) {
      int port=((ServerConnector) server.getConnectors()[0]).getLocalPort();
      // Credentials are sent up front instead of after a challenge, and the language header fixes
      // the English words, such as month names, that the assertions look for.
      return HttpRequest.newBuilder(URI.create("http://localhost:"+port+"/control?"+query))
          .header("Accept-Language", "en").header("Authorization", "Basic "+Base64.getEncoder().encodeToString("alice:secret".getBytes()));
    }

    private static HttpResponse<byte[]> send(HttpRequest.Builder request) throws Exception {
      // The body stays raw bytes so binary answers such as the PDF arrive intact.
      return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    private static String get(String query) throws Exception {
      HttpResponse<byte[]> response=send(request(query));
      assertEquals(200, response.statusCode());
      return new String(response.body(), StandardCharsets.UTF_8);
    }

    private static String post(String contentType, String body) throws Exception {
      HttpResponse<byte[]> response=send(request("infraAction=save").header("Content-Type", contentType)
          .POST(HttpRequest.BodyPublishers.ofString(body)));
      assertEquals(200, response.statusCode());
      return new String(response.body(), StandardCharsets.UTF_8);
    }

    private static String multipart(String fileName) throws Exception {
      // Hand-built multipart body with boundary b: a text field named string and a file part. An
      // empty file name also sends empty content.
      String body="--b\r\nContent-Disposition: form-data; name=\"string\"\r\n\r\nabc\r\n"
          +"--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\""+fileName+"\"\r\n"
          +"Content-Type: text/plain\r\n\r\n"+(fileName.isEmpty() ? "" : "hello file")+"\r\n--b--\r\n";
      return post("multipart/form-data; boundary=b", body);
    }

    private static String row(String name, String value) {
      return "<td>"+name+"</td>\n<td>"+value+"</td>";
    }

    @Test
    public void calendarShowsTheMonthOfTheDate() throws Exception {
      // The calendar must title the month of the given date, link to the same day one month back
      // and forward, and make each day link fill the named input and close the popup.
      String page=get("infraAction=_calendar&inputDateName=due&date=15/03/2026");
      assertTrue(page.contains(">March 2026<"));
      assertTrue(page.contains("date=15/02/2026&inputDateName=due"));
      assertTrue(page.contains("date=15/04/2026&inputDateName=due"));
      assertTrue(page.contains("elements['due'].value='31/03/2026';self.close();\">31</a>"));
    }

    @Test
    public void homeRendersEveryViewAndTheUser() throws Exception {
      String page=get("infraAction=home");
      // The fallback text for unmapped components, shown in UIManagerTest, must not appear
      // anywhere on the home page.
      assertFalse(page.contains("UI component not found"));
      assertTrue(page.contains("<form name=\"form\" method=\"post\" enctype=\"multipart/form-data\">"));
      assertTrue(page.contains("function buttonSubmit(url)"));
      assertTrue(page.contains("User: alice"));
    }

    @Test
    public void saveListsTheFormValues() throws Exception {
      // Repeated names join their values with a comma and a space; an empty value still gets a
      // row.
      String page=post("application/x-www-form-urlencoded", "a=1&a=2&empty=");
      assertTrue(page.contains(row("a", "1, 2")));
      assertTrue(page.contains(row("empty", "")));
    }

    @Test
    public void saveListsAnUploadedFile() throws Exception {
      String page=multipart("up.txt");
      assertTrue(page.contains(row("string", "abc")));
      assertTrue(page.contains(row("file_name", "up.txt")));
      assertTrue(page.contains(row("file_content_type", "text/plain")));
      // The ten bytes are the length of the uploaded text, hello file.
      assertTrue(page.contains(row("file_size", "10")));
      assertTrue(page.contains(row("file", "hello file")));
      // With no file chosen, the text field still arrives but no file rows are listed.
      page=multipart("");
      assertTrue(page.contains(row("string", "abc")));
      assertFalse(page.contains("file_name"));
    }

    @Test
    public void downloadAnswersAnAttachment() throws Exception {
      HttpResponse<byte[]> response=send(request("infraAction=download&text=Hi"));
      assertEquals("text/plain", response.headers().firstValue("Content-Type").get());
      assertEquals("attachment; filename=\"example.txt\"", response.headers().firstValue("Content-Disposition").get());
      assertEquals("Text: Hi\n", new String(response.body(), StandardCharsets.UTF_8));
    }

    @Test
    public void reportAnswersAPdf() throws Exception {
      // The title is URL-encoded with a space, a less-than sign and a UTF-8 accented letter, so
      // each can be checked in the PDF text.
      HttpResponse<byte[]> response=send(request("infraAction=report&title=Quarterly%20Q%3C4%20Caf%C3%A9"));
      assertEquals("application/pdf", response.headers().firstValue("Content-Type").get());
      assertTrue(new String(response.body(), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
      String text=pageText(response.body());
      // Each word is a separate string in the content stream; the accented letter appears as an
      // octal escape and the less-than sign appears as is.
      assertTrue(text, text.contains("(Quarterly) -278.0 (Q<4) -278.0 (Caf\\351)"));
    }

    /** The inflated text of the PDF's compressed streams. */
    private static String pageText(byte[] pdf) throws Exception {
      // ISO-8859-1 maps each byte to one char, so matcher offsets in raw are also byte offsets in
      // pdf.
      String raw=new String(pdf, StandardCharsets.ISO_8859_1);
      StringBuffer text=new StringBuffer();
      // Matches the stream keyword followed by a newline, with the lookbehind skipping endstream,
      // so each match ends where compressed data begins.
      Matcher stream=Pattern.compile("(?<!end)stream\n").matcher(raw);
      while (stream.find()) {
        Inflater inflater=new Inflater();
        // Inflation stops at the end of the zlib data, so the later bytes passed in are not read.
        inflater.setInput(pdf, stream.end(), pdf.length-stream.end());
        // A single inflate call into 64 KiB, so at most the first 65536 inflated bytes of each
        // stream are kept.
        byte[] out=new byte[65536];
        text.append(new String(out, 0, inflater.inflate(out), StandardCharsets.ISO_8859_1));
      }
      return text.toString();
    }

    @Test
    public void refusedAndUnknownActionsNameTheAction() throws Exception {
      // Both a refused internal action and an unknown one answer 500 with a body that names the
      // action.
      HttpResponse<byte[]> response=send(request("infraAction=_logon"));
      assertEquals(500, response.statusCode());
      assertTrue(new String(response.body(), StandardCharsets.UTF_8).contains("_logon"));
      response=send(request("infraAction=nothing"));
      assertEquals(500, response.statusCode());
      assertTrue(new String(response.body(), StandardCharsets.UTF_8).contains("nothing"));
    }

    @Test
    public void eachActionIsLogged() throws Exception {
      get("infraAction=_calendar&date=");
      send(request("infraAction=missing"));
      String log=servletLog.toString();
      // Success lines read INFO:control:, then the action and an optional time in ms; (?s) lets
      // the dots span the other lines.
      assertTrue(log, log.matches("(?s).*INFO:control:_calendar:(\\d+ms)?\n.*"));
      // Failures log ERROR:control: and the action, followed later by the exception message naming
      // it.
      assertTrue(log, log.matches("(?s).*ERROR:control:missing:\n.*java.lang.Exception: Action 'missing' not found.*"));
    }
}
