/*
 * The library's short example, standing in for a portal web application: real Jetty 9.4 as the
 * servlet container on http://127.0.0.1:8080, with GenericValidationFilter in front of a servlet
 * that answers /software/breadcrumb?mdfid=<id> with the client's address (IPUtil) and the
 * breadcrumb trail of the node (SDPBreadCrumbUtil). Needs the stand-ins (StandIns) running.
 */
package stubs;

import com.cisco.support.sdp.common.sdpsharedutils.filter.GenericValidationFilter;
import com.cisco.support.sdp.common.sdpsharedutils.util.IPUtil;
import com.cisco.support.sdp.common.sdpsharedutils.util.SDPBreadCrumbUtil;
import com.cisco.support.sdp.common.sdpsharedutils.vos.BreadCrumbVO;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class ValidationFilterExample {

	public static final int PORT = 8080;

	static class BreadcrumbServlet extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
			response.setContentType("text/plain");
			PrintWriter out = response.getWriter();
			out.println("client: " + IPUtil.getActualClientIpAddress(request));
			try {
				BreadCrumbVO[] trail = SDPBreadCrumbUtil.getBreadCrumbVOs(request.getParameter("mdfid"),
						request.getParameter("flowid"), request.getParameter("catid"), request.getParameter("softwareid"));
				for (BreadCrumbVO crumb : trail) {
					out.println(crumb.getOrder() + " " + crumb.getTitle() + " (" + crumb.getId() + ")");
				}
			} catch (Exception e) {
				throw new ServletException(e);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		ServletContextHandler context = new ServletContextHandler();
		context.addFilter(GenericValidationFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		context.addServlet(new ServletHolder(new BreadcrumbServlet()), "/software/breadcrumb");
		Server server = new Server(new InetSocketAddress("127.0.0.1", PORT));
		server.setHandler(context);
		server.start();
		server.join();
	}
}
