/*
 * Holds the request body of downloadLargeParams for doDownloadLargeXmlFile. It names only a table
 * and the credentials. Unlike downloadParams it has no page field, and the data comes back as a
 * binary handler in DownloadLargeResult.
 */
package com.syrimex.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "downloadLargeParams")
public class DownloadLargeParams {

    // These are required elements, but nothing here checks for null or empty text before the call.
    @XmlElement(required = true)
    protected String table;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;

    public String getTable() {
        return table;
    }

    public void setTable(String value) {
        this.table = value;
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
