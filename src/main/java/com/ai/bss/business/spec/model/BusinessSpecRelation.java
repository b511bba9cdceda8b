/*
 * JPA entity for a relation row tied to a specification by its plain numeric id rather than a JPA
 * association, with an optional creation date and a done code.
 */
package com.ai.bss.business.spec.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class BusinessSpecRelation {
	@Id
	@GeneratedValue
	private Long specRelId;
	private Long specId;
	private Date createDate;
	private String doneCode;

	public Long getSpecRelId() {
		return specRelId;
	}

	public void setSpecId(Long specId) {
		this.specId = specId;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setDoneCode(String doneCode) {
		this.doneCode = doneCode;
	}
}
