/*
 * Hands out client stubs for the IP check service, which has two ports that both serve
 * IPCheckServicePortType: one is built as an IPCheckServiceSOAP12BindingStub and one as an
 * IPCheckServiceSOAP11BindingStub. Each port keeps a changeable endpoint address and WSDD service
 * name. The no-argument getters turn the current address into a URL and pass it to the URL
 * overloads, which build the stub and stamp it with the current service name. Generic callers use
 * getPort, which picks a port by interface or by port-name local part, and setEndpointAddress,
 * which sends a port name to the matching address setter. Fields are read only when a stub is
 * built, so addresses and names must be set before asking for a stub.
 */
package com.cisco.www.ea.sdf.IPCheckModel;

/**
 * Service locator for the IP check service, handing out stubs for the
 * IPCheckServiceSOAP12port_http and IPCheckServiceSOAP11port_http ports.
 */

public class IPCheckServiceLocator extends org.apache.axis.client.Service implements com.cisco.www.ea.sdf.IPCheckModel.IPCheckService {

    /**
     * Relies on the superclass no-argument constructor; both port addresses and names start at the
     * field defaults below.
     */
    public IPCheckServiceLocator() {
    }


    /**
     * Passes the given Axis engine configuration to the superclass; port addresses and names still
     * start at the field defaults.
     */
    public IPCheckServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    /**
     * Lets the superclass load the service description from the given WSDL location for the named
     * service; a failure there surfaces as ServiceException.
     */
    public IPCheckServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for IPCheckServiceSOAP12port_http
    private java.lang.String IPCheckServiceSOAP12port_http_address = "http://ipcheck.example:80/software/compliance/services/IPCheckService";

    /**
     * Returns the address the no-argument getter will use next; it changes only through
     * setIPCheckServiceSOAP12port_httpEndpointAddress or setEndpointAddress.
     */
    public java.lang.String getIPCheckServiceSOAP12port_httpAddress() {
        return IPCheckServiceSOAP12port_http_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String IPCheckServiceSOAP12port_httpWSDDServiceName = "IPCheckServiceSOAP12port_http";

    public java.lang.String getIPCheckServiceSOAP12port_httpWSDDServiceName() {
        return IPCheckServiceSOAP12port_httpWSDDServiceName;
    }

    /**
     * The name set here is stamped onto every SOAP12 stub built afterwards, including stubs
     * returned by getPort.
     */
    public void setIPCheckServiceSOAP12port_httpWSDDServiceName(java.lang.String name) {
        IPCheckServiceSOAP12port_httpWSDDServiceName = name;
    }

    /**
     * Parses the address field at call time, so a malformed address set earlier surfaces here as a
     * ServiceException wrapping MalformedURLException, not when it was set.
     */
    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType getIPCheckServiceSOAP12port_http() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(IPCheckServiceSOAP12port_http_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getIPCheckServiceSOAP12port_http(endpoint);
    }

    /**
     * Builds a SOAP12 binding stub tied to this locator and the given URL; if construction throws
     * AxisFault the method returns null instead of throwing, so callers must check for null.
     */
    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType getIPCheckServiceSOAP12port_http(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP12BindingStub _stub = new com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP12BindingStub(portAddress, this);
            _stub.setPortName(getIPCheckServiceSOAP12port_httpWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * Only replaces the string; the URL is not checked until a stub is next requested.
     */
    public void setIPCheckServiceSOAP12port_httpEndpointAddress(java.lang.String address) {
        IPCheckServiceSOAP12port_http_address = address;
    }


    // Use to get a proxy class for IPCheckServiceSOAP11port_http
    private java.lang.String IPCheckServiceSOAP11port_http_address = "http://ipcheck.example:80/software/compliance/services/IPCheckService";

    public java.lang.String getIPCheckServiceSOAP11port_httpAddress() {
        return IPCheckServiceSOAP11port_http_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String IPCheckServiceSOAP11port_httpWSDDServiceName = "IPCheckServiceSOAP11port_http";

    public java.lang.String getIPCheckServiceSOAP11port_httpWSDDServiceName() {
        return IPCheckServiceSOAP11port_httpWSDDServiceName;
    }

    public void setIPCheckServiceSOAP11port_httpWSDDServiceName(java.lang.String name) {
        IPCheckServiceSOAP11port_httpWSDDServiceName = name;
    }

    /**
     * Same flow as the SOAP12 getter: parse the current SOAP11 address, then delegate to the URL
     * overload.
     */
    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType getIPCheckServiceSOAP11port_http() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(IPCheckServiceSOAP11port_http_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getIPCheckServiceSOAP11port_http(endpoint);
    }

    /**
     * As with SOAP12, an AxisFault during stub construction yields null rather than an exception.
     */
    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType getIPCheckServiceSOAP11port_http(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP11BindingStub _stub = new com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP11BindingStub(portAddress, this);
            _stub.setPortName(getIPCheckServiceSOAP11port_httpWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setIPCheckServiceSOAP11port_httpEndpointAddress(java.lang.String address) {
        IPCheckServiceSOAP11port_http_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Any Throwable raised while building a stub is wrapped in ServiceException, including a
        // malformed address or a null interface argument reaching isAssignableFrom.
        try {
            // Matches when the requested interface is IPCheckServicePortType or a subtype of it;
            // on a match the SOAP12 stub is returned.
            if (com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType.class.isAssignableFrom(serviceEndpointInterface)) {
                com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP12BindingStub _stub = new com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP12BindingStub(new java.net.URL(IPCheckServiceSOAP12port_http_address), this);
                _stub.setPortName(getIPCheckServiceSOAP12port_httpWSDDServiceName());
                return _stub;
            }
            if (com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType.class.isAssignableFrom(serviceEndpointInterface)) {
                com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP11BindingStub _stub = new com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP11BindingStub(new java.net.URL(IPCheckServiceSOAP11port_http_address), this);
                _stub.setPortName(getIPCheckServiceSOAP11port_httpWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached when the interface does not match the port type, for example a request for
        // java.rmi.Remote itself.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // A null port name falls back to matching by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        // Only the local part is compared, so a QName with any namespace but a known local part
        // still selects that port.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("IPCheckServiceSOAP12port_http".equals(inputPortName)) {
            return getIPCheckServiceSOAP12port_http();
        }
        else if ("IPCheckServiceSOAP11port_http".equals(inputPortName)) {
            return getIPCheckServiceSOAP11port_http();
        }
        else  {
            // For an unknown local part the stub is chosen by interface and then renamed to the
            // full QName; the cast requires getPort to have returned an Axis Stub.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        // Builds a new QName on each call from the service namespace and local name.
        return new javax.xml.namespace.QName("http://www.cisco.com/ea/sdf/IPCheckModel", "IPCheckService");
    }

    /**
     * Stays null until the first getPorts call fills it; later calls reuse the same set.
     */
    private java.util.HashSet ports = null;

    /**
     * Builds the set of both port QNames on first use; HashSet gives no defined iteration order,
     * so callers cannot count on SOAP12 coming first.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://www.cisco.com/ea/sdf/IPCheckModel", "IPCheckServiceSOAP12port_http"));
            ports.add(new javax.xml.namespace.QName("http://www.cisco.com/ea/sdf/IPCheckModel", "IPCheckServiceSOAP11port_http"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Matching is by exact, case-sensitive port name: "IPCheckServiceSOAP11port_http" updates only the
// SOAP11 address, and any other name, including null, throws ServiceException.
if ("IPCheckServiceSOAP12port_http".equals(portName)) {
            setIPCheckServiceSOAP12port_httpEndpointAddress(address);
        }
        else 
if ("IPCheckServiceSOAP11port_http".equals(portName)) {
            setIPCheckServiceSOAP11port_httpEndpointAddress(address);
        }
        else
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Delegates with the local part only, so the namespace of the given QName is ignored.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
