/**
 * QUALIFIED form puts every local element, not just the root, in this namespace.
 */
@XmlSchema(namespace = "http://ws.syrimex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syrimex.ws;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
