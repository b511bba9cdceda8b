/*
 * JPA entity tying one business specification to a characteristic spec id; one specification may
 * hold many uses, including several with the same characteristic id.
 */
package com.ai.bss.business.spec.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class BusinessSpecCharacteristicUse {
    @Id
    @GeneratedValue
    private Long specCharUseId;
    /**
     * A many-to-one link to the spec entity, so queries can filter uses by the owning spec's id.
     */
    @ManyToOne
    private BusinessSpec businessSpec;
    private Long charSpecId;

    public Long getSpecCharUseId() {
        return specCharUseId;
    }

    public void setBusinessSpec(BusinessSpec businessSpec) {
        this.businessSpec = businessSpec;
    }

    public Long getCharSpecId() {
        return charSpecId;
    }

    public void setCharSpecId(Long charSpecId) {
        this.charSpecId = charSpecId;
    }
}
