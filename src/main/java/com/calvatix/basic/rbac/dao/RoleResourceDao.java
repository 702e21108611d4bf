/*
 * Role-resource access that adds removal and lookup by role id and a batch insert.
 */
package com.calvatix.basic.rbac.dao;

import java.util.List;
import java.util.Map;

public interface RoleResourceDao extends BaseDao {

    public int deleteByRoleId(Long roleId);

    public List<Map<String, Object>> findByRoleId(Long roleId);

    public int batchSave(List<Map<String, Object>> listMap);

}
