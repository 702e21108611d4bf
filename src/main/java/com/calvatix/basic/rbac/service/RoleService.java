/*
 * Role service contract that adds nothing beyond the inherited map-based CRUD methods.
 */
package com.calvatix.basic.rbac.service;

public interface RoleService extends BaseService{

}
