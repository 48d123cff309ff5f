package infra.control.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs each job through ControlServlet in an embedded Jetty, mapped at /control as in web.xml.
 */
public class ControlServletTest {
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
      server=new Server(new InetSocketAddress("localhost", 0));
      ServletContextHandler context=new ServletContextHandler(ServletContextHandler.SESSIONS);
      context.addServlet(ControlServlet.class, "/control");
      server.setHandler(context);
      server.start();
    }

    @AfterClass
    public static void stop() throws Exception {
      server.stop();
    }

    private static HttpResponse<String> get(String query) throws Exception {
      URI uri=URI.create("http://localhost:"+((ServerConnector) server.getConnectors()[0]).getLocalPort()+"/control?"+query);
      return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void calendarShowsTheMonthOfTheDate() throws Exception {
      HttpResponse<String> response=get("infraAction=_calendar&inputDateName=due&date=15/03/2026");
      assertEquals(200, response.statusCode());
      String page=response.body();
      assertTrue(page.contains(">March 2026<"));
      assertTrue(page.contains("date=15/02/2026&inputDateName=due"));
      assertTrue(page.contains("date=15/04/2026&inputDateName=due"));
      assertTrue(page.contains("elements['due'].value='31/03/2026';self.close();\">31</a>"));
    }
}
