/*
 * Runs the resource statements from sqlMap through a NamedParameterJdbcTemplate. Parameters come
 * from the caller's map, or from a one-entry map keyed id for delete and findById. The SQL is
 * looked up by its SqlConstant key on each call, so a missing property shows up only when that
 * method runs.
 */
package com.calvatix.basic.rbac.dao.impl;

import com.google.common.collect.Maps;
import com.calvatix.basic.rbac.config.SqlConstant;
import com.calvatix.basic.rbac.dao.ResourceDao;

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
public class ResourceDaoImpl implements ResourceDao {

    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;
    @Autowired
    private Map<String, String> sqlMap;


    @Override
    public Long save(Map<String, Object> map) {
        KeyHolder keyHolder = new GeneratedKeyHolder();
        SqlParameterSource sqlParameterSource = new MapSqlParameterSource(map);
        this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.RESOURCE_SAVE), sqlParameterSource, keyHolder);
        // The generated key of the new row is taken from the key holder after the insert and
        // returned as a long.
        return keyHolder.getKey().longValue();
    }

    @Override
    public Map<String, Object> update(Map<String, Object> map) {
        SqlParameterSource sqlParameterSource = new MapSqlParameterSource(map);
        this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.RESOURCE_UPDATE), sqlParameterSource);
        // Returns the same map the caller passed in. The row count and the stored values are not
        // read back.
        return map;
    }

    @Override
    public Long delete(Long id) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("id", id);
        this.namedParameterJdbcTemplate.update(sqlMap.get(SqlConstant.RESOURCE_DELETE), map);
        // Returns the argument id even when no row had that id.
        return id;
    }

    @Override
    public Map<String, Object> findById(Long id) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("id", id);
        // If no row or more than one row matches, queryForMap throws, so callers cannot test the
        // result for null.
        return this.namedParameterJdbcTemplate.queryForMap(sqlMap.get(SqlConstant.RESOURCE_FINDBYID), map);
    }

    @Override
    public List<Map<String, Object>> list() {
        // Each row becomes a map keyed by column name. No parameters are bound, and no rows gives
        // an empty list.
        return this.namedParameterJdbcTemplate.queryForList(sqlMap.get(SqlConstant.RESOURCE_LIST), Maps.newHashMap());
    }
}
