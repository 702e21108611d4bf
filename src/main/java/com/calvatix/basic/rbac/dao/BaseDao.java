/*
 * Common create, read, update and delete contract, with rows passed and returned as String-keyed
 * maps and ids as Long.
 */
package com.calvatix.basic.rbac.dao;

import java.util.List;
import java.util.Map;

public interface BaseDao {

    public Long save(Map<String, Object> map);

    public Map<String, Object> update(Map<String, Object> map);

    public Long delete(Long id);

    public Map<String, Object> findById(Long id);

    public List<Map<String, Object>> list();
}
