/*
 * User-dept access that adds removal and lookup of rows by dept id.
 */
package com.calvatix.basic.rbac.dao;

import java.util.List;
import java.util.Map;

public interface UserDeptDao extends BaseDao{

    public int deleteByDeptId(Long deptId);

    public List<Map<String, Object>> findByDeptId(Long deptId);
}
