/*
 * Runs the user-dept statements from sqlMap through a NamedParameterJdbcTemplate. Single rows are
 * added with save or removed by id, while all rows of one dept are read or removed through the
 * bound name dept_id. Each method fetches its SQL by SqlConstant key on every call.
 */
package com.calvatix.basic.rbac.dao.impl;

import com.google.common.collect.Maps;
import com.calvatix.basic.rbac.config.SqlConstant;
import com.calvatix.basic.rbac.dao.UserDeptDao;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Repository;

@Repository
public class UserDeptDaoImpl implements UserDeptDao {

    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;
    @Autowired
    private Map<String, String> sqlMap;


    @Override
    public Long save(Map<String, Object> map) {
        KeyHolder keyHolder = new GeneratedKeyHolder();
        SqlParameterSource sqlParameterSource = new MapSqlParameterSource(map);
        this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.USER_DEPT_SAVE), sqlParameterSource, keyHolder);
        // Returns the database-generated key of the inserted row as a long, taken from the key
        // holder.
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
        this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.USER_DEPT_DELETE), map);
        // Returns the id it was given, not the number of rows removed.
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
    public int deleteByDeptId(Long deptId) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("dept_id", deptId);
        // The placeholder in the statement must be named dept_id. The result counts the removed
        // rows, for example 4 when four users were in that dept.
        return this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.USER_DEPT_DELETEBYDEPTID), map);
    }

    @Override
    public List<Map<String, Object>> findByDeptId(Long deptId) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("dept_id", deptId);
        // Returns one column-keyed map per matching row, and an empty list when the dept has none.
        return this.namedParameterJdbcTemplate.queryForList(sqlMap.get(SqlConstant.USER_DEPT_FINDBYDEPTID), map);
    }
}
