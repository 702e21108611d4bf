/*
 * Runs the user-role statements from sqlMap through a NamedParameterJdbcTemplate. Single rows are
 * added with save or removed by id, and all rows for one user are read or removed through user_id.
 * batchSave pushes several maps through the same save statement in one batch. The SQL is fetched
 * by SqlConstant key on each call.
 */
package com.calvatix.basic.rbac.dao.impl;

import com.google.common.collect.Maps;
import com.calvatix.basic.rbac.config.SqlConstant;
import com.calvatix.basic.rbac.dao.UserRoleDao;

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
public class UserRoleDaoImpl implements UserRoleDao {

    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;
    @Autowired
    private Map<String, String> sqlMap;


    @Override
    public Long save(Map<String, Object> map) {
        KeyHolder keyHolder = new GeneratedKeyHolder();
        SqlParameterSource sqlParameterSource = new MapSqlParameterSource(map);
        this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.USER_ROLE_SAVE), sqlParameterSource, keyHolder);
        // Reads the single generated key from the key holder after the insert and returns it as a
        // long.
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
        this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.USER_ROLE_DELETE), map);
        // Echoes the argument id whatever the delete affected.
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
    public int deleteByUserId(Long userId) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("user_id", userId);
        // The bound name user_id must match the statement's placeholder. The result is the removed
        // row count, so a user holding two roles gives 2.
        return this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.USER_ROLE_DELETEBYUSERID), map);
    }

    @Override
    public List<Map<String, Object>> findByUserId(Long userId) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("user_id", userId);
        // Each matching row is returned as a column-keyed map, and a user with no rows gives an
        // empty list.
        return this.namedParameterJdbcTemplate.queryForList(sqlMap.get(SqlConstant.USER_ROLE_FINDBYUSERID), map);
    }

    @Override
    public int batchSave(List<Map<String, Object>> listMap) {
        // Builds one parameter source per list element, keeping list order.
        SqlParameterSource[] sqlParameterSources = SqlParameterSourceUtils.createBatch(listMap.toArray());
        int[] result = namedParameterJdbcTemplate.batchUpdate(sqlMap.get(SqlConstant.USER_ROLE_SAVE), sqlParameterSources);
        // Counts the batched statements, not the changed rows: a list of five maps returns 5.
        return result.length;
    }
}
