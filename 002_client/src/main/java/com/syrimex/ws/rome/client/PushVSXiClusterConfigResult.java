/*
 * Response body of the cluster-config push: a return code and a status message, read through
 * getters after the port call returns.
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
@XmlRootElement(name = "pushVSXiClusterConfigResult")
public class PushVSXiClusterConfigResult {

    // retCode is a primitive, so a reply lacking the element leaves it at 0.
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
