/*
 * Holds the shared values the portal modules use as request parameter names, query-string
 * fragments, JSON keys, property and cache key names, resource bundle names, SQL text and
 * stored-procedure calls. Almost every member is a literal. RESOURCE_CONTEXT is the exception: it
 * is filled once, during class initialization, by RESOURCE_CONTEXT_METHOD, which reads the
 * environment name from the imported lifecycle class and picks one of four static-resource base
 * URLs. Static fields initialize in textual order, so that call runs when its declaration is
 * reached, and everything it reads must already be set or be a compile-time constant. Several
 * fields are static but not final, so they are shared, read at run time, and can be reassigned by
 * any code that sees them.
 */
package com.cisco.support.sdp.common.sdpsharedutils.constants;

import com.cisco.support.sdp.common.sdpsharedutils.util.CiscoLifeCycle;

/**
 * Has only static members and no explicit constructor, so the compiler adds a public no-argument
 * one. Every final String or number set from a literal is a compile-time constant that gets copied
 * into each class using it, so changing such a value needs those classes to be recompiled too.
 */
public class SDPSharedUtilsConstants {
	/**
	 * Common Contants
	 */
	public static final String DEVENV = "dev";
	/**
	 * The declared type is Object even though the value is a String. That is enough for equals
	 * checks and map lookups, but it must be cast before being passed where a String is required.
	 * ACCESSLEVEL and JSON_DCS_ID_ACCESS_LVL hold the same text typed as String.
	 */
	public static final Object ACCESS_LEVEL = "accessLevel"; 
	/**
	 * RESOURCE_CONTEXT_METHOD has no branch for this name, so an environment reported as
	 * previewstage falls through to the production resource URL.
	 */
	public static final String PREVIEWSTAGEENV = "previewstage";
	public static final String STAGEENV = "stage";
	public static final String LTENV = "lt";
	public static final String PRODENV = "prod";
	/**
	 * Matched case-insensitively together with DEVENV, so both local and dev runs resolve to the
	 * dev resource URL.
	 */
	public static final String LOCALENV = "local";
	public static final String CISCOLIFE = "cisco.life";
	
	
	public static final String  CONFIGFILE="sdpsharedutils-config.xml";
	public static final String  JDBCTEMPLATE="jdbcTemplate";
	/**
	 * The value is Java's alias for the single-byte windows-1252 charset, so characters outside
	 * that set cannot be encoded and decoded back unchanged through it.
	 */
	public static final String UNICODE_CHARSET = "Cp1252";
	
	public static final String COLON = ":";
	/**
	 * Header name used with BASIC or BEARER below. For example, user u and password p are joined
	 * with COLON as u:p, which Base64-encodes to dTpw, giving the header value Basic dTpw.
	 */
	public static final String AUTHORIZATION = "Authorization";
	/**
	 * The trailing space is part of the scheme prefix, so the credential is appended directly with
	 * no separator of its own. BEARER below follows the same rule for a token.
	 */
	public static final String BASIC = "Basic ";
	public static final String BEARER = "Bearer ";
	/**
	 * A dotted, fully qualified base name with no .properties extension, in the form a resource
	 * bundle lookup by base name takes, unlike the RB_ file names further down.
	 */
	public static final String PROPFILE = "com.cisco.support.sdp.common.sdpsharedutils.properties.SDPSharedUtilsProperties";
	public static final String CDC_DOCUMENTUM_LOCAL_RESOURCE_BUNDLE = "com.cisco.support.sdp.common.sdpsharedutils.properties.Software_en_US";
	
	public static final String EMPTY_STRING = "";
	public static final String SLASH = "/";

	/**
	 * Breadcrumb Portlet Contants
	 */
	public static final String PARAM_DVDID = "dvdid";
	/**
	 * These values are the literal parameter names sent in requests. Changing a value changes the
	 * wire name, and links built with the old text no longer carry a matching parameter. Renaming
	 * only the constant changes nothing outside the source.
	 */
	public static final String PARAM_FLOWID = "flowid";
	public static final String PARAM_SOFTTYPEID = "softwareid";
	public static final String PARAM_RELVER = "release";
	public static final String PARAM_RELTYPE = "reltype";
	public static final String PARAM_SOFTTYPE_NAME = "swname";
	public static final String PARAM_RELLIFECYCLE = "rellifecycle";
	public static final String PARAM_RELIND = "relind";
	public static final String PARAM_SORTPARAM = "sortparam";
	public static final String PARAM_OS = "os";
	public static final String PARAM_MDFID = "mdfid";

	/**
	 * Software Find Portlet Constants
	 */
	public static final String PARAM_ADD_OPTION = "addoption";

	/**
	 * View and Compare Portlet Constants
	 */
	public static final String PARAM_IMAGE_ID1 = "imgid1";
	/**
	 * The 1 and 2 suffixes pair each field of the first compared image with the same field of the
	 * second, for example imgid1 with imgid2 and fid1 with fid2.
	 */
	public static final String PARAM_IMAGE_ID2 = "imgid2";
	public static final String PARAM_FEATURESET_ID1 = "fid1";
	public static final String PARAM_FEATURESET_ID2 = "fid2";
	public static final String PARAM_FEATURESET_DESC1 = "fdesc1";
	public static final String PARAM_FEATURESET_DESC2 = "fdesc2";
	public static final String PARAM_FEATURE_FLAG = "fflag";
	public static final String PARAM_IMAGEGUID= "imageGuId";

	/**
	 * Software Navigator Portlet Constants
	 */
	public static final String PARAM_OPER = "a";
	/**
	 * Holds the same text as PARAM_OPER and PARAM_ISVIEW_FLAG_VALUE, so a string comparison cannot
	 * tell which of them produced a given a.
	 */
	public static final String PARAM_OPER_ADD = "a";

	public static final String PARAM_OPER_CART_DETAILS = "cartdt";
	public static final String PARAM_OPER_EST_CART= "est";
	public static final String PARAM_OPER_REMOVE = "r";
	public static final String PARAM_TREE_MDFID = "treeMdfId";
	public static final String PARAM_TREE_NAME = "treename";
	public static final String PARAM_ISLATEST_REL = "isLatestRel";
	public static final String PARAM_ISVIEW_FLAG = "sd";
	public static final String PARAM_ISVIEW_FLAG_VALUE = "a";
	public static final String PARAM_CARTID = "cartId";
	public static final String PARAM_FROM_RELVER = "frver";
	public static final String PARAM_TO_RELVER = "trver";
	public static final String PARAM_RETDATE = "retdate";
	public static final String PARAM_FROM_IMAGE = "fimage";
	public static final String PARAM_TO_IMAGE = "timage";
	public static final String PARAM_REL_MDFID = "relmdfid";
	public static final String PARAM_MODEL_NAME = "modelname";
	public static final String PARAM_USER_TYPE ="userType";
	public static final String PARAM_TRACK_ACTIVITY_CS_VALUES="tacsvalues";
	public static final String PARAM_REDIRECT_APP_ID = "i";

	//SDS : utilities
	public static final String QUES_MARK = "?";
	/**
	 * Query strings are joined as base + QUES_MARK + name + EQUALS + value, with AMP before each
	 * later pair. For example, base /x with dvdid 5 and flowid 7 gives /x?dvdid=5&flowid=7.
	 */
	public static final String AMP = "&";
	public static final String EQUALS = "=";

	public static final String JSON_SNS_RESPONSE = "sns_response";
	public static final String JSON_SUCCESS = "success";
	public static final String TRUE = "true";
	public static final String JSON_ST_LIST = "stlist";
	public static final String JSON_OS_LIST = "oslist";
	public static final String JSON_OPERATING_SYSTEM_NAME = "operSysName";
	public static final String SERV_EXCEP = "Exception occurred in service";
	public static final String JSON_MDF_SOFTWARE_ID = "softwareId";

	public static final String PARAM_SDS = "SDS";
	public static final String PARAM_TB = "TB";

	public static final String PARAM_LEAFNODE_Y = "Y";
	public static final String PARAM_LEAFNODE_N = "N";
	public static final String PARAM_LEAFNODE_S = "S";

	public static final String PARAM_ACCESS_LEVEL_0 = "0";
	public static final String PARAM_ACCESS_LEVEL_1 = "1";

	public static final String PARAM_CAT_ID = "catid";

	public static final String AMPERSAND = "&";


	public static final String STLIST = "stlist";
	public static final String OSLIST = "oslist";

	public static final String GLAAPPL = "glaappl";
	public static final String NGW_STATS_APPL = "ngwstatsappl";

	/**
	 * Each value equals the constant's own name rather than being a URL. The trailing underscore
	 * means any text appended directly lands after it, so appending X gives
	 * SERVICE_URL_BREADCRUMB_X.
	 */
	public static final String SERVICE_URL_BREADCRUMB_ = "SERVICE_URL_BREADCRUMB_";
	public static final String SERVICE_URL_STOS_ = "SERVICE_URL_STOS_";
	public static final String SERVICE_URL_PSANONIOS_ = "SERVICE_URL_PSANONIOS_";
	public static final String SERVICE_URL_PSAIOS_ = "SERVICE_URL_PSAIOS_";
	public static final String SERVICE_URL_PSA_CAT_MDF_HIERARCHY_CACHE_ = "SERVICE_URL_PSA_CAT_MDF_HIERARCHY_CACHE_";
	public static final String SERVICE_URL_FIND_ = "SERVICE_URL_FIND_";
	public static final String SERVICE_URL_AUTOSUGGEST_ = "SERVICE_URL_AUTOSUGGEST_";
	public static final String SERVICE_URL_RELEASE_ = "SERVICE_URL_RELEASE_";
	public static final String SERVICE_URL_IMAGELIST_ = "SERVICE_URL_IMAGELIST_";
	public static final String SERVICE_URL_IMAGE_VIEWCOMPARE_ = "SERVICE_URL_IMAGE_VIEWCOMPARE_";
	public static final String SERVICE_URL_IP_CHECK_ = "SERVICE_URL_IP_CHECK_";
	public static final String SERVICE_URL_RNP_CHECK_ = "SERVICE_URL_RNP_CHECK_";

	public static final String SERVICE_URL_SPF_ = "SERVICE_URL_SPF_";

	/**
	 * Like the SERVICE_URL_ group, each value equals its own name, but these have no trailing
	 * underscore.
	 */
	public static final String PORTAL_URL_SOFTWARETYPE_PAGE = "PORTAL_URL_SOFTWARETYPE_PAGE";
	public static final String PORTAL_URL_RELEASE_PAGE = "PORTAL_URL_RELEASE_PAGE";
	public static final String PORTAL_URL_PSA_PAGE = "PORTAL_URL_PSA_PAGE";
	public static final String PORTAL_URL_FIND_RESULTS = "PORTAL_URL_FIND_RESULTS";
	public static final String PORTAL_URL_FOR_TBCHECK = "PORTAL_URL_FOR_TBCHECK";
	public static final String PORTAL_URL_HOME_PAGE = "PORTAL_URL_HOME_PAGE";
	public static final String PORTAL_URL_VIEWCOMPARE_PAGE = "PORTAL_URL_VIEWCOMPARE_PAGE";
	public static final String PORTAL_URL_LOGIN_PAGE = "PORTAL_URL_LOGIN_PAGE";
	public static final String PORTAL_URL_REDIRECT_PAGE = "PORTAL_URL_REDIRECT_PAGE";
	public static final String PORTAL_URL_CART_PAGE = "PORTAL_URL_CART_PAGE";
	public static final String PORTAL_URL_PUB_CART_PAGE = "PORTAL_URL_PUB_CART_PAGE";
	public static final String PORTAL_URL_ADVISORY_PAGE = "PORTAL_URL_ADVISORY_PAGE";
	public static final String PORTAL_URL_CERTIFICATE_DESIGNATION = "PORTAL_URL_CERTIFICATE_DESIGNATION";
	public static final String PORTAL_URL_REDIRECT_PORTLET = "PORTAL_URL_REDIRECT_PORTLET";
	public static final String PORTAL_URL_DOWNLOAD = "PORTAL_URL_DOWNLOAD";
	public static final String PORTAL_URL_PUB_DOWNLOAD = "PORTAL_URL_PUB_DOWNLOAD";
	public static final String PORTAL_URL_LEGAL_EULA = "PORTAL_URL_LEGAL_EULA";
	public static final String PORTAL_URL_LEGAL_PUB_EULA = "PORTAL_URL_LEGAL_PUB_EULA";
	public static final String PORTAL_URL_LEGAL_K9 = "PORTAL_URL_LEGAL_K9";
	public static final String PORTAL_URL_LEGAL_ENTITLEMENT = "PORTAL_URL_LEGAL_ENTITLEMENT";
	public static final String PORTAL_URL_RESOURCES_CONTEXT = "PORTAL_URL_RESOURCES_CONTEXT";

	/**
	 * Download Cart constants
	 */
	public static final String SERVICE_URL_DOWNLOAD_CART_ = "SERVICE_URL_DOWNLOAD_CART_";

	/* Download Cart Init parameters */
	public static final String DOWNLOAD_CART_GEN_USERID = "dcn.gen";
	public static final String DOWNLOAD_CART_GEN_PWD = "DOWNLOAD_CART_PASSWORD_PLACEHOLDER";

	/* Download Cart Request Parameters */
	public static final String DOWNLOAD_CART_COUNT_KEY = "cartCountKey";

	/* Download Cart Query String Parameters *****/
	public static final String DOWNLOAD_CART_PARAM_CARTID = "&cartId=";
	/**
	 * Unlike the other cart fragments, this one has no leading &, so it must come first after the
	 * ? and every & fragment follows it. For example, ? + userId= + u1 + &cartId= + c9 + &load=0
	 * gives ?userId=u1&cartId=c9&load=0.
	 */
	public static final String DOWNLOAD_CART_PARAM_USERID = "userId=";
	public static final String DOWNLOAD_CART_PARAM_USERTYPE ="&userType=";
	/**
	 * Carries both the name and a fixed value of 0, so nothing is appended after it.
	 */
	public static final String DOWNLOAD_CART_PARAM_LOAD = "&load=0";
	public static final String DOWNLOAD_CART_PARAM_TREE_MDFID = "&treeMdfId=";
	public static final String DOWNLOAD_CART_PARAM_IMAGEGUID= "&imageGuId=";
	public static final String DOWNLOAD_CART_PARAM_ISLATEST_REL= "&isLatestRel=";
	public static final String DOWNLOAD_CART_PARAM_ISVIEW_FLAG= "&sViewFlag=";
	/**
	 * A URL appended after this fragment must be percent-encoded. Otherwise its own ? and &
	 * characters would be read as parameters of the outer query.
	 */
	public static final String DOWNLOAD_CART_PARAM_REFURL = "&referUrl=";

	/* Download Cart Operations */
	public static final String DOWNLOAD_CART_OPER_ADD_CART = "&oper=add";
	/**
	 * Each operation fragment holds both name and value. Appending two of them to one request
	 * would send the oper parameter twice with different values.
	 */
	public static final String DOWNLOAD_CART_OPER_REMOVE = "&oper=remove";
	public static final String DOWNLOAD_CART_OPER_CART_DETAILS = "&oper=cartdetails";
	public static final String DOWNLOAD_CART_OPER_ESTABLISH_CART= "&oper=estCart";

	/* Download Cart JSON Keys */
	public static final String DOWNLOAD_CART_JSON_IMAGEGUID = "imageGuid";
	public static final String DOWNLOAD_CART_JSON_CARTID = "cartId";
	public static final String DOWNLOAD_CART_JSON_CARTCOUNT = "cartCount";
	public static final String DOWNLOAD_CART_JSON_GOOD_CART_CONTENT = "goodCartContent";
	public static final String DOWNLOAD_CART_JSON_BAD_CART_CONTENT = "badCartContent";
	
	/**
	 * Access level constants
	 */
	public static final int ACCESS_LEVEL_MDFCONCEPT_OPEN = 0;
	/**
	 * The numeric levels rise from open (0) to guest (1) to contract (2), with employee at 4
	 * further down. PARAM_ACCESS_LEVEL_0 and PARAM_ACCESS_LEVEL_1 hold the string forms of the
	 * first two.
	 */
	public static final int ACCESS_LEVEL_MDFCONCEPT_GUEST = 1;
	public static final int ACCESS_LEVEL_MDFCONCEPT_CONTRACT = 2;

	public static final String CONTRACT_REGISTERED = "Contract Registered";
	public static final String REGISTERED_GUEST = "Registered Guest";
	
	public static final String EMPLOYEE = "Employee";
	public static final int ACCESS_LEVEL_EMPLOYEE = 4;

	
	public static final String PARAM_ADVFLAG = "advflag";
	public static final String PARAM_DNFLAG = "D";
	public static final String PARAM_SAFLAG = "S";
	public static final String PARAM_ADDTOCART = "add";
	public static final String PARAM_DOWNLOAD = "download";

	public static final String PARAM_IMGNAME = "imgname";
	public static final String PARAM_IMGGUID = "imgguid";
	public static final String PARAM_PAGETYPE		   = "pagetype";
	public static final String PARAM_DCPAGE		 	   = "dc";
	public static final String PARAM_VCPAGE			   = "vc";
	public static final String PARAM_EXTPAGE			   = "external";
	
	public static final String PARAM_SUB_APPID = "subAppId";
	
	/**
	 * Each value equals its own name, so the text can be used directly as a message lookup key
	 * with no separate mapping table.
	 */
	public static final String SYSTEM_ERROR = "SYSTEM_ERROR";
	public static final String BOOKMARKING_ERROR = "BOOKMARKING_ERROR";
	public static final String CONTRACT_WARNING = "CONTRACT_WARNING";
	public static final String SOFTWARE_ADVISORY_ERROR = "SOFTWARE_ADVISORY_ERROR";
	public static final String DEFERRED_ADVISORY_ERROR = "DEFERRED_ADVISORY_ERROR";
	public static final String IMAGE_NOT_AVAIL_ERROR = "IMAGE_NOT_AVAIL_ERROR";
	public static final String K9_NOT_VALID_ERROR = "K9_NOT_VALID_ERROR";
	public static final String ADDCART_ADVISORY_ERROR ="ADDCART_ADVISORY_ERROR";
	public static final String BAD_IMAGE_ERROR = "BAD_IMAGE_ERROR";
	/**
	 * CNS Url Constants
	 */
	public static final String CNS_ALERT_TYPE 	= "?alerttype=10014";
	/**
	 * Only CNS_ALERT_TYPE above starts with ?, so it goes first and the & fragments follow.
	 * Fragments ending in = take their value right after them. For example, CNS_ALERT_TYPE +
	 * CNS_NOTINAME + n + CNS_LANGCODE gives ?alerttype=10014&name=n&langcode=en_US.
	 */
	public static final String CNS_NOTINAME		= "&name=";
	public static final String CNS_LANGCODE		= "&langcode=en_US";
	public static final String CNS_FREQ			= "&freq=";
	public static final String CNS_DELTYPE		= "&deltype=";
	public static final String CNS_MAIL			= "&mail=";
	public static final String CNS_MDFID			= "&mdfid=";
	public static final String CNS_SOFTID		= "&softid=";
	public static final String CNS_RELVER		= "&relver=";
	/**
	 * This fragment and the two after it hold both name and fixed value, so nothing is appended to
	 * them.
	 */
	public static final String CNS_NOTITYPE		= "&notificationType=Alert-Centric";
	public static final String CNS_APPID			= "&appid=SDSP";
	public static final String CNS_CREATEDBY		= "&createdby=SDSP_SYSTEM";
	public static final String CNS_USER_ENTITLEMENT		= "&userentitlement=";
	/**
	 * Ends with an underscore like the earlier SERVICE_URL_ values. The two constants after it
	 * have no underscore, so text appended to them joins with no separator.
	 */
	public static final String SERVICE_URL_CNS_		= "SERVICE_URL_CNS_";
	public static final String SERVICE_URL_ADD_DEVICE	= "SERVICE_URL_ADD_DEVICE";
	public static final String SERVICE_URL_MRU	= "SERVICE_URL_MRU";
	
	/**
	 * LDAP Url Constants
	 */
	public static final String LDAP_URL_ 			= "LDAP_URL_";
	/**
	 * The class name of the LDAP provider shipped with the JDK. It is given as the initial context
	 * factory when a JNDI directory context is created.
	 */
	public static final String LDAP_CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";
	/**
	 * A distinguished name read right to left: the ou entry sits beneath the o entry, and a search
	 * rooted here covers only that subtree.
	 */
	public static final String LDAP_BASE			= "ou=ccoentities,o=cco.cisco.com";
	
	public static final String SC = "sc";
	public static final String SOFTWARE_ON_CHASSIS = "Software on Chassis";
	public static final String SDPCATEGORY_CACHE = "SDPPSACategoryCache_";
	

	//Common
	public static final String SLASH_ZERO_QUESTION = "/0?";

	public static final String PLAIN	 	= "plain";
	/**
	 * PLAIN names only a text subtype, while TEXT_HTML is a full MIME type. A content type such as
	 * text/html; charset=UTF-8 joins TEXT_HTML and UTF8.
	 */
	public static final String UTF8		= "UTF-8";
	public static final String TEXT_HTML	= "text/html";
	
	/**
	 * The spaces are part of the values, so a + OPEN_SQUARE_BRAKET + b + CLOSE_SQUARE_BRAKET + c
	 * gives a [b] c. The round brackets below have no spaces.
	 */
	public static final String OPEN_SQUARE_BRAKET = " [";
	public static final String CLOSE_SQUARE_BRAKET = "] ";
	public static final String OPEN_CURVE_BRAKET = "(";
	public static final String CLOSE_CURVE_BRAKET = ")";
	public static final String DEFAULT = "default";
	/**
	 * Has a dot at both ends, so joining it between two names needs no extra separator.
	 */
	public static final String PORTAL = ".portal.";
	/**
	 * The Java literal holds two characters, a backslash and a dot. As a regular expression this
	 * matches one literal dot, so a.b split on it gives a and b. A bare dot would match every
	 * character, and the split would return an empty array.
	 */
	public static final String DOUBLE_SLASH = "\\.";
	
	/**
	 * Only one of these four is used, chosen by RESOURCE_CONTEXT_METHOD. They share the same path
	 * and differ only in host.
	 */
	public static final String RESOURCE_CONTEXT_PRD = "https://static.softwareportal.example/web/fw/softwareportal";
	public static final String RESOURCE_CONTEXT_STG = "https://stage.softwareportal.example/web/fw/softwareportal";
	public static final String RESOURCE_CONTEXT_LT = "https://lt.softwareportal.example/web/fw/softwareportal";
	public static final String RESOURCE_CONTEXT_DEV = "https://dev.softwareportal.example/web/fw/softwareportal";
	
	/**
	 * Not a compile-time constant, so callers read it at run time. It is computed once when the
	 * class initializes and stays fixed afterwards, so a later change in the reported environment
	 * is not picked up. The method reads only constants declared above this line, which keeps the
	 * initialization order sound.
	 */
	public static final String RESOURCE_CONTEXT = RESOURCE_CONTEXT_METHOD();
	
	public static final String JSON_BC_RESPONSE = "bcresponse";
	public static final String JSON_BC_TREE = "bc_tree";
	public static final String JSON_ID = "id";
	public static final String JSON_URL = "url";
	public static final String JSON_ORDER = "order";
	public static final String JSON_NAME = "name";
	public static final String JSON_ERROR_CODE = "error_code";
	
	public static final String JSON_METACLASS = "metaclass";

	// Session Attribute for Bean
	public static final String SESSION_BEAN = "SDPSharedSessionBean";

	/**
	 * Not final, so callers read the current value at run time and any code can change it for
	 * everyone.
	 */
	public static String ACCESSLEVEL_ANONYMOUS = "0";

	// Communities and Events Constants
	public static final String ACCESSLEVEL = "accessLevel";
	/**
	 * Starts with an underscore, like the next three, so appending it to a key yields
	 * KEY_ADMINMESSAGE with no extra separator.
	 */
	public static final String _ADMINMESSAGE = "_ADMINMESSAGE";
	public static final String _HTML = "_HTML";
	public static final String _STARTTIME = "_STARTTIME";
	public static final String _ENDTIME = "_ENDTIME";
	public static final String ALL = "ALL";
	/**
	 * A plain underscore held in a non-final field, so its current value is read at run time.
	 */
	public static String __ = "_";
	/**
	 * A date pattern with the month first, then day and four-digit year. HH is the 24-hour clock,
	 * so afternoon hours print as 13 to 23.
	 */
	public static final String DATE_FORMAT = "MM-dd-yyyy HH:mm:ss";

	// Software App ID
	public static final String APP_ID_SDSP = "APP_ID_SDSP";

	//Track Metrics Constants
	public static final String TRACK_METRICS_PAGE_LEVEL = "TRACK_METRICS_PAGE_LEVEL";
	public static final String TRACK_METRICS_SERVICE_LEVEL = "TRACK_METRICS_SERVICE_LEVEL";
	public static final String PARAM_APP_ID = "appid";
	/**
	 * Holds the same pattern as DATE_FORMAT but is a separate constant, so editing one leaves the
	 * other unchanged.
	 */
	public static final String DATE_FORMAT_TRACK_METRICS = "MM-dd-yyyy HH:mm:ss";
	/**
	 * All lower case, while REFERER further down is capitalized. Servlet header lookups ignore
	 * case, but a map keyed by the exact text does not.
	 */
	public static final String REQUEST_HEADER_REFERER = "referer";
	
	//Queries to get the parent category MDF IDs
	public static final String SQL_QUERY_GET_ALL_CATEGORY_MDF_IDS = "select vocab_id from sdsp_mdf_tree where parent_vocab_id = 268437593 union select vocab_id from sdsp_ios_tree where parent_vocab_id = 268437593";
	/**
	 * This query and the next each return one side of the union above. The union also drops ids
	 * found in both tables, so its row count can be lower than the two counts added. The parent id
	 * is written into the SQL text, so changing it means editing all three strings.
	 */
	public static final String SQL_QUERY_GET_IOS_CATEGORY_MDF_IDS = "select vocab_id from sdsp_ios_tree where parent_vocab_id = 268437593";
	public static final String SQL_QUERY_GET_NON_IOS_CATEGORY_MDF_IDS = "select vocab_id from sdsp_mdf_tree where parent_vocab_id = 268437593";
	/**
	 * Column label for the vocab_id column selected by the queries above.
	 */
	public static final String VOCAB_ID = "VOCAB_ID";
	
	// Cache Keys constants
	public static final String CACHE_KEY_SDSP_DOWNLOAD_CART_COUNT = "CACHE_KEY_SDSP_DOWNLOAD_CART_COUNT";
	/**
	 * Cache key names. The time-to-live below is in seconds: 24 × 60 × 60 = 86400 for one day. A
	 * cache that expects milliseconds would need it multiplied by 1000.
	 */
	public static final String CACHE_KEY_SDSP_BREAD_CRUMB_MAP = "CACHE_KEY_SDSP_BREAD_CRUMB_MAP";
	//Cache time to live, in seconds
	public static final int TIME_TO_LIVE_ONE_DAY=86400;
	
	//Portlets
	public static String PORTLET_NAME_SOFTWARE_NAVIGATOR = "SOFTWARE_NAVIGATOR_PORTLET";
	/**
	 * The portlet names in this group are not final, so they are read at run time and can be
	 * reassigned.
	 */
	public static String PORTLET_NAME_SOFTWARE_FIND = "SOFTWARE_FIND_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_TYPE = "SOFTWARE_TYPE_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_RELEASE = "SOFTWARE_RELEASE_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_FEATURE = "SOFTWARE_FEATURE_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_CART = "SOFTWARE_CART_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_ADVISORY = "SOFTWARE_ADVISORY_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_ENCRYPTION = "SOFTWARE_ENCRYPTION_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_MESSAGE = "SOFTWARE_MESSAGE_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_EULA = "SOFTWARE_EULA_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_DOWNLOAD_OPTIONS = "SOFTWARE_DOWNLOAD_OPTIONS_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_NON_JAVA_DOWNLOAD = "SOFTWARE_NON_JAVA_DOWNLOAD_PORTLET";
	public static String PORTLET_NAME_SOFTWARE_FEEDBACK = "SOFTWARE_FEEDBACK_PORTLET";

	//Track Metrics Names
	public static String PAGE_METRICS = "Page Metrics";
	/**
	 * Human-readable labels containing spaces and hyphens, not identifiers. Matching them means
	 * comparing the full text exactly.
	 */
	public static String DOWNLOAD_METRICS = "Download Metrics";
	public static String SERVICE_NAME_SNS_PSA = "Software Navigator Service - PSA";
	public static String SERVICE_NAME_SNS_PSA_IOS = "Software Navigator Service - PSA IOS";
	public static String SERVICE_NAME_SNS_SOFTWARE = "Software Navigator Service - Software";
	public static String SERVICE_NAME_SNS_OS = "Software Navigator Service - OS";
	public static String SERVICE_NAME_SNS_RELEASE = "Software Navigator Service - Release";
	public static String SERVICE_NAME_SNS_IMAGE = "Software Navigator Service - Image";
	public static String SERVICE_NAME_SNS_AUTOSUGGEST = "Software Navigator Service - Autosuggest";
	public static String SERVICE_NAME_SNS_FIND = "Software Navigator Service - Find";
	
	public static String SERVICE_NAME_RELEASE_NOTES = "Release Notes";
	public static String SERVICE_NAME_BTKSERVICE = "BTK Service";
	public static String SERVICE_NAME_BREADCRUMB = "Breadcrumb";
	public static String SERVICE_NAME_IVC = "View/Compare";
	public static String SERVICE_NAME_SCS_META = "SoftwareCatalog - Metadata Service";
	public static String SERVICE_NAME_SCS_IMAGEINFO = "SoftwareCatalog - ImageInfo Service";
	
	public static String SERVICE_NAME_LEGAL_K9_EULA = "Legal - K9 EULA";
	public static String SERVICE_NAME_LEGAL_K9_TRANSACT = "Legal - K9 Transact";
	public static String SERVICE_NAME_LEGAL_EULA_TRANSACT = "Legal - EULA Transact";
	public static String SERVICE_NAME_LEGAL_IP_CHECK = "Legal - IP Check";

	//Track matrices call types
	public static final String PAGE_NAME_REDIRECT = "Redirect";

	// Cache Keys constants
	public static final String CACHE_KEY_SDSP_ANON_IMAGE_DETAILS = "CACHE_KEY_SDSP_ANON_IMAGE_DETAILS";
	public static final String ZERO = "0";

	public static final String PUBLIC = "public";

	public static final String CACHE_KEY_SDSP_ANON_SHARED_PAGE_INFO = "CACHE_KEY_SDSP_ANON_SHARED_PAGE_INFO";
	
	//Stored procedures
	public static String TRACK_METRICS_PAGE_LEVEL_PROC = "begin sdsp_metrics_pkg.sdsp_log_page_metrics_sp(?, ?, ?, ?, ?, ?, ?); end;";
	/**
	 * Each ? is a bind parameter that the caller fills in order. This call takes 3, and the
	 * page-level call above takes 7. Both are anonymous PL/SQL blocks, so the semicolon after end
	 * belongs to the block text.
	 */
	public static String TRACK_METRICS_SERVICE_LEVEL_PROC = "begin sdsp_metrics_pkg.sdsp_log_service_metrics_sp(?, ?, ?); end;";
	
	public static String CISCO_PROFILE_MANAGER_ = "CISCO_PROFILE_MANAGER_";

	/**
	 * Takes 3 bind parameters. The insert call after it takes 15, and each ? must be bound in
	 * order or the statement fails.
	 */
	public static String REMOVE_MIGRETION_PROC = "begin swc_dcn_image_guid_pkg.pr_remove_migration_report(?, ?, ?); end;";
	public static String INSERT_MIGRETION_PROC = "begin swc_dcn_image_guid_pkg.pr_popl_migration_report(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
	/**
	 * MMM produces the abbreviated month name in the formatter's locale, so parsing text made with
	 * this pattern needs the same locale it was formatted with.
	 */
	public static String DATE_TYPE = "dd/MMM/yyyy";
	public static String FAIL = "FAIL";
	public static String ADD_OPTION_DOWNLOAD_NOW = "DN";
	/**
	 * The short codes that name the two add options. They are compared as plain strings, so case
	 * matters.
	 */
	public static String ADD_OPTION_ADD_TO_CART = "ATC";
	public static String PARAM_FLAG = "flag";


	// DOWNLOAD CART
	public static final String DOWNLOAD_CART_OPER_IMAGE_DETAILS = "&oper=imagedetails";
	public static final String PARAM_DC_IMAGEGUID= "imageGuid";

	//Download Cart Keys for JSON
	public static final String JSON_DCS_ID_TREENAME = "treeName";
	/**
	 * The same text as PARAM_ISLATEST_REL, so one string serves as both the request parameter name
	 * and the JSON field name.
	 */
	public static final String JSON_DCS_ID_IS_LATEST_RELEASE = "isLatestRel";
	public static final String JSON_DCS_ID_ERROR_MSG = "errorMessage";
	public static final String JSON_DCS_ID_MDFCONCEPT_NAME = "mdfConceptName";
	public static final String JSON_DCS_ID_SOFTWARE_TYPE_NAME = "softwareTypeName";
	public static final String JSON_DCS_ID_OS = "operatingSystem";
	public static final String JSON_DCS_ID_REL_VER="releaseVersion";
	public static final String JSON_DCS_ID_INSTALL_DOC = "installDoc";
	public static final String JSON_DCS_ID_HARDDISK_FOOT_PRINT = "hardDiskFootPrint";
	public static final String JSON_DCS_ID_PRODUCT_CODE = "productCode";
	public static final String JSON_DCS_ID_PLATFORM_NAME = "platformName";
	public static final String JSON_DCS_ID_RELEASE_DOC_URL="releaseDocUrl";
	public static final String JSON_DCS_ID_MD5 = "md5";
	public static final String JSON_DCS_ID_BSD = "bsd";
	public static final String JSON_DCS_ID_ROUTER_CHK_SUM="routerChecksum";
	public static final String JSON_DCS_ID_CRC = "crc";
	public static final String JSON_DCS_ID_SHA256_CHK_SUM="sha256Checksum";
	public static final String JSON_DCS_ID_CORE="core";
	public static final String JSON_DCS_ID_FILEPATH = "filePath";
	public static final String JSON_DCS_ID_MINDRAM = "minDRAM";
	public static final String JSON_DCS_ID_MINFLASH = "minFlash";
	public static final String JSON_DCS_ID_FILE_DESC = "fileDesc";
	public static final String JSON_DCS_ID_FILE_PUBLISH_DATE = "filePublishDate";
	public static final String JSON_DCS_ID_FILE_SIZE = "fileSize";
	public static final String JSON_DCS_ID_FILE_ID = "fileId";
	public static final String JSON_DCS_ID_SWDEFADVISORY = null;
	public static final String JSON_DCS_ID_FEATURESETDESC = "featuresetDesc";
	public static final String JSON_DCS_ID_MDF_ID = "mdfId";
	public static final String JSON_DCS_ID_FILE_NAME = "fileName";
	public static final String JSON_DCS_ID_ISK9="isK9";
	public static final String JSON_DCS_ID_ACCESS_LVL = "accessLevel";
	public static final String JSON_DCS_ID_MIG_SWTYPE = "migSoftwareType";
	public static final String JSON_DCS_ID_MIG_OS = "migOperatingSystem";
	public static final String JSON_DCS_ID_MIG_REL_VER="migReleaseVersion";
	public static final String JSON_DCS_ID_MIG_LIFECYCLE = "migLifeCycle";
	public static final String JSON_DCS_ID_MIG_TARGET_RETIREMENT_DATE = "migTargetRetirementDate";
	public static final String JSON_DCS_ID_FTP_SERVER_NAME = "ftpServerName";
	public static final String JSON_DCS_ID_TREE_MDFID = "treeMdfId";
	public static final String JSON_DCS_ID_ISBAD_IMAGE = null; 
	public static final String JSON_DCS_ID_IMAGEGUID = "imageGuid";
	public static final String JSON_DCS_ID_IMAGE_ADD_TIME = null; 
	public static final String JSON_DCS_ID_IS_LATEST_REL = null; 
	public static final String JSON_DCS_ID_REL_MDFID = "relMdfId";
	public static final String JSON_DCS_ID_MIG_MDFID = "migMdfId";
	public static final String JSON_DCS_ID_REF_URL = "refUrl";
	public static final String JSON_DCS_ID_HAS_FEATURE = "hasFeature";
	public static final String JSON_DCS_ID_SW_DEF_ADVISORY_URL = "swDefAdvisoryUrl";
	public static final String JSON_DCS_ID_SW_ADVORDEFFERED_FLAG = null; 
	public static final String JSON_DCS_ID_RELEASE_NOTES = "releaseNotes";
	public static final String JSON_DCS_ID_IMAGE_DETAILS = "imageDetails";
	public static final String JSON_DCS_ID_RELEASENOTES = "releaseNotes";
	public static final String JSON_DCS_ID_RELEASENOTE_NAME = "releaseNotesName";
	public static final String JSON_DCS_ID_RELEASENOTE_TYPE = "releaseNotesType";
	public static final String JSON_DCS_ID_RELEASENOTE_URL = "releaseNotesUrl";
	public static final String JSON_DCS_ID_SECURITY_ADVISORY = "securityAdvisory";
	public static final String JSON_DCS_ID_SECURITY_ADVISORY_NAME = "securityAdvisoryName";
	public static final String JSON_DCS_ID_SECURITY_ADVISORY_URL = "securityAdvisoryUrl";
	public static final String JSON_DCS_ID_RELATED_SOFTWARE = "relatedSoftware";
	public static final String JSON_DCS_ID_RELATED_SOFTWARE_NAME = "relatedSoftwareName";
	public static final String JSON_DCS_ID_RELATED_SOFTWARE_IMAGEMDFID = "relatedImageMdfId";
	public static final String JSON_DCS_ID_FIELD_NOTICE = "fieldNotice";
	public static final String JSON_DCS_ID_FIELD_NOTICE_URL = "fieldNoticeUrl";
	public static final String JSON_DCS_ID_FIELD_NOTICE_NAME = "fieldNoticeName";
	public static final String JSON_DCS_ID_CERT_REL = "certifiedRelease";
	public static final String JSON_DCS_ID_ADVISORY_TYPE = "advisoryType";
	public static final String JSON_DCS_ID_MIG_SW_ID = "migSoftwareId";
	public static final String JSON_DCS_ID_RELEASE_TYPE = "releaseType";

	//Download cart error message key constants
	public static final String BOOKMARKING_ERROR_ANON = "BOOKMARKING_ERROR_ANON";

	public static final long LONG_FOUR = 4;

	/**
	 * The cast makes the first factor a long, so the whole product is computed in long arithmetic:
	 * 1000 × 60 × 60 = 3,600,000. Multiplied by LONG_FOUR that gives 14,400,000.
	 */
	public static final long LONG_MILLI_SECONDS_IN_AN_HOUR = (long) 1000 * 60 * 60;
	/**
	 * Multiplied by LONG_MILLI_SECONDS_IN_A_MINUTE below, this gives 30 × 60,000 = 1,800,000
	 * milliseconds.
	 */
	public static final long LONG_THIRTY = 30;

	// property Names
	public static final String PROP_REFRESH_INTERVAL = "PROP_REFRESH_INTERVAL";
	/**
	 * Like PROP_REFRESH_INTERVAL, the value is the name itself, not an interval. The number comes
	 * from wherever this name is looked up.
	 */
	public static final String TOKEN_REFRESH_INTERVAL = "TOKEN_REFRESH_INTERVAL";
	/**
	 * 1000 × 60 = 60,000 milliseconds, computed as a long because of the cast.
	 */
	public static final long LONG_MILLI_SECONDS_IN_A_MINUTE = (long) 1000 * 60;

	// Cache Keys constants
	public static final String CACHE_KEY_SDSP_DOWNLOAD_CART_ID = "CACHE_KEY_SDSP_DOWNLOAD_CART_ID";
	
	/**
	 * PROPERTIES_DOT ends with a dot and DOT_PROPERTIES starts with one, so each joins a
	 * neighbouring name without an added separator. The path after them starts and ends with a
	 * slash for the same reason.
	 */
	public static final String PROPERTIES_DOT = "Properties.";
	public static final String DOT_PROPERTIES = ".properties";
	public static final String SLASH_SOFTWAREPORTAL_SLASH_RB = "/softwareportal/rb/";
	public static final String HASH = "#";

	//Resource bundles
	public static String RB_NAVIGATOR  = "SDPPSAPortletProperties.properties";
	/**
	 * The RB_ values are file names that include the .properties extension, unlike the dotted base
	 * name in PROPFILE. These fields are not final.
	 */
	public static String RB_FIND = "SDPFindPortletProperties.properties";
	public static String RB_TYPE  = "SDPSTOSPortletProperties.properties";
	public static String RB_RELEASE = "SDPRIPortletProperties.properties";
	public static String RB_FEATURE = "SDPIVCPortletProperties.properties";
	public static String RB_CART = "SDPDCPortletProperties.properties";
	public static String RB_ADVISORY = "SDPSAPortletProperties.properties";
	public static String RB_MESSAGE = "SDPECPortletProperties.properties";
	public static String RB_DOWNLOAD_OPTIONS = "SDPDOPortletProperties.properties";
	public static String RB_FEEDBACK = "SDPFeedbackPortletProperties.properties";
	public static String RB_SHARED_UTILS = "SDPSharedUtilsProperties.properties";
	public static String RB_SOFTWARE_EN_US = "Software_en_US.properties";
	public static String RB_SSS_EN_US = "S3Properties.properties";
	/**
	 * Unlike the other RB_ fields, the value equals the constant's own name rather than a file
	 * name.
	 */
	public static String RB_DOCUMENTUM_PATH = "RB_DOCUMENTUM_PATH";
	/**
	 * The trailing dot lets a package or class name be appended directly to form a qualified name.
	 */
	public static String PACKAGE_STRUCTURE_PORTLETS = "com.cisco.support.sdp.portal.";
	public static String PACKAGE_STRUCTURE_COMMONS = "com.cisco.support.sdp.common.";

	public static String DOT = ".";

	//timeout constants
	
	public static String TIMEOUT_SERVICES_CDC = "TIMEOUT_SERVICES_CDC";
	public static String TIMEOUT_SERVICES_SDSP = "TIMEOUT_SERVICES_SDSP";
	public static String TIMEOUT_SERVICES_EDS = "TIMEOUT_SERVICES_EDS";
	
	public static String SERVICE_TIMEOUT = "SERVICE_TIMEOUT";
	public static String SERVICE_FORBIDDEN = "SERVICE_FORBIDDEN";
	public static String SERVICE_FAIL = "SERVICE_FAIL";
	
	public static String EDS_SERVICE_TIMEOUT = "EDS_SERVICE_TIMEOUT";
	public static String EDS_SERVICE_FORBIDDEN = "EDS_SERVICE_FORBIDDEN";
	public static String EDS_SERVICE_FAIL = "EDS_SERVICE_FAIL";
	
	public static String TOKEN_SERVICE_FAIL = "TOKEN_SERVICE_FAIL";
	
	//profile constants
	public static String SERVICE_URL_PASSWORD_RESET_ = "SERVICE_URL_PASSWORD_RESET_";
	public static String SERVICE_URL_REGISTER_ = "SERVICE_URL_REGISTER_";
	public static String SERVICE_URL_PROFILE_MANAGER_ = "SERVICE_URL_PROFILE_MANAGER_";
	/**
	 * The capitalized form of the header name. Compare the lower-case REFERER_HEADER entry above:
	 * servlet header lookups ignore case, but exact-text maps do not.
	 */
	public static String REFERER = "Referer";
	
	// S3 constants
	public static final String PARAM_CONFIG = "config";
	/**
	 * Starts with & and ends with =, so it follows an earlier pair and takes its value right after
	 * it. PARAM_CONFIG and CONFIG hold the bare name.
	 */
	public static final String DOWNLOAD_CART_PARAM_CONFIG = "&config=";
	public static final String PORTAL_URL_SPECIAL_RELEASE_PAGE = "PORTAL_URL_SPECIAL_RELEASE_PAGE";
	public static final String SERVICE_URL_SPECIAL_IMAGELIST_	= "SERVICE_URL_SPECIAL_IMAGELIST_";
	public static final String JSON_DCS_ID_CONTRACT_ACCESS_LEVEL = "contractAccessLevel";
	public static final String IMAGE_DETAILS = "imageDetails";
	public static final String PORTAL_URL_SPECIAL_CART_PAGE = "PORTAL_URL_SPECIAL_CART_PAGE";
	public static final String CONFIG = "config";
	public static final String PORTAL_URL_SPECIAL_DOWNLOAD_PAGE = "PORTAL_URL_SPECIAL_DOWNLOAD_PAGE";
	public static final String CACHE_KEY_SDSP_SPECIAL_IMAGE_DETAILS = "CACHE_KEY_SDSP_SPECIAL_IMAGE_DETAILS";
	public static final String HIDDEN_WITH_ACL = "Hidden with ACL";
	/**
	 * Copied from RB_DOCUMENTUM_PATH when the class initializes. That field is declared earlier,
	 * so the copy holds its text, and reassigning either field later leaves the other unchanged.
	 */
	public static String CA_DOCUMENTUM_PATH = RB_DOCUMENTUM_PATH;
	public static final String VALUE_MSG_ANON_CONTRACTED = "VALUE_MSG_ANON_CONTRACTED";
	public static final String VALUE_MSG_GUEST_CONTRACTED = "VALUE_MSG_GUEST_CONTRACTED";
	public static final String VALUE_MSG_ANON_GUEST = "VALUE_MSG_ANON_GUEST";
	public static final String SERVICE_CONTRACT_REQUIRED = "SERVICE_CONTRACT_REQUIRED";
	public static final String LOG_IN_REQUIRED = "LOG_IN_REQUIRED";

	
	//S3 Constants
	public static final String SERVICE_URL_MPD_ = "SERVICE_URL_MPD_";
	public static final String SERVICE_URL_MYDOWNLOADS_ = "SERVICE_URL_MYDOWNLOADS_";
	public static final String SERVLET_URL_K9POPUP_ = "SERVLET_URL_K9POPUP_";
	/**
	 * Lower case, while FAIL above is upper case. Case-sensitive comparisons treat them as
	 * different values.
	 */
	public static final String STATUS_FAILURE = "failure";

	public static final String MODEL_MDFID = "modelMdfId";
	public static final String CPR_STATUS = "cprStatus";
	public static final String PROD_CATID = "prodCatId";

	//rnp
	public static final String RNP_USERNAME = "swcaccess14";
	public static final String RNP_PASSWORD = "RNP_PASSWORD_PLACEHOLDER";

	//k9
	public static final String ERROR = "error";
	public static final String STATUS = "status";
	public static final String TRANSID = "transId";
	
	public static final String AUTHORIZE = "AUTHORIZE";
	public static final String UNAUTHORIZE = "UNAUTHORIZE";
	public static final String DNT = "DNT";
	public static final String PER = "PER";
	public static final String NA = "NA";
	public static final String MF = "MF";
	  
	//k9
	public static final String IAC_LDAP_CONTEXT = "IAC_LDAP_CONTEXT";
	public static final String SDS = "SDS";  
	/**
	 * Attribute types in a distinguished name compare case-insensitively, so the upper-case O here
	 * matches the same attribute as the lower-case o in LDAP_BASE.
	 */
	public static final String SEARCH_BASE = "O=cco.cisco.com"; 
	public static final String CISCO_UID = "ciscoUid";
	
	public static final String K9SEARCH_KEY = "encryptSwAccess";
	public static final String A = "A"; 
	public static final String D = "D"; 
	public static final String L = "L"; 
	
	public static final String PASS = "PASS"; 
	public static final String DENIED = "DENIED"; 
	public static final String LOCKED = "LOCKED"; 
	public static final String K9 = "K9";
	public static final String DO_K9 = "DO_K9";
	
	//ipcheck
	public static final String K9_ERR_KEY = "k9.message.denied";
	public static final String USE_IPV6_FLAG = "USE_IPV6_FLAG";
	public static final String IP_CHECK_SERVICE_GEN_USERID = "swc_user.gen";
	public static final String IP_CHECK_SERVICE_GEN_PWD = "IP_CHECK_PASSWORD_PLACEHOLDER";

	
	/**
	 * The constant's name has no trailing underscore but its value does, as with the next one.
	 * Code appending text gets the underscore from the value.
	 */
	public static final String SERVICE_URL_CPR_IDREAD = "SERVICE_URL_CPR_IDREAD_";
	public static final String SERVICE_URL_LAE_CPR_IDREAD = "SERVICE_URL_LAE_CPR_IDREAD_";
	
	/**
	 * All three values end with an underscore, so text appended to them lands after it.
	 */
	public static final String AUTH_URL_APIX = "AUTH_URL_APIX_";
	public static final String AUTH_URL_APIX_CLIENTID = "AUTH_URL_APIX_CLIENTID_";
	public static final String AUTH_URL_APIX_SECRETID = "AUTH_URL_APIX_SECRETID_";
	
	
	/**
	 * Ends with an underscore like the APIX group above; the two EDS credential key names after it
	 * follow the same form.
	 */
	public static final String SERVICE_URL_LAE_EDS = "SERVICE_URL_LAE_EDS_";
	public static final String AUTH_URL_EDS_CLIENTID = "AUTH_URL_EDS_CLIENTID_";
	public static final String AUTH_URL_EDS_SECRETID = "AUTH_URL_EDS_SECRETID_";
	
	/**
	 * Chooses the static-resource base URL from the environment name. It compares
	 * case-insensitively, in order: dev or local gives the dev URL, stage gives stage, lt gives
	 * lt, and anything else gives production. For example, Stage returns RESOURCE_CONTEXT_STG, and
	 * prod or previewstage returns RESOURCE_CONTEXT_PRD. It is called during class initialization
	 * to fill RESOURCE_CONTEXT.
	 */
	public static String RESOURCE_CONTEXT_METHOD() {
		String assetsURL = EMPTY_STRING;
		// Calls getEnvironment afresh on each comparison, up to four times. Each result must be
		// non-null, because equalsIgnoreCase is called on it, and a null would throw while the
		// class is initializing.
		if(CiscoLifeCycle.getEnvironment().equalsIgnoreCase(DEVENV) || CiscoLifeCycle.getEnvironment().equalsIgnoreCase(LOCALENV) ) {
			assetsURL = RESOURCE_CONTEXT_DEV;
		} else if (CiscoLifeCycle.getEnvironment().equalsIgnoreCase(STAGEENV)) {
			assetsURL = RESOURCE_CONTEXT_STG;
		} else if (CiscoLifeCycle.getEnvironment().equalsIgnoreCase(LTENV)) {
			assetsURL = RESOURCE_CONTEXT_LT;
		} else {
			// The fallback for every name not matched above, so adding a new environment that
			// needs its own URL takes a new branch placed before this else.
			assetsURL = RESOURCE_CONTEXT_PRD;
		}
		return assetsURL;
	}
}
