/*
 * Integration tests that boot the full application and exercise the four repositories' derived and
 * custom queries, JPA criteria searches, transactional deletes and caching. Each test builds its
 * own rows through small save helpers and filters on codes or ids unique to that test, because the
 * class is not transactional and rows saved by one test stay visible to the others. The cache
 * tests change rows through JdbcTemplate, bypassing JPA, to see which lookups still return old
 * values.
 */
package com.ai.bss.business.spec;

import static org.junit.Assert.*;

import com.ai.bss.business.spec.model.*;
import com.ai.bss.business.spec.repository.*;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.dao.InvalidDataAccessApiUsageException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.support.TransactionTemplate;

@RunWith(SpringRunner.class)
@SpringBootTest
public class BusinessSpecRepositoryTest {
    @Autowired private BusinessMenuRepository menus;
    @Autowired private BusinessSpecRepository specs;
    @Autowired private BusinessSpecCharacteristicUseRepository uses;
    @Autowired private BusinessSpecRelationRepository relations;
    @Autowired private TransactionTemplate transaction;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Each helper returns the instance save hands back, which carries the generated id the tests
     * link and look up by.
     */
    private BusinessMenu menu(Long upMenuId, String dataStatus) {
        BusinessMenu menu = new BusinessMenu();
        menu.setUpMenuId(upMenuId);
        menu.setDataStatus(dataStatus);
        return menus.save(menu);
    }

    private BusinessSpec spec(String code) {
        BusinessSpec spec = new BusinessSpec();
        spec.setSpecCode(code);
        spec.setSpecName(code + " name");
        return specs.save(spec);
    }

    private BusinessSpecCharacteristicUse use(BusinessSpec spec, long charSpecId) {
        BusinessSpecCharacteristicUse use = new BusinessSpecCharacteristicUse();
        use.setBusinessSpec(spec);
        use.setCharSpecId(charSpecId);
        return uses.save(use);
    }

    private BusinessSpecRelation relation(long specId, Date createDate, String doneCode) {
        BusinessSpecRelation relation = new BusinessSpecRelation();
        relation.setSpecId(specId);
        relation.setCreateDate(createDate);
        relation.setDoneCode(doneCode);
        return relations.save(relation);
    }

    @Test
    public void menusByParentStatusAndId() {
        // A three-level chain: parent has one child and the leaf has none; two of the three share
        // status J2 because the leaf's status differs.
        BusinessMenu parent = menu(null, "J2");
        BusinessMenu child = menu(parent.getMenuId(), "J2");
        BusinessMenu leaf = menu(child.getMenuId(), "J2 other");
        assertEquals(1, menus.findBusinessMenuByUpMenuId(parent.getMenuId()).size());
        assertTrue(menus.findBusinessMenuByUpMenuId(leaf.getMenuId()).isEmpty());
        assertEquals(2, menus.findBusinessMenuByDataStatus("J2").size());
        assertEquals(child.getMenuId(), menus.findBusinessMenuById(child.getMenuId()).getMenuId());
        // This findById takes an id and yields the entity or null, as the null check below
        // expects.
        assertEquals(parent.getMenuId(), menus.findById(parent.getMenuId()).getMenuId());
        assertNull(menus.findBusinessMenuById(-1L));
        assertNull(menus.findById(-1L));
    }

    @Test
    public void specNameAndUsesOfOneCharacteristic() {
        BusinessSpec spec = spec("J5");
        // Spec J5 gets two uses of characteristic 1 and one of 2, and spec J8 also uses 1, so the
        // combined filter must count exactly 2.
        use(spec, 1L);
        use(spec, 1L);
        use(spec, 2L);
        use(spec("J8"), 1L);
        assertEquals("J5 name", specs.findSpecNameById(spec.getSpecId()));
        // A missing id is expected to give a null name rather than an exception.
        assertNull(specs.findSpecNameById(-1L));
        assertEquals(2, uses.findByBusinessSpec_SpecIdAndCharSpecId(spec.getSpecId(), 1L).size());
    }

    @Test
    public void relationsFoundAndDeletedBySpec() {
        BusinessSpecRelation relation = relation(100L, null, "J10");
        relation(100L, null, "J10");
        relation(101L, null, "J10");
        relation(102L, null, "J10");
        assertEquals(2, relations.findBySpecId(100L).size());
        assertEquals(relation.getSpecRelId(), relations.findById(relation.getSpecRelId()).getSpecRelId());
        assertNull(relations.findById(-1L));
        // deleteBySpecId outside a transaction must fail with InvalidDataAccessApiUsageException;
        // the same call succeeds inside the TransactionTemplate below.
        try {
            relations.deleteBySpecId(100L);
            fail();
        } catch (InvalidDataAccessApiUsageException expected) {
        }
        transaction.execute(status -> {
            relations.deleteBySpecId(100L);
            // -1 matches no row, so only spec 101's relation is removed, while 102 stays as a
            // control.
            relations.deleteBySpecIdIn(Arrays.asList(101L, -1L));
            return null;
        });
        assertTrue(relations.findBySpecId(100L).isEmpty());
        assertTrue(relations.findBySpecId(101L).isEmpty());
        assertEquals(1, relations.findBySpecId(102L).size());
    }

    @Test
    public void criteriaSearch() {
        use(spec("J13"), 13L);
        use(spec("J13 other"), 14L);
        menu(null, "J13");
        menu(null, "J13 other");
        // Each lambda is a JPA Specification using equality, so the "other" rows that merely share
        // the prefix are not counted.
        assertEquals(1, specs.findAll((root, query, builder) -> builder.equal(root.get("specCode"), "J13")).size());
        assertEquals(1, uses.count((root, query, builder) -> builder.equal(root.get("charSpecId"), 13L)));
        assertEquals("J13", menus.findOne((root, query, builder) -> builder.equal(root.get("dataStatus"), "J13")).getDataStatus());
    }

    @Test
    public void undatedRelationsOfDoneCode() {
        relation(120L, null, "J12");
        relation(121L, null, "J12");
        relation(122L, new Date(), "J12");
        relation(123L, null, "J12 other");
        // Only relations with no creation date and done code exactly J12 match: 120 and 121, not
        // the dated 122 nor 123 with another code.
        assertEquals(2, relations.findByCreateDateIsNullAndAndDoneCode("J12").size());
    }

    /**
     * Warms the caches, changes rows via JDBC, then checks which lookups keep their stale answer
     * and which writes evict it.
     */
    @Test
    public void cachesKeepTheirAnswerUntilAWriteInEitherRepository() {
        BusinessSpec spec = spec("J4");
        long specId = spec.getSpecId();
        long useId = use(spec, 1L).getSpecCharUseId();
        specs.findBusinessSpecBySpecId(specId);
        uses.findBySpecCharUseId(useId);
        uses.findByBusinessSpec_SpecId(specId);
        jdbc.update("update business_spec set spec_name = 'J4 new' where spec_id = ?", specId);
        jdbc.update("update business_spec_characteristic_use set char_spec_id = 2 where spec_char_use_id = ?", useId);
        // The two cached lookups still return the pre-JDBC values, while findSpecNameById and the
        // combined use query read the changed rows.
        assertEquals("J4 name", specs.findBusinessSpecBySpecId(specId).getSpecName());
        assertEquals(1L, (long) uses.findBySpecCharUseId(useId).getCharSpecId());
        assertEquals("J4 new", specs.findSpecNameById(specId));
        assertEquals(1, uses.findByBusinessSpec_SpecIdAndCharSpecId(specId, 2L).size());

        // Saving an unrelated spec is expected to evict the use list cached earlier, so the JDBC
        // change to characteristic 2 now shows.
        long otherId = spec("J6").getSpecId();
        assertEquals(2L, (long) uses.findByBusinessSpec_SpecId(specId).get(0).getCharSpecId());
        specs.findBySpecCode("J4");
        jdbc.update("update business_spec set spec_name = 'J4 newer' where spec_id = ?", specId);
        assertEquals("J4 new", specs.findBySpecCode("J4").getSpecName());
        // Deleting a use must also evict the spec-by-code cache, exposing the name 'J4 newer'.
        uses.delete(useId);
        assertEquals("J4 newer", specs.findBySpecCode("J4").getSpecName());
        assertTrue(uses.findByBusinessSpec_SpecId(specId).isEmpty());
        // After each delete, cached lookups must return null instead of the removed entity.
        specs.delete(spec);
        assertNull(specs.findBySpecCode("J4"));
        specs.findBusinessSpecBySpecId(otherId);
        specs.delete(otherId);
        assertNull(specs.findBusinessSpecBySpecId(otherId));
    }

    @Test
    public void useAndSpecWithTheSameIdAreCachedApart() {
        // The spec and the use share id 1000000, so a cache keyed only by id would hand one
        // repository the other's entity.
        jdbc.update("insert into business_spec (spec_id) values (1000000)");
        jdbc.update("insert into business_spec_characteristic_use values (1000000, 7, 1000000)");
        assertEquals(1, uses.findByBusinessSpec_SpecId(1000000L).size());
        assertEquals(7L, (long) uses.findBySpecCharUseId(1000000L).getCharSpecId());
    }
}
