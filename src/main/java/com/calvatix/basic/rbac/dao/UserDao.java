/*
 * User data access that adds nothing beyond the BaseDao operations.
 */
package com.calvatix.basic.rbac.dao;

public interface UserDao extends BaseDao{
}
