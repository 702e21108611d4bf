/*
 * Names the keys that the DAO implementations pass to sqlMap.get to fetch each SQL statement. Each
 * key must appear as a property name in basic-rbac.properties, or the lookup gives null for that
 * statement.
 */
package com.calvatix.basic.rbac.config;

public class SqlConstant {
    /*用户*/
    public final static String USER_LIST = "user.list";
    public final static String USER_SAVE = "user.save";
    public final static String USER_UPDATE = "user.update";
    public final static String USER_DELETE = "user.delete";
    public final static String USER_FINDBYID = "user.findById";

    /*部门*/
    public final static String DEPT_LIST = "dept.list";
    public final static String DEPT_SAVE = "dept.save";
    public final static String DEPT_UPDATE = "dept.update";
    public final static String DEPT_DELETE = "dept.delete";
    public final static String DEPT_FINDBYID = "dept.findById";

    /*角色*/
    public final static String ROLE_LIST = "role.list";
    public final static String ROLE_SAVE = "role.save";
    public final static String ROLE_UPDATE = "role.update";
    public final static String ROLE_DELETE = "role.delete";
    public final static String ROLE_FINDBYID = "role.findById";

    /*资源*/
    public final static String RESOURCE_LIST = "resource.list";
    public final static String RESOURCE_SAVE = "resource.save";
    public final static String RESOURCE_UPDATE = "resource.update";
    public final static String RESOURCE_DELETE = "resource.delete";
    public final static String RESOURCE_FINDBYID = "resource.findById";

    /**
     * These keys are used by UserDeptDaoImpl. The deleteByDeptId and findByDeptId statements
     * receive a single parameter named dept_id.
     */
    public final static String USER_DEPT_SAVE = "user.dept.save";
    public final static String USER_DEPT_DELETE = "user.dept.delete";
    public final static String USER_DEPT_DELETEBYDEPTID = "user.dept.deleteByDeptId";
    public final static String USER_DEPT_FINDBYDEPTID = "user.dept.findByDeptId";

    /**
     * RoleResourceDaoImpl uses ROLE_RESOURCE_SAVE for both its single save and its batchSave, so
     * one statement text must suit both. The by-role statements bind role_id.
     */
    public final static String ROLE_RESOURCE_SAVE = "role.resource.save";
    public final static String ROLE_RESOURCE_DELETE = "role.resource.delete";
    public final static String ROLE_RESOURCE_DELETEBYROLEID = "role.resource.deleteByRoleId";
    public final static String ROLE_RESOURCE_FINDBYROLEID = "role.resource.findByRoleId";

    /**
     * UserRoleDaoImpl follows the same pattern: USER_ROLE_SAVE is reused by batchSave, and the
     * by-user statements bind user_id.
     */
    public final static String USER_ROLE_SAVE = "user.role.save";
    public final static String USER_ROLE_DELETE = "user.role.delete";
    public final static String USER_ROLE_DELETEBYUSERID = "user.role.deleteByUserId";
    public final static String USER_ROLE_FINDBYUSERID = "user.role.findByUserId";
}
