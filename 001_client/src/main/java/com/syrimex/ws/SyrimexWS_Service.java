package com.syrimex.ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The client always hands in the device's own ?wsdl URL, so no WSDL is bundled.
 */
@WebServiceClient(name = "SyrimexWS", targetNamespace = "http://ws.syrimex.com")
public class SyrimexWS_Service extends Service {

    /**
     * Both arguments must be given, and the QName has to match the service named in the fetched
     * WSDL.
     */
    public SyrimexWS_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "SyrimexWSPort")
    public SyrimexWS getSyrimexWSPort(WebServiceFeature... features) {
        // This port QName must match the port name in that WSDL.
        return super.getPort(new QName("http://ws.syrimex.com", "SyrimexWSPort"), SyrimexWS.class, features);
    }

}
