/*
 * Reads download cart counts, cart ids and image details for a user id or image guid, first from a
 * HashMap held in the application's DistributedMap and, on a miss, from a remote download cart
 * service whose JSON reply is parsed. Each get method looks up its own fixed dynacache key and the
 * per-user or per-guid entry in that map. When nothing usable is found, it calls the matching
 * FromService method and hands a non-empty result to the matching synchronized put method. A put
 * method creates the HashMap and stores it in the dynacache on the first write, and otherwise adds
 * to the map already stored. getCartCountFromService also stores the cart id from its reply, so a
 * count lookup fills the cart id map as well. Every method except encodeParam catches, logs and
 * rethrows any exception.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.vos.FieldNoticeVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ImageDetailsVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.RelatedSoftwareVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ReleaseNotesVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.SecurityAdvisoryVO;
import com.ibm.websphere.cache.DistributedMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that read download cart counts, cart ids and image details through the dynacache,
 * and call the download cart service on a miss. Each kind of value lives in one HashMap stored in
 * the DistributedMap under a fixed key. That map is keyed by user id or image guid, so one map
 * holds the entries of every user or image of that kind. The put methods are synchronized, so
 * concurrent requests neither corrupt a shared map nor replace each other's new map.
 */
public class SDPDCServiceUtil {
	/**
	 * The method to get Download Cart count from cache, or from the service when not cached
	 * @param userId
	 * @return String Cart Count
	 * @throws Exception
	 */
	public static String getCartCount(String userId) throws Exception{
		String methodName = "getCartCount";
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside getCartCount");
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"userId : " + userId);
		// Starts as the empty string, so a null or empty userId skips every lookup and service
		// call, and the method returns "" rather than null.
		String cartCount = "";
		String cacheKey = "";
		try{
			if(!StringValidator.isNullorEmpty(userId)){
				// The key is the bare userId. putCartCountInCache uses the same key, so an entry
				// it writes is found here on the next call.
				cacheKey = userId;
				DynaCacheService dcs = new DynaCacheService();
				DistributedMap objDistributedMap = dcs.getDynacache();
				if(!StringValidator.isNullorEmpty(cacheKey)){
					// All users' counts share one HashMap stored under a single dynacache key. If
					// the DistributedMap is null or that key is absent, no entry can be read and
					// control falls through to the service call below.
					if(objDistributedMap != null && objDistributedMap.containsKey("CACHE_KEY_SDSP_DOWNLOAD_CART_COUNT")){
						HashMap ccMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_DOWNLOAD_CART_COUNT");
						if(ccMap != null && ccMap.containsKey(cacheKey)){
							Object obj = ccMap.get(cacheKey);
							// A cached value that is null, empty or "#" is not taken, so cartCount
							// stays empty and the service is asked. For example, a stored "3" is
							// returned, while a stored "#" leads to a fresh request.
							if(obj != null && !StringValidator.isNullorEmpty(obj.toString()) && !obj.toString().equalsIgnoreCase("#")){
								cartCount = obj.toString();
								SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart count present IN CACHE cacheKey : " + cacheKey + " cartCount " + cartCount);
							}
						} else {
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart count present NOT IN CACHE cacheKey : " + cacheKey);
						}
					} else {
						SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart count HASHMAP NOT IN CACHE");
					}
					// Reached on any miss: no DistributedMap, no map, no entry for this user, or
					// an entry rejected above. For example, if the map holds {u1=5}, then
					// getCartCount("u2") finds no entry and calls the service for u2.
					if(StringValidator.isNullorEmpty(cartCount)){
						SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart count NOT IN CACHE SO GETTING FROM SERVICE");
						// Besides returning the count, this call also stores the cart id from the
						// same reply in the cart id map, so a later getCartId for this user can be
						// served from cache.
						cartCount = getCartCountFromService(userId);
						// Only a non-empty count is cached. A user for whom the service returns no
						// count is therefore asked again on every call.
						if(!StringValidator.isNullorEmpty(cartCount)){
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart count retrieved from FROM SERVICE : cacheKey : " + cacheKey + " cartCount " + cartCount);
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"BEFORE Cart count retrieved from FROM SERVICE IS PUT TO CACHE");
							putCartCountInCache(userId,cartCount);
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"AFTER Cart count retrieved from FROM SERVICE IS PUT TO CACHE");
						}
					}
				}
			}
		} catch(Exception e){
			// The original exception is logged and rethrown unchanged, so callers see the failure
			// from the dynacache, the service call or the JSON parsing, and no partial result is
			// returned.
			SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
			throw e;
		}
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"cartCount : " + cartCount);
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of getCartCount");
		return cartCount;
	}
	
	/**
	 * The method to put Download Cart count in cache
	 * @param userId
	 * @param cartCount
	 * @throws Exception
	 */
	public static synchronized void putCartCountInCache(String userId, String cartCount) throws Exception{
		String methodName = "putCartCountInCache";
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside putCartCountInCache");
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"userId : " + userId);
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"cartCount : " + cartCount);
		String cacheKey = "";
		try{
			// Both values must be non-empty. Otherwise nothing is stored and only a debug line is
			// logged, so an empty count never overwrites or creates an entry.
			if(!StringValidator.isNullorEmpty(userId) && !StringValidator.isNullorEmpty(cartCount)){
				cacheKey = userId;
				DynaCacheService dcs = new DynaCacheService();
				DistributedMap objDistributedMap = dcs.getDynacache();
				if(objDistributedMap != null && objDistributedMap.containsKey("CACHE_KEY_SDSP_DOWNLOAD_CART_COUNT")){
					SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Cart count HASHMAP IN CACHE. So adding cartcount to the map. Key : "+ cacheKey+" cart count :"+ cartCount);
					// Adds to the map already held in the dynacache, in place. HashMap.put
					// replaces any earlier count for the same userId, so a second call for u1 with
					// "7" turns {u1=5} into {u1=7}.
					HashMap ccMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_DOWNLOAD_CART_COUNT");
					ccMap.put(cacheKey, cartCount);
				} else {
					SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Cart count HASHMAP IS NOT IN CACHE. So CREATING THE HASMAP adding cartcount to the map AND THEN PUTTIN THE HASHMAP IN DYNACACHE. Key : "+ cacheKey+" cart count :"+ cartCount);
					// First write under this key: a new map holding just this entry is stored in
					// the dynacache. All the static synchronized put methods of this class share
					// one lock, the class object. Their containsKey test and this store therefore
					// run without another put of any kind in between.
					HashMap ccMap = new HashMap();
					ccMap.put(cacheKey, cartCount);
					dcs.setDynacache("CACHE_KEY_SDSP_DOWNLOAD_CART_COUNT", ccMap);
				}	
			} else{
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName, "USER ID OR CART COUNT IS EMPTY SO DO NOTHING userid : "+ userId+" cartCount : "+ cartCount);
			}
		} catch(Exception e){
			// Logged and rethrown, so getCartCount also fails when storing fails, even though it
			// already holds a count from the service.
			SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
			throw e;
		}
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of putCartCountInCache");
	}
	
	
	/**
	 * The method to get Download Cart count from service
	 * @param userId
	 * @return String Cart Count
	 * @throws Exception
	 */
	public static String getCartCountFromService(String userId) throws Exception{
		String methodName = "getCartCountFromService";
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside getCartCountFromService");
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"userId : " + userId);
		String url = null;
		JSONObject json = null;
		String cartCount = "";
		String cartId = "";
		try{
			if(!StringValidator.isNullorEmpty(userId)){
				// Builds the estCart request from the configured base URL and the encoded userId.
				// For example, a userId of "a b&c" is sent as "userId=a+b%26c&oper=estCart".
				// getCartIdFromService sends exactly the same request.
				url = URLGenerator.getServiceURL("SERVICE_URL_DOWNLOAD_CART_") + "userId=" + encodeParam(userId) + "&oper=estCart";
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"url  : " + url);
				// The reply body must be a JSON object. Any other text makes the JSONObject
				// constructor throw, and the exception is logged and rethrown below. The
				// constructor never yields null, so json is non-null from here on.
				json = new JSONObject(URLConnector.getResponse(url, "<service-user>", "<service-password>"));
				// org.json's getString throws when the key is missing, so a reply without
				// "cartCount" fails the whole call instead of returning "".
				if(json != null && !StringValidator.isNullorEmpty(json.getString("cartCount"))){
					cartCount = json.getString("cartCount");
					SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"cartCount : " + cartCount);
				}
				// The cart id in the same reply is cached as a side effect, which saves getCartId
				// a second request for this user. A reply without "cartId" makes getString throw,
				// and the count already read is not returned.
				if(json != null && !StringValidator.isNullorEmpty(json.getString("cartId"))){
					cartId = json.getString("cartId");
					SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"cartId : " + cartId);
					if(!StringValidator.isNullorEmpty(cartId)){
						putCartIdInCache(userId, cartId);
					}
				}
			}
		} catch(Exception e){
			SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
			throw e;
		}
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"cartCount : " + cartCount);
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of getCartCountFromService");
		// Returns "" when userId is null or empty, or when the reply's cartCount is empty.
		return cartCount;
	}
	
	
	/**
	 * The method to get Image Details Value object. For Anonymous users
	 * @param imageGuid
	 * @return ImageDetailsVO
	 * @throws Exception
	 */
	public static ImageDetailsVO getAnonImageDetailsVO(String imageGuid) throws Exception{
		String methodName = "getAnonImageDetailsVO";
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside getAnonImageDetailsVO");
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"imageGuid : " + imageGuid);
		// Stays null when imageGuid is null or empty, when the service gives no details, and on
		// the paths shown below.
		ImageDetailsVO vo = null;
		String cacheKey = "";
		try{
			if(!StringValidator.isNullorEmpty(imageGuid)){
				// The key is the bare guid, in a map under CACHE_KEY_SDSP_ANON_IMAGE_DETAILS. That
				// map is separate from the special image map, whose keys also carry a config.
				cacheKey = imageGuid;
				DynaCacheService dcs = new DynaCacheService();
				DistributedMap objDistributedMap = dcs.getDynacache();
				if(!StringValidator.isNullorEmpty(cacheKey)){
					if(objDistributedMap != null && objDistributedMap.containsKey("CACHE_KEY_SDSP_ANON_IMAGE_DETAILS")){
						HashMap idMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_ANON_IMAGE_DETAILS");
						if(idMap != null && idMap.containsKey(cacheKey)){
							Object obj = idMap.get(cacheKey);
							if(obj != null){
								// In this class, entries under this map key are written by
								// putImageDetailsVOInCache with an ImageDetailsVO. Any other type
								// stored there would make this cast throw ClassCastException.
								vo = (ImageDetailsVO)obj;
								SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details VO IN CACHE cacheKey : " + cacheKey + " file name from ImageDetailsVO: " + vo.getFileName());
							}
						} else {
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details VO NOT IN CACHE cacheKey : " + cacheKey);
						}
					} else {
						SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details HASHMAP NOT IN CACHE");
					}
					if(vo == null){
						SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details VO NOT IN CACHE SO GETTING FROM SERVICE");
						// Anonymous lookups always ask with the access level "public" and the flag
						// value "0". The cache key holds only the guid, so cached entries are
						// valid only for those two fixed values.
						vo = getImageDetailsVOFromService(imageGuid, "public", "0");
						// getImageDetailsVOFromService returns null when the reply's errorMessage
						// is missing, null or non-empty, so such replies are not cached and the
						// next call retries. A reply with an empty errorMessage but no
						// imageDetails gives a non-null, unfilled VO, and that VO is cached.
						if(vo != null){
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details VO retrieved FROM SERVICE : cacheKey : " + cacheKey + " file name from ImageDetailsVO: " + vo.getFileName());
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"BEFORE Image Details VO retrieved from FROM SERVICE IS PUT TO CACHE");
							putImageDetailsVOInCache(imageGuid,vo);
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"AFTER Image Details VO retrieved from FROM SERVICE IS PUT TO CACHE");
						}
					}
				}
			}
		} catch(Exception e){
			SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
			throw e;
		}
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of getAnonImageDetailsVO");
		return vo;
	}
	
	/**
	 * The method to put Image Details Value object to cache. For Anonymous users
	 * @param imageGuid
	 * @param vo
	 * @throws Exception
	 */
	private static synchronized void putImageDetailsVOInCache(String imageGuid,ImageDetailsVO vo) throws Exception{
		String methodName = "putImageDetailsVOInCache";
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside putImageDetailsVOInCache");
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"imageGuid : " + imageGuid);
		// The file name is logged only when vo is present, because this happens before the null
		// check in the guard below.
		if(vo != null){
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"file name from ImageDetailsVO: " +vo.getFileName());
		}
		String cacheKey = "";
		try{
			// Nothing is stored for an empty guid or a null vo, so a failed lookup never leaves a
			// null entry that later reads would treat as a miss anyway.
			if(!StringValidator.isNullorEmpty(imageGuid) && vo != null){
				cacheKey = imageGuid;
				DynaCacheService dcs = new DynaCacheService();
				DistributedMap objDistributedMap = dcs.getDynacache();
				if(objDistributedMap != null && objDistributedMap.containsKey("CACHE_KEY_SDSP_ANON_IMAGE_DETAILS")){
					SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Image Details HASHMAP IN CACHE. So adding Image Details VO to the map. Key : "+ cacheKey+" file name from ImageDetailsVO: "+vo.getFileName());
					// Adds to or replaces the entry for this guid in the shared map in place. The
					// else branch creates the map and stores it on the first write, under the same
					// class lock as the other put methods.
					HashMap idMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_ANON_IMAGE_DETAILS");
					idMap.put(cacheKey, vo);
				} else {
					SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Image Details HASHMAP IS NOT IN CACHE. So CREATING THE HASMAP adding Image Details VO to the map AND THEN PUTTIN THE HASHMAP IN DYNACACHE. Key : "+ cacheKey+" file name from ImageDetailsVO: "+vo.getFileName());
					HashMap idMap = new HashMap();
					idMap.put(cacheKey, vo);
					dcs.setDynacache("CACHE_KEY_SDSP_ANON_IMAGE_DETAILS", idMap);
				}	
			} else{
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName, "IMAGEGUID is NULLOREMPTY OR IMAGEDETAILSVO IS NULL SO DO NOTHING imageGuid : "+ imageGuid+" ImageDetailsVO : "+ vo);
			}
		} catch(Exception e){
			SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
			throw e;
		}
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of putImageDetailsVOInCache");
	}
	
	
	/**
	 * The method to get Image Details Value object from service
	 * @param imageGuid
	 * @param userLevel
	 * @param isFullLoad
	 * @return ImageDetailsVO
	 * @throws Exception
	 */
		public static ImageDetailsVO getImageDetailsVOFromService(String imageGuid, String userLevel, String isFullLoad) throws Exception{
			String methodName = "getImageDetailsVOFromService";
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside getImageDetailsVOFromService");
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"imageGuid : " + imageGuid);
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"userLevel : " + userLevel);
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"isFullLoad : " + isFullLoad);
			String url = null;
			JSONObject json = null;
			ImageDetailsVO vo = null;
			try{
				// All three arguments must be non-empty. Otherwise no request is made and null is
				// returned.
				if(!StringValidator.isNullorEmpty(imageGuid) && !StringValidator.isNullorEmpty(userLevel) && !StringValidator.isNullorEmpty(isFullLoad)){
					// The query carries the encoded guid, the userLevel sent as accessLevel, and
					// isFullLoad under the parameter name held in
					// SDPSharedUtilsConstants.PARAM_FLAG, followed by oper=imagedetails.
					url = URLGenerator.getServiceURL("SERVICE_URL_DOWNLOAD_CART_") 
							+ "imageGuid" + "=" + encodeParam(imageGuid) + "&"
							+ "accessLevel" + "=" + encodeParam(userLevel) + "&"
							+ SDPSharedUtilsConstants.PARAM_FLAG + "=" + encodeParam(isFullLoad)
							+ "&oper=imagedetails";
					SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"url  : " + url);
					json = new JSONObject(URLConnector.getResponse(url, "<service-user>", "<service-password>"));
					// A VO is built only when errorMessage is present, not JSON null, and empty.
					// For example, {"errorMessage":"","imageDetails":[...]} gives a filled VO,
					// {"errorMessage":"x"} gives null, and a reply with no errorMessage key also
					// gives null.
					if(!json.isNull("errorMessage")){
						if(StringValidator.isNullorEmpty(json.getString("errorMessage"))){
							// The VO is created before imageDetails is checked. If imageDetails is
							// missing or null, an empty VO is returned rather than null.
							vo = new ImageDetailsVO();
							if (!json.isNull("imageDetails")) {
								SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Start Populating Image Details vo");
								JSONArray imageDetailsList = json.getJSONArray("imageDetails");
								// Only the first element of imageDetails is read. An empty array
								// makes getJSONObject(0) throw, and the exception is logged and
								// rethrown.
								JSONObject jsonObj = imageDetailsList.getJSONObject(0);
								// Each field is copied only when its key is present and not JSON
								// null, so the VO keeps its own default for any field the reply
								// leaves out.
								if(!jsonObj.isNull("treeName")){
									vo.setTreeName(jsonObj.getString("treeName"));
								}
								if(!jsonObj.isNull("mdfConceptName")){
									vo.setMdfConceptName(jsonObj.getString("mdfConceptName"));
								}
								if(!jsonObj.isNull("softwareTypeName")){
									vo.setSoftwareTypeName(jsonObj.getString("softwareTypeName"));
								}
								if(!jsonObj.isNull("operatingSystem")){
									vo.setOperatingSystem(jsonObj.getString("operatingSystem"));
								}
								if(!jsonObj.isNull("releaseVersion")){
									vo.setReleaseVersion(jsonObj.getString("releaseVersion"));
								}
								if(!jsonObj.isNull("installDoc")){
									vo.setInstallDoc(jsonObj.getString("installDoc"));
								}
								if(!jsonObj.isNull("hardDiskFootPrint")){
									vo.setHardDiskFootPrint(jsonObj.getString("hardDiskFootPrint"));
								}
								if(!jsonObj.isNull("productCode")){
									vo.setProductCode(jsonObj.getString("productCode"));
								}
								if(!jsonObj.isNull("platformName")){
									vo.setPlatformName(jsonObj.getString("platformName"));
								}
								if(!jsonObj.isNull("releaseDocUrl")){
									vo.setReleaseDocUrl(jsonObj.getString("releaseDocUrl"));
								}
								if(!jsonObj.isNull("md5")){
									vo.setMd5(jsonObj.getString("md5"));
								}
								if(!jsonObj.isNull("bsd")){
									vo.setBsd(jsonObj.getString("bsd"));
								}
								if(!jsonObj.isNull("routerChecksum")){
									vo.setRouterChecksum(jsonObj.getString("routerChecksum"));
								}
								if(!jsonObj.isNull("crc")){
									vo.setCrc(jsonObj.getString("crc"));
								}
								if(!jsonObj.isNull("sha256Checksum")){
									vo.setSha256Checksum(jsonObj.getString("sha256Checksum"));
								}
								if(!jsonObj.isNull("core")){
									vo.setCore(jsonObj.getString("core"));
								}
								if(!jsonObj.isNull("filePath")){
									vo.setFilePath(jsonObj.getString("filePath"));
								}
								if(!jsonObj.isNull("minDRAM")){
									vo.setMinDRAM(jsonObj.getString("minDRAM"));
								}
								if(!jsonObj.isNull("minFlash")){
									vo.setMinFlash(jsonObj.getString("minFlash"));
								}
								if(!jsonObj.isNull("fileDesc")){
									vo.setFileDesc(jsonObj.getString("fileDesc"));
								}
								if(!jsonObj.isNull("filePublishDate")){
									vo.setFilePublishDate(jsonObj.getString("filePublishDate"));
								}
								if(!jsonObj.isNull("fileSize")){
									vo.setFileSize(jsonObj.getString("fileSize"));
								}
								if(!jsonObj.isNull("fileId")){
									vo.setFileId(jsonObj.getString("fileId"));
								}
								if(!jsonObj.isNull("featuresetDesc")){
									vo.setFeaturesetDesc(jsonObj.getString("featuresetDesc"));
								}
								if(!jsonObj.isNull("mdfId")){
									vo.setMdfId(jsonObj.getString("mdfId"));
								}
								if(!jsonObj.isNull("fileName")){
									vo.setFileName(jsonObj.getString("fileName"));
								}
								if(!jsonObj.isNull("isK9")){
									vo.setIsK9(jsonObj.getString("isK9"));
								}
								if(!jsonObj.isNull("accessLevel")){
									vo.setAccessLevel(jsonObj.getString("accessLevel"));
								}
								if(!jsonObj.isNull("migSoftwareType")){
									vo.setMigSoftwareType(jsonObj.getString("migSoftwareType"));
								}
								if(!jsonObj.isNull("migSoftwareId")){
									vo.setMigSoftwareId(jsonObj.getString("migSoftwareId"));
								}
								if(!jsonObj.isNull("migOperatingSystem")){
									vo.setMigOperatingSystem(jsonObj.getString("migOperatingSystem"));
								}
								if(!jsonObj.isNull("migReleaseVersion")){
									vo.setMigReleaseVersion(jsonObj.getString("migReleaseVersion"));
								}
								if(!jsonObj.isNull("migLifeCycle")){
									vo.setMigLifeCycle(jsonObj.getString("migLifeCycle"));
								}
								if(!jsonObj.isNull("migTargetRetirementDate")){
									vo.setMigTargetRetirementDate(jsonObj.getString("migTargetRetirementDate"));
								}
								if(!jsonObj.isNull("ftpServerName")){
									vo.setFtpServerName(jsonObj.getString("ftpServerName"));
								}
								if(!jsonObj.isNull("treeMdfId")){
									vo.setTreeMdfId(jsonObj.getString("treeMdfId"));
								}
								// The JSON key swDefAdvisoryUrl is copied into the VO field set by
								// setSwAdvOrDeferredUrl. The names differ, so a search by one name
								// will not find the other.
								if(!jsonObj.isNull("swDefAdvisoryUrl")){
									vo.setSwAdvOrDeferredUrl(jsonObj.getString("swDefAdvisoryUrl"));
								}
								if(!jsonObj.isNull("imageGuid")){
									vo.setImageGuid(jsonObj.getString("imageGuid"));
								}		
								if(!jsonObj.isNull("relMdfId")){
									vo.setRelMdfId(jsonObj.getString("relMdfId"));
								}								
								if(!jsonObj.isNull("migMdfId")){
									vo.setMigMdfId(jsonObj.getString("migMdfId"));
								}								
								if(!jsonObj.isNull("hasFeature")){
									vo.setHasFeature(jsonObj.getString("hasFeature"));
								}								
								if(!jsonObj.isNull("refUrl")){
									vo.setRefUrl(jsonObj.getString("refUrl"));
								}
								if(!jsonObj.isNull("certifiedRelease")){
									vo.setCertifiedRelease(jsonObj.getString("certifiedRelease"));
								}
								if(!jsonObj.isNull("advisoryType")){
									vo.setAdvisoryType(jsonObj.getString("advisoryType"));
								}
								// The array is built only for a non-empty releaseNotes list, so an
								// empty list leaves the VO's release notes unset rather than
								// setting a zero-length array. releaseNotesName, releaseNotesType
								// and releaseNotesUrl fill linkText, linkType and linkUrl.
								if(!jsonObj.isNull("releaseNotes")){
									JSONArray releaseNotes = jsonObj.getJSONArray("releaseNotes");
									if(releaseNotes != null && releaseNotes.length() > 0) {
										ReleaseNotesVO[] releaseNotesVOs = new ReleaseNotesVO[releaseNotes.length()];
										for (int i = 0; i < releaseNotes.length(); i++) {
											// Each element gets its own ReleaseNotesVO, even when
											// none of its keys are present, so the array length
											// always matches the JSON list.
											releaseNotesVOs[i]= new ReleaseNotesVO();
											JSONObject jsonRelObj = releaseNotes.getJSONObject(i);
											if(!jsonRelObj.isNull("releaseNotesName")){
												releaseNotesVOs[i].setLinkText(jsonRelObj.getString("releaseNotesName"));
											}
											if(!jsonRelObj.isNull("releaseNotesType")){
												releaseNotesVOs[i].setLinkType(jsonRelObj.getString("releaseNotesType"));
											}
											if(!jsonRelObj.isNull("releaseNotesUrl")){
												releaseNotesVOs[i].setLinkUrl(jsonRelObj.getString("releaseNotesUrl"));
											}
										}
										vo.setReleaseNotesVOs(releaseNotesVOs);
									}
								}
								// Same pattern as release notes: one SecurityAdvisoryVO per
								// element, and an array is set only for a non-empty list.
								if(!jsonObj.isNull("securityAdvisory")){
									JSONArray securityAdvList = jsonObj.getJSONArray("securityAdvisory");
									if(securityAdvList != null && securityAdvList.length() > 0){
										SecurityAdvisoryVO[] securityVO = new SecurityAdvisoryVO[securityAdvList.length()];
										for(int i= 0 ; i < securityAdvList.length(); i++){
											securityVO[i] = new SecurityAdvisoryVO();
											JSONObject jsonSecObj = securityAdvList.getJSONObject(i);
											if(!jsonSecObj.isNull("securityAdvisoryName")){
												securityVO[i].setSecurityAdvisoryName(jsonSecObj.getString("securityAdvisoryName"));
											}
											if(!jsonSecObj.isNull("securityAdvisoryUrl")){
												securityVO[i].setSecurityAdvisoryUrl(jsonSecObj.getString("securityAdvisoryUrl"));
											}
										}
										vo.setSecurityAdvisoryVOs(securityVO);
									}
								}
								// One RelatedSoftwareVO per element. The key relatedImageMdfId is
								// copied with setRelatedImageMdfid, which differs in case.
								if(!jsonObj.isNull("relatedSoftware")){
									JSONArray relatedSwList = jsonObj.getJSONArray("relatedSoftware");
									if(relatedSwList != null && relatedSwList.length() > 0){
										RelatedSoftwareVO[] relatedSwVO = new RelatedSoftwareVO[relatedSwList.length()];
										for(int i = 0; i < relatedSwList.length();i++){
											relatedSwVO[i] = new RelatedSoftwareVO();
											JSONObject jsonRelatedSwObj = relatedSwList.getJSONObject(i);
											if(!jsonRelatedSwObj.isNull("relatedSoftwareName")){
												relatedSwVO[i].setRelatedSoftwareName(jsonRelatedSwObj.getString("relatedSoftwareName"));
											}
											if(!jsonRelatedSwObj.isNull("relatedImageMdfId")){
												relatedSwVO[i].setRelatedImageMdfid(jsonRelatedSwObj.getString("relatedImageMdfId"));
											}
										}
										vo.setRelatedSoftwareVOs(relatedSwVO);
									}
								}
								// One FieldNoticeVO per element, holding its url and name. An
								// empty or null list leaves the field notices unset.
								if(!jsonObj.isNull("fieldNotice")){
									JSONArray fieldNoticeList = jsonObj.getJSONArray("fieldNotice");
									if(fieldNoticeList != null && fieldNoticeList.length() > 0){
										FieldNoticeVO[] fieldNoticeVO = new FieldNoticeVO[fieldNoticeList.length()];
										for(int i= 0 ; i < fieldNoticeList.length(); i++){
											fieldNoticeVO[i] = new FieldNoticeVO();
											JSONObject jsonFieldNoticeObj = fieldNoticeList.getJSONObject(i);
											if(!jsonFieldNoticeObj.isNull("fieldNoticeUrl")){
												fieldNoticeVO[i].setFieldNoticeUrl(jsonFieldNoticeObj.getString("fieldNoticeUrl"));
											}
											if(!jsonFieldNoticeObj.isNull("fieldNoticeName")){
												fieldNoticeVO[i].setFieldNoticeName(jsonFieldNoticeObj.getString("fieldNoticeName"));
											}
										}
										vo.setFieldNoticeVOs(fieldNoticeVO);
									}
								}
							}
						}
					}
				}
			} catch(Exception e){
				// A JSON error from a malformed reply, or a failure from the URL call, is logged
				// and rethrown, so callers such as getAnonImageDetailsVO cache nothing for that
				// guid.
				SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
				throw e;
			}
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of getImageDetailsVOFromService");
			return vo;
		}
		
		
		/**
		 * The method to get special Image Details Value object.
		 * @param imageGuid
		 * @param config
		 * @return ImageDetailsVO
		 * @throws Exception
		 */
		public static ImageDetailsVO getSpecialImageDetailsVO(String imageGuid, String config) throws Exception{
			// This follows the same cache-then-service flow as getAnonImageDetailsVO, using its
			// own map under CACHE_KEY_SDSP_SPECIAL_IMAGE_DETAILS. config is sent to the service
			// and is part of the cache key, so each config of a guid is cached apart.
			String methodName = "getSpecialImageDetailsVO";
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside getSpecialImageDetailsVO");
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"imageGuid : " + imageGuid);
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Config : " + config);
			ImageDetailsVO vo = null;
			String cacheKey = "";
			try{
				if(!StringValidator.isNullorEmpty(imageGuid)){
					// For example, guid "g1" with config "full" gives the key "g1|full". A null
					// config gives "g1|null", because string concatenation writes null as the text
					// null.
					cacheKey = imageGuid + "|" + config;
					DynaCacheService dcs = new DynaCacheService();
					DistributedMap objDistributedMap = dcs.getDynacache();
					// The key always contains "|", so this test passes whenever the guid test
					// above did.
					if(!StringValidator.isNullorEmpty(cacheKey)){
						if(objDistributedMap != null && objDistributedMap.containsKey("CACHE_KEY_SDSP_SPECIAL_IMAGE_DETAILS")){
							HashMap idMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_SPECIAL_IMAGE_DETAILS");
							if(idMap != null && idMap.containsKey(cacheKey)){
								Object obj = idMap.get(cacheKey);
								if(obj != null){
									// In this class, entries in this map are written by
									// putSpecialImageDetailsVOInCache with an ImageDetailsVO, so
									// the cast matches what was stored there.
									vo = (ImageDetailsVO)obj;
									SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details VO IN CACHE cacheKey : " + cacheKey + " file name from ImageDetailsVO: " + vo.getFileName());
								}
							} else {
								SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details VO NOT IN CACHE cacheKey : " + cacheKey);
							}
						} else {
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details HASHMAP NOT IN CACHE");
						}
						if(vo == null){
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details VO NOT IN CACHE SO GETTING FROM SERVICE");
							// The service is asked with the same fixed "public" and "0" as
							// anonymous lookups, plus this config.
							vo = getSpecialImageDetailsVOFromService(imageGuid, "public", "0", config);
							if(vo != null){
								SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Image Details VO retrieved FROM SERVICE : cacheKey : " + cacheKey + " file name from ImageDetailsVO: " + vo.getFileName());
								SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"BEFORE Image Details VO retrieved from FROM SERVICE IS PUT TO CACHE");
								// Passes the composite guid|config key, not the bare guid, so the
								// put method's imageGuid parameter carries both parts.
								putSpecialImageDetailsVOInCache(cacheKey,vo);
								SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"AFTER Image Details VO retrieved from FROM SERVICE IS PUT TO CACHE");
							}
						}
					}
				}
			} catch(Exception e){
				SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
				throw e;
			}
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of getSpecialImageDetailsVO");
			return vo;
		}
		
		/**
		 * The method to put special Image Details Value object to cache.
		 * @param imageGuid the cache key: the image guid and its config
		 * @param vo
		 * @throws Exception
		 */
		private static synchronized void putSpecialImageDetailsVOInCache(String imageGuid,ImageDetailsVO vo) throws Exception{
			String methodName = "putSpecialImageDetailsVOInCache";
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside putSpecialImageDetailsVOInCache");
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"imageGuid : " + imageGuid);
			if(vo != null){
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"file name from ImageDetailsVO: " +vo.getFileName());
			}
			String cacheKey = "";
			try{
				// On the path from getSpecialImageDetailsVO the key is never empty, so only a null
				// vo stops the store.
				if(!StringValidator.isNullorEmpty(imageGuid) && vo != null){
					cacheKey = imageGuid;
					DynaCacheService dcs = new DynaCacheService();
					DistributedMap objDistributedMap = dcs.getDynacache();
					if(objDistributedMap != null && objDistributedMap.containsKey("CACHE_KEY_SDSP_SPECIAL_IMAGE_DETAILS")){
						SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Image Details HASHMAP IN CACHE. So adding Image Details VO to the map. Key : "+ cacheKey+" file name from ImageDetailsVO: "+vo.getFileName());
						// Adds to the special image map in place. The else branch creates the map
						// on the first write under the shared class lock.
						HashMap idMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_SPECIAL_IMAGE_DETAILS");
						idMap.put(cacheKey, vo);
					} else {
						SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Image Details HASHMAP IS NOT IN CACHE. So CREATING THE HASMAP adding Image Details VO to the map AND THEN PUTTIN THE HASHMAP IN DYNACACHE. Key : "+ cacheKey+" file name from ImageDetailsVO: "+vo.getFileName());
						HashMap idMap = new HashMap();
						idMap.put(cacheKey, vo);
						dcs.setDynacache("CACHE_KEY_SDSP_SPECIAL_IMAGE_DETAILS", idMap);
					}	
				} else{
					SDPLogger.debugLog(SDPDCServiceUtil.class, methodName, "IMAGEGUID is NULLOREMPTY OR IMAGEDETAILSVO IS NULL SO DO NOTHING imageGuid : "+ imageGuid+" ImageDetailsVO : "+ vo);
				}
			} catch(Exception e){
				SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
				throw e;
			}
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of putSpecialImageDetailsVOInCache");
		}
			
		
		/**
		 * The method to get special image details vo from service
		 * @param imageGuid
		 * @param userLevel
		 * @param isFullLoad
		 * @param config
		 * @return ImageDetailsVO
		 * @throws Exception
		 */
			public static ImageDetailsVO getSpecialImageDetailsVOFromService(String imageGuid, String userLevel, String isFullLoad, String config) throws Exception{
				String methodName = "getSpecialImageDetailsVOFromService";
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside getSpecialImageDetailsVOFromService");
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"imageGuid : " + imageGuid);
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"userLevel : " + userLevel);
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"isFullLoad : " + isFullLoad);
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"config : " + config);
				String url = null;
				JSONObject json = null;
				ImageDetailsVO vo = null;
				try{
					// config is not part of this guard. Only the guid, userLevel and isFullLoad
					// must be non-empty for the request to be sent.
					if(!StringValidator.isNullorEmpty(imageGuid) && !StringValidator.isNullorEmpty(userLevel) && !StringValidator.isNullorEmpty(isFullLoad)){
						// Same request as getImageDetailsVOFromService, with "&config=" and the
						// encoded config appended after oper. encodeParam returns null for a null
						// config, and concatenation writes that as the text null.
						url = URLGenerator.getServiceURL("SERVICE_URL_DOWNLOAD_CART_") 
								+ "imageGuid" + "=" + encodeParam(imageGuid) + "&"
								+ "accessLevel" + "=" + encodeParam(userLevel) + "&"
								+ SDPSharedUtilsConstants.PARAM_FLAG + "=" + encodeParam(isFullLoad)
								+ "&oper=imagedetails" + "&"
								+ "config" + "=" + encodeParam(config);
						SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"url  : " + url);
						json = new JSONObject(URLConnector.getResponse(url, "<service-user>", "<service-password>"));
						// Same rule as the anonymous variant: a VO is built only for a present,
						// non-null, empty errorMessage, and otherwise null is returned.
						if(!json.isNull("errorMessage")){
							if(StringValidator.isNullorEmpty(json.getString("errorMessage"))){
								vo = new ImageDetailsVO();
								if (!json.isNull("imageDetails")) {
									SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Start Populating Image Details vo");
									JSONArray imageDetailsList = json.getJSONArray("imageDetails");
									// Only the first imageDetails element is read, and an empty
									// array throws at this call.
									JSONObject jsonObj = imageDetailsList.getJSONObject(0);
									if(!jsonObj.isNull("treeName")){
										vo.setTreeName(jsonObj.getString("treeName"));
									}
									if(!jsonObj.isNull("mdfConceptName")){
										vo.setMdfConceptName(jsonObj.getString("mdfConceptName"));
									}
									if(!jsonObj.isNull("softwareTypeName")){
										vo.setSoftwareTypeName(jsonObj.getString("softwareTypeName"));
									}
									if(!jsonObj.isNull("operatingSystem")){
										vo.setOperatingSystem(jsonObj.getString("operatingSystem"));
									}
									if(!jsonObj.isNull("releaseVersion")){
										vo.setReleaseVersion(jsonObj.getString("releaseVersion"));
									}
									if(!jsonObj.isNull("installDoc")){
										vo.setInstallDoc(jsonObj.getString("installDoc"));
									}
									if(!jsonObj.isNull("hardDiskFootPrint")){
										vo.setHardDiskFootPrint(jsonObj.getString("hardDiskFootPrint"));
									}
									if(!jsonObj.isNull("productCode")){
										vo.setProductCode(jsonObj.getString("productCode"));
									}
									if(!jsonObj.isNull("platformName")){
										vo.setPlatformName(jsonObj.getString("platformName"));
									}
									if(!jsonObj.isNull("releaseDocUrl")){
										vo.setReleaseDocUrl(jsonObj.getString("releaseDocUrl"));
									}
									if(!jsonObj.isNull("md5")){
										vo.setMd5(jsonObj.getString("md5"));
									}
									if(!jsonObj.isNull("bsd")){
										vo.setBsd(jsonObj.getString("bsd"));
									}
									if(!jsonObj.isNull("routerChecksum")){
										vo.setRouterChecksum(jsonObj.getString("routerChecksum"));
									}
									if(!jsonObj.isNull("crc")){
										vo.setCrc(jsonObj.getString("crc"));
									}
									if(!jsonObj.isNull("sha256Checksum")){
										vo.setSha256Checksum(jsonObj.getString("sha256Checksum"));
									}
									if(!jsonObj.isNull("core")){
										vo.setCore(jsonObj.getString("core"));
									}
									if(!jsonObj.isNull("filePath")){
										vo.setFilePath(jsonObj.getString("filePath"));
									}
									if(!jsonObj.isNull("minDRAM")){
										vo.setMinDRAM(jsonObj.getString("minDRAM"));
									}
									if(!jsonObj.isNull("minFlash")){
										vo.setMinFlash(jsonObj.getString("minFlash"));
									}
									if(!jsonObj.isNull("fileDesc")){
										vo.setFileDesc(jsonObj.getString("fileDesc"));
									}
									if(!jsonObj.isNull("filePublishDate")){
										vo.setFilePublishDate(jsonObj.getString("filePublishDate"));
									}
									if(!jsonObj.isNull("fileSize")){
										vo.setFileSize(jsonObj.getString("fileSize"));
									}
									if(!jsonObj.isNull("fileId")){
										vo.setFileId(jsonObj.getString("fileId"));
									}
									if(!jsonObj.isNull("featuresetDesc")){
										vo.setFeaturesetDesc(jsonObj.getString("featuresetDesc"));
									}
									if(!jsonObj.isNull("mdfId")){
										vo.setMdfId(jsonObj.getString("mdfId"));
									}
									if(!jsonObj.isNull("fileName")){
										vo.setFileName(jsonObj.getString("fileName"));
									}
									if(!jsonObj.isNull("isK9")){
										vo.setIsK9(jsonObj.getString("isK9"));
									}
									if(!jsonObj.isNull("accessLevel")){
										vo.setAccessLevel(jsonObj.getString("accessLevel"));
									}
									if(!jsonObj.isNull("migSoftwareType")){
										vo.setMigSoftwareType(jsonObj.getString("migSoftwareType"));
									}
									if(!jsonObj.isNull("migSoftwareId")){
										vo.setMigSoftwareId(jsonObj.getString("migSoftwareId"));
									}
									if(!jsonObj.isNull("migOperatingSystem")){
										vo.setMigOperatingSystem(jsonObj.getString("migOperatingSystem"));
									}
									if(!jsonObj.isNull("migReleaseVersion")){
										vo.setMigReleaseVersion(jsonObj.getString("migReleaseVersion"));
									}
									if(!jsonObj.isNull("migLifeCycle")){
										vo.setMigLifeCycle(jsonObj.getString("migLifeCycle"));
									}
									if(!jsonObj.isNull("migTargetRetirementDate")){
										vo.setMigTargetRetirementDate(jsonObj.getString("migTargetRetirementDate"));
									}
									if(!jsonObj.isNull("ftpServerName")){
										vo.setFtpServerName(jsonObj.getString("ftpServerName"));
									}
									if(!jsonObj.isNull("treeMdfId")){
										vo.setTreeMdfId(jsonObj.getString("treeMdfId"));
									}
									// The JSON key swDefAdvisoryUrl fills the field set by
									// setSwAdvOrDeferredUrl, as in the anonymous variant.
									if(!jsonObj.isNull("swDefAdvisoryUrl")){
										vo.setSwAdvOrDeferredUrl(jsonObj.getString("swDefAdvisoryUrl"));
									}
									if(!jsonObj.isNull("imageGuid")){
										vo.setImageGuid(jsonObj.getString("imageGuid"));
									}		
									if(!jsonObj.isNull("relMdfId")){
										vo.setRelMdfId(jsonObj.getString("relMdfId"));
									}								
									if(!jsonObj.isNull("migMdfId")){
										vo.setMigMdfId(jsonObj.getString("migMdfId"));
									}								
									if(!jsonObj.isNull("hasFeature")){
										vo.setHasFeature(jsonObj.getString("hasFeature"));
									}								
									if(!jsonObj.isNull("refUrl")){
										vo.setRefUrl(jsonObj.getString("refUrl"));
									}
									if(!jsonObj.isNull("certifiedRelease")){
										vo.setCertifiedRelease(jsonObj.getString("certifiedRelease"));
									}
									if(!jsonObj.isNull("advisoryType")){
										vo.setAdvisoryType(jsonObj.getString("advisoryType"));
									}
									// contractAccessLevel is copied only by this special variant.
									// getImageDetailsVOFromService leaves that field unset.
									if(!jsonObj.isNull("contractAccessLevel")){
										vo.setContractAccessLevel(jsonObj.getString("contractAccessLevel"));
									}
									// The nested lists follow the same rules as the anonymous
									// variant: one VO per element, and arrays are set only for
									// non-empty lists.
									if(!jsonObj.isNull("releaseNotes")){
										JSONArray releaseNotes = jsonObj.getJSONArray("releaseNotes");
										if(releaseNotes != null && releaseNotes.length() > 0) {
											ReleaseNotesVO[] releaseNotesVOs = new ReleaseNotesVO[releaseNotes.length()];
											for (int i = 0; i < releaseNotes.length(); i++) {
												releaseNotesVOs[i]= new ReleaseNotesVO();
												JSONObject jsonRelObj = releaseNotes.getJSONObject(i);
												if(!jsonRelObj.isNull("releaseNotesName")){
													releaseNotesVOs[i].setLinkText(jsonRelObj.getString("releaseNotesName"));
												}
												if(!jsonRelObj.isNull("releaseNotesType")){
													releaseNotesVOs[i].setLinkType(jsonRelObj.getString("releaseNotesType"));
												}
												if(!jsonRelObj.isNull("releaseNotesUrl")){
													releaseNotesVOs[i].setLinkUrl(jsonRelObj.getString("releaseNotesUrl"));
												}
											}
											vo.setReleaseNotesVOs(releaseNotesVOs);
										}
									}
									if(!jsonObj.isNull("securityAdvisory")){
										JSONArray securityAdvList = jsonObj.getJSONArray("securityAdvisory");
										if(securityAdvList != null && securityAdvList.length() > 0){
											SecurityAdvisoryVO[] securityVO = new SecurityAdvisoryVO[securityAdvList.length()];
											for(int i= 0 ; i < securityAdvList.length(); i++){
												securityVO[i] = new SecurityAdvisoryVO();
												JSONObject jsonSecObj = securityAdvList.getJSONObject(i);
												if(!jsonSecObj.isNull("securityAdvisoryName")){
													securityVO[i].setSecurityAdvisoryName(jsonSecObj.getString("securityAdvisoryName"));
												}
												if(!jsonSecObj.isNull("securityAdvisoryUrl")){
													securityVO[i].setSecurityAdvisoryUrl(jsonSecObj.getString("securityAdvisoryUrl"));
												}
											}
											vo.setSecurityAdvisoryVOs(securityVO);
										}
									}
									if(!jsonObj.isNull("relatedSoftware")){
										JSONArray relatedSwList = jsonObj.getJSONArray("relatedSoftware");
										if(relatedSwList != null && relatedSwList.length() > 0){
											RelatedSoftwareVO[] relatedSwVO = new RelatedSoftwareVO[relatedSwList.length()];
											for(int i = 0; i < relatedSwList.length();i++){
												relatedSwVO[i] = new RelatedSoftwareVO();
												JSONObject jsonRelatedSwObj = relatedSwList.getJSONObject(i);
												if(!jsonRelatedSwObj.isNull("relatedSoftwareName")){
													relatedSwVO[i].setRelatedSoftwareName(jsonRelatedSwObj.getString("relatedSoftwareName"));
												}
												if(!jsonRelatedSwObj.isNull("relatedImageMdfId")){
													relatedSwVO[i].setRelatedImageMdfid(jsonRelatedSwObj.getString("relatedImageMdfId"));
												}
											}
											vo.setRelatedSoftwareVOs(relatedSwVO);
										}
									}
									if(!jsonObj.isNull("fieldNotice")){
										JSONArray fieldNoticeList = jsonObj.getJSONArray("fieldNotice");
										if(fieldNoticeList != null && fieldNoticeList.length() > 0){
											FieldNoticeVO[] fieldNoticeVO = new FieldNoticeVO[fieldNoticeList.length()];
											for(int i= 0 ; i < fieldNoticeList.length(); i++){
												fieldNoticeVO[i] = new FieldNoticeVO();
												JSONObject jsonFieldNoticeObj = fieldNoticeList.getJSONObject(i);
												if(!jsonFieldNoticeObj.isNull("fieldNoticeUrl")){
													fieldNoticeVO[i].setFieldNoticeUrl(jsonFieldNoticeObj.getString("fieldNoticeUrl"));
												}
												if(!jsonFieldNoticeObj.isNull("fieldNoticeName")){
													fieldNoticeVO[i].setFieldNoticeName(jsonFieldNoticeObj.getString("fieldNoticeName"));
												}
											}
											vo.setFieldNoticeVOs(fieldNoticeVO);
										}
									}
									
								}
							}
						}
					}
				} catch(Exception e){
					// Logged and rethrown, so getSpecialImageDetailsVO caches nothing for this
					// guid and config.
					SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
					throw e;
				}
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of getSpecialImageDetailsVOFromService");
				return vo;
			}
	
	
	/**
	 * The method to put Download Cart ID in cache
	 * @param userId
	 * @param cartId
	 * @throws Exception
	 */
	public static synchronized void putCartIdInCache(String userId, String cartId) throws Exception{
		String methodName = "putCartIdInCache";
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside putCartIdInCache");
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"userId : " + userId);
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"cartId : " + cartId);
		String cacheKey = "";
		try{
			// Both values must be non-empty. This method is called from getCartCountFromService
			// and from getCartId, and each of them already passes only a non-empty cart id.
			if(!StringValidator.isNullorEmpty(userId) && !StringValidator.isNullorEmpty(cartId)){
				cacheKey = userId;
				DynaCacheService dcs = new DynaCacheService();
				DistributedMap objDistributedMap = dcs.getDynacache();
				if(objDistributedMap != null && objDistributedMap.containsKey("CACHE_KEY_SDSP_DOWNLOAD_CART_ID")){
					SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "CART ID HASHMAP IN CACHE. So adding cart Id to the map. Key : "+ cacheKey+" cartId :"+ cartId);
					// Adds to the shared cart id map in place. A later call for the same userId
					// replaces the earlier id.
					HashMap ciMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_DOWNLOAD_CART_ID");
					ciMap.put(cacheKey, cartId);
				} else {
					SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "CART ID HASHMAP IS NOT IN CACHE. So CREATING THE HASMAP adding cart ID to the map AND THEN PUTTIN THE HASHMAP IN DYNACACHE. Key : "+ cacheKey+" cartId :"+ cartId);
					// First write under CACHE_KEY_SDSP_DOWNLOAD_CART_ID: a new map with this one
					// entry is stored, under the same class lock as the other put methods.
					HashMap ciMap = new HashMap();
					ciMap.put(cacheKey, cartId);
					dcs.setDynacache("CACHE_KEY_SDSP_DOWNLOAD_CART_ID", ciMap);
				}	
			} else{
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName, "USER ID OR CART ID IS EMPTY SO DO NOTHING userid : "+ userId+" cartId : "+ cartId);
			}
		} catch(Exception e){
			SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
			throw e;
		}
		SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of putCartIdInCache");
	} 

/**
 * The method to get Download Cart Id from cache, or from the service when not cached
 * @param userId
 * @return String Cart Id
 * @throws Exception
 */
public static String getCartId(String userId) throws Exception{
	String methodName = "getCartId";
	SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside getCartId");
	SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"userId : " + userId);
	// Starts empty, so a null or empty userId returns "" without any lookup.
	String cartId = "";
	String cacheKey = "";
	try{
		if(!StringValidator.isNullorEmpty(userId)){
			// The key is the bare userId, the same key used when getCartCountFromService stores
			// the id as a side effect.
			cacheKey = userId;
			DynaCacheService dcs = new DynaCacheService();
			DistributedMap objDistributedMap = dcs.getDynacache();
			if(!StringValidator.isNullorEmpty(cacheKey)){
				if(objDistributedMap != null && objDistributedMap.containsKey("CACHE_KEY_SDSP_DOWNLOAD_CART_ID")){
					HashMap ciMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_DOWNLOAD_CART_ID");
					if(ciMap != null && ciMap.containsKey(cacheKey)){
						Object obj = ciMap.get(cacheKey);
						// Unlike getCartCount, no value is rejected apart from null or empty, so
						// any non-empty stored id counts as a hit.
						if(obj != null && !StringValidator.isNullorEmpty(obj.toString())){
							cartId = obj.toString();
							SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart Id present IN CACHE cacheKey : " + cacheKey + " cartId " + cartId);
						}
					} else {
						SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart Id NOT IN CACHE cacheKey : " + cacheKey);
					}
				} else {
					SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart Id HASHMAP NOT IN CACHE");
				}
				// Runs on any miss, whether there is no DistributedMap, no map, no entry, or an
				// empty entry. A user whose count was fetched earlier normally hits the cache here
				// instead.
				if(StringValidator.isNullorEmpty(cartId)){
					SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart Id NOT IN CACHE SO GETTING FROM SERVICE");
					// Sends the same estCart request as getCartCountFromService but keeps only the
					// cart id. The count in the reply is not stored.
					cartId = getCartIdFromService(userId);
					// Only a non-empty id is cached, so a user without a cart id is asked again on
					// every call.
					if(!StringValidator.isNullorEmpty(cartId)){
						SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Cart Id retrieved from FROM SERVICE : cacheKey : " + cacheKey + " cartId " + cartId);
						SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"BEFORE Cart Id retrieved from FROM SERVICE IS PUT TO CACHE");
						putCartIdInCache(userId,cartId);
						SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"AFTER Cart Id retrieved from FROM SERVICE IS PUT TO CACHE");
					}
				}
			}
		}
	} catch(Exception e){
		SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
		throw e;
	}
	SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"cartId : " + cartId);
	SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of getCartId");
	return cartId;
}


/**
 * The method to get Download Cart Id from service
 * @param userId
 * @return String Cart Id
 * @throws Exception
 */
public static String getCartIdFromService(String userId) throws Exception{
	String methodName = "getCartIdFromService";
	SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"Inside getCartIdFromService");
	SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"userId : " + userId);
	String url = null;
	JSONObject json = null;
	String cartId = "";
	try{
		if(!StringValidator.isNullorEmpty(userId)){
			// Same URL as getCartCountFromService, with the userId URL-encoded.
			url = URLGenerator.getServiceURL("SERVICE_URL_DOWNLOAD_CART_") + "userId=" + encodeParam(userId) + "&oper=estCart";
			SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"url  : " + url);
			json = new JSONObject(URLConnector.getResponse(url, "<service-user>", "<service-password>"));
			// getString throws when "cartId" is missing, so such a reply fails the call instead of
			// returning "". This method does not cache. Caching is left to getCartId.
			if(json != null && !StringValidator.isNullorEmpty(json.getString("cartId"))){
				cartId = json.getString("cartId");
				SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"cartId : " + cartId);
			}
		}
	} catch(Exception e){
		SDPLogger.errorLog(SDPDCServiceUtil.class, methodName, e);
		throw e;
	}
	SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"cartId : " + cartId);
	SDPLogger.debugLog(SDPDCServiceUtil.class, methodName,"End of getCartIdFromService");
	return cartId;
}

/**
 * Encodes a value for use as a query parameter value in a service URL
 * @param value
 * @return String encoded value, or null when value is null
 * @throws UnsupportedEncodingException
 */
private static String encodeParam(String value) throws UnsupportedEncodingException{
	// Form-encodes the value as UTF-8, for example "a b&c=d" becomes "a+b%26c%3Dd", so it cannot
	// break the query string. A null value is returned as null. UTF-8 is a charset every Java
	// platform supports, so the declared exception does not arise for this name.
	return value == null ? null : URLEncoder.encode(value, "UTF-8");
}

}
