/*
 * JPA entity for a menu node with a generated id, the id of its parent menu that links nodes into
 * a tree, and a status string.
 */
package com.ai.bss.business.spec.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class BusinessMenu {
	@Id
	@GeneratedValue
	private Long menuId;
	/**
	 * The tests leave this null for a top-level menu.
	 */
	private Long upMenuId;
	private String dataStatus;

	public Long getMenuId() {
		return menuId;
	}

	public void setUpMenuId(Long upMenuId) {
		this.upMenuId = upMenuId;
	}

	public String getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
	}
}
