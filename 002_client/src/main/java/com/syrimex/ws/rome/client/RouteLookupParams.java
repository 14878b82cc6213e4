/*
 * Request body for doRouteLookup: credentials, two numeric identifiers and the codes to look up,
 * sent as child elements of routeLookupParams.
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
@XmlRootElement(name = "routeLookupParams")
public class RouteLookupParams {

    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;
    // sbcID and trunkID are primitive ints: they are always sent, and a caller who never sets them
    // sends 0, so they cannot be omitted.
    protected int sbcID;
    protected int trunkID;
    @XmlElement(required = true)
    protected String dnisCode;
    @XmlElement(required = true)
    protected String aniCode;
    // message and rnCode carry no required flag, so leaving them null drops them from the request,
    // while dnisCode and aniCode are marked required in the schema mapping.
    protected String message;
    protected String rnCode;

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

    public int getSbcID() {
        return sbcID;
    }

    public void setSbcID(int value) {
        this.sbcID = value;
    }

    public int getTrunkID() {
        return trunkID;
    }

    public void setTrunkID(int value) {
        this.trunkID = value;
    }

    public String getDnisCode() {
        return dnisCode;
    }

    public void setDnisCode(String value) {
        this.dnisCode = value;
    }

    public String getAniCode() {
        return aniCode;
    }

    public void setAniCode(String value) {
        this.aniCode = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public String getRnCode() {
        return rnCode;
    }

    public void setRnCode(String value) {
        this.rnCode = value;
    }
}
