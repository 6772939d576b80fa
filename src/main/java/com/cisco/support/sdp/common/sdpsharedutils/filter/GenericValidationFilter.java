/*
 * Servlet filter that checks each request with ESAPIValidator.validate and treats any non-empty
 * result as a rejection. init reads two init parameters, and doFilter uses them to pick the reply:
 * forward to a handler path if one is set, else write the configured message, else write the
 * validation message itself. A request that passes goes on down the filter chain; a rejected one
 * never reaches it. init must run before doFilter, or both fields stay null and rejections echo
 * the raw validation message.
 */
package com.cisco.support.sdp.common.sdpsharedutils.filter;

import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.util.ESAPIValidator;
import com.cisco.support.sdp.common.sdpsharedutils.util.StringValidator;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet Filter implementation class GenericValidationFilter
 */
public class GenericValidationFilter implements Filter {

    /**
     * Text written to the response on rejection when no handler path is configured; stays null if
     * the init parameter is absent.
     */
    private String errorResponseMessage = null;
    /**
     * Dispatcher path that receives rejected requests; it takes precedence over
     * errorResponseMessage whenever it is non-empty.
     */
    private String errorResponseHandler = null;

    /**
     * @see javax.servlet.Filter#destroy()
     */
    public void destroy() {
        SDPLogger.debugLog(GenericValidationFilter.class, "destroy", "GenericValidationFilter - destroy: "
                + new Date());
    }

    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
            throws IOException, ServletException {
        SDPLogger.debugLog(GenericValidationFilter.class, "doFilter", "GenericValidationFilter - doFilter - begin: "
                + new Date());
        String validationMsg = null;
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        // validate the request parameters and headers using the ESAPI validation
        // rules configured
        validationMsg = ESAPIValidator.validate(request);
        // A null or empty message means the request passed; anything else is a failure, and the
        // chain below is skipped for the rest of this method.
        if (!StringValidator.isNullorEmpty(validationMsg)) {
            SDPLogger.debugLog(GenericValidationFilter.class, "doFilter",
                    "GenericValidationFilter - input validation failed : " + validationMsg);

            // validation fail - send the error message to the configured error
            // response handler
            if (!StringValidator.isNullorEmpty(errorResponseHandler)) {
                // Flag set before the forward so the handler can tell it was reached through a
                // validation failure.
                servletRequest.setAttribute("validationfiltererror", true);
                request.getRequestDispatcher(errorResponseHandler).forward(servletRequest, servletResponse);
            } else if (!StringValidator.isNullorEmpty(errorResponseMessage)) {
                PrintWriter printWriter = ((HttpServletResponse) servletResponse).getWriter();
                printWriter.println(errorResponseMessage);
            } else {
                // Fallback when neither init parameter is set: the validator's own message goes to
                // the client.
                PrintWriter printWriter = ((HttpServletResponse) servletResponse).getWriter();
                printWriter.println(validationMsg);
            }

        } // valid input
        else {
            SDPLogger.debugLog(GenericValidationFilter.class, "doFilter",
                    "GenericValidationFilter - input validation pass");
            // Only valid requests reach the next filter or servlet.
            filterChain.doFilter(servletRequest, servletResponse);
        }
        SDPLogger.debugLog(GenericValidationFilter.class, "doFilter", "GenericValidationFilter - doFilter - end: "
                + new Date());
    }

    public void init(FilterConfig filterConfig) throws ServletException {
        SDPLogger.debugLog(GenericValidationFilter.class, "init", "GenericValidationFilter - init - begin: "
                + new Date());
        // A parameter missing from the filter configuration yields null, which doFilter treats as
        // not configured.
        this.errorResponseMessage = filterConfig.getInitParameter("errorResponseMessage");
        this.errorResponseHandler = filterConfig.getInitParameter("errorResponseHandler");
        SDPLogger.debugLog(GenericValidationFilter.class, "init", "GenericValidationFilter - init - end: "
                + new Date());
    }
}
