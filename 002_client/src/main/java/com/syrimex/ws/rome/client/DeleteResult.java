/*
 * Holds the reply to a delete call as the XML element deleteResult: a numeric return code and a
 * required status message, exposed through plain accessors.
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
@XmlRootElement(name = "deleteResult")
public class DeleteResult {

    // Because this is a primitive int, the return code is 0 when the element is absent.
    protected int retCode;
    @XmlElement(required = true)
    protected String statusMessage;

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

}
