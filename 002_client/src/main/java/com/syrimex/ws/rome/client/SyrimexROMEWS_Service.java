/*
 * Builds client proxies for the SOAP port: it locates the WSDL on the classpath once when the
 * class loads, passes it with the service QName to the JAX-WS Service base class, and hands out
 * typed port proxies. Constructors without a URL use that bundled WSDL; those taking a URL or
 * QName let the caller point elsewhere.
 */
package com.syrimex.ws.rome.client;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * wsdlLocation is the WSDL bundled in the jar, a classpath resource name that the static block
 * below also uses.
 */
@WebServiceClient(name = "SyrimexROMEWS",
        targetNamespace = "http://ws.syrimex.com",
        wsdlLocation ="/META-INF/wsdl/Syrimex-ROME.wsdl")
public class SyrimexROMEWS_Service extends Service {

    private static final URL SANSAYROMEWS_WSDL_LOCATION;
    private static final WebServiceException SANSAYROMEWS_EXCEPTION;
    private static final QName SANSAYROMEWS_QNAME = new QName("http://ws.syrimex.com", "SyrimexROMEWS");

    static {
        // Resolving the resource here, once per class load, turns a missing WSDL into a stored
        // exception rather than a class-initialization failure, so only the constructors that need
        // the bundled file fail.
        URL url = null;
        WebServiceException e = null;
        url = SyrimexROMEWS_Service.class.getResource("/META-INF/wsdl/Syrimex-ROME.wsdl");
        if (url == null) {
            e = new WebServiceException("Cannot find '/META-INF/wsdl/Syrimex-ROME.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        SANSAYROMEWS_WSDL_LOCATION = url;
        SANSAYROMEWS_EXCEPTION = e;
    }

    public SyrimexROMEWS_Service() {
        super(__getWsdlLocation(), SANSAYROMEWS_QNAME);
    }

    public SyrimexROMEWS_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), SANSAYROMEWS_QNAME, features);
    }

    public SyrimexROMEWS_Service(URL wsdlLocation) {
        super(wsdlLocation, SANSAYROMEWS_QNAME);
    }

    public SyrimexROMEWS_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SANSAYROMEWS_QNAME, features);
    }

    public SyrimexROMEWS_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SyrimexROMEWS_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "SyrimexROMEWSPort")
    public SyrimexROMEWS getSyrimexROMEWSPort() {
        return super.getPort(new QName("http://ws.syrimex.com", "SyrimexROMEWSPort"), SyrimexROMEWS.class);
    }

    @WebEndpoint(name = "SyrimexROMEWSPort")
    public SyrimexROMEWS getSyrimexROMEWSPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://ws.syrimex.com", "SyrimexROMEWSPort"), SyrimexROMEWS.class, features);
    }

    /**
     * Static because it runs inside the super(...) argument, before any instance exists; it
     * rethrows the same stored exception on every call when the resource was missing.
     */
    private static URL __getWsdlLocation() {
        if (SANSAYROMEWS_EXCEPTION != null) {
            throw SANSAYROMEWS_EXCEPTION;
        }
        return SANSAYROMEWS_WSDL_LOCATION;
    }

}
