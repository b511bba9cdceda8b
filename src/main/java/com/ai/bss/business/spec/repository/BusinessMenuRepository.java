/*
 * Spring Data JPA repository for BusinessMenu rows, with derived lookups by parent menu id and by
 * data status, plus two JPQL lookups of one menu by its id; none of its methods is cached.
 */
package com.ai.bss.business.spec.repository;

import com.ai.bss.business.spec.model.BusinessMenu;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface BusinessMenuRepository extends JpaRepository<BusinessMenu, Serializable>,
	    JpaSpecificationExecutor<BusinessMenu> {
	public List<BusinessMenu> findBusinessMenuByUpMenuId(Long menuId);
	public List<BusinessMenu> findBusinessMenuByDataStatus(String dataStatus);
	
	/**
	 * Single-result JPQL query that returns null when no menu has the given id.
	 */
	@Query("from BusinessMenu where menuId = ?1")
	BusinessMenu findBusinessMenuById(Long menuId);
	@Query("from BusinessMenu WHERE menuId = ?1")
	BusinessMenu findById(Long menuId);
}
