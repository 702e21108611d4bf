/*
 * User-role access that adds removal and lookup by user id, plus a batch insert.
 */
package com.calvatix.basic.rbac.dao;

import java.util.List;
import java.util.Map;

public interface UserRoleDao extends BaseDao {

    public int deleteByUserId(Long userId);

    public List<Map<String, Object>> findByUserId(Long userId);

    public int batchSave(List<Map<String, Object>> listMap);
}
