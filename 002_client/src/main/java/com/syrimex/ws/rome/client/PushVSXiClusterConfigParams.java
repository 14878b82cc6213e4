/*
 * Request body for pushing a cluster configuration: a JAXB bean whose fields map, by field access,
 * to child elements of pushVSXiClusterConfigParams, filled through setters and passed to
 * doPushVSXiClusterConfig.
 */
package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty propOrder leaves the child elements in no fixed order (an xs:all group) rather than a
 * sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "pushVSXiClusterConfigParams")
public class PushVSXiClusterConfigParams {

    // As a primitive int, clusterID is always written and reads 0 when never set.
    protected int clusterID;
    @XmlElement(required = true)
    protected String sbcIDs;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;
    protected String options;

    public int getClusterID() {
        return clusterID;
    }

    public void setClusterID(int value) {
        this.clusterID = value;
    }

    public String getSbcIDs() {
        return sbcIDs;
    }

    public void setSbcIDs(String value) {
        this.sbcIDs = value;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String value) {
        this.options = value;
    }
}
