package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields bind directly, and the empty propOrder means the elements are unordered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "vsxiRouteLookupParams")
public class VsxiRouteLookupParams {

    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;
    // A primitive is always sent, so a trunkID that was never set goes out as 0 rather than being
    // omitted.
    protected int trunkID;
    // The dnisCode, aniCode and clusterID fields are schema-required. A null is dropped silently
    // on marshalling unless the marshaller validates against the schema.
    @XmlElement(required = true)
    protected String dnisCode;
    @XmlElement(required = true)
    protected String aniCode;
    @XmlElement(required = true)
    protected String clusterID;
    // paramIP is the only optional field here, and it is omitted from the request when null.
    protected String paramIP;

    /**
     * Gets the value of the username property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the trunkID property.
     * 
     */
    public int getTrunkID() {
        return trunkID;
    }

    /**
     * Sets the value of the trunkID property.
     * 
     */
    public void setTrunkID(int value) {
        this.trunkID = value;
    }

    /**
     * Gets the value of the dnisCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDnisCode() {
        return dnisCode;
    }

    /**
     * Sets the value of the dnisCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDnisCode(String value) {
        this.dnisCode = value;
    }

    /**
     * Gets the value of the aniCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAniCode() {
        return aniCode;
    }

    /**
     * Sets the value of the aniCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAniCode(String value) {
        this.aniCode = value;
    }

    /**
     * Gets the value of the clusterID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClusterID() {
        return clusterID;
    }

    /**
     * Sets the value of the clusterID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClusterID(String value) {
        this.clusterID = value;
    }

    /**
     * Gets the value of the paramIP property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParamIP() {
        return paramIP;
    }

    /**
     * Sets the value of the paramIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParamIP(String value) {
        this.paramIP = value;
    }

}
