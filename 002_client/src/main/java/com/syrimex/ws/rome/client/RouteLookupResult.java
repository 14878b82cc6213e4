/*
 * Response to doRouteLookup: return code, status message and the lookup output as a String in
 * resultFile, unlike QueryResult whose payload is binary.
 */
package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "routeLookupResult")
public class RouteLookupResult {

    protected int retCode;
    @XmlElement(required = true)
    protected String statusMessage;
    // resultFile holds text, not a DataHandler, so the whole result arrives inline in the SOAP
    // body and needs no attachment handling.
    @XmlElement(required = true)
    protected String resultFile;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int value) {
        this.retCode = value;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String value) {
        this.statusMessage = value;
    }

    public String getResultFile() {
        return resultFile;
    }

    public void setResultFile(String value) {
        this.resultFile = value;
    }
}
