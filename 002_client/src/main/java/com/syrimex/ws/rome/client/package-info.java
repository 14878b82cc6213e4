/**
 * Puts every JAXB element of this package's classes in one XML namespace, child elements included.
 */
@XmlSchema(namespace = "http://ws.syrimex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
