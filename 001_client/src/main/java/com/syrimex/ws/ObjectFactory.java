package com.syrimex.ws;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The client only creates the registry; the bound classes are named by the service interface.
 */
@XmlRegistry
public class ObjectFactory {

}
