/*
 * Models the IP check request as an Axis bean: five optional string fields with accessors, plus
 * static type metadata that tells Axis how each field maps to an XML element. The package-level
 * typeDesc helper builds that metadata from a bean class, a schema type name and a list of field
 * names. IPCheckResponseType reuses it, so both beans are described the same way. The SOAP stub
 * registers both classes with the bean serializer and deserializer factories.
 */
package com.cisco.www.ea.sdf.IPCheckModel;

/**
 * The checkIPRequest element of the IP check service: who asks, from which address, for which
 * files and application. Every field is a string and null until set.
 */
public class IPCheckRequestType implements java.io.Serializable {
    private java.lang.String userid;
    private java.lang.String ipaddress;
    private java.lang.String filenames;
    private java.lang.String appcode;
    private java.lang.String appid;

    public java.lang.String getUserid() {
        return userid;
    }

    public void setUserid(java.lang.String userid) {
        this.userid = userid;
    }

    public java.lang.String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(java.lang.String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public java.lang.String getFilenames() {
        return filenames;
    }

    public void setFilenames(java.lang.String filenames) {
        this.filenames = filenames;
    }

    public java.lang.String getAppcode() {
        return appcode;
    }

    public void setAppcode(java.lang.String appcode) {
        this.appcode = appcode;
    }

    public java.lang.String getAppid() {
        return appid;
    }

    public void setAppid(java.lang.String appid) {
        this.appid = appid;
    }

    // Type metadata: each field is an optional xsd:string element qualified by the service namespace
    private static org.apache.axis.description.TypeDesc typeDesc =
        typeDesc(IPCheckRequestType.class, "IPCheckRequestType", "userid", "ipaddress", "filenames", "appcode", "appid");

    /**
     * Each name in fieldNames becomes an element with the same local name in the service
     * namespace, typed xsd:string. The names must match the bean's property names, since the
     * metadata pairs an element with a property by that name.
     */
    static org.apache.axis.description.TypeDesc typeDesc(java.lang.Class beanClass, java.lang.String xmlType, java.lang.String... fieldNames) {
        org.apache.axis.description.TypeDesc desc = new org.apache.axis.description.TypeDesc(beanClass, true);
        // NAMESPACE is a compile-time constant, so reading it here does not depend on the stub
        // class having been initialized first.
        desc.setXmlType(new javax.xml.namespace.QName(IPCheckServiceSOAP11BindingStub.NAMESPACE, xmlType));
        for (java.lang.String fieldName : fieldNames) {
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName(fieldName);
            elemField.setXmlName(new javax.xml.namespace.QName(IPCheckServiceSOAP11BindingStub.NAMESPACE, fieldName));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            // Setting minOccurs to 0 lets the element be absent from the XML. Together with
            // nillable false, a field is either present with text or left out.
            elemField.setMinOccurs(0);
            elemField.setNillable(false);
            desc.addFieldDesc(elemField);
        }
        return desc;
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
