/*
 * Spring Data JPA repository for BusinessSpecCharacteristicUse rows, each tied to a business spec
 * through the businessSpec.specId property path. Reads by spec id and by use id are cached in the
 * BusinessSpecCharacteristicUse cache. Every declared save and delete clears that cache and the
 * businessSpec cache completely, so neither cache serves entries read before a write.
 */
package com.ai.bss.business.spec.repository;

import com.ai.bss.business.spec.model.BusinessSpecCharacteristicUse;

import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface BusinessSpecCharacteristicUseRepository extends JpaRepository<BusinessSpecCharacteristicUse, Long>,
        JpaSpecificationExecutor {
    /**
     * Eviction runs after the delete returns, so a delete that throws leaves both caches
     * untouched.
     */
    @Caching(
            evict = {
                    @CacheEvict(value = "BusinessSpecCharacteristicUse", allEntries = true),
                    @CacheEvict(value = "businessSpec", allEntries = true)
            }
    )
    void deleteByBusinessSpec_SpecId(Long specId);

    /**
     * Cached under the raw spec id, so spec 7 is stored under key 7, while findBySpecCharUseId(7)
     * is stored under 'specCharUse:7'.
     */
    @Cacheable(cacheNames = "BusinessSpecCharacteristicUse", key = "#p0")
    List<BusinessSpecCharacteristicUse> findByBusinessSpec_SpecId(Long specId);

    // Prefixed key so it does not collide with the spec id lists cached in the same cache
    @Cacheable(cacheNames = "BusinessSpecCharacteristicUse", key = "'specCharUse:' + #p0")
    BusinessSpecCharacteristicUse findBySpecCharUseId(Long specCharUseId);

    /**
     * Not cached, so each call queries the database.
     */
    List<BusinessSpecCharacteristicUse> findByBusinessSpec_SpecIdAndCharSpecId(Long specId, Long charSpecId);

    @Caching(
            evict = {
                    @CacheEvict(value = "BusinessSpecCharacteristicUse", allEntries = true),
                    @CacheEvict(value = "businessSpec", allEntries = true)
            }
    )
    <S extends BusinessSpecCharacteristicUse> S save(S entity);

    @Caching(
            evict = {
                    @CacheEvict(value = "BusinessSpecCharacteristicUse", allEntries = true),
                    @CacheEvict(value = "businessSpec", allEntries = true)
            }
    )
    void delete(Long id);

    @Caching(
            evict = {
                    @CacheEvict(value = "BusinessSpecCharacteristicUse", allEntries = true),
                    @CacheEvict(value = "businessSpec", allEntries = true)
            }
    )
    void delete(BusinessSpecCharacteristicUse entity);
}
