/*
 * Holds the fields of one addUserParams XML element for JAXB to marshal: a new user name, a new
 * password and a group number, plus the username and password sent with the request. The getters
 * and setters only read and write the fields, with no checks.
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
@XmlRootElement(name = "addUserParams")
public class AddUserParams {

    @XmlElement(required = true)
    protected String newUname;
    @XmlElement(required = true)
    protected String newPword;
    // Unlike the String fields, this primitive can't be null, so it is always written, as 0 if
    // setGroupID was never called.
    protected int groupID;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;

    public String getNewUname() {
        return newUname;
    }

    public void setNewUname(String value) {
        this.newUname = value;
    }

    public String getNewPword() {
        return newPword;
    }

    public void setNewPword(String value) {
        this.newPword = value;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int value) {
        this.groupID = value;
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
