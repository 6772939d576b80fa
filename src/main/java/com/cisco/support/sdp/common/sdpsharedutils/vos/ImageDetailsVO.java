/*
 * Holds the descriptive, checksum, migration and access values of one software image as Strings,
 * along with arrays of release notes, related software, field notices and security advisories and
 * a list of errors, each behind a get/set pair with no logic between them. Nothing is validated,
 * parsed or derived: every setter stores the reference it receives and every getter returns that
 * same reference, so a caller holding one of the arrays or the list shares it with this object.
 * The class is Serializable, so serializing it also serializes the nested arrays, their elements
 * and the list.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageDetailsVO implements Serializable {

    /**
     * Fixed so that streams written before a compatible change to this class still read back;
     * altering this value makes deserialization of those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8819721952692397040L;
    /**
     * Every String field starts as "", so its getter returns "" rather than null until set; the
     * setters do not reject null, so after a set with null the getter returns null, and callers
     * that expect "" must allow for that.
     */
    private String treeName = "";
    private String mdfConceptName = "";
    private String softwareTypeName = "";
    /**
     * operatingSystem and releaseVersion are separate from the mig-prefixed fields below
     * (migOperatingSystem, migReleaseVersion and the rest); no code here copies values between the
     * two sets, so each one must be set on its own.
     */
    private String operatingSystem = "";
    private String releaseVersion = "";
    private String installDoc = "";
    private String hardDiskFootPrint = "";
    private String productCode = "";
    private String platformName = "";
    private String releaseDocUrl = "";
    /**
     * md5, routerChecksum, crc and sha256Checksum are stored only as text; nothing in this class
     * computes them or compares them with a file's contents.
     */
    private String md5 = "";
    private String bsd = "";
    private String routerChecksum = "";
    private String crc = "";
    private String sha256Checksum = "";
    private String core = "";
    /**
     * filePath, fileSize, filePublishDate, minDRAM and minFlash are all Strings, so ordering by
     * size or date, or comparing minimums, needs parsing first, and the "" default has to be
     * handled before any parse.
     */
    private String filePath = "";
    private String minDRAM = "";
    private String minFlash = "";
    private String fileDesc = "";
    private String filePublishDate = "";
    private String fileSize = "";
    private String fileId = "";
    private String featuresetDesc = "";
    private String mdfId = "";
    private String fileName = "";
    /**
     * isK9, like hasFeature and certifiedRelease below, is a String rather than a boolean, so
     * readers must match whatever text the producer stores; because getIsK9 returns String,
     * JavaBeans introspection names the property "isK9", not "k9".
     */
    private String isK9 = "";
    /**
     * accessLevel and contractAccessLevel are independent; nothing in this class compares them or
     * derives one from the other.
     */
    private String accessLevel = "";
    private String migMdfId = "";
    private String migSoftwareType = "";
    private String migSoftwareId = "";
    private String migOperatingSystem = "";
    private String migReleaseVersion = "";
    
    /**
     * migTargetRetirementDate is plain text as well, so any date check against it needs parsing
     * first.
     */
    private String migLifeCycle = "";
    private String migTargetRetirementDate = "";


    /**
     * ftpServerName is kept apart from filePath and fileName; no method here joins them into a
     * single location, so callers must assemble it themselves.
     */
    private String ftpServerName = "";
    private String treeMdfId = "";
    /**
     * imageGuid also appears in RNPCheckDetailsVO and SharedPageInfoVO; nothing in these classes
     * keeps those copies equal.
     */
    private String imageGuid = "";
    private String relMdfId = "";
    private String hasFeature = "";
    private String refUrl = "";
    private String swAdvOrDeferredUrl = "";
    private String advisoryType = "";
    private String certifiedRelease = "";
    private String contractAccessLevel = "";
    private String releaseType = "";
    /**
     * The four arrays start null rather than empty, so callers must check for null before
     * iterating; the setters keep the caller's array and the getters hand it back, so writing into
     * it from either side changes this object's contents.
     */
    private ReleaseNotesVO[] releaseNotesVOs = null;
    private RelatedSoftwareVO[] relatedSoftwareVOs = null;
    private FieldNoticeVO[] fieldNoticeVOs = null;
    private SecurityAdvisoryVO[] securityAdvisoryVOs = null;
    /**
     * A raw List that, unlike the arrays, starts as an empty ArrayList, so a fresh object reports
     * no errors without a null check; its element type is unchecked, and serializing this object
     * succeeds only if every element is serializable.
     */
    private List dlcError = new ArrayList();

    public String getContractAccessLevel() {
        return contractAccessLevel;
    }

    public void setContractAccessLevel(String contractAccessLevel) {
        this.contractAccessLevel = contractAccessLevel;
    }


    public String getBsd() {
        return bsd;
    }

    public void setBsd(String bsd) {
        this.bsd = bsd;
    }

    public String getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(String accessLevel) {
        this.accessLevel = accessLevel;
    }

    public String getCore() {
        return core;
    }

    public void setCore(String core) {
        this.core = core;
    }

    public String getCrc() {
        return crc;
    }

    public void setCrc(String crc) {
        this.crc = crc;
    }

    public String getFeaturesetDesc() {
        return featuresetDesc;
    }

    public void setFeaturesetDesc(String featuresetDesc) {
        this.featuresetDesc = featuresetDesc;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePublishDate() {
        return filePublishDate;
    }

    public void setFilePublishDate(String filePublishDate) {
        this.filePublishDate = filePublishDate;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFtpServerName() {
        return ftpServerName;
    }

    public void setFtpServerName(String ftpServerName) {
        this.ftpServerName = ftpServerName;
    }

    public String getHardDiskFootPrint() {
        return hardDiskFootPrint;
    }

    public void setHardDiskFootPrint(String hardDiskFootPrint) {
        this.hardDiskFootPrint = hardDiskFootPrint;
    }

    public String getImageGuid() {
        return imageGuid;
    }

    public void setImageGuid(String imageGuid) {
        this.imageGuid = imageGuid;
    }

    public String getInstallDoc() {
        return installDoc;
    }

    public void setInstallDoc(String installDoc) {
        this.installDoc = installDoc;
    }

    public String getIsK9() {
        return isK9;
    }

    public void setIsK9(String isK9) {
        this.isK9 = isK9;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMdfConceptName() {
        return mdfConceptName;
    }

    public void setMdfConceptName(String mdfConceptName) {
        this.mdfConceptName = mdfConceptName;
    }

    public String getMdfId() {
        return mdfId;
    }

    public void setMdfId(String mdfId) {
        this.mdfId = mdfId;
    }

    public String getMigLifeCycle() {
        return migLifeCycle;
    }

    public void setMigLifeCycle(String migLifeCycle) {
        this.migLifeCycle = migLifeCycle;
    }

    public String getMigOperatingSystem() {
        return migOperatingSystem;
    }

    public void setMigOperatingSystem(String migOperatingSystem) {
        this.migOperatingSystem = migOperatingSystem;
    }

    public String getMigReleaseVersion() {
        return migReleaseVersion;
    }

    public void setMigReleaseVersion(String migReleaseVersion) {
        this.migReleaseVersion = migReleaseVersion;
    }

    public String getMigSoftwareType() {
        return migSoftwareType;
    }

    public void setMigSoftwareType(String migSoftwareType) {
        this.migSoftwareType = migSoftwareType;
    }

    public String getMigTargetRetirementDate() {
        return migTargetRetirementDate;
    }

    public void setMigTargetRetirementDate(String migTargetRetirementDate) {
        this.migTargetRetirementDate = migTargetRetirementDate;
    }

    public String getMinDRAM() {
        return minDRAM;
    }

    public void setMinDRAM(String minDRAM) {
        this.minDRAM = minDRAM;
    }

    public String getMinFlash() {
        return minFlash;
    }

    public void setMinFlash(String minFlash) {
        this.minFlash = minFlash;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getReleaseDocUrl() {
        return releaseDocUrl;
    }

    public void setReleaseDocUrl(String releaseDocUrl) {
        this.releaseDocUrl = releaseDocUrl;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public String getRouterChecksum() {
        return routerChecksum;
    }

    public void setRouterChecksum(String routerChecksum) {
        this.routerChecksum = routerChecksum;
    }

    public String getSha256Checksum() {
        return sha256Checksum;
    }

    public void setSha256Checksum(String sha256Checksum) {
        this.sha256Checksum = sha256Checksum;
    }

    public String getSoftwareTypeName() {
        return softwareTypeName;
    }

    public void setSoftwareTypeName(String softwareTypeName) {
        this.softwareTypeName = softwareTypeName;
    }

    public String getTreeMdfId() {
        return treeMdfId;
    }

    public void setTreeMdfId(String treeMdfId) {
        this.treeMdfId = treeMdfId;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    /**
     * The accessor pair is named DLCError rather than dlcError, so JavaBeans introspection reports
     * a property "DLCError" (a name starting with two capitals keeps its case) whose name differs
     * from the field's.
     */
    public List getDLCError() {
        return dlcError;
    }

    /**
     * Stores the given list itself; passing null means getDLCError later returns null instead of
     * the empty list that a new object starts with.
     */
    public void setDLCError(List error) {
        this.dlcError = error;
    }

    public String getRelMdfId() {
        return relMdfId;
    }

    public void setRelMdfId(String relMdfId) {
        this.relMdfId = relMdfId;
    }

    public String getMigMdfId() {
        return migMdfId;
    }

    public void setMigMdfId(String migMdfId) {
        this.migMdfId = migMdfId;
    }

    public String getHasFeature() {
        return hasFeature;
    }

    public void setHasFeature(String hasFeature) {
        this.hasFeature = hasFeature;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public String getSwAdvOrDeferredUrl() {
        return swAdvOrDeferredUrl;
    }

    public void setSwAdvOrDeferredUrl(String swAdvOrDeferredUrl) {
        this.swAdvOrDeferredUrl = swAdvOrDeferredUrl;
    }

    public String getReleaseType() {
        return releaseType;
    }

    public void setReleaseType(String releaseType) {
        this.releaseType = releaseType;
    }

    public ReleaseNotesVO[] getReleaseNotesVOs() {
        return releaseNotesVOs;
    }

    /**
     * Stores the array reference as given; null is accepted and is also the starting value.
     */
    public void setReleaseNotesVOs(ReleaseNotesVO[] releaseNotesVOs) {
        this.releaseNotesVOs = releaseNotesVOs;
    }

    public RelatedSoftwareVO[] getRelatedSoftwareVOs() {
        return relatedSoftwareVOs;
    }

    public void setRelatedSoftwareVOs(RelatedSoftwareVO[] relatedSoftwareVOs) {
        this.relatedSoftwareVOs = relatedSoftwareVOs;
    }

    public FieldNoticeVO[] getFieldNoticeVOs() {
        return fieldNoticeVOs;
    }

    public void setFieldNoticeVOs(FieldNoticeVO[] fieldNoticeVOs) {
        this.fieldNoticeVOs = fieldNoticeVOs;
    }

    public SecurityAdvisoryVO[] getSecurityAdvisoryVOs() {
        return securityAdvisoryVOs;
    }

    public void setSecurityAdvisoryVOs(SecurityAdvisoryVO[] securityAdvisoryVOs) {
        this.securityAdvisoryVOs = securityAdvisoryVOs;
    }

    public String getCertifiedRelease() {
        return certifiedRelease;
    }

    public void setCertifiedRelease(String certifiedRelease) {
        this.certifiedRelease = certifiedRelease;
    }

    public String getAdvisoryType() {
        return advisoryType;
    }

    public void setAdvisoryType(String advisoryType) {
        this.advisoryType = advisoryType;
    }

    public String getMigSoftwareId() {
        return migSoftwareId;
    }

    public void setMigSoftwareId(String migSoftwareId) {
        this.migSoftwareId = migSoftwareId;
    }
}
