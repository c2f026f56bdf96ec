/*
 * Immutable, serializable record of an organisation's name, position and id; Account stores it by
 * name and reads the id through getOid.
 */
package de.valnevio.cadbox.configMan.data;

import java.io.Serializable;

public class Organisation  implements Serializable{
    private final String orgName;
    private final String pos;
    private final int oid;
    
    public Organisation(String orgName, String pos, int oid){
        this.orgName = orgName;
        this.pos = pos;
        this.oid = oid;
    }
    
    public String getOrgName(){
        return orgName;
    }
    
    public String getPos(){
        return pos;
    }
    
    public int getOid(){
        return this.oid;
    }
}
