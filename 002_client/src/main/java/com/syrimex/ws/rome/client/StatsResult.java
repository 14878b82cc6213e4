package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, not the getters, so a field's name is its element name. The
 * empty propOrder emits the type as xs:all, so child elements may arrive in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "statsResult")
public class StatsResult {

    // A primitive int is always marshalled, and is read as 0 when the element is absent from the
    // reply.
    protected int retCode;
    // A required element is marked minOccurs=1 in the schema, but a null value is simply omitted
    // when marshalling unless the marshaller validates.
    @XmlElement(required = true)
    protected String statusMessage;
    @XmlElement(required = true)
    protected String resultFile;

    /**
     * Gets the value of the retCode property.
     * 
     */
    public int getRetCode() {
        return retCode;
    }

    /**
     * Sets the value of the retCode property.
     * 
     */
    public void setRetCode(int value) {
        this.retCode = value;
    }

    /**
     * Gets the value of the statusMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Sets the value of the statusMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatusMessage(String value) {
        this.statusMessage = value;
    }

    /**
     * Gets the value of the resultFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResultFile() {
        return resultFile;
    }

    /**
     * Sets the value of the resultFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResultFile(String value) {
        this.resultFile = value;
    }

}
