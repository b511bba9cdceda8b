/*
 * Spring Data JPA repository for BusinessSpec rows, with lookups by spec id and by spec code
 * cached in the businessSpec cache. Each declared save or delete, whether single or batch, clears
 * the businessSpec and BusinessSpecCharacteristicUse caches entirely. This keeps cached specs and
 * their characteristic uses from outliving a write.
 */
package com.ai.bss.business.spec.repository;

import com.ai.bss.business.spec.model.BusinessSpec;

import java.io.Serializable;
import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface BusinessSpecRepository extends JpaRepository<BusinessSpec, Serializable>,
        JpaSpecificationExecutor<BusinessSpec> {

    /**
     * Keyed by the first argument, so spec 7 is cached under the Long key 7.
     */
    @Cacheable(cacheNames = "businessSpec", key = "#p0")
    BusinessSpec findBusinessSpecBySpecId(Long specId);

    @Caching(
            evict = {
                    @CacheEvict(value = "businessSpec", allEntries = true),
                    @CacheEvict(value = "BusinessSpecCharacteristicUse", allEntries = true)
            }
    )
    <S extends BusinessSpec> S save(S entity);

    @Caching(
            evict = {
                    @CacheEvict(value = "businessSpec", allEntries = true),
                    @CacheEvict(value = "BusinessSpecCharacteristicUse", allEntries = true)
            }
    )
    <S extends BusinessSpec> List<S> save(Iterable<S> entities);

    @Caching(
            evict = {
                    @CacheEvict(value = "businessSpec", allEntries = true),
                    @CacheEvict(value = "BusinessSpecCharacteristicUse", allEntries = true)
            }
    )
    void delete(BusinessSpec entity);

    @Caching(
            evict = {
                    @CacheEvict(value = "businessSpec", allEntries = true),
                    @CacheEvict(value = "BusinessSpecCharacteristicUse", allEntries = true)
            }
    )
    void delete(Serializable id);

    /**
     * Shares the businessSpec cache with the spec id lookup, but a String code key never equals a
     * Long id key, so the two methods store separate entries.
     */
    @Cacheable(cacheNames = "businessSpec", key = "#p0")
    BusinessSpec findBySpecCode(String specCode);

    /**
     * Projects the name alone and is not cached; it returns null when no spec has the id.
     */
    @Query("SELECT specName FROM BusinessSpec WHERE specId = ?1")
    String findSpecNameById(long specId);
}
