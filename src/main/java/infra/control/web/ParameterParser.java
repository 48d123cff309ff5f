/*
 * Contract for copying an HTTP request's parameters into an Action; ControlServlet picks the
 * multipart or form implementation by content type.
 */
package infra.control.web;

import infra.control.Action;

import javax.servlet.http.HttpServletRequest;

public interface ParameterParser {
  void parse(HttpServletRequest request, Action action) throws Exception;
}
