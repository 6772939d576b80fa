package com.cisco.www.ea.sdf.IPCheckModel;

/**
 * Client stub of the SOAP 1.2 binding. The operation and its messages are those of the SOAP 1.1
 * binding; only the envelope differs.
 */
public class IPCheckServiceSOAP12BindingStub extends com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP11BindingStub {

    public IPCheckServiceSOAP12BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(endpointURL, service);
    }

    protected org.apache.axis.soap.SOAPConstants getSOAPVersion() {
        return org.apache.axis.soap.SOAPConstants.SOAP12_CONSTANTS;
    }

}
