/*
 * Spring Data JPA repository for BusinessSpecRelation rows keyed by Long, with derived finders and
 * deletes by spec id and a JPQL lookup by relation id; nothing here is cached.
 */
package com.ai.bss.business.spec.repository;

import com.ai.bss.business.spec.model.BusinessSpecRelation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface BusinessSpecRelationRepository extends JpaRepository<BusinessSpecRelation, Long> {
	
	/**
	 * Derived delete: Spring Data loads the matching relations and removes them one by one.
	 */
	public void deleteBySpecId(Long specId);
	
	public List<BusinessSpecRelation> findByCreateDateIsNullAndAndDoneCode(String doneCode);

	public void deleteBySpecIdIn(Iterable<Long> specIds);
	public List<BusinessSpecRelation> findBySpecId(Long specId);
	
	@Query("from BusinessSpecRelation where specRelId = ?1")
	public BusinessSpecRelation findById(Long specRelId);

}
