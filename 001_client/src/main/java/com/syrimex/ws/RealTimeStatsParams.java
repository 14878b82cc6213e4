/*
 * Holds the request body of realTimeStatsParams for doRealTimeStats: the name of the wanted
 * statistic plus the credentials. There is no table or page, so each call asks for one named
 * statistic.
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
@XmlRootElement(name = "realTimeStatsParams")
public class RealTimeStatsParams {

    // The name is passed as free text; nothing here limits it to a known set of names.
    @XmlElement(required = true)
    protected String statName;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected String password;

    public String getStatName() {
        return statName;
    }

    public void setStatName(String value) {
        this.statName = value;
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
