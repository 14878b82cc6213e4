/*
 * Holds the request body of systemStatsParams for doSystemStats: a statistic name in sysStatName
 * plus the credentials. Apart from field and element names it mirrors RealTimeStatsParams, and the
 * root element name is what separates the two on the wire.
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
@XmlRootElement(name = "systemStatsParams")
public class SystemStatsParams {

    // The name is free text; nothing here checks it against known statistic names.
    @XmlElement(required = true)
    protected String sysStatName;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;

    public String getSysStatName() {
        return sysStatName;
    }

    public void setSysStatName(String value) {
        this.sysStatName = value;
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
