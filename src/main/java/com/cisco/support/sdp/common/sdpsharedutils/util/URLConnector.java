/*
 * Static helpers that send HTTP GET or POST requests over HttpURLConnection and return the whole
 * response body as a string. Each call opens its own connection, may add a Basic or Bearer
 * Authorization header, sets a read timeout, reads the body one character at a time decoded as
 * Cp1252, and disconnects in finally; no state is shared between calls. The read timeout comes
 * from SDPResourceBundleUtil unless the caller passes one. Failures are logged and rethrown, and
 * some variants swap the exception for a constant message.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import java.util.Base64;

/**
 * <ul>
 * <li>Used for performing HTTP GET methods
 * <li>Used for Performing HTTP POST methods
 * </ul>
 */
public class URLConnector
{

	/**
	 * Get Response of HTTP request
	 * 
	 * @param serviceUrl
	 *          - Service URL
	 * @param userName
	 * @param password
	 * @return
	 */

	public static String getResponse(String serviceUrl, String userName, String password) throws Exception
	{
		InputStream in = null;
		// The StringBuffer collects the decoded characters; it is returned even when nothing was
		// read, giving an empty string.
		StringBuffer sb = new StringBuffer("");
		HttpURLConnection httpConnection = null;

		try
		{
			URL url = new URL(serviceUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setUseCaches(false);
			httpConnection.setAllowUserInteraction(false);

			// The header is added only when both user name and password are non-empty; for "a" and
			// "b" the value is "Basic YTpi". getBytes uses the platform default charset.
			if (!StringValidator.isNullorEmpty(userName) && !StringValidator.isNullorEmpty(password))
			{
				Base64.Encoder enc = Base64.getEncoder();
				String userpassword = userName + ":" + password;
				String encodedAuthorization = enc.encodeToString(userpassword.getBytes());
				httpConnection.setRequestProperty("Authorization", "Basic " + encodedAuthorization);
			}

			// This is set before getResponseCode because that call sends the request and reads the
			// status, so a later setting would not cover it.
			httpConnection.setReadTimeout(SDPResourceBundleUtil.getSDSPServicesTimeout());
			// The status code is not checked; for a 4xx or 5xx status getInputStream throws an
			// IOException, which ends in the catch block below.
			httpConnection.getResponseCode();
			in = httpConnection.getInputStream();
			// Cp1252 maps each byte to one character, and each read() yields one character until
			// it returns -1 at end of stream.
			InputStreamReader isReader = new InputStreamReader(in, "Cp1252");
			int j = 0;

			while ((j = isReader.read()) != -1)
			{
				sb.append((char) j);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			SDPLogger.errorLog(URLConnector.class, "getResponse", "Exception : " + e.getMessage());
			SDPLogger.errorLog(URLConnector.class, "getResponse", "serviceUrl : " + serviceUrl);
			// The original exception is rethrown after logging, and the finally block still closes
			// the stream and the connection.
			throw e;
		}
		finally
		{
			// If in.close() itself throws here, its IOException replaces any exception already
			// leaving the try block.
			if (in != null)
			{
				in.close();
			}
			if (httpConnection != null)
			{
				httpConnection.disconnect();
			}
		}

		return sb.toString();
	}

	/**
	 * Get Response of HTTP POST request
	 * 
	 * @param serviceUrl
	 *          - Service URL
	 * @param params
	 *          - Parameters for HTTP POST request
	 * @param userName
	 * @param password
	 * @return
	 */

	public static String getPOSTResponse(String serviceUrl, String params, String userName, String password) throws Exception
	{
		InputStream in = null;
		StringBuffer sb = new StringBuffer();
		HttpURLConnection httpConnection = null;

		try
		{
			URL url = new URL(serviceUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			// setDoOutput(true) is required before getOutputStream, and with the default method it
			// turns the request into a POST.
			httpConnection.setDoOutput(true);
			httpConnection.setUseCaches(false);
			httpConnection.setAllowUserInteraction(false);

			if (!StringValidator.isNullorEmpty(userName) && !StringValidator.isNullorEmpty(password))
			{
				Base64.Encoder enc = Base64.getEncoder();
				String userpassword = userName + ":" + password;
				String encodedAuthorization = enc.encodeToString(userpassword.getBytes());
				httpConnection.setRequestProperty("Authorization", "Basic " + encodedAuthorization);
			}
			// Content-Type is chosen by substrings of the URL. indexOf > 0 ignores a match at
			// position 0, and a URL with both markers gets application/xml because that branch is
			// tested first.
			if (serviceUrl.indexOf("IDREAD") > 0)
			{
				httpConnection.setRequestProperty("Content-Type", "application/xml");
			}
			else if (serviceUrl.indexOf("rpfservice") > 0) // RPF
			{
				httpConnection.setRequestProperty("Content-Type", "application/json");
			}
			else
			{
				httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			}

			// writeBytes sends only the low eight bits of each char, so params must already be
			// plain single-byte text, such as form-encoded ASCII.
			DataOutputStream printout = new DataOutputStream(httpConnection.getOutputStream());
			printout.writeBytes(params);
			printout.flush();
			// The body is finished and closed before the status is requested, since
			// getResponseCode completes the request.
			printout.close();

			httpConnection.setReadTimeout(SDPResourceBundleUtil.getSDSPServicesTimeout());

			// Only status 200 is read. Any other status, 201 or 204 included, returns an empty
			// string with no exception.
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				in = httpConnection.getInputStream();
				InputStreamReader isReader = new InputStreamReader(in, "Cp1252");
				int j = 0;
				while ((j = isReader.read()) != -1)
				{
					sb.append((char) j);
				}
			}

			// The stream is closed here and checked again in finally.
			if (in != null)
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			SDPLogger.errorLog(URLConnector.class, "getResponse", "Exception : " + e.getMessage());
			SDPLogger.errorLog(URLConnector.class, "getResponse", "serviceUrl : " + serviceUrl);
			throw e;
		}
		finally
		{

			if (in != null)
			{
				in.close();
			}
			if (httpConnection != null)
			{
				httpConnection.disconnect();
			}
		}

		return sb.toString();
	}

	/**
	 * Get Response of an empty HTTP POST request for SSO
	 * 
	 * @param serviceUrl
	 *          - Service URL
	 * @return
	 */
	public static String getSSOPOSTResponse(String serviceUrl) throws Exception
	{
		InputStream in = null;
		StringBuffer sb = new StringBuffer();
		HttpURLConnection httpConnection = null;

		try
		{
			// The log entry is written under CPRAPIUtil's class, not URLConnector's.
			SDPLogger.infoLog(CPRAPIUtil.class, "getSSOPOSTResponse", "Service URL:" + serviceUrl);
			URL url = new URL(serviceUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setDoOutput(true);
			httpConnection.setUseCaches(false);
			httpConnection.setAllowUserInteraction(false);

			// Opening and then closing the output stream without writing sends a POST with an
			// empty body.
			DataOutputStream printout = new DataOutputStream(httpConnection.getOutputStream());

			printout.flush();
			printout.close();

			httpConnection.setReadTimeout(SDPResourceBundleUtil.getSDSPServicesTimeout());

			// A status other than 200 yields an empty string rather than an exception.
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				in = httpConnection.getInputStream();
				InputStreamReader isReader = new InputStreamReader(in, "Cp1252");
				int j = 0;
				while ((j = isReader.read()) != -1)
				{
					sb.append((char) j);
				}
			}

			if (in != null)
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// These log calls pass the exception itself as well as its message, unlike the other
			// methods.
			SDPLogger.errorLog(URLConnector.class, "getResponse", "Exception : " + e.getMessage(), e);
			SDPLogger.errorLog(URLConnector.class, "getResponse", "serviceUrl : " + serviceUrl, e);
			throw e;
		}
		finally
		{

			if (in != null)
			{
				in.close();
			}
			if (httpConnection != null)
			{
				httpConnection.disconnect();
			}
		}

		return sb.toString();
	}

	/**
	 * Get Response of HTTP POST request for OAuth API by passing
	 * token in the header
	 * 
	 * @param serviceUrl
	 *          - Service URL
	 * @param params
	 *          - Parameters for HTTP POST request
	 * @param accessToken
	 *          - OAuth Token
	 * @return
	 */

	public static String getAPIPOSTResponse(String serviceUrl, String params, String accessToken) throws Exception
	{
		// Same flow as getPOSTResponse, but it authenticates with a bearer token instead of a user
		// name and password.
		InputStream in = null;
		StringBuffer sb = new StringBuffer();
		HttpURLConnection httpConnection = null;

		try
		{
			URL url = new URL(serviceUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setDoOutput(true);
			httpConnection.setUseCaches(false);
			httpConnection.setAllowUserInteraction(false);

			// A null or empty token sends the request with no Authorization header at all.
			if (!StringValidator.isNullorEmpty(accessToken))
			{
				httpConnection.setRequestProperty("Authorization", "Bearer " + accessToken);
			}
			// Content-Type is chosen from the URL by the same rules as in getPOSTResponse.
			if (serviceUrl.indexOf("IDREAD") > 0)
			{
				httpConnection.setRequestProperty("Content-Type", "application/xml");
			}
			else if (serviceUrl.indexOf("rpfservice") > 0) // RPF
			{
				httpConnection.setRequestProperty("Content-Type", "application/json");
			}
			else
			{
				httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			}

			DataOutputStream printout = new DataOutputStream(httpConnection.getOutputStream());
			printout.writeBytes(params);
			printout.flush();
			printout.close();

			httpConnection.setReadTimeout(SDPResourceBundleUtil.getSDSPServicesTimeout());

			// As in getPOSTResponse, only a 200 response body is returned; other statuses give "".
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				in = httpConnection.getInputStream();
				InputStreamReader isReader = new InputStreamReader(in, "Cp1252");
				int j = 0;
				while ((j = isReader.read()) != -1)
				{
					sb.append((char) j);
				}
			}

			if (in != null)
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			SDPLogger.errorLog(URLConnector.class, "getResponse", "Exception : " + e.getMessage());
			SDPLogger.errorLog(URLConnector.class, "getResponse", "serviceUrl : " + serviceUrl);
			throw e;
		}
		finally
		{
			if (in != null)
			{
				in.close();
			}
			if (httpConnection != null)
			{
				httpConnection.disconnect();
			}
		}

		return sb.toString();
	}

	/**
	 * Get Response of HTTP request with OAuth token
	 * 
	 * @param serviceUrl
	 *          - Service URL
	 * @param accessToken
	 *          - OAuth Token
	 * @return
	 */
	public static String getResponse(String serviceUrl, String accessToken) throws Exception
	{
		// Same GET flow as the user name and password variant, with an optional Bearer header
		// instead of Basic.
		InputStream in = null;
		StringBuffer sb = new StringBuffer("");
		HttpURLConnection httpConnection = null;

		try
		{
			URL url = new URL(serviceUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setUseCaches(false);
			httpConnection.setAllowUserInteraction(false);

			if (!StringValidator.isNullorEmpty(accessToken))
			{
				httpConnection.setRequestProperty("Authorization", "Bearer " + accessToken);
			}

			httpConnection.setReadTimeout(SDPResourceBundleUtil.getSDSPServicesTimeout());
			// The result is ignored; an error status surfaces only as an IOException from
			// getInputStream.
			httpConnection.getResponseCode();
			in = httpConnection.getInputStream();
			InputStreamReader isReader = new InputStreamReader(in, "Cp1252");
			int j = 0;

			while ((j = isReader.read()) != -1)
			{
				sb.append((char) j);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			SDPLogger.errorLog(URLConnector.class, "getResponse", "Exception : " + e.getMessage());
			SDPLogger.errorLog(URLConnector.class, "getResponse", "serviceUrl : " + serviceUrl);
			throw e;
		}
		finally
		{
			if (in != null)
			{
				in.close();
			}
			if (httpConnection != null)
			{
				httpConnection.disconnect();
			}
		}
		return sb.toString();
	}

	/**
	 * Get Response of HTTP request with OAuth token
	 * 
	 * @param serviceUrl
	 *          - Service URL
	 * @param accessToken
	 *          - OAuth Token
	 * @param timeout
	 *          - Read timeout in milliseconds
	 * @return
	 */
	public static String getResponse(String serviceUrl, String accessToken, int timeout) throws Exception
	{
		// GET with a bearer token and a caller-supplied read timeout. Unlike the other getResponse
		// variants, it checks the status itself and turns failures into messages taken from
		// SDPSharedUtilsConstants.
		InputStream in = null;
		StringBuffer sb = new StringBuffer("");
		HttpURLConnection httpConnection = null;

		try
		{
			URL url = new URL(serviceUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setUseCaches(false);
			httpConnection.setAllowUserInteraction(false);

			if (!StringValidator.isNullorEmpty(accessToken))
			{
				httpConnection.setRequestProperty("Authorization", "Bearer " + accessToken);
			}

			// timeout is in milliseconds. Per HttpURLConnection, 0 means wait indefinitely and a
			// negative value throws IllegalArgumentException.
			httpConnection.setReadTimeout(timeout);

			// Any status other than 200 becomes an exception: 403 gives SERVICE_FORBIDDEN and
			// every other status gives SERVICE_FAIL. These exceptions pass through the generic
			// catch below unchanged.
			if (httpConnection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN)
				{
					throw new Exception(SDPSharedUtilsConstants.SERVICE_FORBIDDEN);
				}
				else
				{
					throw new Exception(SDPSharedUtilsConstants.SERVICE_FAIL);
				}

			}

			in = httpConnection.getInputStream();
			InputStreamReader isReader = new InputStreamReader(in, "Cp1252");
			int j = 0;

			while ((j = isReader.read()) != -1)
			{
				sb.append((char) j);
			}

			if (in != null)
			{
				in.close();
			}

		}
		catch (SocketTimeoutException e)
		{
			// SocketTimeoutException must be caught before Exception because it is a subclass. Its
			// cause is logged, and callers receive a new Exception carrying SERVICE_TIMEOUT.
			SDPLogger.errorLog(URLConnector.class, "getResponse", "Exception : " + e.getMessage());
			SDPLogger.errorLog(URLConnector.class, "getResponse", "serviceUrl : " + serviceUrl);
			throw new Exception(SDPSharedUtilsConstants.SERVICE_TIMEOUT);
		}
		catch (Exception e)
		{
			SDPLogger.errorLog(URLConnector.class, "getResponse", "Exception : " + e.getMessage());
			SDPLogger.errorLog(URLConnector.class, "getResponse", "serviceUrl : " + serviceUrl);
			// Exceptions other than timeouts, including the status exceptions thrown above, are
			// rethrown as they are.
			throw e;
		}
		finally
		{
			if (in != null)
			{
				in.close();
			}
			if (httpConnection != null)
			{
				httpConnection.disconnect();
			}
		}
		return sb.toString();
	}

	/**
	 * Get Response of an empty HTTP POST request for the SSO token service
	 * 
	 * @param serviceUrl
	 *          - Service URL
	 * @param timeout
	 *          - Read timeout in milliseconds
	 * @return
	 */
	public static String getSSOPOSTResponse(String serviceUrl, int timeout) throws Exception
	{
		// Empty-body POST like the one-argument getSSOPOSTResponse, but with a caller-supplied
		// read timeout in milliseconds and a different failure contract.
		InputStream in = null;
		StringBuffer sb = new StringBuffer();
		HttpURLConnection httpConnection = null;

		try
		{
			SDPLogger.infoLog(URLConnector.class, "getSSOPOSTResponse", "Service URL:" + serviceUrl);
			URL url = new URL(serviceUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setDoOutput(true);
			httpConnection.setUseCaches(false);
			httpConnection.setAllowUserInteraction(false);

			DataOutputStream printout = new DataOutputStream(httpConnection.getOutputStream());

			printout.flush();
			printout.close();

			// This timeout applies to reading the status and the body, because it is set before
			// getResponseCode.
			httpConnection.setReadTimeout(timeout);

			// A non-200 status still returns an empty string rather than an error.
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				in = httpConnection.getInputStream();
				InputStreamReader isReader = new InputStreamReader(in, "Cp1252");
				int j = 0;
				while ((j = isReader.read()) != -1)
				{
					sb.append((char) j);
				}
			}

			if (in != null)
			{
				in.close();
			}

		}
		catch (Exception e)
		{
			SDPLogger.errorLog(URLConnector.class, "getResponse", "Exception : " + e.getMessage(), e);
			SDPLogger.errorLog(URLConnector.class, "getResponse", "serviceUrl : " + serviceUrl, e);
			// Every failure, including timeouts and a malformed URL, reaches callers only as
			// TOKEN_SERVICE_FAIL. The underlying exception survives only in the log.
			throw new Exception(SDPSharedUtilsConstants.TOKEN_SERVICE_FAIL);
		}
		finally
		{
			if (in != null)
			{
				in.close();
			}
			if (httpConnection != null)
			{
				httpConnection.disconnect();
			}
		}

		return sb.toString();
	}

}
