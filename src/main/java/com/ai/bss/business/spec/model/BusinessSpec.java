/*
 * JPA entity for a business specification with a generated id, a code and a name; the code has no
 * getter, so it is written here and matched only through repository queries.
 */
package com.ai.bss.business.spec.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class BusinessSpec {
    @Id
    @GeneratedValue
    private Long specId;
    private String specCode;
    private String specName;

    public Long getSpecId() {
        return specId;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }
}
