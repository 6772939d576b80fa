/*
 * Sends the checkIP request to an endpoint with Axis and returns the decoded response bean. The
 * static block describes the single operation once. Each checkIP call builds a fresh Call through
 * createCall, which copies the stub's cached settings and registers the two bean mappings. checkIP
 * then sets the document/literal options and invokes the Call. getSOAPVersion is the hook a
 * subclass overrides to change the envelope version while keeping the rest.
 */
package com.cisco.www.ea.sdf.IPCheckModel;

/**
 * Client stub of the SOAP 1.1 binding: checkIP as a document/literal call whose request and
 * response bodies are the checkIPRequest and checkIPResponse elements.
 */
public class IPCheckServiceSOAP11BindingStub extends org.apache.axis.client.Stub implements com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType {
    /**
     * This constant is package-visible so the bean classes build their XML names in the same
     * namespace. It is also the prefix of the SOAPAction sent with each call.
     */
    static final java.lang.String NAMESPACE = "http://www.cisco.com/ea/sdf/IPCheckModel";

    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        _operations = new org.apache.axis.description.OperationDesc[1];
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName("checkIP");
        // The single IN parameter is the request bean, written as the checkIPRequest element. The
        // two false flags keep it in the SOAP body rather than in a header.
        org.apache.axis.description.ParameterDesc param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName(NAMESPACE, "checkIPRequest"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName(NAMESPACE, "IPCheckRequestType"), com.cisco.www.ea.sdf.IPCheckModel.IPCheckRequestType.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName(NAMESPACE, "IPCheckResponseType"));
        oper.setReturnClass(com.cisco.www.ea.sdf.IPCheckModel.IPCheckResponseType.class);
        // This QName names the element Axis expects in the response body. Its content is read as
        // an IPCheckResponseType.
        oper.setReturnQName(new javax.xml.namespace.QName(NAMESPACE, "checkIPResponse"));
        oper.setStyle(org.apache.axis.constants.Style.DOCUMENT);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[0] = oper;
    }

    /**
     * The constructor only stores the endpoint and service; nothing is contacted until checkIP.
     * checkIP refuses to run if the URL given here was null.
     */
    public IPCheckServiceSOAP11BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service means the stub is used on its own, outside any locator.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
        super.cachedEndpoint = endpointURL;
    }

    /**
     * The SOAP version of this binding's messages.
     */
    protected org.apache.axis.soap.SOAPConstants getSOAPVersion() {
        return org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS;
    }

    /**
     * This runs once per checkIP, so settings changed on the stub between calls, such as the
     * timeout, credentials or properties, apply to the next call. Any Throwable while building the
     * Call, including one from type registration, is wrapped in an AxisFault that keeps the cause.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            // The username and password set through _setProperty go out as HTTP basic credentials.
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Every property set on the stub is copied onto the new Call. Each key is cast to
            // String, so a non-string key ends the call with the wrapping AxisFault.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // The beans are mapped for the literal (null) encoding style that checkIP uses.
            _call.setEncodingStyle(null);
            // Both beans are bound to their schema types through Axis's bean serializer and
            // deserializer factories. The request is therefore written, and the response read,
            // property by property.
            _call.registerTypeMapping(com.cisco.www.ea.sdf.IPCheckModel.IPCheckRequestType.class, new javax.xml.namespace.QName(NAMESPACE, "IPCheckRequestType"),
                    org.apache.axis.encoding.ser.BeanSerializerFactory.class, org.apache.axis.encoding.ser.BeanDeserializerFactory.class, false);
            _call.registerTypeMapping(com.cisco.www.ea.sdf.IPCheckModel.IPCheckResponseType.class, new javax.xml.namespace.QName(NAMESPACE, "IPCheckResponseType"),
                    org.apache.axis.encoding.ser.BeanSerializerFactory.class, org.apache.axis.encoding.ser.BeanDeserializerFactory.class, false);
            return _call;
        }
        catch (java.lang.Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckResponseType checkIP(com.cisco.www.ea.sdf.IPCheckModel.IPCheckRequestType checkIPRequest) throws java.rmi.RemoteException {
        // This check runs before any Call is built, so a stub made with a null URL fails at once
        // with NoEndPointException and sends nothing.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI(NAMESPACE + "/checkIP");
        // The call is document/literal, with no xsi:type attributes and no multi-ref encoding, so
        // the body carries plain elements as the schema declares them.
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        // The version comes from getSOAPVersion rather than a fixed value, so the SOAP 1.2
        // subclass only overrides that method.
        _call.setSOAPVersion(getSOAPVersion());
        _call.setOperationName(new javax.xml.namespace.QName("", "checkIP"));

        setRequestHeaders(_call);
        setAttachments(_call);
        // Transport errors and SOAP faults both reach the caller as AxisFault.
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {checkIPRequest});

        // A RemoteException handed back as the result is rethrown, so callers see failures only as
        // exceptions and never as a return value.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
        // Attachments are taken off the Call before it goes out of scope. JavaUtils.convert then
        // adapts the returned object to the response bean type.
        return (com.cisco.www.ea.sdf.IPCheckModel.IPCheckResponseType) org.apache.axis.utils.JavaUtils.convert(_resp, com.cisco.www.ea.sdf.IPCheckModel.IPCheckResponseType.class);
    }

}
