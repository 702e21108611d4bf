/*
 * Runs the role-resource statements from sqlMap through a NamedParameterJdbcTemplate. Single rows
 * are added with save or removed by id, and all rows for one role are read or removed by role_id.
 * batchSave sends many maps through the same save statement in one batch.
 */
package com.calvatix.basic.rbac.dao.impl;

import com.google.common.collect.Maps;
import com.calvatix.basic.rbac.config.SqlConstant;
import com.calvatix.basic.rbac.dao.RoleResourceDao;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSourceUtils;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Repository;

@Repository
public class RoleResourceDaoImpl implements RoleResourceDao {

    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;
    @Autowired
    private Map<String, String> sqlMap;


    @Override
    public Long save(Map<String, Object> map) {
        KeyHolder keyHolder = new GeneratedKeyHolder();
        SqlParameterSource sqlParameterSource = new MapSqlParameterSource(map);
        this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.ROLE_RESOURCE_SAVE), sqlParameterSource, keyHolder);
        // Returns the key the database generated for the new row, read from the key holder.
        return keyHolder.getKey().longValue();
    }

    @Override
    public Map<String, Object> update(Map<String, Object> map) {
        return null;
    }

    @Override
    public Long delete(Long id) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("id", id);
        this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.ROLE_RESOURCE_DELETE), map);
        // The id passed in is returned, not the number of rows removed.
        return id;
    }

    @Override
    public Map<String, Object> findById(Long id) {
        return null;
    }

    @Override
    public List<Map<String, Object>> list() {
        return null;
    }

    @Override
    public int deleteByRoleId(Long roleId) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("role_id", roleId);
        // The bound name role_id must match the statement's placeholder. The result is the number
        // of rows removed, so a role with three rows gives 3.
        return this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.ROLE_RESOURCE_DELETEBYROLEID), map);
    }

    @Override
    public List<Map<String, Object>> findByRoleId(Long roleId) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("role_id", roleId);
        // Each matching row comes back as a column-keyed map, and a role with no rows gives an
        // empty list.
        return this.namedParameterJdbcTemplate.queryForList(sqlMap.get(SqlConstant.ROLE_RESOURCE_FINDBYROLEID), map);
    }

    @Override
    public int batchSave(List<Map<String, Object>> listMap) {
        // Builds one parameter source per element of the list, in list order.
        SqlParameterSource[] sqlParameterSources = SqlParameterSourceUtils.createBatch(listMap.toArray());
        int[] result = namedParameterJdbcTemplate.batchUpdate(sqlMap.get(SqlConstant.ROLE_RESOURCE_SAVE), sqlParameterSources);
        // Returns how many statements the batch ran, not how many rows changed: a list of three
        // maps gives 3.
        return result.length;
    }
}
