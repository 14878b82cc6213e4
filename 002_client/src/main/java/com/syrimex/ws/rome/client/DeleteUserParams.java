/*
 * Holds one deleteUserParams XML element for JAXB: a user name (uName) and the username and
 * password sent with the request, each a String that the accessors store and return unchanged.
 */
package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB binds the fields themselves, so the element is named uName after the
 * field even though the accessors say UName, and the empty propOrder lets the child elements come
 * in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "deleteUserParams")
public class DeleteUserParams {

    @XmlElement(required = true)
    protected String uName;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;

    public String getUName() {
        return uName;
    }

    public void setUName(String value) {
        this.uName = value;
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

}
