/*
 * Checks that the SQL map loaded into the Spring context holds a statement for every SqlConstant
 * key, and that init rebuilds the map from its source.
 */
package com.calvatix.basic.rbac.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.calvatix.basic.example.BasicRbacExample;
import com.google.common.base.Strings;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(BasicRbacExample.class)
class BasicRbacPropertiesTest {

    @Autowired
    private Map<String, String> sqlMap;

    @Test
    void everySqlConstantNamesAStatement() throws Exception {
        for (Field field : SqlConstant.class.getFields()) {
            String key = (String) field.get(null);
            // The key doubles as the failure message, so a missing statement is named in the
            // report.
            assertFalse(Strings.isNullOrEmpty(sqlMap.get(key)), key);
        }
    }

    @Test
    void initAgainReplacesTheEntries() throws Exception {
        String userSave = sqlMap.get(SqlConstant.USER_SAVE);
        // The extra key is absent after init, so init replaces the entries instead of merging, and
        // it acts on the same map instance the context injected.
        sqlMap.put("not.in.the.file", "SELECT 1");
        BasicRbacProperties.init();
        assertFalse(sqlMap.containsKey("not.in.the.file"));
        assertEquals(userSave, sqlMap.get(SqlConstant.USER_SAVE));
    }
}
