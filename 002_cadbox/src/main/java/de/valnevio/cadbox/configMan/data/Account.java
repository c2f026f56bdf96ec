/*
 * Serializable holder for one account: its name, position, numeric id and its organisations keyed
 * by name. User builds it from parsed text with a null position and fills it through setOrgs; a
 * second setOrgs with the same name replaces the earlier organisation.
 */
package de.valnevio.cadbox.configMan.data;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Account implements Serializable{
    private String accName;
    private Hashtable<String, Organisation> orgs;
    private String pos;
    private int aid;
    
    public Account(String accName, String pos, int aid){
        this.accName = accName;
        this.pos = pos;
        this.orgs = new Hashtable();
        this.aid=aid;
    }
    
    public void setOrgs(String orgName, Organisation orgs){
        this.orgs.put(orgName, orgs);
    }
    
    public String getAccName(){
        return accName;
    }
    
    public String getPos(){
        return pos;
    }
    
    /**
     * Names come in Hashtable enumeration order, not insertion order, and an empty map gives an
     * empty array.
     */
    public String [] getOrganisations(){
        String[] org = new String[orgs.size()];
        if(orgs.size() > 0){
            Enumeration<String> keys = orgs.keys();
            int i = 0;
            while(keys.hasMoreElements()){
                org[i] = keys.nextElement();
                i++;
            }
        }
        return org;
    }
    
    public int getAid(){
        return this.aid;
    }
    
    public int getOrgSize(){
        return this.orgs.size();
    }
    
    /**
     * Throws NullPointerException when orgName is not stored.
     */
    public int getOrganisationId(String orgName){
        return this.orgs.get(orgName).getOid();
    }
}
