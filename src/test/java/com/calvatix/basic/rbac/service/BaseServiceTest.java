/*
 * Runs save, find, update, list and delete against each of the four services, each looked up by
 * type from the shared context.
 */
package com.calvatix.basic.rbac.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatix.basic.example.BasicRbacExample;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(BasicRbacExample.class)
class BaseServiceTest {

    @Autowired
    private ApplicationContext context;

    @ParameterizedTest
    @ValueSource(classes = {UserService.class, DeptService.class, RoleService.class, ResourceService.class})
    void rowsAreSavedFoundUpdatedListedAndDeleted(Class<? extends BaseService> type) {
        BaseService service = context.getBean(type);
        Long first = service.save(Map.of("name", "first"));
        Long second = service.save(Map.of("name", "second"));
        assertEquals("first", service.findById(first).get("name"));

        service.update(Map.of("id", first, "name", "renamed"));
        assertEquals("renamed", service.findById(first).get("name"));
        // The update touched only the row with the given id.
        assertEquals("second", service.findById(second).get("name"));

        // Ids are read through Number so that whatever numeric type the driver returns compares
        // equal to the Long ids from save.
        List<Long> ids = service.list().stream().map(row -> ((Number) row.get("id")).longValue()).toList();
        // containsAll is used instead of equality because other tests write to the same database;
        // the list must still be sorted by id.
        assertTrue(ids.containsAll(List.of(first, second)));
        assertEquals(ids.stream().sorted().toList(), ids);

        service.delete(second);
        // A deleted id makes findById throw rather than return null or an empty row.
        assertThrows(EmptyResultDataAccessException.class, () -> service.findById(second));
        assertEquals("renamed", service.findById(first).get("name"));
    }
}
